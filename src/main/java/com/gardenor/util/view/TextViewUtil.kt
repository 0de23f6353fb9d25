/*
 * Extension helpers for TextView that measure text, count lines, style a substring with a span and
 * load a font resource. Height and line count use the view's current layout when it has one, and
 * otherwise build a throwaway StaticLayout at the given width, aligned to match the view. All span
 * helpers go through one private function, which either reuses a caller's spannable or first sets
 * the text on the view as spannable. Passing the returned spannable into the next call stacks
 * several styles on one text. The deprecated top-level functions forward to the extension
 * versions.
 */
@file:JvmName("TextViewUtil")

package com.gardenor.util.view

import android.graphics.Typeface
import android.text.Layout
import android.text.Spannable
import android.text.Spanned
import android.text.StaticLayout
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View.TEXT_ALIGNMENT_CENTER
import android.view.View.TEXT_ALIGNMENT_GRAVITY
import android.view.View.TEXT_ALIGNMENT_INHERIT
import android.view.View.TEXT_ALIGNMENT_TEXT_END
import android.view.View.TEXT_ALIGNMENT_TEXT_START
import android.view.View.TEXT_ALIGNMENT_VIEW_END
import android.view.View.TEXT_ALIGNMENT_VIEW_START
import android.widget.TextView
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.toSpannable
import androidx.core.view.GravityCompat

/**
 * Measures as one unbroken line and adds horizontal padding. For example, 100px of text with 8px
 * padding on each side gives 116. Empty text returns 0, with no padding added.
 */
fun TextView.measureTextWidth(): Int {
    return if (text.isNullOrEmpty()) 0 else {
        paint.measureText(text, 0, length()).toInt() + paddingLeft + paddingRight
    }
}

/**
 * Under gravity alignment only the horizontal gravity bits are checked. Values outside the listed
 * ones, such as FILL_HORIZONTAL, fall back to ALIGN_NORMAL.
 */
private val TextView.layoutAlignment
    get() = when (textAlignment) {
        TEXT_ALIGNMENT_GRAVITY -> when (gravity and GravityCompat.RELATIVE_HORIZONTAL_GRAVITY_MASK) {
            Gravity.LEFT -> Layout.Alignment.ALIGN_NORMAL
            Gravity.RIGHT -> Layout.Alignment.ALIGN_OPPOSITE
            Gravity.CENTER_HORIZONTAL -> Layout.Alignment.ALIGN_CENTER
            Gravity.START -> Layout.Alignment.ALIGN_NORMAL
            Gravity.END -> Layout.Alignment.ALIGN_OPPOSITE
            else -> Layout.Alignment.ALIGN_NORMAL
        }
        TEXT_ALIGNMENT_INHERIT -> Layout.Alignment.ALIGN_NORMAL
        TEXT_ALIGNMENT_TEXT_START -> Layout.Alignment.ALIGN_NORMAL
        TEXT_ALIGNMENT_TEXT_END -> Layout.Alignment.ALIGN_OPPOSITE
        TEXT_ALIGNMENT_CENTER -> Layout.Alignment.ALIGN_CENTER
        TEXT_ALIGNMENT_VIEW_START -> Layout.Alignment.ALIGN_NORMAL
        TEXT_ALIGNMENT_VIEW_END -> Layout.Alignment.ALIGN_OPPOSITE
        else -> Layout.Alignment.ALIGN_NORMAL
    }

/**
 * The layout is never attached to the view and is used only for measuring. It returns null for
 * empty text, and width is the wrapping width.
 */
private fun TextView.createFakeLayout(width: Int): Layout? {
    return (if (text.isNullOrEmpty()) null else StaticLayout.Builder
            .obtain(text, 0, text.length, paint, width)
            .setAlignment(layoutAlignment)
            .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
            .setIncludePad(includeFontPadding)
            .build())
}

fun TextView.measureTextHeight(width: Int): Int {
    // The view's own layout wins, so width only matters before the view has been laid out.
    return if (text.isNullOrEmpty()) 0 else (layout ?: createFakeLayout(width))?.height ?: 0
}

fun TextView.countLines(width: Int): Int {
    return if (text.isNullOrEmpty()) 0 else (layout ?: createFakeLayout(width))?.lineCount ?: 0
}

/**
 * With no spannable given, fullText replaces the view's text and the span goes on the view's text.
 * With one given, the view is left alone and only that spannable is styled.
 */
private fun TextView.setSubtextSpan(existingSpannable: Spannable? = null, fullText: String, subText: String, span: Any): Spannable {
    val spannable: Spannable = existingSpannable ?: run {
        setText(fullText, TextView.BufferType.SPANNABLE)
        text.toSpannable()
    }
    // Offsets come from fullText, so a passed spannable must hold the same text. Only the first
    // occurrence is styled: in "a-b-a", subText "a" covers only index 0 to 1.
    val start = fullText.indexOf(subText)
    // Leave the text unstyled when the subtext is not part of it
    if (start >= 0) {
        spannable.setSpan(span, start, start + subText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return spannable
}

@Deprecated("Use setColoredText", ReplaceWith("view.setColoredText(spannable, fulltext, subtext, color)"))
fun setTextColor(view: TextView, spannable: Spannable? = null, fulltext: String, subtext: String, color: Int): Spannable =
        view.setColoredText(spannable, fulltext, subtext, color)

@Deprecated("Use setBoldText", ReplaceWith("view.setBoldText(spannable, fulltext, subtext)"))
fun setTextBold(view: TextView, spannable: Spannable? = null, fulltext: String, subtext: String): Spannable =
        view.setBoldText(spannable, fulltext, subtext)

fun TextView.setColoredText(spannable: Spannable? = null, fullText: String, subText: String, color: Int): Spannable =
        setSubtextSpan(spannable, fullText, subText, ForegroundColorSpan(color))

fun TextView.setBoldText(spannable: Spannable? = null, fullText: String, subText: String): Spannable =
        setSubtextSpan(spannable, fullText, subText, StyleSpan(Typeface.BOLD))

fun TextView.setItalicText(spannable: Spannable? = null, fullText: String, subText: String): Spannable =
        setSubtextSpan(spannable, fullText, subText, StyleSpan(Typeface.ITALIC))

/**
 * Size is in pixels, because the dip flag is false.
 */
fun TextView.setTextSize(spannable: Spannable? = null, fullText: String, subText: String, size: Int): Spannable =
        setSubtextSpan(spannable, fullText, subText, AbsoluteSizeSpan(size, false))

/**
 * A resource id of 0 resets to the default typeface. Otherwise the font loads through a callback,
 * and a null handler runs that callback on the main thread.
 */
fun TextView.setFont(@FontRes fontResId: Int) {
    if (fontResId == 0) {
        typeface = null
    } else {
        ResourcesCompat.getFont(context, fontResId, object : ResourcesCompat.FontCallback() {
            override fun onFontRetrieved(typeface: Typeface) {
                setTypeface(typeface)
            }

            // On failure the current typeface stays in place.
            override fun onFontRetrievalFailed(reason: Int) {
                /* do nothing */
            }
        }, null)
    }
}

/*
 * Overloads that build the spannable from the full text.
 */
fun TextView.setBoldText(fullText: String, subText: String): Spannable = setBoldText(null, fullText, subText)
/**
 * These overloads always start from a fresh spannable, so each call replaces the view's text and
 * drops earlier spans.
 */
fun TextView.setColoredText(fullText: String, subText: String, color: Int): Spannable = setColoredText(null, fullText, subText, color)
fun TextView.setTextSize(fullText: String, subText: String, size: Int): Spannable = setTextSize(null, fullText, subText, size)

@Deprecated("Use setBoldText", ReplaceWith("view.setBoldText(spannable, fulltext, subtext)"))
fun setTextBold(view: TextView, fulltext: String, subtext: String): Spannable = setTextBold(view, null, fulltext, subtext)

@Deprecated("Use setColoredText", ReplaceWith("view.setColoredText(spannable, fulltext, subtext, color)"))
fun setTextColor(view: TextView, fulltext: String, subtext: String, color: Int): Spannable = setTextColor(view, null, fulltext, subtext, color)
