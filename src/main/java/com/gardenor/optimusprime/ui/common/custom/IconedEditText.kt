/*
 * A labelled text field built from an inflated layout, with a left icon, a floating label and a
 * placeholder twin, an optional password toggle, an underline and an error message. The
 * constructor reads CustomEditText attributes, applies the initial unfocused styling, then
 * installs a focus listener that drives label colour, icon tint, underline colour and the soft
 * keyboard. The hasError flag, set by handleError and cleared by handleCorrect, is reapplied each
 * time focus leaves, so an error shown by callers survives a focus cycle. Callers reach text and
 * listeners through the wrapper methods or the exposed child views.
 */
package com.gardenor.optimusprime.ui.common.custom

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.databinding.LayoutIconedEditTextBinding
import com.gardenor.optimusprime.ds.DSTheme

class IconedEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    val container: ConstraintLayout
    val icon: ImageView
    val passwordToggle: ImageView
    var hint: TextView
    var hintFake: TextView
    val editText: EditText
    private var underLine: View
    val error: TextView

    /**
     * Remembered so that losing focus restores the red underline instead of the neutral one.
     */
    private var hasError = false

    private var passwordVisible: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_eye_off)
    private var passwordInvisible: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_eye_on)

    private var customFocusChangeListener: CustomFocusChangeListener? = null

    @ColorInt
    private var focusedColor = DSTheme.colors.onBackground

    @ColorInt
    private var notFocusedColor = Color(focusedColor).copy(alpha = DSTheme.dimen.alpha54).toArgb()

    init {
        val binding = LayoutIconedEditTextBinding.inflate(LayoutInflater.from(context), this, true)
        container = binding.customEditTextLayout
        icon = binding.customEditTextIcon
        passwordToggle = binding.customEditTextPasswordToggle
        hint = binding.customEditTextHint
        hintFake = binding.customEditTextHintFake
        editText = binding.customEditTextText
        underLine = binding.customEditTextUnderline
        error = binding.customEditTextError

        // Taps anywhere in the layout forward focus to the inner field unless the isFocusable
        // attribute made it non-focusable.
        container.setOnClickListener {if(editText.isFocusable) editText.requestFocus() }

        passwordToggle.setOnClickListener {
            // Only an exact TYPE_CLASS_TEXT (1) flips to the password variation (1 or 128 = 129);
            // any other type, including one set from attributes, goes back to plain text.
            if (editText.inputType == InputType.TYPE_CLASS_TEXT) {
                editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                passwordToggle.setImageDrawable(passwordInvisible)
            } else {
                editText.inputType = InputType.TYPE_CLASS_TEXT
                passwordToggle.setImageDrawable(passwordVisible)
            }
        }

        val attributes =
            context.theme.obtainStyledAttributes(attrs, R.styleable.CustomEditText, 0, 0)
        // -1 stands for a missing leftIcon attribute, in which case the icon slot collapses.
        val iconResource = attributes.getResourceId(R.styleable.CustomEditText_leftIcon, -1)
        if (iconResource != -1) {
            icon.setImageDrawable(ContextCompat.getDrawable(context, iconResource))
        } else {
            icon.visibility = View.GONE
        }

        val hasPasswordToggle =
            attributes.getBoolean(R.styleable.CustomEditText_hasPasswordToggle, false)
        if (hasPasswordToggle) {
            passwordToggle.visibility = View.VISIBLE
        } else {
            passwordToggle.visibility = View.GONE
        }


        // Both label views get the same text, so swapping between them never changes what is
        // shown.
        val label = attributes.getString(R.styleable.CustomEditText_label) ?: ""
        hintFake.text = label
        hint.text = label

        error.text = attributes.getString(R.styleable.CustomEditText_helperErrorText)

        editText.inputType =
            attributes.getInt(R.styleable.CustomEditText_android_inputType, InputType.TYPE_CLASS_TEXT)

        editText.isFocusable = attributes.getBoolean(R.styleable.CustomEditText_isFocusable, true)
        // The TypedArray must be recycled and not used after this point.
        attributes.recycle()

        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Catches text set while unfocused, such as through setText, so the placeholder
                // label gives way to the floating one.
                if (editText.hasFocus().not()) {
                    animateView(false)
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        // Runs after the attributes are applied; with empty text, the placeholder label shows and
        // the floating one is hidden.
        animateView(false)
        animateHintColor(false)
        animateTintIcon(false)
        animateLineColor(
            if (editText.hasFocus()) {
                DSTheme.colors.accent
            } else {
                DSTheme.colors.backgroundVar5
            }
        )

        animateErrorTextMessage(false)
        // Each focus change first recolours the label and swaps the label views, then branches on
        // gaining or losing focus.
        editText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            val imm =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            animateHintColor(hasFocus)
            animateView(hasFocus)
            if (hasFocus) {
                editText.requestFocus()
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
                animateLineColor(DSTheme.colors.accent)
                animateTintIcon(true)
            } else {
                // The listener is notified before the error or neutral state is reapplied and
                // focus is cleared.
                customFocusChangeListener?.quitFocus()
                imm.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_IMPLICIT_ONLY)
                // Replaces the accent underline set while focused with red or neutral, depending
                // on the last validation.
                if (hasError) {
                    handleError()
                } else {
                    handleCorrect()
                }
                editText.clearFocus()
            }
        }
    }

    fun getText(): String {
        return editText.text.toString()
    }

    fun setText(value: String) {
        editText.setText(value)
    }

    fun getCustomFocusChangeListener(): CustomFocusChangeListener? {
        return customFocusChangeListener
    }

    fun setCustomFocusChangeListener(customFocusChangeListener: CustomFocusChangeListener?) {
        this.customFocusChangeListener = customFocusChangeListener
    }

    fun addTextChangedListener(textWatcher: TextWatcher) {
        editText.addTextChangedListener(textWatcher)
    }

    fun handleError() {
        hasError = true
        // The icon is dimmed even if the field still has focus.
        animateLineColor(ContextCompat.getColor(context, R.color.dark_red))
        animateTintIcon(false)
        animateErrorTextMessage(true)
        error.visibility = VISIBLE
    }

    /**
     * Sets the message first so it is in place when the error view becomes visible.
     */
    fun handleError(message: String) {
        error.text = message
        handleError()
    }

    fun handleCorrect() {
        hasError = false
        animateLineColor(DSTheme.colors.backgroundVar5)
        animateErrorTextMessage(false)
        animateTintIcon(false)
        error.visibility = View.GONE
    }

    private fun animateLineColor(@ColorInt color: Int) {
        underLine.background = ColorDrawable(color)
    }

    /**
     * When focused, the icon is drawn in full onBackground; otherwise it uses the same colour at
     * alpha54.
     */
    private fun animateTintIcon(focus: Boolean) = icon.setColorFilter(
        if (focus) {
            DSTheme.colors.onBackground
        } else {
            Color(DSTheme.colors.onBackground).copy(
                alpha = DSTheme.dimen.alpha54
            ).toArgb()
        }
    )

    private fun animateHintColor(focus: Boolean) {
        if (focus) {
            hint.setTextColor(focusedColor)
        } else {
            hint.setTextColor(notFocusedColor)
        }
    }

    private fun animateErrorTextMessage(show: Boolean) {
        if (show) {
            error.visibility = View.VISIBLE
        } else {
            error.visibility = View.GONE
        }
    }

    /**
     * The placeholder label shows only while the field is unfocused and empty; focus or any text
     * shows the floating label instead. For example, an unfocused field holding "abc" shows the
     * floating label.
     */
    private fun animateView(focus: Boolean) {
        if (!focus && getText().isEmpty()) {
            hint.visibility = View.INVISIBLE
            hintFake.visibility = View.VISIBLE
        } else {
            hintFake.visibility = View.INVISIBLE
            hint.visibility = View.VISIBLE
        }
    }
}
