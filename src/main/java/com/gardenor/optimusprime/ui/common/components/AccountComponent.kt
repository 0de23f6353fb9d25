/*
 * Builds the account card for a Compose screen: a logged-in summary with greeting, balance and
 * loyalty code, or a logged-out flow that slides between a welcome panel and a login form.
 * AccountComponent gets two view models from the activity's ViewModelStore and reads their flows
 * and state. It then picks a branch from isConnected. The login flow and the BottomExtra spacer
 * share LoginVM.displayBottomExtra: opening the form sets it to true and going back sets it to
 * false. The loyalty card modal's visibility lives in AccountComponentVM and is flipped through
 * toggleLoyaltyCardModal by both the card and the sheet.
 */
package com.gardenor.optimusprime.ui.common.components

import android.app.Activity
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.ui.account.LoginVM
import com.gardenor.optimusprime.ui.common.viewmodel.AccountComponentVM
import com.gardenor.optimusprime.ui.common.views.BarOrQRCodeImage
import com.gardenor.optimusprime.ui.common.views.BaseInputText
import com.gardenor.optimusprime.ui.home.MainActivity
import com.gardenor.optimusprime.utils.activity.WebPage
import com.gardenor.optimusprime.utils.activity.openAccountFragment
import com.gardenor.optimusprime.utils.activity.openInWebview
import com.gardenor.optimusprime.utils.core.GenericViewModelFactory
import com.gardenor.optimusprime.utils.ui.AnimSwipeTransition

/**
 * Requires an activity that is a ViewModelStoreOwner, since the cast would otherwise throw when a
 * view model is first read. onScrollUpRequest runs when the user opens the login form, and
 * showBottomExtra controls whether that form may add the tall spacer below the card.
 */
@Composable
fun AccountComponent(
    activity: Activity,
    onScrollUpRequest: () -> Unit = {},
    showBottomExtra: Boolean = false
) {

    val accountVMFactory: () -> AccountComponentVM = { AccountComponentVM(activity.application) }
    // The lazy delegate defers the lookup until the first read just below. The provider is scoped
    // to the activity, so each recomposition, and any other caller asking for this class on the
    // same activity, gets the same instance, built by the factory only the first time.
    val accountVM by lazy { ViewModelProvider(activity as ViewModelStoreOwner, GenericViewModelFactory(accountVMFactory))[AccountComponentVM::class.java] }

    val loginVMFactory: () -> LoginVM = { LoginVM(activity.application) }
    val loginVM by lazy { ViewModelProvider(activity as ViewModelStoreOwner, GenericViewModelFactory(loginVMFactory))[LoginVM::class.java] }

    // Each flow here is collected with an initial value, so the first frame renders an empty
    // greeting, an empty balance and no loyalty card until the flows emit.
    val isConnected by accountVM.isConnected.collectAsState()
    val helloUserMessage by accountVM.helloUserMessage.collectAsState(initial = "")
    val balanceText by accountVM.balanceText.collectAsState(initial = AnnotatedString(""))
    val loyaltyCard by accountVM.loyaltyCard.collectAsState(initial = null)

    // Read by delegation rather than collected, so this is a Compose State held by the view model,
    // and flipping it recomposes this function directly.
    val loyaltyCardModalShown by accountVM.displayLoyaltyCardModal

    val displayBottomExtra by loginVM.displayBottomExtra.collectAsState()

    // CONTENT
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier.background(Color(DSTheme.colors.background))
    ) {
        DSCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(DSTheme.dimen.space16),
            containerColor = Color(DSTheme.colors.muted),
            backgroundColor = Color(DSTheme.colors.background),
            shape = DSTheme.shapes.largeRoundedCornerShape
        ) {
            // The connection flag alone decides which content fills the card. Logging in or out
            // swaps the whole inner content without leaving AccountComponent.
            if (isConnected) {
                LoggedInContent(helloUserMessage, balanceText, loyaltyCard,
                    onNavigateRequest = { activity.openAccountFragment() },
                    onLoyaltyCardClicked = { accountVM.toggleLoyaltyCardModal() }
                )
            } else {
                // loginVM is passed down so that the form's fields, loading flag and bottom-extra
                // flag are the same instance this function observes.
                LoggedOutContent(activity, loginVM, onScrollUpRequest)
            }
        }
        // Both conditions must hold. displayBottomExtra can become true during login, but the
        // spacer only grows when the caller also opted in with showBottomExtra.
        BottomExtra(showBottomExtra && displayBottomExtra)
        // Showing and dismissing both call the same toggle, so a dismissal from the sheet flips
        // the shown flag back to false.
        LoyaltyCardModal(loyaltyCardModalShown, loyaltyCard, hideModal = { accountVM.toggleLoyaltyCardModal() })
    }
}


/**
 * Animates a spacer between zero and nearly a full screen height. For example, on a 760dp-tall
 * screen with an input height of 40dp, the target is 760 - 80 = 680dp, reached over 300 ms with
 * the default tween. When show turns false, it shrinks back to 0dp over the same spec.
 */
@Composable
fun BottomExtra(
    show: Boolean,
    modifier: Modifier = Modifier,
    spec: FiniteAnimationSpec<Dp> = tween(300)
) {

    val configuration = LocalConfiguration.current
    val height by animateDpAsState(
        targetValue = if (show) configuration.screenHeightDp.dp - DSTheme.dimen.inputTextHeight42dp * 2 else 0.dp,
        animationSpec = spec,
        label = "BottomSpacerHeight"
    )

    Spacer(modifier.height(height))
}

@Composable
private fun LoggedOutContent(
    activity: Activity,
    viewModel: LoginVM,
    onAuthActionRequested: () -> Unit
) {

    // This flag is remembered only by this composable, so it resets to the welcome panel whenever
    // the card leaves composition. The bottom-extra flag lives in the shared view model, which is
    // why both callbacks update the two together.
    var loginClicked by remember { mutableStateOf(false) }

    // The transition is keyed on loginClicked: false shows the welcome panel, and true slides in
    // the login form.
    AnimSwipeTransition(loginClicked) {
        if (!it) {
            LoggedOutHomeContent(activity) {
                loginClicked = true
                // Setting this flag grows the BottomExtra spacer before the caller is asked to
                // scroll, so the form has room to move up.
                viewModel.displayBottomExtra.value = true
                onAuthActionRequested()
            }
        } else {
            LoginPageContent(activity, {
                viewModel.displayBottomExtra.value = false
                loginClicked = false
            }, viewModel)
        }
    }
}

/**
 * Welcome panel for signed-out users. Both of its buttons end in onLoginClick, so after starting
 * sign-up in a web page the user lands on the login form.
 */
@Composable
private fun LoggedOutHomeContent(activity: Activity, onLoginClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(DSTheme.dimen.space16),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "Member Circle"
                .takeIf { it.isNotEmpty() }
                ?: stringResource(id = R.string.action_account),
            color = Color(DSTheme.colors.onMuted),
            style = DSTheme.typo.titleLarge
        )
        DefaultButtonM3(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = DSTheme.dimen.space8),
            onClick = onLoginClick,
            text = stringResource(id = R.string.login)
        )

        Image(
            painter = painterResource(id = R.drawable.loyalty_banner),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .clip(DSTheme.shapes.mediumRoundedCornerShape)
        )

        // Opens the sign-up page and then switches to the login form. When the user returns from
        // the web view, the card already shows the form and its spacer.
        DefaultButtonM3(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = DSTheme.dimen.space8),
            onClick = {
                activity.openInWebview(WebPage.SignUp)
                onLoginClick()
            },
            text = stringResource(id = R.string.signup)
        )
    }

}

/**
 * The login form keeps no field state of its own apart from password visibility. Typed text goes
 * to the view model through updateLogin and updatePassword and comes back through its flows, so
 * the view model is the single source of the field values.
 */
@Composable
private fun LoginPageContent(activity: Activity, onBackClick: () -> Unit, vm: LoginVM) {
    val loading by vm.loading.collectAsState()
    val login by vm.login.collectAsState()
    val password by vm.password.collectAsState()
    var passwordVisible by remember { mutableStateOf(false) }
    val errorInputFields by vm.errorInputFields.collectAsState()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(DSTheme.dimen.space16),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(DSTheme.dimen.space8)
    ) {

        Box(contentAlignment = Alignment.TopStart) {
            // Acts as the back control. onBackClick clears the spacer flag and returns to the
            // welcome panel.
            ButtonNext(
                backgroundColor = Color.Transparent,
                enabled = true,
                iconColor = Color(DSTheme.colors.onMuted),
                onClick = onBackClick
            )

            Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    text = stringResource(R.string.login_loyalty_title),
                    color = Color(DSTheme.colors.onMuted),
                    style = DSTheme.typo.titleLarge
                )

                Text(
                    text = stringResource(R.string.login_log_in),
                    modifier = Modifier.padding(top = DSTheme.dimen.space8),
                    color = Color(DSTheme.colors.onMuted),
                    style = DSTheme.typo.bodyMedium
                )
            }
        }
        // Both inputs receive the same errorInputFields value, each with its own message. The
        // login field takes its hint and keyboard type from the view model rather than fixed
        // values.
        BaseInputText(
            inputText = login,
            inputHint = vm.loginHint,
            vector = Icons.Filled.Person,
            keyboardType = vm.inputType,
            errorMessage = stringResource(R.string.wrong_mail_address),
            textFieldWithError = errorInputFields,
            onTextFieldChange = { vm.updateLogin(it) },
        )

        BaseInputText(
            inputText = password,
            inputHint = stringResource(R.string.password),
            vector = Icons.Filled.Lock,
            textFieldWithError = errorInputFields,
            errorMessage = stringResource(R.string.wrond_password),
            keyboardType = KeyboardType.Password,
            isPasswordVisible = passwordVisible,
            onTextFieldChange = { vm.updatePassword(it) },
            onPasswordVisibilityChange = { passwordVisible = !passwordVisible }
        )

        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // While loading, the button is disabled and its label is blank, so the spinner drawn
            // over it at the centre of the Box reads as the button's content. performLogin
            // receives the activity cast to MainActivity, and the cast throws for any other
            // activity.
            DefaultButtonM3(
                enabled = !loading,
                text = if (!loading) {
                    stringResource(R.string.login)
                } else {
                    ""
                },
                modifier = Modifier
                    .fillMaxWidth(),
                onClick = { vm.performLogin(activity as MainActivity) },
            )
            if (loading) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = Color(DSTheme.colors.onHighlight)
                )
            }
        }


        // Opens the password-reset page in a web view. The form state stays as it is.
        Text(
            text = stringResource(R.string.login_forgot_your_password),
            modifier = Modifier.clickable { activity.openInWebview(WebPage.ResetPassword) },
            color = Color(DSTheme.colors.onMuted)
        )
    }
}

/**
 * Stateless: every value comes in as a parameter, and both interactions are reported back through
 * callbacks.
 */
@Composable
private fun LoggedInContent(
    helloUserMessage: String,
    balanceText: AnnotatedString,
    loyaltyCard: String?,
    onNavigateRequest: () -> Unit,
    onLoyaltyCardClicked: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(DSTheme.dimen.space16),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(DSTheme.dimen.space4)
    ) {
        Text(
            text = helloUserMessage,
            color = Color(DSTheme.colors.onMuted),
            style = DSTheme.typo.titleLarge
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                imageVector = Icons.Filled.Star, contentDescription = null,
                tint = Color(DSTheme.colors.onMuted)
            )
            Text(text = balanceText, modifier = Modifier
                .padding(start = DSTheme.dimen.space8)
                .align(Alignment.CenterVertically),
                color = Color(DSTheme.colors.onMuted),
                style = DSTheme.typo.bodyLarge
            )
        }

        // The scannable code is drawn only when a card value exists. Tapping it asks for the
        // full-screen modal.
        loyaltyCard?.let {
            BarOrQRCodeImage(
                value = it,
                modifier = Modifier
                    .padding(top = DSTheme.dimen.space8)
                    .clickable {
                        onLoyaltyCardClicked()
                    }
            )
        }

        // The description is shown and clickable even when loyaltyCard is null. In that case the
        // modal opens with a null value.
        Text(
            text = stringResource(R.string.account_loyalty_card_description),
            color = Color(DSTheme.colors.onMuted),
            modifier = Modifier.clickable {
                onLoyaltyCardClicked()
            },
            style = DSTheme.typo.bodySmall
        )

        DefaultButtonM3(
            modifier = Modifier
                .padding(top = DSTheme.dimen.space8),
            onClick = onNavigateRequest,
            text = stringResource(id = R.string.action_account)
        )
    }
}

@Composable
fun LoyaltyCardModal(
    show: Boolean,
    loyaltyCard: String?,
    hideModal: () -> Unit
) {
    // The sheet state is remembered outside the show check, so it survives while the sheet is
    // hidden. skipPartiallyExpanded makes the sheet open straight to full height.
    val state = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // The sheet is composed only while show is true. Removing it is what hides it once hideModal
    // flips the state.
    if (show) {
        ModalBottomSheet(
            onDismissRequest = hideModal,
            modifier = Modifier.fillMaxSize(),
            sheetState = state,
            containerColor = Color(DSTheme.colors.primary)
        ) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                DSCard(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(DSTheme.dimen.space8),
                    containerColor = Color(DSTheme.colors.background),
                    backgroundColor = Color(DSTheme.colors.primary),
                    shape = DSTheme.shapes.largeRoundedCornerShape
                ) {
                    // Receives the same nullable card value as the inline image.
                    LoyaltyCardModalContent(loyaltyCard)
                }
            }
        }

    }
}
