/*
 * Custom ConstraintLayout that shows progress toward a reward as a filled bar with current and max
 * labels and a reward icon. Values come from XML attributes in init or from the public properties.
 * All drawing work happens in onLayout, so property changes show only after the next layout pass.
 * On each pass, onLayout maps currentProgress between minProgress and maxProgress onto the pixel
 * span from the bar's left edge to the reward circle's left edge. The pass also switches the
 * background style by hasNextReward and loads the reward image with Glide.
 */
package com.gardenor.optimusprime.ui.common.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.gardenor.optimusprime.R

class GradientProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * These are progress units, not pixels; onLayout converts them to a width.
     */
    var minProgress = 0
    var maxProgress = 0

    var currentProgress = 0

    /**
     * When empty, no image load is started.
     */
    var urlRewardImg: String = ""

    /**
     * When false, onLayout uses the accent background with no vertical margins and hides the max
     * label.
     */
    var hasNextReward = true

    private lateinit var maxTextView: TextView
    private lateinit var currentProgressTextView: TextView
    private lateinit var circleMax: ImageView
    private lateinit var progressBar: View
    private lateinit var rewardIcone: ImageView

    /**
     * These pixel values are recomputed on every onLayout call and mean nothing before the first
     * layout.
     */
    private var currentProgressPixel = 0

    private var maxPixel = 0
    private var minPixel = 0

    /**
     * The current-value label's width plus its end margin; the fill is never narrower than this.
     */
    private var minWidthBar = 0

    init {
        // During construction the view has no parent, so rootView is this layout and the inflated
        // children are added to it.
        inflate(context, R.layout.layout_gradient_progressbar, rootView as ConstraintLayout)
        maxTextView = findViewById(R.id.maxProgressTv)
        currentProgressTextView = findViewById(R.id.currentProgressTv)
        circleMax = findViewById(R.id.iv_reward)
        progressBar = findViewById(R.id.progress_bar)
        rewardIcone = findViewById(R.id.iv_reward_ticket)

        // Each attribute absent from XML defaults to 2, to true or to an empty URL.
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.GradientProgressBar,
            0, 0
        ).apply {
            // With the defaults, min and max are both 2, the ratio below is 0/0 = NaN, toInt()
            // gives 0, and the bar falls back to minWidthBar.
            minProgress = getInt(R.styleable.GradientProgressBar_progressMin, 2)
            maxProgress = getInt(R.styleable.GradientProgressBar_progressMax, 2)
            currentProgress = getInt(R.styleable.GradientProgressBar_progressCurrent, 2)
            hasNextReward =
                getBoolean(R.styleable.GradientProgressBar_hasNextReward, true)
            urlRewardImg =
                getString(R.styleable.GradientProgressBar_imageUrl) ?: ""
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Runs on every layout pass, not only when the URL changes.
        if (urlRewardImg.isNotEmpty()) {
            Glide.with(this).load(urlRewardImg).into(rewardIcone)
        }
        if (!hasNextReward) {
            findViewById<View>(R.id.progress_bar_background).apply {
                val params =
                    layoutParams as LayoutParams
                params.apply {
                    topMargin = 0
                    bottomMargin = 0
                }
                layoutParams = params
                setBackgroundResource(R.drawable.custom_progressbar_background_accent)
            }
            maxTextView.visibility = View.GONE
        } else {

            findViewById<View>(R.id.progress_bar_background).apply {
                val params = layoutParams as LayoutParams
                params.apply {
                    topMargin = 2
                    bottomMargin = 2
                }
                layoutParams = params
                setBackgroundResource(R.drawable.custom_progressbar_background)
            }
            maxTextView.visibility = View.VISIBLE
        }

        // Uses measured widths, so it is valid only during or after layout.
        minWidthBar = currentProgressTextView.width +
                ((currentProgressTextView.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0)

        maxTextView.text = maxProgress.toString()
        currentProgressTextView.text = currentProgress.toString()

        minPixel = progressBar.left
        maxPixel = circleMax.left

        // Example: min 0, max 10, current 4, minPixel 20, maxPixel 220 gives 0.4 × 200 = 80 px. A
        // current below min gives a negative width, which the next step raises to minWidthBar.
        currentProgressPixel =
            (((currentProgress.toFloat() - minProgress) / (maxProgress.toFloat() - minProgress)) * (maxPixel - minPixel)).toInt()

        // The width is clamped only from below; a current above max can exceed the span.
        progressBar.layoutParams.width =
            if (currentProgressPixel < minWidthBar) minWidthBar else currentProgressPixel
        progressBar.invalidate()
    }
}
