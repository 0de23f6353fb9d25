package com.gardenor.optimusprime.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import com.gardenor.optimusprime.BuildConfig
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.ui.account.cardholder.CardHolderActivity
import com.gardenor.optimusprime.ui.common.views.ImpactBanner
import com.gardenor.optimusprime.ui.common.views.WebviewActivity
import com.gardenor.optimusprime.ui.common.views.actionBarSize
import com.gardenor.optimusprime.ui.ticket.stub.TicketStubActivity
import com.gardenor.optimusprime.utils.activity.BundleManager
import com.gardenor.optimusprime.utils.activity.WebPage
import com.gardenor.optimusprime.utils.activity.openInWebview
import com.gardenor.optimusprime.utils.core.DateTimeUtils
import com.gardenor.optimusprime.utils.core.UserManager

class AccountFragment : Fragment() {

    /**
     * One flag guards notification settings, my-infos and card holder, so once any of them has
     * launched, the other two are blocked too.
     */
    private var hasClickedOnce = false

    @Composable
    fun RewardOrder(details: String, date: String, value: String, modifier: Modifier = Modifier.fillMaxWidth().height(50.dp).padding(vertical = 4.dp), fontSize: TextUnit = 12.sp, weight: FontWeight = FontWeight.Normal) {
        Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = details,
                modifier = Modifier.weight(0.65f).padding(end = 16.dp),
                color = Color(DSTheme.colors.onBackground),
                fontSize = fontSize,
                fontWeight = weight,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
            Text(
                text = date,
                modifier = Modifier.weight(0.2f),
                color = Color(DSTheme.colors.onBackground),
                fontSize = fontSize,
                fontWeight = weight,
                textAlign = TextAlign.Start
            )
            Text(
                text = value,
                modifier = Modifier.weight(0.15f),
                color = Color(DSTheme.colors.onBackground),
                fontSize = fontSize,
                fontWeight = weight,
                textAlign = TextAlign.End
            )
        }
        Divider(modifier = Modifier.alpha(DSTheme.dimen.alpha10), color = Color(DSTheme.colors.accent))
    }

    @Composable
    fun AdBanner(b: Boolean?) {
        // A null state counts as not connected and shows the logged-out banner.
        if (b == true) {
            ImpactBanner(
                stringResource(id = R.string.KEY_DFP_LOGGED_IN_ID),
                "header"
            )
        } else {
            ImpactBanner(
                stringResource(id = R.string.KEY_DFP_LOGGED_OUT_ID),
                "header"
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        requireContext().run {
            ComposeView(this).apply {
                setContent {
                    Column(
                        modifier = Modifier
                            .padding(top = actionBarSize)
                            .fillMaxSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // collectAsState recomposes the tabs each time the connection state emits.
                        TabContainer(viewModel.isConnected().collectAsState().value)
                    }
                }
            }
        }

    fun formatExpiracyDate(expiracy: String?): String {
        // A null or empty input returns an empty string without parsing. Any other value must
        // match the API date format.
        return expiracy.let {
            if (!it.isNullOrEmpty()) {
                val date = DateTimeUtils.apiDateFormat.parse(expiracy)
                // The build flag picks between the French and the default dash display format.
                val dateFormat =
                    if (BuildConfig.HAS_FRENCH_KEYSTORE) DateTimeUtils.displayDateWithDashFRFormat
                    else DateTimeUtils.displayDateWithDashFormat
                dateFormat.format(date)
            } else ""
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The deeplink is handled once the host activity exists, because the branches below use
        // requireActivity and the context.
        handleDeeplink()
    }

    private fun handleDeeplink() {
        BundleManager().from(arguments).extractDeeplink().let {
            if (it.isNotEmpty()) {
                // Branches are tested in order with contains, so a link holding both "cards" and
                // "shop" opens the card holder.
                when {
                    it.contains("cards") -> openCardHolder()
                    it.contains("shop") -> {
                        // When not connected, a shop link does nothing. A null loyalty state leads
                        // to the join page.
                        if (UserManager.getInstance(requireContext()).isConnected()) {
                            if (viewModel.hasFidelity.value == true) openLoyaltyRewardsPage()
                            else openInWebview(requireActivity(), WebPage.JoinLoyalty)
                        }
                    }
                    // The ticket id is the text after the last slash, so "ticket/42" gives "42"
                    // and a trailing slash gives an empty id.
                    it.contains("ticket/") -> it.split("/").last().let { ticketId ->
                        startActivity(TicketStubActivity.newIntent(requireContext(), ticketId, false))
                    }
                    else -> {
                        if (!UserManager.getInstance(requireContext()).isConnected()) {
                            if(it.contains("login")) {

                            }
                        }
                    }
                }
            }
        }
    }

    fun clickOnNotificationsSettings() {
        if (!hasClickedOnce) {
            hasClickedOnce = true
            openNotificationsSettings()
        }
    }

    fun clickOnMyInfos() {
        if (!hasClickedOnce) {
            hasClickedOnce = true
            startActivity(WebviewActivity.newIntent(requireContext(), getString(R.string.contact_info), "https://www.theater.example/mon-profil", false))
        }
    }

    private fun openCardHolder(cardNumber: String? = null) {
        if (!hasClickedOnce) {
            hasClickedOnce = true
            startActivity(CardHolderActivity.newIntent(requireContext(), cardNumber))
        }
    }

    private fun openNotificationsSettings() {
        // The app_package and app_uid extras cover older platform versions, and EXTRA_APP_PACKAGE
        // covers Android 8 and later.
        val intent = Intent().apply {
            action = "android.settings.APP_NOTIFICATION_SETTINGS"
            putExtra("app_package", requireContext().packageName)
            putExtra("app_uid", requireContext().applicationInfo.uid)
            putExtra("android.provider.extra.APP_PACKAGE", requireContext().packageName)
        }
        startActivity(intent)
    }
}
