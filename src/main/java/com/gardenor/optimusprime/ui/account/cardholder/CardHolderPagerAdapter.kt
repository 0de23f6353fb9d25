/*
 * Pages through the user's cards in a ViewPager. The observed items LiveData is copied into
 * pagerItems, and each change triggers a rebuild of the pages. Each page inflates its own binding
 * and CardItemVM and forwards its events to the adapter's shared SingleLiveEvents for a lost card,
 * saving to Google Pay and deletion. These observers sit on the shared lifecycle owner, so
 * destroyItem removes the ones that instantiateItem added when the page leaves.
 */
package com.gardenor.optimusprime.ui.account.cardholder

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.viewpager.widget.PagerAdapter
import com.gardenor.optimusprime.BuildConfig
import com.gardenor.optimusprime.databinding.ItemCardHolderBinding
import com.gardenor.optimusprime.utils.core.UserManager
import com.gardenor.optimusprime.utils.livedata.SingleLiveEvent
import com.gardenor.optimusprime.utils.livedata.call

class CardHolderPagerAdapter(val application: Application, val lostCard: SingleLiveEvent<Unit>, val saveOnGooglePayForPasses: SingleLiveEvent<CardItem>, val deleteCard: SingleLiveEvent<String>, val lifecycle: LifecycleOwner, val items: LiveData<List<CardItem>>) : PagerAdapter() {

    private val layoutInflater = LayoutInflater.from(application)

    /**
     * A copy is taken from each emission, so getCount and instantiateItem read a list that the
     * caller cannot change.
     */
    var pagerItems: ArrayList<CardItem> = ArrayList()

    init {
        items.observe(lifecycle, {
            setItems(it)
        })
    }

    private fun setItems(items: List<CardItem>) {
        pagerItems = ArrayList(items)
        notifyDataSetChanged()
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // The key that instantiateItem returns is the page's root view itself.
        return view == obj
    }

    override fun getItemPosition(obj: Any): Int {
        // An object not found in pagerItems gives POSITION_NONE, which tells the ViewPager to
        // destroy and recreate that page after notifyDataSetChanged.
        return pagerItems.indexOf(obj).takeIf { it >= 0 } ?: POSITION_NONE
    }

    override fun getCount(): Int {
        return pagerItems.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): View {
        val item = pagerItems[position]

        val vm = CardItemVM(application, item)
        // Inflated without a parent, and the root is added to the container by hand below.
        val itemCardHolderCardBinding = ItemCardHolderBinding.inflate(layoutInflater)
        itemCardHolderCardBinding.apply {
            val guidelineLeft = itemCardHolderCardBinding.guidelineLeft
            val guidelineRight = itemCardHolderCardBinding.guidelineRight
            val qrcode = itemCardHolderCardBinding.qrcode
            initPercentageGuideline(guidelineLeft, guidelineRight, qrcode)
            lifecycleOwner = lifecycle
            viewModel = vm
            container.addView(root)

            // This observer and the one on saveCardOnGooglePlay are removed again in destroyItem,
            // which reaches them through the binding's viewModel.
            viewModel!!.openLostCard.observe(lifecycleOwner!!, {
                lostCard.call()
            })

            viewModel!!.let { viewModel ->
                val cardNumber = viewModel.number
                val userCardNumber =
                    UserManager.getInstance(application).profile?.loyaltyCard?.cardNumber
                // Only cards other than the user's loyalty card can be deleted
                if (cardNumber != userCardNumber) {
                    containerCardHolder.setOnLongClickListener {
                        // The number is read from pagerItems when the click happens, and a null
                        // number posts nothing.
                        pagerItems[position].number?.let {
                            deleteCard.value = it
                        }
                        true
                    }
                }
                viewModel.saveCardOnGooglePlay.observe(lifecycleOwner!!, {
                    saveOnGooglePayForPasses.value = it
                })
            }
        }

        return itemCardHolderCardBinding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        // getBinding finds the binding attached to the page root, so the page's own CardItemVM is
        // reached without a separate map.
        DataBindingUtil.getBinding<ItemCardHolderBinding>(obj as View)?.viewModel?.let {
            it.openLostCard.removeObservers(lifecycle)
            it.saveCardOnGooglePlay.removeObservers(lifecycle)
        }
        container.removeView(obj)
    }

    private fun initPercentageGuideline(
        guidelineLeft: Guideline,
        guidelineRight: Guideline,
        image: ImageView
    ) {
        var params: ConstraintLayout.LayoutParams

        params = image.layoutParams as ConstraintLayout.LayoutParams
        // With the barcode feature the image takes ratio 2:7 between guides at 15% and 85%, which
        // spans 70% of the width. Otherwise it takes ratio 1:1 between 25% and 75%, which spans
        // 50%.
        params.dimensionRatio =
            if (BuildConfig.FEATURE_DISPLAY_CARDHOLDER_AS_BARCODE) "W, 2:7" else "W, 1:1"
        // Assigning layoutParams back is what makes the changed values take effect.
        image.layoutParams = params

        params = guidelineLeft.layoutParams as ConstraintLayout.LayoutParams
        params.guidePercent = if (BuildConfig.FEATURE_DISPLAY_CARDHOLDER_AS_BARCODE) 0.15f else 0.25f
        guidelineLeft.layoutParams = params

        params = guidelineRight.layoutParams as ConstraintLayout.LayoutParams
        params.guidePercent = if (BuildConfig.FEATURE_DISPLAY_CARDHOLDER_AS_BARCODE) 0.85f else 0.75f
        guidelineRight.layoutParams = params
    }
}
