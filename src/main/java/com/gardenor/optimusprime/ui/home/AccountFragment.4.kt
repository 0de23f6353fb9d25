package com.gardenor.optimusprime.ui.home

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.ui.common.components.DefaultButtonM3
import com.gardenor.optimusprime.ui.common.views.BaseInputText
import com.gardenor.optimusprime.utils.activity.BundleManager
import com.gardenor.optimusprime.utils.activity.WebPage
import com.gardenor.optimusprime.utils.activity.openInWebview
import com.gardenor.optimusprime.utils.core.Utils

class AccountFragment : Fragment() {

    companion object {

        /**
         * The deeplink reaches the fragment only through BundleManager, since AccountFragment
         * takes no constructor arguments.
         */
        fun instance(
            deeplink: String,
        ): AccountFragment {
            val fragment = AccountFragment()

            BundleManager()
                .attachDeeplink(deeplink)
                .into(fragment)

            return fragment
        }
    }

    /**
     * Shows a progress indicator instead of the login button while loading or once [success] is true.
     */
    @Composable
    fun TabAccountLoggedOut(success: Boolean?) {
        val login by loginViewModel.login.collectAsState()
        val password by loginViewModel.password.collectAsState()
        // Held in remember rather than in the view model, so visibility resets to hidden when this
        // leaves composition or the activity is recreated.
        var passwordVisible by remember { mutableStateOf(false) }
        // Starts disabled until the flow first emits, so the button can't be pressed before the
        // view model has decided.
        val loginButtonClickable by loginViewModel.loginButtonClickable.collectAsState(initial = false)
        val loading by loginViewModel.loading.collectAsState()
        val errorInputFields by loginViewModel.errorInputFields.collectAsState()

        Column(
            Modifier
                .padding(DSTheme.dimen.space16),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                modifier = Modifier
                    .align(Alignment.Start)
                    .padding(top = DSTheme.dimen.space8),
                text = stringResource(id = com.gardenor.optimusprime.R.string.login_loyalty_title),
                color = Color(DSTheme.colors.onBackground),
                style = DSTheme.typo.titleMedium,
            )
            Text(
                modifier = Modifier
                    .align(Alignment.Start)
                    .padding(top = DSTheme.dimen.space12),
                text = stringResource(viewModel.loginLoyaltyText),
                color = Color(DSTheme.colors.onBackground),
                style = DSTheme.typo.bodyMedium,
            )

            // The keyboard type comes from the view model, while the password field below always
            // uses KeyboardType.Password.
            BaseInputText(
                modifier = Modifier.padding(top = 20.dp),
                placeholder = loginViewModel.loginHint,
                value = login,
                errorString = stringResource(id = R.string.wrong_mail_address),
                leadingIcon = Icons.Filled.Person,
                hasError = errorInputFields,
                keyboardType = loginViewModel.inputType,
                onValueChange = { loginViewModel.updateLogin(it) }
            )

            BaseInputText(
                modifier = Modifier.padding(top = 16.dp),
                placeholder = stringResource(id = R.string.password),
                value = password,
                errorString = stringResource(id = R.string.wrond_password),
                leadingIcon = Icons.Filled.Lock,
                hasError = errorInputFields,
                keyboardType = KeyboardType.Password,
                passwordVisible = passwordVisible,
                passwordVisibilityOnClicked = { passwordVisible = !passwordVisible },
                onValueChange = { loginViewModel.updatePassword(it) }
            )

            Text(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .clickable {
                        // requireActivity runs at tap time, not at composition, and throws if the
                        // fragment is no longer attached.
                        openInWebview(requireActivity(), WebPage.ResetPassword)
                    },
                color = Color(DSTheme.colors.accent),
                text = stringResource(id = R.string.login_forgot_your_password)
            )

            // Both a null and a false success show the button, so the user can retry after a
            // failed attempt. Only true keeps the indicator showing after loading ends.
            if (loading || success == true) {
                CircularProgressIndicator(
                    color = Color(DSTheme.colors.highlight),
                )
            } else {
                DefaultButtonM3(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 12.dp),
                    onClick = {
                        loginViewModel.performLogin(requireActivity() as MainActivity)
                    },
                    enabled = loginButtonClickable,
                    text = stringResource(id = R.string.login)
                )
            }

            Text(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .clickable { Utils.contactUs(requireContext()) },
                text = buildAnnotatedString {
                    withStyle(style = SpanStyle(color = Color(DSTheme.colors.onBackground))) {
                        append(stringResource(id = R.string.contact_us_problem_part1))
                        // The separating space sits in the first span so the two parts read as one
                        // sentence. The whole line is clickable, not only the highlighted part.
                        append(" ")
                    }
                    withStyle(style = SpanStyle(color = Color(DSTheme.colors.highlight))) {
                        append(stringResource(id = R.string.contact_us_problem_part2))
                    }
                }
            )

            HorizontalDivider(
                modifier = Modifier
                    .padding(top = DSTheme.dimen.space24),
                color = Color(DSTheme.colors.onBackground).copy(alpha = DSTheme.dimen.alpha10),
            )

            Text(
                modifier = Modifier
                    .align(Alignment.Start)
                    .padding(top = DSTheme.dimen.space24),
                text = stringResource(id = com.gardenor.optimusprime.R.string.join_loyalty_title),
                color = Color(DSTheme.colors.onBackground),
                style = DSTheme.typo.titleMedium,
            )

            Text(
                modifier = Modifier
                    .align(Alignment.Start)
                    .padding(top = DSTheme.dimen.space12),
                text = stringResource(viewModel.joinProgramText),
                color = Color(DSTheme.colors.onBackground),
                style = DSTheme.typo.bodyMedium,
            )

            DefaultButtonM3(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp),
                onClick = {
                    openInWebview(requireActivity(), WebPage.SignUp)
                },
                text = stringResource(id = R.string.signup)
            )

            Spacer(modifier = Modifier.height(DSTheme.dimen.space24))

        }
    }
}
