/*
 * Hosts the gift-card screen. Each newIntent writes a boolean flag into the intent extras, and the
 * booking variant also writes a total price. onCreate reads both back and shows a loading
 * indicator. For a connected user it may refresh cards through the repository, depending on build
 * flags. It then counts the cards in the local database and puts either the card list or the
 * add-card fragment into the container. Every transaction uses container R.id.container with tag
 * "gift_card", so each one replaces what was shown before.
 */
package com.gardenor.optimusprime.ui.payment.giftcard

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.gardenor.optimusprime.BuildConfig
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.databinding.ActivityGiftCardBinding
import com.gardenor.optimusprime.db.MyDatabase
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.ui.common.BaseActivity
import com.gardenor.optimusprime.utils.activity.BundleManager
import com.gardenor.optimusprime.utils.core.InjectorUtils
import com.gardenor.optimusprime.utils.core.UserManager
import com.gardenor.optimusprime.utils.core.setActionBarTitle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ManageMyCardsActivity : BaseActivity() {


    companion object {

        val REQUEST_CODE_GIFT_CARD_RESULT: Int = 1234
        val REQUEST_ADD_CARD_RESULT: Int = 5678

        /**
         * Booking entry: the flag is true and the price is attached, so onCreate chooses between
         * the list and the add screen by the stored card count.
         */
        fun newIntent(context: Context, totalPrice: Double): Intent {
            return Intent(context, ManageMyCardsActivity::class.java).apply {
                BundleManager().attachTotalPrice(totalPrice)
                    .attachBoolean(true)
                    .into(this)
            }
        }

        /**
         * Non-booking entry: the flag is false and no price is attached, so onCreate always opens
         * the price-less add-card fragment.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, ManageMyCardsActivity::class.java).apply {
                BundleManager().attachBoolean(false).into(this)
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Show the Up button in the action bar.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val backArrow = resources.getDrawable(R.drawable.ic_arrow_back_24)

        // SRC_ATOP tints the arrow's opaque pixels with the theme's onHeader colour so it
        // contrasts with the header background set just below.
        backArrow.setColorFilter(DSTheme.colors.onHeader, PorterDuff.Mode.SRC_ATOP)

        supportActionBar?.setHomeAsUpIndicator(backArrow)
        supportActionBar?.setBackgroundDrawable(ColorDrawable(DSTheme.colors.header))
        supportActionBar?.setActionBarTitle("")

        // Both values come from the extras written by newIntent, so they must be read with the
        // same BundleManager keys.
        val isCallFromBooking: Boolean = BundleManager().from(this).extractBoolean()
        val totalPrice = BundleManager().from(this).extractTotalPrice()

        val binding = ActivityGiftCardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The indicator stays visible until the coroutine below has finished fetching and
        // counting.
        binding.loadingListGiftCards.visibility = View.VISIBLE

        // The activity's lifecycle scope cancels this coroutine when the activity is destroyed.
        lifecycleScope.launch(Dispatchers.Main) {


            // The remote refresh runs only when the feature flag is on and the user is connected;
            // otherwise the count below reflects only cards already stored locally.
            if (BuildConfig.FEATURE_CARDS_FOR_LOGGED_USER &&
                UserManager.getInstance(this@ManageMyCardsActivity).isConnected
            ) {
                if (BuildConfig.FEATURE_USE_GET_CARDS_DETAILS_CALL) {
                    InjectorUtils.provideRepository(this@ManageMyCardsActivity)
                        .fetchCardsDetailsForLoggedUser(this@ManageMyCardsActivity)
                } else {
                    InjectorUtils.provideRepository(this@ManageMyCardsActivity)
                        .fetchCardsForLoggedUser(this@ManageMyCardsActivity)
                }

            }

            // This is read after the fetch call returns. For a booking, 0 cards opens the add
            // screen with the price, and any other count, such as 3, opens the list.
            val cardCount = MyDatabase.get(this@ManageMyCardsActivity).giftCardsDao().getCount()

            binding.loadingListGiftCards.visibility = View.GONE

            // Skips all fragment transactions if the coroutine resumes after the fragment manager
            // has been destroyed.
            if (!supportFragmentManager.isDestroyed) {
                if (isCallFromBooking) {

                    if (cardCount == 0) {
                        openAddCardFragment(totalPrice, false)
                    } else {

                        openCardsList(totalPrice)
                    }

                } else {
                    openAddCardFragment()
                }

            }

        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Up goes through onBackPressed, so a back-stacked add screen is popped before the
            // activity closes.
            android.R.id.home -> {
                // This ID represents the Home or Up button. In the case of this
                // activity, the Up button is shown.

                onBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * No back stack is used, so Back leaves the activity. commitAllowingStateLoss lets the replace
     * run even after state is saved, though it may then be lost on restore.
     */
    fun openCardsList(totalPriceTicket: Double) {
        val fragment = GiftCardListFragment
            .instance(totalPriceTicket)
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.container, fragment, "gift_card")
            .commitAllowingStateLoss()
    }

    /**
     * With withBackStack true, the "add_card" entry lets Back restore the previous fragment with
     * the reverse animations, and plain commit() is used. onCreate always passes false.
     */
    fun openAddCardFragment(totalPriceTicket: Double, withBackStack: Boolean) {
        val fragment = AddGiftCardFragment
            .instance(totalPriceTicket)
        if (withBackStack) {
            supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(R.anim.in_from_right,
                    R.anim.out_to_left, R.anim.in_from_left, R.anim.out_to_right)
                .replace(R.id.container, fragment, "gift_card")
                .addToBackStack("add_card")
                .commit()

        } else {
            supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(R.anim.in_from_right,
                    R.anim.out_to_left, R.anim.in_from_left, R.anim.out_to_right)
                .replace(R.id.container, fragment, "gift_card")
                .commitAllowingStateLoss()

        }

    }

    /**
     * Opens the add-card screen without a price, as used for the non-booking path.
     */
    fun openAddCardFragment() {
        val fragment = AddGiftCardFragment
            .instance()
        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(R.anim.in_from_right,
                R.anim.out_to_left, R.anim.in_from_left, R.anim.out_to_right)
            .replace(R.id.container, fragment, "gift_card")
            .commitAllowingStateLoss()

    }

}
