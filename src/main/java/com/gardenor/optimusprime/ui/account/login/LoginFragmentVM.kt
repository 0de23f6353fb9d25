/*
 * Holds the login screen's state as LiveData. The login and password text feed validity flags,
 * which are combined according to the login method to decide whether the login button can be
 * clicked. The loading flag switches between showing the loader and showing the login button.
 * Click handlers send one-shot events through call, and the input hint and keyboard type are
 * chosen from the login method, which defaults to mail.
 */
package com.gardenor.optimusprime.ui.account.login

import android.app.Application
import android.text.style.ClickableSpan
import android.util.Patterns
import android.view.View
import androidx.compose.ui.text.input.KeyboardType
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.api.LoginUserInfo
import com.gardenor.optimusprime.ui.common.BaseViewModel
import com.gardenor.optimusprime.utils.livedata.SingleLiveEvent
import com.gardenor.optimusprime.utils.livedata.call

class LoginFragmentVM(application: Application) : BaseViewModel(application) {
    var passwordLD = MutableLiveData("")
    var loginLD = MutableLiveData("")

    var startLogin = SingleLiveEvent<LoginUserInfo>().apply {
        value = LoginUserInfo()
    }

    var clickForgotPassword = SingleLiveEvent<Unit>()
    var loading = MutableLiveData(false)
    var errorConnexion = MutableLiveData(false)
    var errorInputFields = MutableLiveData(false)
    /**
     * This is read when ietHint and inputType are initialised, and again by loginButtonClickable
     * each time password validity emits.
     */
    var isPhoneOrMailOrBoth: LoginMethod? = LoginMethod.MAIL

    var clickOnContactUs = SingleLiveEvent<Unit>()
    var clickOnContactUsIssue: ClickableSpan = object: ClickableSpan() {
        override fun onClick(widget: View) = call(clickOnContactUs)
    }

    /**
     * This re-runs the platform pattern on every login change, so the initial empty string gives
     * false.
     */
    var isEmailValid: LiveData<Boolean> = loginLD.map { Patterns.EMAIL_ADDRESS.matcher(it).matches() }
    var isPhoneNumberValid: LiveData<Boolean> = loginLD.map { Patterns.PHONE.matcher(it).matches() }
    /**
     * Any non-empty password passes, because no length or format rule is applied.
     */
    var isPasswordValid: LiveData<Boolean> = passwordLD.map { it.isNotEmpty() }

    fun onClickForgotPassword() = call(clickForgotPassword)

    // Hint and keyboard are chosen once, from the login method set at construction
    var ietHint: String = when (isPhoneOrMailOrBoth) {
        null -> getString(application, R.string.error)
        LoginMethod.PHONE -> getString(application, R.string.phone_number)
        LoginMethod.MAIL -> getString(application, R.string.mail_adress)
        LoginMethod.BOTH -> getString(application, R.string.phone_number_or_mail)
    }

    var inputType: KeyboardType = when (isPhoneOrMailOrBoth) {
        // A null method still gets the email keyboard, while the hint shows the error string.
        null -> KeyboardType.Email

        LoginMethod.PHONE -> KeyboardType.Phone
        LoginMethod.MAIL -> KeyboardType.Email
        LoginMethod.BOTH -> KeyboardType.Email
    }

    var loginButtonClickable: LiveData<Boolean> = isPasswordValid.switchMap { isValidPassword ->
        when (isPhoneOrMailOrBoth) {
            // Without a known method the button stays disabled.
            null -> MutableLiveData(false)
            LoginMethod.PHONE -> isPhoneNumberValid.map { isValidPhone -> isValidPassword && isValidPhone }

            LoginMethod.MAIL -> isEmailValid.map { isValidMail -> isValidPassword && isValidMail }

            // Either a valid mail or a valid phone number is accepted
            LoginMethod.BOTH -> isEmailValid.switchMap { isValidMail ->
                isPhoneNumberValid.map { isValidPhone -> isValidPassword && (isValidMail || isValidPhone) }
            }
        }
    }

    /**
     * This and the next value are always opposites, so the loader and the login button are never
     * visible together.
     */
    var visibilityLoader: LiveData<Int> = loading.map { if (it) View.VISIBLE else View.GONE }
    var visibilityButtonLogin: LiveData<Int> = loading.map { if (it) View.GONE else View.VISIBLE }
}
