/*
 * Defines data binding adapters that map custom XML attributes onto view setters. The binding
 * compiler finds them through their `@BindingAdapter` annotations, and overloads on one attribute
 * are chosen by the type of the bound expression. The adapters set view properties, load images
 * through Glide, render QR codes and barcodes into bitmaps, and build rounded backgrounds from
 * `DSTheme` colors. `bindSelectedTab` keeps its `TabLayout` listener in a per-view tag so that a
 * rebind swaps out the listener it added before.
 */
package com.gardenor.optimusprime.utils.ui

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import androidx.databinding.adapters.ListenerUtil
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.gardenor.optimusprime.OptimusPrime
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.model.Showtime
import com.gardenor.optimusprime.ui.common.custom.IconedEditText
import com.gardenor.optimusprime.ui.common.custom.ShowTimeView
import com.gardenor.optimusprime.ui.common.custom.ShowtimeItemVM
import com.gardenor.optimusprime.ui.common.custom.StarRatingView
import com.gardenor.optimusprime.utils.core.Utils
import com.gardenor.optimusprime.utils.core.drawable

import jp.wasabeef.glide.transformations.BlurTransformation

import net.glxn.qrgen.android.QRCode

/**
 * Maps the layout attribute `onNavigationItemSelected` on `BottomNavigationView` to
 * `setOnNavigationItemSelectedListener`. The annotation needs a class to sit on, and the empty
 * `BindingAdapters` class serves that role.
 */
@BindingMethods(
    BindingMethod(
        type = BottomNavigationView::class,
        attribute = "onNavigationItemSelected",
        method = "setOnNavigationItemSelectedListener"
    )
)
class BindingAdapters

/**
 * Rebuilds the layout on each binding. All children are removed first so a changed list does not
 * pile onto the old items. One item view is then added per `Showtime`, in list order, and an empty
 * list leaves the layout empty.
 */
@BindingAdapter("add_showtimes")
fun addShowtimes(flexLayout: FlexboxLayout, showtimes: List<Showtime>) {
    flexLayout.removeAllViews()
    showtimes.forEach {
        flexLayout.addView(getNewItemView(flexLayout.context, flexLayout, it))
    }
}

@BindingAdapter("underline")
fun underlineTextView(textView: TextView, shouldUnderline: Boolean) {
    textView.paint.isUnderlineText = shouldUnderline
}

/**
 * `LinkMovementMethod` is what makes clickable spans react to taps. `BufferType.SPANNABLE` keeps
 * the spans attached to the text held by the view.
 */
@BindingAdapter("spannableText")
fun setSpannableText(textView: TextView, spannable: Spannable) {
    textView.movementMethod = LinkMovementMethod.getInstance()
    textView.linksClickable = true
    textView.isClickable = true
    textView.setText(spannable, TextView.BufferType.SPANNABLE)
}

/**
 * Creates one `ShowTimeView` bound to its own `ShowtimeItemVM`. It gets wrap-content params with
 * zero margins, so item spacing comes only from the item's own layout.
 */
fun getNewItemView(context: Context, parent: ViewGroup, showtime: Showtime): View {
    val item = ShowTimeView(context, parent)
    val itemVM = ShowtimeItemVM(context, showtime)
    item.setViewModel(itemVM)
    val params = FlexboxLayout.LayoutParams(
            FlexboxLayout.LayoutParams.WRAP_CONTENT,
            FlexboxLayout.LayoutParams.WRAP_CONTENT)
    params.setMargins(0, 0, 0, 0)
    val s = "  ".trim()
    val ss = "".trim()
    item.layoutParams = params
    return item
}

@BindingAdapter("setup_adapter")
fun setAdapter(
        pager: ViewPager2,
        pagerAdapter: FragmentStateAdapter) {
    pager.adapter = pagerAdapter
}

@BindingAdapter("menu")
fun setMenu(bar: BottomNavigationView, menu: Int) {
    bar.inflateMenu(menu)
}

/**
 * `GONE` rather than `INVISIBLE`, so a hidden view takes no space in its parent.
 */
@BindingAdapter("visible")
fun View.setVisible(visible: Boolean) {
    this.visibility = if (visible) View.VISIBLE else View.GONE
}

@BindingAdapter("textVisible")
fun TextView.textVisible(visible: Boolean) {
    this.visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * A null source leaves the current image untouched. Otherwise a QR bitmap of 700 by 700 pixels is
 * set.
 */
@BindingAdapter("qrCode")
fun setQrCode(view: ImageView, source: String?) {
    source?.let {
        view.setImageBitmap(QRCode.from(it).withSize(700, 700).bitmap())
    }
}

/**
 * All three attributes must be bound. A null value changes nothing on the view. Barcodes are
 * `CODE_128` stretched with `FIT_XY`, while QR codes are 700 by 700 pixels kept in proportion with
 * `FIT_CENTER`.
 */
@BindingAdapter("barOrQrcode", "isBarcode", "isBlurred", requireAll = true)
fun setBarOrQrCode(
    view: ImageView,
    barOrQrcode: String?,
    isBarcode: Boolean,
    isBlurred: Boolean,
) {
    barOrQrcode?.let {
        // A blurred code is rendered from a dummy value so the real one is never shown
        val data = if (isBlurred) "0" else barOrQrcode
        val bitmap: Bitmap? = if (isBarcode) {
            val writer = MultiFormatWriter();

            // The encoding width is the full system display width, not the `ImageView`'s width,
            // and the height is 300 pixels. `FIT_XY` then stretches the bitmap to the view's size.
            val matrix: BitMatrix = writer.encode(
                data,
                BarcodeFormat.CODE_128,
                Resources.getSystem().displayMetrics.widthPixels,
                300
            )
            val barcodeEncoder = BarcodeEncoder()
            view.scaleType = ImageView.ScaleType.FIT_XY
            barcodeEncoder.createBitmap(matrix)
        } else {
            view.scaleType = ImageView.ScaleType.FIT_CENTER
            QRCode.from(data).withSize(700, 700).bitmap()
        }

        // Blurred codes go through Glide so a center crop and a blur can be applied before
        // display. Unblurred bitmaps are set directly.
        bitmap?.let {
            if (isBlurred) {
                Glide.with(view.context).load(bitmap)
                    .transform(CenterCrop(), BlurTransformation(35)).into(view)
            } else {
                view.setImageBitmap(bitmap)
            }
        }
    }
}

/**
 * A value of 0 is never a valid resource id. It is treated as unset and leaves the current text as
 * it is.
 */
@BindingAdapter("text")
fun TextView.setTextResource(resId: Int) {
    if (resId != 0) setText(resId)
}

/**
 * The same string goes into both `hint` and `hintFake` so the two always match. An id of 0 keeps
 * the previous hint.
 */
@BindingAdapter("hint")
fun IconedEditText.setHintResource(resId: Int) {
    if (resId != 0) {
        hint.setText(context.getString(resId))
        hintFake.setText(context.getString(resId))
    }
}

/**
 * An empty string keeps the previous hint rather than clearing it.
 */
@BindingAdapter("hint")
fun IconedEditText.setHintResource(string: String) {
    if (string.isNotEmpty()) {
        hint.setText(string)
        hintFake.setText(string)
    }
}

/**
 * Applies the type to the inner `editText`. A value of 0 leaves its current input type unchanged.
 */
@BindingAdapter("android:inputType")
fun IconedEditText.setInputType(inputType: Int) {
    if (inputType != 0) editText.inputType = inputType
}

/**
 * Zero x and y offsets centre the shadow on the glyphs, so it draws as a halo of `radius` around
 * the text.
 */
@BindingAdapter("shadowColor", "shadowRadius", requireAll = true)
fun TextView.setShadowColor(textColor: Int, radius: Float) {
    setShadowLayer(radius, 0f, 0f, textColor)
}

@BindingAdapter("imageUrl")
fun ImageView.loadImageUrl(url: String?) {
    Glide.with(this)
        .load(url)
        .placeholder(ContextCompat.getDrawable(context, R.drawable.placeholder_poster))
        .into(this)
}

/**
 * `override` decodes the image at 64 by 24 dp converted to pixels. `fitCenter` keeps the image's
 * aspect ratio inside that box.
 */
@BindingAdapter("imageUrl64x24")
fun ImageView.loadImageUrl64x24(url: String?) {
    Glide.with(this)
        .load(url)
        .placeholder(ContextCompat.getDrawable(context, R.drawable.placeholder_poster))
        .override(Utils.dpToPx(64), Utils.dpToPx(24))
        .fitCenter()
        .into(this)
}

/**
 * A null URL changes nothing. The crew placeholder is shown both while loading and when loading
 * fails, and the result is cropped to a circle.
 */
@BindingAdapter("roundedImageUrl")
fun ImageView.loadRoundedImageUrl(url: String?) {
    url?.let {
        Glide.with(this)
            .load(url)
            .placeholder(R.drawable.placeholder_crew)
            .error(R.drawable.placeholder_crew)
            .apply(RequestOptions.circleCropTransform())
            .into(this)
    }
}

@BindingAdapter("srcDrawable")
fun ImageView.loadRoundedImageUrl(drawable: Drawable?) {
    drawable?.let {
        setImageDrawable(drawable)
    }


}

/**
 * A null URL skips the load and leaves the current image in place.
 */
@BindingAdapter("blurImageUrl")
fun ImageView.loadBlurImageUrl(url: String?) {
    url?.let {
        Glide.with(this)
            .load(url)
            .apply(RequestOptions.bitmapTransform(BlurTransformation(25, 3)))
            .into(this)
    }
}

/**
 * `mutate()` gives this drawable its own state, so later changes to it don't spread to other views
 * that share the same drawable resource.
 */
@BindingAdapter("drawable")
fun setDrawable(
    imageView: ImageView,
    drawable: Drawable?
) {
    drawable?.also {
        drawable.mutate()
        imageView.setImageDrawable(drawable)
    }
}

/**
 * Replaces the `MotionLayout`'s motion scene with the one in the given XML resource.
 */
@BindingAdapter("layoutDescription")
fun setLayoutDescription(
    motionLayout: MotionLayout,
    xml: Int
) = motionLayout.loadLayoutDescription(xml)

@BindingAdapter("background")
fun setBackgroundDrawable(
        textView: TextView,
        drawable: Drawable?
) {
    drawable?.also {
        drawable.mutate()
        textView.background = drawable
    }
}

@BindingAdapter("textWatcher")
fun addTextChangeListener(editText: EditText, textWatcher: TextWatcher) {
    editText.addTextChangedListener(textWatcher)
}

@BindingAdapter("textWatcher")
fun addTextChangeListener(iconedEditText: IconedEditText, textWatcher: TextWatcher) {
    iconedEditText.addTextChangedListener(textWatcher)
}

/**
 * The two `drawableOrUrl` overloads are chosen by expression type. A String is loaded through
 * Glide, and an Int is set directly as a drawable resource. A null value in either does nothing.
 */
@BindingAdapter("drawableOrUrl")
fun loadDrawableOrUrlInImageView(imageView: ImageView, url: String?) {
    url?.let {
        Glide.with(imageView)
            .load(url)
            .into(imageView)
    }
}

@BindingAdapter("drawableOrUrl")
fun loadDrawableOrUrlInImageView(imageView: ImageView, resId: Int?) {
    resId?.let {
        imageView.setImageResource(resId)
    }
}

/**
 * Sets focusability on the inner `editText`, not on the `IconedEditText` wrapper.
 */
@BindingAdapter("canFocus")
fun isFocusable(iconedEditText: IconedEditText, canFocus: Boolean) {
    iconedEditText.editText.isFocusable = canFocus
}

@BindingAdapter("displayPasswordToggle")
fun displayPasswordToggle(iconedEditText: IconedEditText, display: Boolean) {
    if (display)
        iconedEditText.passwordToggle.visibility = View.VISIBLE
    else
        iconedEditText.passwordToggle.visibility = View.GONE
}

@BindingAdapter("note")
fun setFiveStarsViewNote(starRatingView: StarRatingView, note: Double) {
    starRatingView.note = note
}

/**
 * `requireAll = false` lets a layout bind any subset of the three attributes, and the unbound ones
 * arrive as null. The wrapper turns Tab callbacks into plain positions. If `selectedTab` is 2 and
 * tab 2 is already selected, nothing happens. If tab 0 is selected, tab 2 is selected and the
 * newly added wrapper reports `onTabSelected(2)`.
 */
@BindingAdapter(
    value = ["selectedTab", "onTabSelected", "onTabReselected"],
    requireAll = false
)
fun TabLayout.bindSelectedTab(
    selectedTab: Int?,
    selectedListener: OnTabSelectedListener?,
    reselectedListener: OnTabReselectedListener?,
) {
    // When neither callback is bound, no wrapper is made. The previously tracked one is still
    // removed below, so stale callbacks stop firing.
    val newListener = if (selectedListener == null && reselectedListener == null) null
    else object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab) {
            reselectedListener?.onTabReselected(tab.position)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
        }

        override fun onTabSelected(tab: TabLayout.Tab) {
            selectedListener?.onTabSelected(tab.position)
        }
    }

    // Stores the new listener and gives back the previously bound one
    ListenerUtil.trackListener<TabLayout.OnTabSelectedListener>(this, newListener, R.id.tab_selected_listener).let {
        // The previous listener is removed before the new one is added, so at most one wrapper
        // from this adapter stays attached across rebinds.
        it?.let { this.removeOnTabSelectedListener(it) }
    }
    if (newListener != null) this.addOnTabSelectedListener(newListener)

    // Selection is skipped when the position already matches, which avoids firing a reselect.
    // `getTabAt` gives null for an out-of-range index, and then nothing is selected.
    selectedTab?.takeIf { this.selectedTabPosition != it }?.let { getTabAt(it)?.select() }
}

/**
 * Keeps the bound color's RGB but sets alpha to 0.13, so any color becomes a faint 13% indicator.
 */
@BindingAdapter(value = ["tabIndicatorColorInt"])
fun TabLayout.setTabIndicatorColor(@ColorInt tabIndicatorColor : Int) {
    setSelectedTabIndicatorColor(Color(tabIndicatorColor).copy(0.13f).toArgb())
}

/**
 * Unselected tabs use `onPrimary` at `DSTheme`'s alpha54, and selected tabs use `onPrimary` at
 * full opacity.
 */
@BindingAdapter(value = ["tabTextDSColors"])
fun TabLayout.setTabTextDSColors(isEnable : Boolean) {
    setTabTextColors(Color(DSTheme.colors.onPrimary).copy(DSTheme.dimen.alpha54).toArgb(), DSTheme.colors.onPrimary)
}

/**
 * Applies `tint` as a color filter over the whole image.
 */
@BindingAdapter(value = ["app:tint"])
fun ImageView.setImageTint(@ColorInt tint: Int) {
    setColorFilter(tint)
}

/**
 * Chooses the item background drawable from the `DSTheme` flags `dDay` and `isDark`, loaded
 * through the application context. If `OptimusPrime.instance` or its context is null, the
 * background is left unchanged.
 */
@BindingAdapter(value = ["app:itemBackground"])
fun BottomNavigationView.setItemBackground(isEnabled: Boolean) {
    OptimusPrime.instance?.applicationContext?.let { _context ->
        itemBackground = if (DSTheme.colors.dDay) if (DSTheme.colors.isDark) _context.drawable(R.drawable.nav_selector_dday_light) else _context.drawable(R.drawable.nav_selector_dday_light) else if (DSTheme.colors.isDark) _context.drawable(R.drawable.nav_selector_default_dark) else _context.drawable(R.drawable.nav_selector_default_light)
    }
}

/**
 * A `ColorStateList` uses the first entry whose states match, so pressed and selected get
 * `selectedBottomBar`. The empty state set is last and catches every other case. Moving it earlier
 * would shadow the entries after it.
 */
@BindingAdapter(value = ["app:itemIconTint"])
fun BottomNavigationView.setItemIconTint(isEnabled: Boolean) {
    val states = arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf(android.R.attr.state_selected), intArrayOf())
    val colors = intArrayOf(DSTheme.colors.selectedBottomBar, DSTheme.colors.selectedBottomBar, DSTheme.colors.unselectedBottomBar)
    itemIconTintList = ColorStateList(states,colors)
}

@BindingAdapter(value = ["app:itemTextColor"])
fun BottomNavigationView.setItemTextColor(isEnabled: Boolean) {
    val states = arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf(android.R.attr.state_selected), intArrayOf())
    val colors = intArrayOf(DSTheme.colors.selectedBottomBar, DSTheme.colors.selectedBottomBar, DSTheme.colors.unselectedBottomBar)
    itemTextColor = ColorStateList(states,colors)
}

/**
 * Draws a rectangle with 8 dp corners filled with `backgroundVar5`. `backgroundSearchfield` and
 * `bgPicker` below build the same shape.
 */
@BindingAdapter(value = ["dateButton"])
fun View.setDateButton(isEnabled: Boolean) {
    background = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadius = Utils.dpToPxFloat(8)
        setColor(DSTheme.colors.backgroundVar5)
    }
}

/**
 * When enabled, the button is filled with solid accent. Otherwise it uses accent at alpha54.
 * `isSelected` mirrors the flag so that selector-based colors on the view and its children follow
 * the same state.
 */
@BindingAdapter(value = ["filterButton"])
fun View.setFilterButton(isEnabled: Boolean) {
    background = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadius = Utils.dpToPxFloat(4)
        if (isEnabled) {
            setColor(DSTheme.colors.accent)
        } else {
            setColor(Color(DSTheme.colors.accent).copy(DSTheme.dimen.alpha54).toArgb())
        }
    }
    isSelected = isEnabled
}

@BindingAdapter(value = ["backgroundSearchfield"])
fun View.setBackgroundSearchfield(isEnabled: Boolean) {
    background = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadius = Utils.dpToPxFloat(8)
        setColor(DSTheme.colors.backgroundVar5)
    }
}

@BindingAdapter(value = ["bgPicker"])
fun View.setBgPicker(isEnabled: Boolean) {
    background = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadius = Utils.dpToPxFloat(8)
        setColor(DSTheme.colors.backgroundVar5)
    }
}

/**
 * Same 4 dp accent fill as the filter button, but the view's selected state is left unchanged.
 */
@BindingAdapter(value = ["bgShowtime"])
fun View.setBgShowtime(isEnabled: Boolean) {
    background = GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadius = Utils.dpToPxFloat(4)
        if (isEnabled) {
            setColor(DSTheme.colors.accent)
        } else {
            setColor(Color(DSTheme.colors.accent).copy(DSTheme.dimen.alpha54).toArgb())
        }
    }
}
