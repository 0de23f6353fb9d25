/*
 * From AccountTabCase's signed-in tab, opens the card holder from the first "view card" button,
 * adds a gift card through ManageMyCardsActivity, deletes it with a long press and opens the
 * lost-card page. Robolectric only records started activities, so each one is built from its
 * recorded intent, and a form's result goes back to the holder with `receiveResult`. The cards
 * load from the server asynchronously, so every check goes through `tab.waitFor`. `numbers()`
 * reads the adapter's items. `page()` searches only the ViewPager's child views, which hold just
 * the pages near the current one, so `currentItem` is set first.
 */
package com.gardenor.optimusprime.ui.account.cardholder

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.viewpager.widget.ViewPager
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ui.common.custom.IconedEditText
import com.gardenor.optimusprime.ui.common.views.WebviewActivity
import com.gardenor.optimusprime.ui.home.AccountTabCase
import com.gardenor.optimusprime.ui.payment.giftcard.ManageMyCardsActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The member's cards in the card holder, from the account tab. */
class CardHolderTest : AccountTabCase() {
    @Test
    fun memberAddsAGiftCardSeesTheCreditsLeftAndDeletesIt() {
        tab.signedIn()
        tab.waitFor("the cards") { tab.shows("CP1111222233334444") }
        val opened = tab.launched { tab.click(tab.all(tab.app.getString(R.string.view_card)).first()) }
        val holder = Robolectric.buildActivity(CardHolderActivity::class.java, opened).setup().get()
        val pager = holder.findViewById<ViewPager>(R.id.view_pager_card_holder)
        fun numbers() = (pager.adapter as CardHolderPagerAdapter).pagerItems.map { it.number }
        // Returns null for a card whose page is not built yet.
        fun page(number: String): View? = (0 until pager.childCount).map { pager.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.qrcode_str)?.text?.toString() == number }
        // The adapter must hold three cards before its order and the current item are checked.
        tab.waitFor("the card holder") { numbers().size == 3 }
        tab.waitFor("the cards' pages") { page("CP1111222233334444") != null }
        // the loyalty card first, and the holder open on the card picked, with its seats left
        assertEquals("FID0000000001", numbers()[0])
        assertEquals("CP1111222233334444", numbers()[pager.currentItem])
        assertEquals("8", page("CP1111222233334444")!!.findViewById<TextView>(R.id.amount).text.toString())

        // "+": the add form; a number the chain knows joins the account
        shadowOf(holder).clickMenuItem(R.id.action_add)
        // The add form is started for result. Its intent is reused both to build the form and,
        // later, as the request that the result answers.
        val add = shadowOf(holder).nextStartedActivityForResult
        val manage = Robolectric.buildActivity(ManageMyCardsActivity::class.java, add.intent).setup().get()
        tab.waitFor("the add form") { manage.findViewById<View>(R.id.button_fetch_card) != null }
        manage.findViewById<IconedEditText>(R.id.iet_number_gift_card).editText.setText("GC5000600070008000")
        manage.findViewById<IconedEditText>(R.id.iet_name_gift_card).editText.setText("Noël")
        manage.findViewById<View>(R.id.button_fetch_card).performClick()
        // The form finishes once the server accepts the number; the result code is checked next.
        tab.waitFor("the card accepted") { manage.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(manage).resultCode)
        // Passes the form's RESULT_OK back to the holder with an empty intent, so the holder loads
        // the list again.
        shadowOf(holder).receiveResult(add.intent, Activity.RESULT_OK, Intent())
        tab.waitFor("the new card") { "GC5000600070008000" in numbers() }

        // a long press on the card offers to delete it
        pager.currentItem = numbers().indexOf("GC5000600070008000")
        tab.waitFor("its page") { page("GC5000600070008000") != null }
        page("GC5000600070008000")!!.findViewById<View>(R.id.container_card_holder).performLongClick()
        tab.settle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The positive button confirms the delete.
        tab.waitFor("the card gone") { "GC5000600070008000" !in numbers() }

        // the lost-card page
        pager.currentItem = 0
        tab.settle()
        val lost = tab.launched { page("FID0000000001")!!.findViewById<View>(R.id.button_lost).performClick() }
        assertEquals(WebviewActivity::class.java.name, lost.component?.className)
        // `url()` is an extension from the tab's scope, hence `with(tab)`.
        with(tab) { assertEquals("https://www.cardholder-site.example/cartes-abonnements", lost.url()) }
    }
}
