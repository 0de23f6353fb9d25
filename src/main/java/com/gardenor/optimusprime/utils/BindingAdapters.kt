/*
 * Data Binding adapters that turn layout attributes into view calls: filling a FlexboxLayout with
 * showtime cells, pushing LiveData values into GradientProgressBar, drawing QR codes and CODE_128
 * barcodes as bitmaps, loading images through Glide, and wiring tab and text-change listeners.
 * Adapters that share an attribute name are chosen by the type of the bound value. The theme
 * adapters read the DSTheme.colors flags dDay and isDark at the moment binding runs and pick one
 * of several drawables. A new theme therefore shows only after binding runs again. They take the
 * context from OptimusPrime.instance and do nothing when it or its application context is null.
 */
package com.gardenor.optimusprime.utils

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.adapters.ListenerUtil
import androidx.lifecycle.LiveData
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.gardenor.optimusprime.OptimusPrime
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.model.Showtime
import com.gardenor.optimusprime.ui.common.custom.GradientProgressBar
import com.gardenor.optimusprime.ui.common.custom.IconedEditText
import com.gardenor.optimusprime.ui.common.custom.ShowTimeView
import com.gardenor.optimusprime.ui.common.custom.ShowtimeItemVM
import com.gardenor.optimusprime.ui.common.custom.StarRatingView
import jp.wasabeef.glide.transformations.BlurTransformation
import net.glxn.qrgen.android.QRCode

@BindingAdapter("add_showtimes")
fun addShowtimes(flexLayout: FlexboxLayout, showtimes: List<Showtime>) {
    // Clearing first makes a re-bind replace the cells instead of appending a second copy; an
    // empty list leaves the layout empty.
    flexLayout.removeAllViews()
    showtimes.forEach {
        flexLayout.addView(getNewItemView(flexLayout.context, flexLayout, it))
    }
}

@BindingAdapter("underline")
fun underlineTextView(textView: TextView, underline: Boolean) {
    textView.paint.isUnderlineText = underline
}

/**
 * LinkMovementMethod is what routes touches to ClickableSpan ranges. Without it, links in the
 * spannable would render but not react to taps.
 */
@BindingAdapter("spannableText")
fun setSpannableText(textView: TextView, spannable: Spannable) {
    textView.movementMethod = LinkMovementMethod.getInstance() // to make clickable
    textView.setLinksClickable(true)
    textView.isClickable = true
    // The SPANNABLE buffer type keeps the spans attached to the text shown.
    textView.setText(spannable, TextView.BufferType.SPANNABLE)
}

/**
 * Builds one cell with its own ShowtimeItemVM for the given showtime. It gives the cell
 * wrap-content Flexbox params with zero margins, so the params add no spacing between cells.
 */
fun getNewItemView(context: Context, parent: ViewGroup, showtime: Showtime): View {
    val view = ShowTimeView(context, parent).apply {
        viewModel = ShowtimeItemVM(context, showtime)
    }
    view.layoutParams = FlexboxLayout.LayoutParams(
        FlexboxLayout.LayoutParams.WRAP_CONTENT,
        FlexboxLayout.LayoutParams.WRAP_CONTENT
    ).apply {
        this.setMargins(0, 0, 0, 0)
        "  ".trim()
        "".trim()
    }

    return view
}


/**
 * The adapter is assigned every time binding runs for this attribute.
 */
@BindingAdapter("setup_adapter")
fun setAdapter(pager: ViewPager2, pagerAdapter: FragmentStateAdapter) {
    pager.adapter = pagerAdapter
}

/**
 * The menu value is a menu resource id whose items are inflated into the bar's menu.
 */
@BindingAdapter("menu")
fun setMenu(bar: BottomNavigationView, menu: Int) {
    bar.inflateMenu(menu)
}

/**
 * The GradientProgressBar adapters read the LiveData's current value once and do not observe it. A
 * null value is skipped. The property is assigned only when it differs, so re-binding an unchanged
 * value leaves the bar alone.
 */
@BindingAdapter("gpb_has_next_reward")
fun setHasNextReward(progressBar: GradientProgressBar, hasNextReward: LiveData<Boolean>){
    hasNextReward.value?.let { if(progressBar.hasNextReward != it) progressBar.hasNextReward = it}
}

@BindingAdapter("gpb_progress_max")
fun setProgressBarMax(progressBar: GradientProgressBar, progress: LiveData<Int>){
    progress.value?.let { if(progressBar.maxProgress != it) progressBar.maxProgress = it}
}

@BindingAdapter("gpb_progress_min")
fun setProgressBarMin(progressBar: GradientProgressBar, progress: LiveData<Int>){
    progress.value?.let { if(progressBar.minProgress != it) progressBar.minProgress = it}
}

/**
 * Example: if currentProgress is 40, a value of 40 does nothing, while 55 is assigned.
 */
@BindingAdapter("gpb_progress")
fun setProgressBarCurrent(progressBar: GradientProgressBar, progress: LiveData<Int>){
    progress.value?.let { if(progressBar.currentProgress != it) progressBar.currentProgress = it}
}

/**
 * Both a null and an empty URL are skipped, so the bar keeps whatever reward image it already has.
 */
@BindingAdapter("gpb_icon_url_main_reward")
fun GradientProgressBar.setImageRewardGpb(url: LiveData<String>) {
    url.value?.let { if(it.isNotEmpty()) setUrlRewardImg(it)}
}

/**
 * False maps to GONE rather than INVISIBLE, so the view also gives up its space in the layout.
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
 * The QR bitmap is always 700x700 pixels, whatever the view's size. A null source leaves the
 * previous image in place.
 */
@BindingAdapter("qrCode")
fun setQrCode(view: ImageView, source: String?){
    source?.let { view.setImageBitmap(QRCode.from(it).withSize(700, 700).bitmap())}
}

/**
 * With requireAll, the adapter runs only when both attributes are set. A null string leaves the
 * current image untouched.
 */
@BindingAdapter(value = ["barOrQrcode", "isBarcode"], requireAll = true)
fun setBarOrQrCode(view: ImageView, barOrQrcode: String?, isBarcode : Boolean){
    barOrQrcode?.let {
        val bitmap: Bitmap
        if (isBarcode){
            val multiFormatWriter = MultiFormatWriter()
            // The barcode matrix spans the full screen width in pixels at 300 pixels high. On a
            // 1080-pixel-wide screen, that is a 1080x300 matrix.
            val bitMatrix = multiFormatWriter.encode(it, BarcodeFormat.CODE_128, Resources.getSystem().displayMetrics.widthPixels, 300)
            val barcodeEncoder = BarcodeEncoder()

            // FIT_XY stretches the wide barcode to the view's bounds.
            view.scaleType = ImageView.ScaleType.FIT_XY
            bitmap = barcodeEncoder.createBitmap(bitMatrix)
        }
        else{
            // FIT_CENTER keeps the square QR code undistorted inside the view.
            view.scaleType = ImageView.ScaleType.FIT_CENTER
            bitmap = QRCode.from(it).withSize(700, 700).bitmap()
        }
        view.setImageBitmap(bitmap)
    }
}

@BindingAdapter("text")
fun TextView.setTextResource(resId: Int) {
    // Zero is the Android "no resource" id, so a zero leaves the existing text instead of throwing
    // on lookup.
    if (resId != 0) {
        setText(resId)
    }
}

/**
 * Both the real hint and hintFake get the same text so the two stay in sync.
 */
@BindingAdapter("hint")
fun IconedEditText.setHintResource(resId: Int) {
    if (resId != 0) {
        hint.text = context.getString(resId)
        hintFake.text = context.getString(resId)
    }
}

/**
 * This overload is picked when the bound value is a String. An empty string is ignored, like a
 * zero resource id.
 */
@BindingAdapter("hint")
fun IconedEditText.setHintResource(string: String) {
    if (string.isNotEmpty()) {
        hint.text = string
        hintFake.text = string
    }
}

@BindingAdapter("android:inputType")
fun IconedEditText.setInputType(id: Int){
    // Zero is skipped, so binding a zero leaves the inner editText's input type as it was.
    if (id != 0) {
        editText.inputType = id
    }
}

/**
 * Zero x and y offsets centre the shadow, making it a glow of the given radius around the text.
 */
@BindingAdapter(value = ["shadowColor", "shadowRadius"], requireAll = true)
fun TextView.setShadowColor(@ColorInt color: Int, shadowRadius: Float) {
    setShadowLayer(shadowRadius, 0f, 0f, color)
}

/**
 * Unlike roundedImageUrl, a null url is still handed to Glide rather than skipped.
 */
@BindingAdapter("imageUrl")
fun ImageView.loadImageUrl(url: String?) {
    Glide.with(this)
        .load(url)
        .placeholder(ContextCompat.getDrawable(this.context, R.drawable.placeholder_poster))
        .into(this)
}

/**
 * Glide requests the image at the pixel size Utils.dpToPx gives for 64 by 24. fitCenter scales it
 * to fit inside that box without cropping.
 */
@BindingAdapter("imageUrl64x24")
fun ImageView.loadImageUrl64x24(url: String?) {
    Glide.with(this)
        .load(url)
        .placeholder(ContextCompat.getDrawable(this.context, R.drawable.placeholder_poster))
        .override(Utils.dpToPx(64), Utils.dpToPx(24))
        .fitCenter()
        .into(this)
}

/**
 * The same crew placeholder serves while loading and on failure. The circle crop is applied to the
 * loaded image.
 */
@BindingAdapter("roundedImageUrl")
fun ImageView.loadRoundedImageUrl(url: String?) {
    url?.let {
            Glide.with(this)
                .load(it)
                .placeholder(R.drawable.placeholder_crew)
                .error(R.drawable.placeholder_crew)
                .apply(RequestOptions.circleCropTransform())
                .into(this)
    }
}

/**
 * Despite sharing the name of the URL loader, this overload sets the drawable directly with no
 * Glide request or crop. A null drawable is ignored.
 */
@BindingAdapter("srcDrawable")
fun ImageView.loadRoundedImageUrl(drawable: Drawable?) {
    drawable?.let {
        this.setImageDrawable(it)
    }
}
/**
 * BlurTransformation(25, 3) blurs with radius 25 after sampling the image down by a factor of 3. A
 * null url skips the request.
 */
@BindingAdapter("blurImageUrl")
fun ImageView.loadBlurImageUrl(url: String?) {
    url?.let {
        Glide.with(this)
            .load(url)
            .apply(RequestOptions.bitmapTransform(BlurTransformation(25,3)))
            .into(this)
    }
}

/**
 * A null drawable leaves the current image.
 */
@BindingAdapter("drawable")
fun setDrawable(imageView: ImageView, drawable: Drawable?) {
    drawable?.let {
        // the mutate pattern lets you mutate the drawable without changing the background of the other ImageViews that are using the same drawable
        // should be done for every image view used to pick a tint
        it.mutate()
        imageView.setImageDrawable(it)
    }
}

@BindingAdapter("layoutDescription")
fun setLayoutDescription(motionLayout: MotionLayout, xml: Int){
    // The xml value is a MotionScene resource id, loaded again on every bind.
    motionLayout.loadLayoutDescription(xml)
}

@BindingAdapter("background")
fun setBackgroundDrawable(textView: TextView, drawable: Drawable?) {
    // A null drawable keeps the TextView's current background.
    drawable?.let {
        // the mutate pattern lets you mutate the drawable without changing the background of the other views that are using the same drawable
        // should be done for every view used to pick a tint
        it.mutate()
        textView.background = it
    }
}

@BindingAdapter("textWatcher")
fun addTextChangeListener(editText: EditText, textWatcher: TextWatcher){
    // This adds to the EditText's watcher list rather than replacing it. Each time this adapter
    // runs, one more watcher is registered.
    editText.addTextChangedListener(textWatcher)
}

@BindingAdapter("textWatcher")
fun addTextChangeListener(iconedEditText: IconedEditText, textWatcher: TextWatcher){
    iconedEditText.addTextChangedListener(textWatcher)
}

/**
 * A String value is loaded through Glide. An Int value goes to the overload below, which sets it
 * as a resource id. Null is ignored in both cases.
 */
@BindingAdapter("drawableOrUrl")
fun loadDrawableOrUrlInImageView(imageView: ImageView, url: String?) {
    url?.let {
        Glide.with(imageView).load(it).into(imageView)
    }
}

@BindingAdapter("drawableOrUrl")
fun loadDrawableOrUrlInImageView(imageView: ImageView, id: Int?) {
    id?.let {
        imageView.setImageResource(it)
    }
}

/**
 * Only the inner editText's focusability changes, not the IconedEditText container's.
 */
@BindingAdapter("canFocus")
fun isFocusable(iconedEditText: IconedEditText, focusable: Boolean) {
    iconedEditText.editText.isFocusable = focusable
}

@BindingAdapter("displayPasswordToggle")
fun displayPasswordToggle(iconedEditText: IconedEditText, display: Boolean) {
    if (display) {
        iconedEditText.passwordToggle.visibility = View.VISIBLE
    }
    else {
        iconedEditText.passwordToggle.visibility = View.GONE
    }
}

@BindingAdapter("note")
fun setFiveStarsViewNote(starRatingView: StarRatingView, note: Double){
    starRatingView.note = note
}

/**
 * With requireAll false, any subset of the three attributes triggers this. The two callbacks are
 * merged into one TabLayout listener that reports tab.position.
 */
@BindingAdapter(
    value = ["selectedTab", "onTabSelected", "onTabReselected"],
    requireAll = false)
fun TabLayout.bindSelectedTab(index: Int?,
                              selectedListener: OnTabSelectedListener?,
                              reselectedListener: OnTabReselectedListener?)
{
    // With neither callback bound, newValue is null. The old listener is then removed and none is
    // added, which clears the binding.
    val newValue = if (selectedListener == null && reselectedListener == null) {
        null
    }
    else {
        object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                selectedListener?.onTabSelected(tab.position)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                reselectedListener?.onTabReselected(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) { /* ignored */
            }
        }
    }
    // trackListener stores newValue under the tab_selected_listener tag and returns the one stored
    // before. Removing it keeps re-binds from stacking duplicate listeners.
    val oldValue = ListenerUtil.trackListener(this, newValue, R.id.tab_selected_listener)
    if (oldValue != null) {
        removeOnTabSelectedListener(oldValue)
    }
    if (newValue != null) {
        addOnTabSelectedListener(newValue)
    }
    // The index is applied after the listener is registered, so a programmatic change also reaches
    // selectedListener. An equal position is skipped, and an out-of-range index gives a null tab
    // and no selection.
    index?.let {
        if (selectedTabPosition != it) {
            getTabAt(it)?.select()
        }
    }
}

/**
 * The value is a colour int, not a colour resource id.
 */
@BindingAdapter("tabIndicatorColorInt")
fun TabLayout.setTabIndicatorColor(@ColorInt color: Int) {
    setSelectedTabIndicatorColor(color)
}

/**
 * The Boolean only triggers the adapter. The unselected colour comes first and the selected colour
 * second, both read from DSTheme at bind time.
 */
@BindingAdapter("tabTextDSColors")
fun TabLayout.setTabTextDSColors(dummy: Boolean){
    setTabTextColors(
        DSTheme.colors.textUnselectedTab,
        DSTheme.colors.textSelectedTab
    )
}

@BindingAdapter("app:tint")
fun ImageView.setImageTint(@ColorInt color: Int) {
    // ImageView.setColorFilter(int) tints with SRC_ATOP, so the image's transparent pixels stay
    // transparent.
    setColorFilter(color)
}

@BindingAdapter("app:itemBackground")
fun BottomNavigationView.setItemBackground(dummy: Boolean) {
    // The two flags pick one of four selectors. For example, dDay true and isDark false gives
    // nav_selector_dday_light.
    OptimusPrime.instance?.applicationContext?.let { context ->
        val backgroundResId = if (DSTheme.colors.dDay) {
            if (DSTheme.colors.isDark) {
                drawable(context, R.drawable.nav_selector_dday_dark)
            } else {
                drawable(context, R.drawable.nav_selector_dday_light)
            }
        } else {
            if (DSTheme.colors.isDark) {
                drawable(context, R.drawable.nav_selector_default_dark)
            } else {
                drawable(context, R.drawable.nav_selector_default_light)
            }
        }
        itemBackground = backgroundResId
    }
}

@BindingAdapter("app:itemIconTint")
fun BottomNavigationView.setItemIconTint(dummy: Boolean) {
    // ColorStateList uses the first state set that matches. Pressed and selected share one colour,
    // and the empty array matches every state, so it must stay last as the fallback. An item that
    // is neither pressed nor selected gets unselectedBottomBar.
    val states = arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf(android.R.attr.state_selected),
        intArrayOf() // Default
    )
    val colors = intArrayOf(
        DSTheme.colors.selectedBottomBar,
        DSTheme.colors.selectedBottomBar,
        DSTheme.colors.unselectedBottomBar
        )
    itemIconTintList = ColorStateList(states, colors)
}

@BindingAdapter("app:itemTextColor")
fun BottomNavigationView.setItemTextColor(dummy: Boolean) {
    // This is the same state table as the icon tint, so item labels and icons change colour
    // together.
    val states =
        arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf(android.R.attr.state_selected),
            intArrayOf() // Default
        )
    val colors = intArrayOf(
        DSTheme.colors.selectedBottomBar,
        DSTheme.colors.selectedBottomBar,
        DSTheme.colors.unselectedBottomBar
    )
    itemTextColor = ColorStateList(states, colors)
}

@BindingAdapter("dateButton")
fun View.setDateButton(dummy: Boolean) {
    OptimusPrime.instance?.applicationContext?.let { context ->
        val backgroundResId = if (DSTheme.colors.dDay) {
            if (DSTheme.colors.isDark) {
                drawable(context, R.drawable.button_date_picker_dday_dark)
            } else {
                drawable(context, R.drawable.button_date_picker_dday_light)
            }
        } else {
            if (DSTheme.colors.isDark) {
                drawable(context, R.drawable.button_date_picker_default_dark)
            } else {
                drawable(context, R.drawable.button_date_picker_default_light)
            }
        }
        // mutate gives this view its own drawable state, so later changes to it do not spread to
        // other views using the same resource. If the lookup returns null, the background is
        // cleared.
        background = backgroundResId?.mutate()
    }
}

@BindingAdapter("filterButton")
fun View.setFilterButton(selected: Boolean) {
    // Three flags pick among eight drawables. For example, dDay false, isDark true and selected
    // true gives bg_filter_selected_default_dark.
    OptimusPrime.instance?.applicationContext?.let { context ->
        val backgroundResId = if (DSTheme.colors.dDay) {
            if (DSTheme.colors.isDark) {
                if (selected) {
                    drawable(context, R.drawable.bg_filter_selected_dday_dark)
                } else {
                    drawable(context, R.drawable.bg_filter_unselected_dday_dark)
                }
            } else {
                if (selected) {
                    drawable(context, R.drawable.bg_filter_selected_dday_light)
                } else {
                    drawable(context, R.drawable.bg_filter_unselected_dday_light)
                }
            }
        } else {
            if (DSTheme.colors.isDark) {
                if (selected) {
                    drawable(context, R.drawable.bg_filter_selected_default_dark)
                } else {
                    drawable(context, R.drawable.bg_filter_unselected_default_dark)
                }
            } else {
                if (selected) {
                    drawable(context, R.drawable.bg_filter_selected_default_light)
                } else {
                    drawable(context, R.drawable.bg_filter_unselected_default_light)
                }
            }
        }
        // The drawable is mutated here just as it is for the date button.
        background = backgroundResId?.mutate()
    }
}

@BindingAdapter("backgroundSearchfield")
fun View.setBackgroundSearchfield(dummy: Boolean) {
    // Unlike the date and filter buttons, this drawable is assigned without mutate. A null result
    // clears the background.
    OptimusPrime.instance?.applicationContext?.let { context ->
        val backgroundResId = if (DSTheme.colors.dDay) {
            if (DSTheme.colors.isDark) {
                drawable(context, R.drawable.bg_searchfield_dday_dark)
            } else {
                drawable(context, R.drawable.bg_searchfield_dday_light)
            }
        } else {
            if (DSTheme.colors.isDark) {
                drawable(context, R.drawable.bg_searchfield_default_dark)
            } else {
                drawable(context, R.drawable.bg_searchfield_default_light)
            }
        }
        background = backgroundResId
    }
}

@BindingAdapter("bgPicker")
fun View.setBgPicker(dummy: Boolean) {
    // The theme flags choose among the four picker backgrounds the same way, and the drawable is
    // assigned without mutate.
    OptimusPrime.instance?.applicationContext?.let { context ->
        val backgroundResId = if (DSTheme.colors.dDay) {
            if (DSTheme.colors.isDark) {
                drawable(context, R.drawable.bg_picker_dday_dark)
            } else {
                drawable(context, R.drawable.bg_picker_dday_light)
            }
        } else {
            if (DSTheme.colors.isDark) {
                drawable(context, R.drawable.bg_picker_default_dark)
            } else {
                drawable(context, R.drawable.bg_picker_default_light)
            }
        }
        background = backgroundResId
    }
}

@BindingAdapter("bgShowtime")
fun View.setBgShowtime(dummy: Boolean) {
    // The showtime button background follows the same four-way dDay and isDark choice. The Boolean
    // value itself is ignored.
    OptimusPrime.instance?.applicationContext?.let { context ->
        val backgroundResId = if (DSTheme.colors.dDay) {
            if (DSTheme.colors.isDark) {
                drawable(context, R.drawable.bg_showtime_button_dday_dark)
            } else {
                drawable(context, R.drawable.bg_showtime_button_dday_light)
            }
        } else {
            if (DSTheme.colors.isDark) {
                drawable(context, R.drawable.bg_showtime_button_default_dark)
            } else {
                drawable(context, R.drawable.bg_showtime_button_default_light)
            }
        }
        background = backgroundResId
    }
}
