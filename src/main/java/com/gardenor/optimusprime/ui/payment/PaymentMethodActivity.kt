/*
 * Hosts the credit card form. newIntent packs the accepted cards into the intent through
 * BundleManager. onCreate styles the action bar and window with DSTheme colours, reads the same
 * list back and places CreditCardFormFragment in the container. The action bar's up arrow is
 * routed to the back action.
 */
package com.gardenor.optimusprime.ui.payment

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MenuItem
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.model.AcceptedCard
import com.gardenor.optimusprime.ui.common.BaseActivity
import com.gardenor.optimusprime.utils.BundleManager

class PaymentMethodActivity : BaseActivity() {

    companion object {
        val REQUEST_CODE_CREDIT_CARD_RESULT = 5678
        fun newIntent(context: Context, acceptedCards: ArrayList<AcceptedCard>) =
            Intent(context, PaymentMethodActivity::class.java).also {
                BundleManager().attachCards(acceptedCards).into(it)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_basic)

        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowTitleEnabled(true)
            it.setBackgroundDrawable(ColorDrawable(DSTheme.colors.bgToolbar))
        }
        window.setBackgroundDrawable(ColorDrawable(DSTheme.colors.background)) // the form's page, which paints none
        title = getString(R.string.credit_card_infos)
        // The activity must be started with the intent from newIntent, since extractCards expects
        // the card list to be present.
        openCreditCardForm(
            BundleManager().from(this).extractCards()
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun openCreditCardForm(cards : ArrayList<AcceptedCard>) {
        // Called from every onCreate, so after recreation a fresh form replaces the fragment the
        // manager restored.
        supportFragmentManager.beginTransaction().replace(
            R.id.container,
            CreditCardFormFragment.instance(cards),
            "credit_card_form"
        ).commit()
    }
}
