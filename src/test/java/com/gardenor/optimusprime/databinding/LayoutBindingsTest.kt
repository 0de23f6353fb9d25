/*
 * Checks data binding in two ways. First, every layout id that the generated DataBinderMapperImpl
 * registers is inflated through DataBindingUtil, and one message is collected per failure. Second,
 * three item layouts are bound to real view models and their displayed text is checked. All
 * inflation goes through the inflate helper, which uses an AppTheme-wrapped inflater and a
 * FrameLayout parent without attaching to it. The texts extension flattens a view tree into its
 * TextView strings, for a layout whose texts are checked without going through binding fields.
 */
package com.gardenor.optimusprime.databinding

import android.app.Application
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.db.PricingItem
import com.gardenor.optimusprime.model.FavouriteTheater
import com.gardenor.optimusprime.model.Pricing
import com.gardenor.optimusprime.model.Theater
import com.gardenor.optimusprime.ui.common.OrderLineVM
import com.gardenor.optimusprime.ui.common.TicketLineItem
import com.gardenor.optimusprime.ui.home.TheaterItemVM
import com.gardenor.optimusprime.ui.theater.TheaterDetailsPricingVM
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Issue 6: every layout DataBinderMapperImpl registers inflates through DataBindingUtil, and bound views show their view model. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LayoutBindingsTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Wrapping the context in AppTheme lets theme attributes referenced by the layouts resolve
     * during inflation.
     */
    private val inflater = LayoutInflater.from(ContextThemeWrapper(app, R.style.AppTheme))
    private val parent = FrameLayout(app)

    /**
     * The parent supplies layout params but attachToParent is false, so views are never added to
     * it.
     */
    private fun <T : ViewDataBinding> inflate(layout: Int): T = DataBindingUtil.inflate(inflater, layout, parent, false)

    private fun TextView.shown() = text.toString()

    @Test
    fun everyRegisteredLayoutInflatesThroughDataBindingUtil() {
        // Reflection reads the mapper's private static table. Its keys are the layout resource ids
        // that the mapper registers.
        val lookup = Class.forName("com.gardenor.optimusprime.DataBinderMapperImpl").getDeclaredField("INTERNAL_LAYOUT_ID_LOOKUP")
            .apply { isAccessible = true }.get(null) as SparseIntArray
        // Each registered layout yields either null on success or a message with its entry name,
        // the exception and its cause, if any.
        val failures = (0 until lookup.size()).map { lookup.keyAt(it) }.mapNotNull { layout ->
            val name = app.resources.getResourceEntryName(layout)
            try {
                // A null binding means DataBindingUtil found no binding for that layout id.
                if (inflate<ViewDataBinding>(layout) == null) "$name: no binding" else null
            } catch (e: Throwable) {
                "$name: $e" + (e.cause?.let { " <- $it" } ?: "")
            }
        }
        // The count is pinned, so adding a binding layout or dropping one makes this assertion
        // fail until the number is updated.
        assertEquals(81, lookup.size())
        // All failures are joined into the assertion message, so one run lists every broken
        // layout.
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }

    @Test
    fun boundViewsShowTheirViewModelsValues() {
        val theater = Theater(7, name = "Rex", address1 = "1 bd Poissonniere", city = "Paris")
        inflate<ItemTheaterBinding>(R.layout.item_theater).apply {
            viewModel = TheaterItemVM(app, FavouriteTheater(theater, favourite = true, distance = 0.0), 0)
            executePendingBindings()
            assertEquals("Rex", name.shown())
            assertTrue(address.shown(), address.shown().contains("1 bd Poissonniere"))
        }

        inflate<ItemTheaterPricingBinding>(R.layout.item_theater_pricing).apply {
            // The pricing name is padded with spaces, while the assertion expects "Adult" without
            // them. The price is compared as vm.price's own string form.
            val vm = TheaterDetailsPricingVM(PricingItem(Pricing("p1", 7, " Adult ", "Over 18", 950, "EUR")), 0)
            viewModel = vm
            executePendingBindings()
            val texts = (root as android.view.ViewGroup).texts()
            assertTrue(texts.toString(), texts.containsAll(listOf("Adult", "Over 18", vm.price.toString())))
        }

        inflate<ItemOrderLineBinding>(R.layout.item_order_line).apply {
            viewModel = OrderLineVM(TicketLineItem("Adult x2", "19,00 €", 2), 0, R.color.textOnGradient)
            executePendingBindings()
            assertEquals("Adult x2", lineTitle.shown())
            assertEquals("19,00 €", lineValue.shown())
        }
    }

    /**
     * Walks the tree depth first and keeps children in order. Views that are neither a TextView
     * nor a ViewGroup contribute nothing.
     */
    private fun android.view.View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }
}
