/*
 * Builds the consent sentence shown before a purchase and makes three phrases in it clickable.
 * Each phrase gets a ClickableSpan whose onClick fires its own event, so whatever observes
 * clickOnTermsAndConditions, clickOnPrivacyPolicy or clickOnDoNotSellMyPersonnalInformations
 * decides what to open. consentGiven is a LiveData handed in and kept by the caller.
 */
package com.gardenor.optimusprime.ui.common

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ClickableSpan
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ui.common.list.ItemViewModel
import com.gardenor.optimusprime.utils.livedata.SingleLiveEvent
import com.gardenor.optimusprime.utils.livedata.call

class ConsentPrivacyPurchaseVM(
    item: OrderItem,
    val consentGiven: MutableLiveData<Boolean>,
    context: Context,
    index: Int,
) :
    ItemViewModel<OrderItem>(item, index) {

    val item = item

    /**
     * Lowercased so it matches the phrase as written inside completeText, because the indexOf
     * search below is case-sensitive.
     */
    var privacyPolicyText = context.getString(R.string.privacy_policy_consent_purchase).lowercase()
    var termAndConditionsText = context.getString(R.string.terms_and_conditions).lowercase()
    var doNotSellPesonnalInfoText = context.getString(R.string.do_not_sell_personnal_info)
    var completeText = context.getString(R.string.text_consent_purchase)

    var clickOnTermsAndConditions = SingleLiveEvent<Unit>()
    var clickOnPrivacyPolicy = SingleLiveEvent<Unit>()
    var clickOnDoNotSellMyPersonnalInformations = SingleLiveEvent<Unit>()

    var privacyPolicyClick: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            clickOnPrivacyPolicy.call()
        }
    }
    var termsAndConditionsClick: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            clickOnTermsAndConditions.call()
        }
    }
    var doNotSellPersonnalInfosClick: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            clickOnDoNotSellMyPersonnalInformations.call()
        }
    }

    /**
     * text is this same builder, since apply returns its receiver. Properties initialize in
     * declaration order, so the phrases and spans above must stay declared before the apply block
     * that reads them.
     */
    var spannable = SpannableStringBuilder(completeText)

    // Makes each link phrase found in the consent text clickable
    val text = spannable.apply {
        // Only the first occurrence of each phrase gets a span. Each phrase must appear in
        // completeText with matching case; otherwise indexOf gives -1, setSpan rejects the
        // negative start, and construction fails.
        setSpan(
            termsAndConditionsClick,
            completeText.indexOf(termAndConditionsText),
            completeText.indexOf(termAndConditionsText) + termAndConditionsText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        setSpan(
            doNotSellPersonnalInfosClick,
            completeText.indexOf(doNotSellPesonnalInfoText),
            completeText.indexOf(doNotSellPesonnalInfoText) + doNotSellPesonnalInfoText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        setSpan(
            privacyPolicyClick,
            completeText.indexOf(privacyPolicyText),
            completeText.indexOf(privacyPolicyText) + privacyPolicyText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

    }
}
