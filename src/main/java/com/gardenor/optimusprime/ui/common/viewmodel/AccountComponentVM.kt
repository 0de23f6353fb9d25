/*
 * Exposes the signed-in user's state from the UserManager instance to account screens by mapping
 * its profile flow into a greeting, a loyalty card number and a balance text, which update
 * whenever the profile changes. A Compose state flag shows or hides the loyalty card modal.
 */
package com.gardenor.optimusprime.ui.common.viewmodel

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.AnnotatedString
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.model.Profile
import com.gardenor.optimusprime.ui.common.BaseViewModel
import com.gardenor.optimusprime.utils.core.UserManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

class AccountComponentVM(app: Application) : BaseViewModel(app) {
    val um = UserManager.getInstance(app)
    val isConnected: MutableStateFlow<Boolean> = um.flowIsConnected


    val profile: MutableStateFlow<Profile?> = um.flowProfile

    /**
     * With a first name of Ana this gives the hello string followed by ", Ana"; with no profile or
     * no first name it gives the hello string alone.
     */
    val helloUserMessage: Flow<String> = profile.map { u ->
        getString(app, R.string.account_hello_user) + (u?.firstName?.let { ", $it" } ?: "")
    }

    /**
     * Emits null when there is no profile or no loyalty card.
     */
    val loyaltyCard: Flow<String?> = profile.map { u -> u?.loyaltyCard?.cardNumber }

    // Falls back to an empty text when there is no profile or no balance to show
    val balanceText: Flow<AnnotatedString> = profile.map { up ->
        up?.formatedBalanceText(app.applicationContext) ?: AnnotatedString("")
    }

    val displayLoyaltyCardModal: MutableState<Boolean> = mutableStateOf(false)


    /**
     * Each call inverts the flag, so two calls restore the previous visibility.
     */
    fun toggleLoyaltyCardModal() {
        displayLoyaltyCardModal.value = !displayLoyaltyCardModal.value
    }
}
