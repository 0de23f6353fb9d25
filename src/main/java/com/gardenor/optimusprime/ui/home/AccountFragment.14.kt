package com.gardenor.optimusprime.ui.home

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.CardGiftcard
import androidx.compose.material.icons.filled.CreditCard
import androidx.compose.material.icons.filled.Mail
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.LiveHelp
import androidx.compose.material.icons.outlined.PrivacyTip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import com.gardenor.optimusprime.BuildConfig
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.ui.common.components.DSCard
import com.gardenor.optimusprime.ui.common.views.RadioButtonRows
import com.gardenor.optimusprime.ui.common.views.SettingRow
import com.gardenor.optimusprime.utils.activity.BundleManager
import com.gardenor.optimusprime.utils.activity.WebPage
import com.gardenor.optimusprime.utils.activity.openInWebview

class AccountFragment : Fragment() {

    companion object {
        /**
         * Attaches the deeplink to the new fragment through BundleManager instead of a constructor
         * argument. Android recreates fragments through the no-argument constructor, so the
         * deeplink has to travel with the fragment itself.
         */
        fun instance(deeplink: String): AccountFragment {
            val fragment = AccountFragment()
            BundleManager().attachDeeplink(deeplink).into(fragment)
            return fragment
        }
    }

    /**
     * Opt-in is required because PagerState and combinedClickable are experimental foundation
     * APIs. userConnected may be null; it and pagerState are passed unchanged to LogoutSection.
     */
    @ExperimentalFoundationApi
    @Composable
    fun TabSettings(userConnected: Boolean?, isUserConnecting: Boolean, pagerState: PagerState) {
        // define variable
        val filmReminder by viewModel.filmReminder.observeAsState()

        // Both flags default to false, so the My Information section and its profile row stay
        // hidden until the LiveData emits. filmReminder has no default, so it starts as null.
        val displaySectionMyInformation by viewModel.displaySectionMyInformation.observeAsState(false)
        val displayButtonMyProfile by viewModel.displayButtonMyProfile.observeAsState(false)

        // body
        DSCard(
            modifier = Modifier.background(Color(DSTheme.colors.background)),
            shape = DSTheme.shapes.largeTopRoundedCornerShape,
        ) {
            // The whole column scrolls. Bottom padding of 32dp keeps the last row clear of the
            // edge, and each header supplies its own top spacing.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .background(Color(DSTheme.colors.background))
                    .padding(16.dp, 0.dp, 16.dp, 32.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Header My Information
                if(displaySectionMyInformation) {
                    // A header gets 20dp of top padding when it is the first block and 40dp when
                    // it follows another section. The App Settings header switches between the two
                    // depending on whether this section is displayed.
                    Text(
                        modifier = Modifier.padding(0.dp, 20.dp, 0.dp, 10.dp),
                        text = stringResource(R.string.my_info),
                        color = Color(DSTheme.colors.onBackground),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Start,
                    )

                    // My info / Contact info
                    if (displayButtonMyProfile) {
                        SettingRow(
                            icon = Icons.Filled.AccountCircle,
                            text = stringResource(R.string.contact_info),
                            onClick = ::clickOnMyInfos,
                        )
                    }

                    // Buy card
                    if (viewModel.displayBuyCardInSettings) {
                        // This row is nested in the My Information block, so it also requires
                        // displaySectionMyInformation to be true.
                        SettingRow(
                            icon = Icons.Filled.CreditCard,
                            text = stringResource(R.string.buy_card),
                            onClick = { requireActivity().openInWebview(WebPage.BuyCard) },
                        )
                    }
                }

                // App Settings
                Text(
                    modifier = Modifier.padding(
                        0.dp,
                        if(displaySectionMyInformation) 40.dp else 20.dp,
                        0.dp,
                        10.dp
                    ),
                    text = stringResource(R.string.app_settings),
                    color = Color(DSTheme.colors.onBackground),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start,
                )

                // Push notifications
                SettingRow(
                    text = stringResource(R.string.push_notification),
                    onClick = ::clickOnNotificationsSettings,
                )

                // Both values are compile-time BuildConfig flags. The film reminder row is built
                // only when booking is enabled and the build is not settings-only.
                if(BuildConfig.FEATURE_CAN_BOOK && !BuildConfig.FEATURE_HAS_SETTING_ONLY) {
                    // This is null until filmReminder emits, and that null is passed on as the
                    // toggle value.
                    val isToggleFilmReminder: Boolean? = filmReminder
                    // Film Reminder
                    SettingRow(
                        text = stringResource(R.string.film_reminder),
                        toggleValue = isToggleFilmReminder,
                        onClick = { viewModel.clickOnFilmReminder() },
                    )
                }
                // Appearance
                Text(
                    modifier = Modifier.padding(0.dp, 40.dp, 0.dp, 10.dp),
                    text = stringResource(R.string.appearance),
                    color = Color(DSTheme.colors.onBackground),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start,
                )
                // The current selection comes from viewModel.darkModeState. On change only the new
                // key is forwarded to setDarkModeState, and the second callback argument is
                // ignored.
                RadioButtonRows(
                    valuesMap = viewModel.darkModeValues,
                    mldState = viewModel.darkModeState,
                    onRadioButtonChange = { newKey, _ ->
                        viewModel.setDarkModeState(newKey)
                    }
                )
                // The Links header below has a double-click that copies the push notification
                // device id. Its single click is a no-op because combinedClickable requires an
                // onClick.
                HorizontalDivider(
                    modifier = Modifier
                        .padding(0.dp, 8.dp, 0.dp, 0.dp)
                        .alpha(DSTheme.dimen.alpha10),
                    color = Color(DSTheme.colors.onBackground)
                )

                // Links
                Text(
                    modifier = Modifier
                        .padding(0.dp, 40.dp, 0.dp, 10.dp)
                        .combinedClickable(
                            onDoubleClick = { viewModel.copyPushNotificationDeviceId(requireActivity()) },
                            onClick = { },
                        ),
                    text = stringResource(R.string.settings_links),
                    color = Color(DSTheme.colors.onBackground),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start,
                )

                // contact us
                if ("https://www.cinema.example/contact/".isNotEmpty()) {
                    // The guard tests a non-empty string literal, so this row is always shown. The
                    // same holds for the privacy policy and terms of use rows.
                    SettingRow(
                        icon = Icons.Filled.Mail,
                        text = stringResource(R.string.contact_us),
                        onClick = { contactUs() },
                    )
                }

                // Rate the app
                SettingRow(
                    iconRes = R.drawable.ic_star_on,
                    text = stringResource(R.string.rate_the_app),
                    onClick = { rateApp() },
                )

                // Privacy policy
                if ("https://www.cinema.example/donnees-personnelles/".isNotEmpty()) {
                    SettingRow(
                        icon = Icons.Outlined.Info,
                        text = stringResource(R.string.privacy_policy),
                        onClick = { openPrivacyPolicy() },
                    )
                }

                // CGU
                if ("https://www.cinema.example/conditions-dutilisation".isNotEmpty()) {
                    SettingRow(
                        icon = Icons.Filled.CardGiftcard,
                        text = stringResource(R.string.terms_of_use),
                        onClick = { openCgu() },
                    )
                }

                // Consentement settings
                SettingRow(
                    icon = Icons.Outlined.PrivacyTip,
                    text = stringResource(R.string.consentement_settings),
                    onClick = { openConsentementPopup() },
                )

                // FAQ
                if ("".isNotEmpty()) {
                    SettingRow(
                        icon = Icons.Outlined.LiveHelp,
                        text = stringResource(R.string.faq),
                        onClick = { openFaq() },
                    )
                }

                // Logout
                LogoutSection(
                    userConnected = userConnected,
                    state = pagerState,
                    topMargin = 40.dp,
                    0.dp,
                    0.dp,
                )
            }
        }
    }

}
