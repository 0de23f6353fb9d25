/*
 * Shows one booking as a swipeable pager with a ticket page, an optional food-and-beverage page
 * and a receipt page, for a reference read from the launching Intent. onCreate builds the view
 * model for that reference and binds the layout. It builds the pager only once hasFoodAndBeverage
 * emits. On every page change it rewrites the previous/next labels, and the view model's click
 * events move the pager. Screen brightness is set to 1f while the screen is resumed and put back
 * to the level captured in onCreate. When the prepare-concession flag is on, the view model's
 * polling timer runs only between onResume and onPause.
 */
package com.gardenor.optimusprime.ui.ticket.stub

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MenuItem
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.gardenor.optimusprime.BuildConfig
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.databinding.ActivityTicketStubBinding
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.ui.common.BaseActivity
import com.gardenor.optimusprime.utils.activity.BundleManager
import com.gardenor.optimusprime.utils.core.getScreenBrightness
import com.gardenor.optimusprime.utils.core.setActionBarTitle
import com.gardenor.optimusprime.utils.core.setScreenBrightness

class TicketStubActivity : BaseActivity() {

    companion object {

        val REQUEST_CODE_ORDER_CANCELLATION = 45

        /**
         * Packs the reference and the fromBooking flag into the Intent; onCreate reads them back
         * with extractTicket and extractBoolean.
         */
        fun newIntent(context: Context, referenceId: String, fromBooking: Boolean): Intent =
            Intent(context, TicketStubActivity::class.java).also {
                BundleManager()
                    .attachTicket(referenceId)
                    .attachBoolean(fromBooking)
                    .into(it)
            }
    }

    /**
     * Brightness captured in onCreate and put back on close, pause and destroy; null until
     * onCreate runs.
     */
    private var originalBrightness: Float? = null

    /**
     * Set only when the booking has food and beverage, so the concession observer's safe call does
     * nothing for bookings without that page.
     */
    var eticketFoodFragment: EticketFoodFragment? = null

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Puts the brightness back before leaving through the close icon.
                originalBrightness?.let { setScreenBrightness(it) }
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    lateinit var binding: ActivityTicketStubBinding
    lateinit var viewModel: TicketStubActivityVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before onResume raises brightness to 1f, so it holds the level the screen had on
        // entry.
        originalBrightness = getScreenBrightness()
        if (BuildConfig.FEATURE_CAN_LOCK_TICKET) {
            // FLAG_SECURE keeps the ticket out of screenshots and the recent-apps preview.
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        }
        val upArrow = resources.getDrawable(R.drawable.ic_close_white_24dp)
        upArrow.setColorFilter(DSTheme.colors.onHeader, PorterDuff.Mode.SRC_ATOP)
        supportActionBar?.apply {
            setHomeAsUpIndicator(upArrow)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(true)
            setBackgroundDrawable(ColorDrawable(DSTheme.colors.header))
        }
        val reference = BundleManager().from(this).extractTicket()
        // A true fromBooking flag gives the order-details title; false gives the ticket-details
        // title.
        val title =
                if (BundleManager().from(this).extractBoolean()) getString(R.string.order_details) else getString(
                        R.string.ticket_details)
        supportActionBar?.let {
            it.setActionBarTitle(title)
        }
        // The factory passes the reference into the view model, and the viewModels delegate keeps
        // the same instance across configuration changes.
        val ticketStubActivityVM: TicketStubActivityVM by viewModels { TicketStubActivityVMFactory(application, reference) }
        viewModel = ticketStubActivityVM
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ticket_stub)
        binding.lifecycleOwner = this
        binding.viewModel = ticketStubActivityVM

        // The pager is rebuilt each time the booking's food-and-beverage state emits.
        viewModel.hasFoodAndBeverage.observe(this) { hasFoodAndBeverage ->
            onObserveViewModel(hasFoodAndBeverage)
        }

        viewModel.nextClick.observe(this) {
            // ViewPager clamps currentItem to the adapter's range, so next on the last page stays
            // put.
            binding.viewPagerTicket.currentItem += 1
        }

        viewModel.previousClick.observe(this) {
            binding.viewPagerTicket.currentItem -= 1
        }

        if (BuildConfig.FEATURE_PREPARE_CONCESSION) {
            viewModel.isPrepareConcessionActiveDistinct.observe(this) { isPrepareConcessionActive ->
                if (isPrepareConcessionActive)
                    eticketFoodFragment?.fetchPrepareConessionStatus()
            }
        }


        binding.viewPagerTicket.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(p: Int, pOffset: Float, pOffsetPixels: Int) {}
            override fun onPageScrollStateChanged(p: Int) {}
            override fun onPageSelected(p: Int) {
                val fragmentAdapter = binding.viewPagerTicket.adapter
                val nbPage = fragmentAdapter?.count
                // The page count tells the layouts apart. With 2 pages (no food), page 0 gets
                // next=receipt and page 1 gets previous=ticket with no next. With 3 pages, page 0
                // gets next=food, page 1 gets ticket/receipt, and page 2 gets previous=food with
                // no next.
                when (p) {
                    0 -> {
                        binding.next.text =
                                if (nbPage == 2) viewModel.nextIsReceipt else viewModel.nextIsFood
                        binding.previous.text = ""
                    }
                    1 -> {
                        binding.previous.text = viewModel.previousIsTicket
                        binding.next.text =
                                if (nbPage == 2) "" else viewModel.nextIsReceipt
                    }
                    else -> {
                        binding.previous.text = viewModel.previousIsFood
                        binding.next.text = ""
                    }
                }
            }
        })

    }

    private fun onObserveViewModel(hasFoodAndBeverage: Boolean) {
        // A null booking closes the screen instead of showing empty pages.
        if (viewModel.booking.value == null) {
            finish()
            return
        }
        // Page order is ticket, then food if present, then receipt. This gives 2 or 3 pages,
        // matching the cases in onPageSelected.
        val fragments = mutableListOf<Fragment>().apply {
            add(EticketTicketFragment.instance(false, viewModel.booking.value!!))
            if (hasFoodAndBeverage) {
                eticketFoodFragment = EticketFoodFragment.instance(viewModel.booking.value!!)
                eticketFoodFragment?.let {
                    add(it)
                }
            }
            add(ReceiptTicketFragment.instance(viewModel.booking.value!!))
        }.toList()
        binding.viewPagerTicket.adapter = TicketPagerAdapter(supportFragmentManager, fragments)
        // A limit of 2 keeps all three possible pages alive from any position, so
        // eticketFoodFragment stays attached while other pages show.
        binding.viewPagerTicket.offscreenPageLimit = 2
        binding.viewPagerIndicator.setViewPager(binding.viewPagerTicket)
    }

    override fun onResume() {
        // The timer starts here and is deleted in onPause, so the concession status is polled only
        // while the screen is resumed.
        setScreenBrightness(1f)
        if (BuildConfig.FEATURE_PREPARE_CONCESSION) {
            viewModel.createPrepareConcessionTimer()
        }
        super.onResume()
    }

    override fun onPause() {
        originalBrightness?.let {
            setScreenBrightness(it)
        }
        if (BuildConfig.FEATURE_PREPARE_CONCESSION) {
            viewModel.deletePrepareConcessionTimer()
        }
        super.onPause()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A successful cancellation result closes the stub; any other result goes to the base
        // handling.
        if (requestCode == REQUEST_CODE_ORDER_CANCELLATION && resultCode == RESULT_OK) {
            finish()
        } else
            super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // Puts the brightness back again in case the activity is destroyed without passing through
        // onPause's restore.
        originalBrightness?.let {
            setScreenBrightness(it)
        }
        super.onDestroy()
    }
}
