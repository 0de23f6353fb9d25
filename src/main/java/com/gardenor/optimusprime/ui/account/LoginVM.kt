/*
 * Runs a login screen: login and password are held in state flows, the login button's enabled
 * state is derived from format checks chosen by the login method, and a login goes through an
 * optional reCAPTCHA step before reaching the repository. performLogin checks the current input
 * and the hasClickedOnce guard, then either gets a token through checkRecaptcha or calls loginUser
 * directly. loginUser hands the credentials to the repository with a listener that clears loading
 * and the guard on both outcomes. A collector started in init hides the bottom extra once the user
 * manager reports a connection, and a failure that requires a password change opens a bottom
 * sheet.
 */
package com.gardenor.optimusprime.ui.account

import android.app.Activity
import android.app.Application
import android.util.Log
import androidx.compose.ui.text.input.KeyboardType
import androidx.core.content.ContextCompat.getString
import androidx.lifecycle.viewModelScope
import com.google.android.gms.recaptcha.Recaptcha
import com.google.android.gms.recaptcha.RecaptchaAction
import com.google.android.gms.recaptcha.RecaptchaClient
import com.google.android.gms.recaptcha.RecaptchaHandle
import com.google.android.gms.recaptcha.RecaptchaResultData
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.gardenor.optimusprime.BuildConfig
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.api.LoginUserInfo
import com.gardenor.optimusprime.api.OptimusRepository
import com.gardenor.optimusprime.databinding.DialogInviteUserChangePswdBinding
import com.gardenor.optimusprime.model.ConnectionData
import com.gardenor.optimusprime.ui.common.BaseViewModel
import com.gardenor.optimusprime.ui.common.views.WebviewActivity
import com.gardenor.optimusprime.ui.home.MainActivity
import com.gardenor.optimusprime.utils.core.InjectorUtils
import com.gardenor.optimusprime.utils.core.LoginListener
import com.gardenor.optimusprime.utils.core.RecaptchaListener
import com.gardenor.optimusprime.utils.core.UserManager
import com.gardenor.optimusprime.utils.core.isFormatMailValid
import com.gardenor.optimusprime.utils.core.isPhoneNumberValid
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class LoginVM(app: Application) : BaseViewModel(app) {
  val repository: OptimusRepository = InjectorUtils.provideRepository(app.applicationContext)
  /**
   * Guard against concurrent attempts: it is set when an attempt starts and reset on every ending
   * path (empty credentials, reCAPTCHA failure, login failure or success), and performLogin does
   * nothing while it is true.
   */
  var hasClickedOnce = false
  val loading = MutableStateFlow(false)
  val login = MutableStateFlow("")
  fun updateLogin(newLogin: String) { login.update { newLogin } }
  val password = MutableStateFlow("")
  fun updatePassword(newPassword: String) { password.update { newPassword } }
  val errorConnexion = MutableStateFlow(false)
  val errorInputFields = MutableStateFlow(false)
  val displayBottomExtra = MutableStateFlow(false)
  /**
   * loginHint and inputType read this only once, at construction. loginButtonClickable re-reads it
   * on each password-validity emission, so a later change affects only the button.
   */
  var isPhoneOrMailOrBoth: LoginMethod? = LoginMethod.MAIL

  val isEmailValid: Flow<Boolean> = login.map { it.isFormatMailValid() }
  val isPhoneNumberValid: Flow<Boolean> = login.map { it.isPhoneNumberValid() }
  val isPasswordValid: Flow<Boolean> = password.map { it.isNotEmpty() }

  /**
   * Resolved at construction; with the default MAIL this is the mail_adress string.
   */
  var loginHint = when (isPhoneOrMailOrBoth) {
    LoginMethod.PHONE -> getString(app, R.string.phone_number)
    LoginMethod.BOTH -> getString(app, R.string.phone_number_or_mail)
    LoginMethod.MAIL -> getString(app, R.string.mail_adress)
    else -> getString(app, R.string.error)
  }

  var inputType = when (isPhoneOrMailOrBoth) {
    LoginMethod.PHONE -> KeyboardType.Phone
    LoginMethod.BOTH, LoginMethod.MAIL -> KeyboardType.Email
    else -> KeyboardType.Email
  }

  // The button is clickable once the password is filled and the login matches the expected method
  val loginButtonClickable = isPasswordValid.flatMapLatest { isPassword ->
    when (isPhoneOrMailOrBoth) {
      LoginMethod.PHONE -> isPhoneNumberValid.map { isPhoneNumber -> isPhoneNumber && isPassword }
      LoginMethod.BOTH -> isEmailValid.flatMapLatest { isMail ->
        isPhoneNumberValid.map { isPhoneNumber ->
          (isMail || isPhoneNumber) && isPassword
        }
      }
      LoginMethod.MAIL -> isEmailValid.map { isMail -> isMail && isPassword }
      else -> flowOf(false)
    }
  }

  init {
    // The collection lasts as long as viewModelScope, so the bottom extra is hidden on every
    // connected emission, not just the first.
    viewModelScope.launch {
      UserManager.getInstance(app).flowIsConnected.collect {
        if (it) {
          displayBottomExtra.update { false }
        }
      }
    }
  }

  fun loginUser(activity: Activity, credentials: LoginUserInfo, token: String?=null) {
    errorConnexion.update { false }
    loading.update { true }
    hasClickedOnce = true
    // Null or empty identifier or password: the loading and guard state set just above is undone
    // and the repository is never called.
    if (credentials.identifier.isNullOrEmpty() || credentials.password.isNullOrEmpty()) {
      loading.update { false }
      hasClickedOnce = false
      return
    }

    repository.loginUser(activity = activity,
      userInfo = credentials,
      recaptchaToken = token,
      object : LoginListener {
        // Every failure flags the input fields, but errorConnexion is raised only when the server
        // requires a password change, together with the dialog.
        override fun onFailed(hasToChangePassword: Boolean?) {
          errorInputFields.update { true }
          loading.update { false }
          hasClickedOnce = false
          if (hasToChangePassword == true) {
            openBottomSheetDialogReconnectUser(activity)
            errorConnexion.update { true }
          }
        }

        // Connects the user before clearing the flags, so collectors of the connection flow may
        // see the change while loading is still true.
        override fun onSuccess(connexionData: ConnectionData) {
          UserManager.getInstance(activity).connectUser(connexionData)
          errorInputFields.update { false }
          errorConnexion.update { false }
          loading.update { false }
          hasClickedOnce = false
        }
      })
  }

  fun performLogin(mainActivity: MainActivity) {
    val login = this.login.value
    val password = this.password.value

    // Whitespace-only input is rejected here, although loginUser itself only rejects null or empty
    // values.
    if (login.isBlank() || password.isBlank()) {
      return
    }

    viewModelScope.launch(Dispatchers.IO) {
      // The flows are read again inside the coroutine, so the values sent are those current when
      // it runs.
      val loginUserInfo = LoginUserInfo(this@LoginVM.login.value, this@LoginVM.password.value)
      if (!hasClickedOnce) {
        hasClickedOnce = true
        loading.update { true }
        // A build flag decides whether a reCAPTCHA token must be obtained before the credentials
        // are sent.
        if (BuildConfig.FEATURE_HAS_RECAPTCHA) {
          checkRecaptcha(mainActivity, object : RecaptchaListener {
            override fun onSuccess(response: RecaptchaResultData) {
              val token = response.tokenResult
              Log.d("LoginVM", "recaptcha onSuccess")
              // loginUser sets the guard and loading again and clears them itself once the
              // repository answers.
              loginUser(activity = mainActivity, credentials = loginUserInfo, token = token)
            }

            // A reCAPTCHA failure only clears loading and the guard; no error flag is raised, so
            // the screen shows no message.
            override fun onFailed(exception: Exception) {
              Log.e("LoginVM", "recaptcha onFailed ${exception.stackTraceToString()}")
              loading.update { false }
              hasClickedOnce = false
            }
          })
        } else {
          loginUser(activity = mainActivity, credentials = loginUserInfo)
        }
      }
    }
  }

  /**
   * The result is delivered only through the listener, either asynchronously through the task
   * callbacks or synchronously when the activity has no handle.
   */
  private fun checkRecaptcha(
    mainActivity: MainActivity,
    recaptchaListener: RecaptchaListener
  ) {
    val recaptchaClient: RecaptchaClient = Recaptcha.getClient(mainActivity)
    // Without a handle on the activity, the failure callback is invoked.
    val handle: RecaptchaHandle = mainActivity.handle ?: run {
      recaptchaListener.onFailed(IllegalStateException("No recaptcha handle"))
      return
    }

    // The action name "login" is sent with the handle; success passes the result data on, and
    // failure passes the task's exception on.
    recaptchaClient.execute(handle, RecaptchaAction("login"))
      .addOnSuccessListener {
        recaptchaListener.onSuccess(it)
      }.addOnFailureListener {
        recaptchaListener.onFailed(it)
      }
  }

  companion object {
    /**
     * This is a companion function so it can be called with just an activity. Only the two buttons
     * close the sheet: one simply dismisses it, and the other opens the password-reset page in a
     * web view titled reset_password, with back navigation inside the site disabled.
     */
    fun openBottomSheetDialogReconnectUser(activity: Activity) {
      val dialog = BottomSheetDialog(activity)
      val binding = DialogInviteUserChangePswdBinding.inflate(activity.layoutInflater)
      binding.dialogDisconnectUserLater.setOnClickListener { dialog.dismiss() }
      binding.dialogDisconnectUserGoToLogin.setOnClickListener {
        dialog.dismiss()
        val url =
          "https://www.theater-chain.example/permalink/loyalty/forgotten-password"
        activity.startActivity(
          WebviewActivity.newIntent(
            activity, activity.getString(R.string.reset_password),
            url, canGoBackOnWebsite = false
          )
        )
      }
      dialog.setContentView(binding.root)
      // Back presses and touches outside the sheet do not dismiss it, which forces a choice
      // between the two buttons.
      dialog.setCancelable(false)
      dialog.show()
    }
  }
}
