/*
 * Hosts the account screen as a Compose view inside a menu fragment. onCreateView collects the
 * connection flag from AccountFragmentVM and hands it to TabContainer, which builds an ad banner,
 * a collapsing tab row and a pager whose pages are the account, tickets, history and settings tabs
 * chosen by build flags. The tabs read most of their data from AccountFragmentVM (points, rewards,
 * tickets, settings), LoginVM (the login form) and CardHolderVM (loyalty and gift cards),
 * observing their flows and LiveData as Compose state. clickOnNotificationsSettings,
 * clickOnMyInfos and openCardHolder share the hasClickedOnce flag, which onResume clears. A
 * deeplink stored in the arguments by instance is read back and routed once the host activity has
 * been created.
 */
package com.gardenor.optimusprime.ui.home

import androidx.fragment.app.viewModels
import com.gardenor.optimusprime.BuildConfig
import com.gardenor.optimusprime.ui.account.LoginVM
import com.gardenor.optimusprime.ui.account.cardholder.CardHolderFragmentVMFactory
import com.gardenor.optimusprime.ui.account.cardholder.CardHolderVM
import com.gardenor.optimusprime.utils.activity.BundleManager
import com.gardenor.optimusprime.utils.core.InjectorUtils
import com.gardenor.optimusprime.utils.core.vmFactory
import com.gardenor.util.collection.IterUtil
import com.gardenor.optimusprime.ui.payment.giftcard.ManageMyCardsActivity
import com.gardenor.optimusprime.ui.account.cardholder.GiftCardItem
import androidx.compose.runtime.rememberUpdatedState
import com.gardenor.optimusprime.ui.common.MenuFragment
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.ds.DSTheme
import com.gardenor.optimusprime.features.dday.DdayManager
import com.gardenor.optimusprime.model.SectionEntity
import com.gardenor.optimusprime.ui.common.components.TabRowM3
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import com.gardenor.optimusprime.ui.common.components.DSCard
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.gardenor.optimusprime.ui.common.components.DefaultButtonM3
import com.gardenor.optimusprime.ui.common.views.BaseInputText
import com.gardenor.optimusprime.utils.activity.WebPage
import com.gardenor.optimusprime.utils.activity.openInWebview
import com.gardenor.optimusprime.utils.core.Utils
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.unit.Dp
import com.gardenor.optimusprime.ui.common.components.TicketsComponent
import androidx.compose.material.Divider
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.gardenor.optimusprime.utils.core.UserManager
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.ui.text.style.TextOverflow
import com.gardenor.optimusprime.ui.common.views.ImageFromUrl
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import kotlin.ranges.coerceIn
import com.gardenor.optimusprime.model.RewardItems
import com.gardenor.optimusprime.model.TheaterEntity
import com.gardenor.optimusprime.ui.common.components.IconWithNumber
import androidx.compose.material.BadgedBox
import com.gardenor.optimusprime.ui.account.cardholder.CardItem
import com.gardenor.optimusprime.ui.common.views.OutlinedButtonDefault
import androidx.compose.material.Badge
import androidx.compose.material.Icon
import androidx.compose.material.icons.outlined.LocalActivity
import com.gardenor.optimusprime.ui.account.cardholder.AccountCardItemVM
import com.gardenor.optimusprime.ui.common.views.DefaultButton
import com.gardenor.optimusprime.utils.core.DateTimeUtils
import com.gardenor.optimusprime.utils.core.DateTimeUtils.displayDateWithDash
import com.gardenor.optimusprime.utils.core.DateTimeUtils.displayTime
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.filled.Event
import androidx.compose.material.icons.filled.LocalMovies
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import com.gardenor.optimusprime.model.Booking
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.CardGiftcard
import androidx.compose.material.icons.filled.CreditCard
import androidx.compose.material.icons.filled.Mail
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.LiveHelp
import androidx.compose.material.icons.outlined.PrivacyTip
import com.gardenor.optimusprime.ui.common.views.RadioButtonRows
import com.gardenor.optimusprime.ui.common.views.SettingRow
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.TextUnit
import com.gardenor.optimusprime.ui.account.cardholder.CardHolderActivity
import com.gardenor.optimusprime.ui.common.views.ImpactBanner
import com.gardenor.optimusprime.ui.common.views.WebviewActivity
import com.gardenor.optimusprime.ui.common.views.actionBarSize
import com.gardenor.optimusprime.ui.ticket.stub.TicketStubActivity

/**
 * The host activity must be a MainActivity. The view model factory, performLogin and the theme
 * switch all cast requireActivity() to it, and that cast fails for any other host.
 */
class AccountFragment : MenuFragment() {

    companion object {
        /**
         * Stores the deeplink in the fragment's arguments through BundleManager, and
         * handleDeeplink later reads it back from the same arguments. A fragment made with the
         * plain constructor therefore carries no deeplink.
         */
        fun instance(deeplink: String): AccountFragment {
            return AccountFragment().apply {
                BundleManager().attachDeeplink(deeplink).into(this)
            }
        }
    }

    /**
     * Shared guard against starting a screen twice from quick repeated taps.
     * clickOnNotificationsSettings, clickOnMyInfos and openCardHolder each act only while it is
     * false, and each sets it; onResume clears it when the user comes back. Because the flag is
     * shared, one tap blocks all three until the next resume.
     */
    private var hasClickedOnce = false

    /**
     * Created lazily on first access by a factory that needs the application, the repository and
     * MainActivity.loadingUserAccount. It must therefore not be read before the fragment is
     * attached to its activity, since requireActivity throws otherwise.
     */
    val viewModel: AccountFragmentVM by viewModels(factoryProducer = {
        AccountFragmentVMFactory(
            requireActivity().application, InjectorUtils.provideRepository(requireContext()),
            (requireActivity() as MainActivity).loadingUserAccount
        )
    })

    /**
     * Built through the vmFactory helper from the application alone; it holds the login form state
     * that TabAccountLoggedOut collects.
     */
    val loginViewModel: LoginVM by vmFactory { LoginVM(requireActivity().application) }

    /**
     * Supplies the loyalty card for LoyaltyCardSection and the gift card list for CardsSection.
     */
    val cardHolderVM by viewModels<CardHolderVM>(
        factoryProducer = {
            CardHolderFragmentVMFactory(requireContext())
        }
    )

    // If we have the user account feature we add the "My account" menu to the configured tabs
    val tabSectionSize : Int =
        BuildConfig.FEATURE_ACCOUNT_TAB_ITEMS.count {
            // The count must equal the number of TabRowItem entries TabContainer builds, because
            // the pager asks for tabSectionSize pages and renders tabRowItems[page]. The three
            // sections counted here are exactly the ones the when in TabContainer turns into tabs.
            // Example: with tab items tickets, rewards and settings and the user account feature
            // on, two items match, plus one, giving 3 pages. A duplicated entry is counted twice
            // and also added twice, so both stay equal.
            it == SectionEntity.tickets || it == SectionEntity.historical || it == SectionEntity.settings
        } + if (BuildConfig.FEATURE_HAS_USER_ACCOUNT) 1 else 0

    // Builds the ad banner, the tab row and the pager holding the configured account tabs.
    @Composable
    fun TabContainer(userConnected: Boolean?) {
        // The page count comes from tabSectionSize rather than from tabRowItems, which is only
        // built further down.
        val pagerState = rememberPagerState(pageCount = { tabSectionSize })
        val coroutineScope = rememberCoroutineScope()
        // The tab row height converted from dp to whole pixels, then to Float, so that it can
        // bound the scroll offset in the same pixel units the nested scroll deltas use.
        val tabPx = with(LocalDensity.current) { DSTheme.dimen.tabRowHeight50dp.roundToPx().toFloat() }
        // Vertical shift of the tab row and pager in pixels, kept between -tabPx (row pushed fully
        // up) and 0 (row fully shown). remember keeps it across recompositions.
        val scrollOffset = remember { mutableStateOf(0f) }
        // Moves the tab row up and down as the page content scrolls.
        val nestedScrollConnection = remember {
            object : NestedScrollConnection {
                /**
                 * Runs before the page scrolls, adding the gesture's vertical delta and clamping
                 * the result. With tabPx 150 and an offset of -100, a drag of -80 gives -180,
                 * clamped to -150; a drag of +60 from there gives -90.
                 */
                override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                    val newOffset = scrollOffset.value + available.y
                    scrollOffset.value = newOffset.coerceIn(-tabPx, 0f)
                    // Returning zero consumes nothing, so the page still scrolls by the full delta
                    // while the tab row moves with it.
                    return Offset.Zero
                }
            }
        }

        // Built in the order the pages appear: the account tab first when the user account feature
        // is on, then one tab per matching entry of FEATURE_ACCOUNT_TAB_ITEMS in its listed order.
        // The list is rebuilt on each recomposition, so each content lambda captures the current
        // userConnected.
        val tabRowItems = mutableListOf<TabRowItem>().apply {
            if (BuildConfig.FEATURE_HAS_USER_ACCOUNT) {
                add(
                    TabRowItem(
                        title = stringResource(R.string.tab_account),
                        content = {
                            TabAccount(userConnected, pagerState)
                        }
                    )
                )
            }
            // Entries other than tickets, historical and settings add no tab, which matches what
            // tabSectionSize counts.
            BuildConfig.FEATURE_ACCOUNT_TAB_ITEMS.forEach {
                when (it) {
                    SectionEntity.tickets -> add(
                        TabRowItem(
                            title = stringResource(R.string.tab_tickets),
                            content = {
                                TabTickets(userConnected, pagerState)
                            }
                        )
                    )
                    SectionEntity.historical -> add(
                        TabRowItem(
                            title = stringResource(R.string.tab_history),
                            content = {
                                TabHistory(userConnected, pagerState)
                            }
                        )
                    )
                    // DdayManager.isItDday() is evaluated when the list is built and passed to
                    // TabSettings as its isUserConnecting argument.
                    SectionEntity.settings -> add(
                        TabRowItem(
                            title = stringResource(R.string.tab_settings),
                            content = {
                                TabSettings(userConnected, DdayManager.isItDday(), pagerState)
                            }
                        )
                    )
                    else -> Unit // Do Nothing
                }
            }
        }

        val tabs = tabRowItems.map { it.title }
        // Reading currentPage during composition subscribes this composable to page changes, so
        // the highlighted tab follows swipes as well as taps.
        val selectedTabIndex = pagerState.currentPage

        // zIndex 1 draws the banner above the sibling tab box, which slides upward into the
        // banner's area through its negative offset.
        Row(
            modifier = Modifier.zIndex(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            AdBanner(userConnected)
        }
        // The offset lambda reads scrollOffset in the placement phase, so dragging moves the box
        // without recomposing the tab content.
        Box(
            modifier = Modifier
                .offset { IntOffset(x = 0, y = scrollOffset.value.roundToInt()) }
        ) {
            // Tapping a tab animates the pager from the remembered coroutine scope. Tab index and
            // page index match because both follow the order of tabRowItems.
            TabRowM3(
                columns = tabs,
                currentTab = selectedTabIndex,
                onTabSelected = { index ->
                    coroutineScope.launch {
                        pagerState.animateScrollToPage(index)
                    }
                },
            )
            // The pager is pushed down by one tab row height so that it starts just below the tab
            // row, and both move together with the outer box's scroll offset.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .offset { IntOffset(x = 0, y = tabPx.roundToInt()) }
            ) {
                // Setting beyondViewportPageCount to the tab count keeps every page composed while
                // off screen, so scroll positions and observed data survive tab switches. The
                // nested scroll connection feeds each page's vertical scrolling into the
                // collapsing tab row.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier
                        .background(Color(DSTheme.colors.primary))
                        .padding(horizontal = DSTheme.dimen.space4),
                    beyondViewportPageCount = tabRowItems.size,
                    pageNestedScrollConnection = nestedScrollConnection,
                    pageContent = { page ->
                        tabRowItems[page].content()
                    },
                )
            }
        }
    }

    private fun readFloatState(state: MutableState<Float>): Float = state.value

    private fun writeFloatState(state: MutableState<Float>, value: Float) {
        state.value = value
    }

    // Scrolls the pager to the given page from the tab container's coroutine scope.
    private fun launchPagerScroll(scope: CoroutineScope, state: PagerState, page: Int) {
        scope.launch {
            state.animateScrollToPage(page)
        }
    }

    /**
     * The isLoading argument receives TabContainer's connection flag: true shows the logged-in
     * content, while false or null shows the login form. hasLoyaltyAccount is read from
     * UserManager on each recomposition and passed on as the value that decides whether the logout
     * button appears.
     */
    @Composable
    fun TabAccount(isLoading: Boolean?, pagerState: PagerState) {
        DSCard(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(DSTheme.colors.background)),
            shape = DSTheme.shapes.largeTopRoundedCornerShape
        ) {
            // The column scrolls itself, and its scroll deltas reach the tab row through the
            // pager's nested scroll connection.
            Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                if (isLoading == true) {
                    TabAccountLoggedIn(UserManager.getInstance(requireContext()).hasLoyaltyAccount(), pagerState)
                } else {
                    // loadingUserAccount is the LiveData that MainActivity handed to the view
                    // model's factory. Its observed value is null until it first emits, and the
                    // login form treats null as not successful.
                    TabAccountLoggedOut(viewModel.loadingUserAccount.observeAsState().value)
                }
            }
        }
    }

    /**
     * Shows a progress indicator instead of the login button while loading or once [success] is true.
     */
    @Composable
    fun TabAccountLoggedOut(success: Boolean?) {
        // Each form field is collected from LoginVM. Typing goes through updateLogin and
        // updatePassword, and the fields show whatever value the view model then holds.
        val login by loginViewModel.login.collectAsState()
        val password by loginViewModel.password.collectAsState()
        // Password visibility is local UI state. It resets to hidden whenever this composable
        // leaves the composition, for example when the tab switches to the logged-in content.
        var passwordVisible by remember { mutableStateOf(false) }
        // Starts as false, so the login button stays disabled until LoginVM's flow emits.
        val loginButtonClickable by loginViewModel.loginButtonClickable.collectAsState(initial = false)
        val loading by loginViewModel.loading.collectAsState()
        // The same error flag goes to both fields, so a failed check marks the login and the
        // password together.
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
            // The body text's resource id is read from the view model rather than fixed here.
            Text(
                modifier = Modifier
                    .align(Alignment.Start)
                    .padding(top = DSTheme.dimen.space12),
                text = stringResource(viewModel.loginLoyaltyText),
                color = Color(DSTheme.colors.onBackground),
                style = DSTheme.typo.bodyMedium,
            )

            // Hint and keyboard type come from LoginVM, while the error text is always the wrong
            // mail address message.
            BaseInputText(
                modifier = Modifier.padding(top = 20.dp),
                inputHint = loginViewModel.loginHint,
                inputText = login,
                errorMessage = stringResource(id = R.string.wrong_mail_address),
                vector = Icons.Filled.Person,
                textFieldWithError = errorInputFields,
                keyboardType = loginViewModel.inputType,
                onTextFieldChange = { loginViewModel.updateLogin(it) }
            )

            BaseInputText(
                modifier = Modifier.padding(top = 16.dp),
                inputHint = stringResource(id = R.string.password),
                inputText = password,
                errorMessage = stringResource(id = R.string.wrond_password),
                vector = Icons.Filled.Lock,
                textFieldWithError = errorInputFields,
                keyboardType = KeyboardType.Password,
                isPasswordVisible = passwordVisible,
                onPasswordVisibilityChange = { passwordVisible = !passwordVisible },
                onTextFieldChange = { loginViewModel.updatePassword(it) }
            )

            Text(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .clickable {
                        // Opens the reset password page through the openInWebview extension on the
                        // activity.
                        requireActivity().openInWebview(WebPage.ResetPassword)
                    },
                color = Color(DSTheme.colors.accent),
                text = stringResource(id = R.string.login_forgot_your_password)
            )

            // While loading, or once success is true, the button is replaced by the spinner, so
            // the login cannot be submitted again meanwhile.
            if (loading || success == true) {
                CircularProgressIndicator(
                    color = Color(DSTheme.colors.highlight),
                )
            } else {
                // performLogin receives the activity cast to MainActivity, and the button's
                // enabled state follows loginButtonClickable.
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

            // The whole text is one click target for Utils.contactUs. The two spans only change
            // colour, with the second drawn in the link colour.
            Text(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .clickable { Utils.contactUs(requireContext()) },
                text = buildAnnotatedString {
                    withStyle(style = SpanStyle(color = Color(DSTheme.colors.onBackground))) {
                        append(stringResource(id = R.string.contact_us_problem_part1))
                        append(" ")
                    }
                    withStyle(style = SpanStyle(color = Color(DSTheme.colors.link))) {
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

            // Sign up opens the SignUp web page and, unlike login, does not go through LoginVM.
            DefaultButtonM3(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp),
                onClick = {
                    requireActivity().openInWebview(WebPage.SignUp)
                },
                text = stringResource(id = R.string.signup)
            )

            Spacer(modifier = Modifier.height(DSTheme.dimen.space24))

        }
    }

    @Composable
    fun TabAccountLoggedIn(
        isLoyaltyAccount: Boolean?,
        pagerState: PagerState
    ) {
        // PointsSection always comes first, followed by the sections listed in
        // FEATURE_ACCOUNT_SECTIONS in their configured order. Ids other than tickets, loyaltyCard,
        // rewards and cardList are skipped.
        PointsSection()
        BuildConfig.FEATURE_ACCOUNT_SECTIONS.forEach { id ->
            when (id) {
                SectionEntity.tickets -> {
                    TicketsComponent(activity = requireActivity())
                }

                SectionEntity.loyaltyCard -> LoyaltyCardSection()
                SectionEntity.rewards -> RewardsSection()
                SectionEntity.cardList -> CardsSection()
                else -> {}
            }
        }
        // isLoyaltyAccount is passed as LogoutSection's userConnected, so a logged-in user without
        // a loyalty account sees no logout button in this tab.
        LogoutSection(
            isLoyaltyAccount,
            pagerState,
            topPadding = 20.dp
        )
    }

    @Composable
    fun LogoutSection(
        userConnected: Boolean?,
        pagerState: PagerState,
        topPadding: Dp = 16.dp,
        bottomPadding: Dp = 16.dp,
        horizontalPadding: Dp = 16.dp
    ) {
        // Null and false both render nothing, so the padding and background only take space when
        // the button shows.
        if (userConnected == true) {
            Row(
                modifier = Modifier
                    .background(Color(DSTheme.colors.background))
                    .fillMaxSize()
                    .padding(
                        start = horizontalPadding,
                        top = topPadding,
                        end = horizontalPadding,
                        bottom = bottomPadding
                    ),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // logout signs the user out through the repository and then asks the view model to
                // move the pager back to its first page.
                DefaultButtonM3(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = { logout(pagerState) },
                    text = stringResource(id = R.string.logout)
                )
            }
        }
    }

    // Points section of the account screen: greeting, membership status, points balance,
    // reward progress and points expiration.
    @Composable
    fun PointsSection() {

        // Each observed value has a default for use before its flow or LiveData provides one: not
        // premium, an empty balance and an empty reward list. The top reward values and the
        // expiration date have no default and start as null.
        val isPremium by viewModel.isPremium.collectAsState(false)
        val balanceText by viewModel.balanceText.collectAsState(AnnotatedString(""))
        val rewardList by viewModel.rewardList.observeAsState(emptyList())
        val highestRewardCost by viewModel.topRewardCost.observeAsState()
        val pointsExceedHighestReward by viewModel.pointsExceedsHighestReward.collectAsState(false)
        val highestRewardName by viewModel.topRewardName.observeAsState()
        val dateExpiration by viewModel.dateExpirationToDisplay.observeAsState()

        Column(
            modifier = Modifier.padding(vertical = DSTheme.dimen.space16),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(buildAnnotatedString {
                append(stringResource(R.string.account_hello_user))
                append(" ")
                withStyle(SpanStyle(color = Color(DSTheme.colors.onBackground), fontWeight = FontWeight.Bold)) {
                    // A missing profile or first name leaves the bold span empty, so the greeting
                    // still ends with its comma.
                    append(UserManager.getInstance(requireContext()).profile?.firstName ?: "")
                }
                append(",")
            },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = DSTheme.dimen.space8),
                color = Color(DSTheme.colors.onBackground),
                fontSize = 22.sp,
                textAlign = TextAlign.Center)

            if (BuildConfig.FEATURE_HAS_PREMIUM_ACCOUNT) {
                val statusTitle = stringResource(R.string.membership_status)
                // The paid or free label is chosen from isPremium, which stays false until the
                // view model's flow emits.
                val valueTitle = if (isPremium) stringResource(R.string.membership_status_paid) else stringResource(R.string.membership_status_free)
                val makeBoldTitle = buildAnnotatedString {
                    append(statusTitle)
                    append(" ")
                    withStyle(style = SpanStyle(color = Color(DSTheme.colors.onBackground), fontWeight = FontWeight.ExtraBold)) {
                        append(valueTitle)
                    }
                }
                Text(
                    text = makeBoldTitle,
                    modifier = Modifier.padding(top = 6.dp),
                    color = Color(DSTheme.colors.onBackground),
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center
                )
            }

            // The balance line and its divider are hidden together when FEATURE_HIDE_BALANCE is
            // set.
            if(!BuildConfig.FEATURE_HIDE_BALANCE){
                Divider(
                    modifier = Modifier
                        .padding(
                            start = DSTheme.dimen.space16,
                            top = DSTheme.dimen.space16,
                            end = DSTheme.dimen.space16,
                            bottom = DSTheme.dimen.space8
                        )
                        .alpha(DSTheme.dimen.alpha10),
                    color = Color(DSTheme.colors.accent),
                    thickness = 1.dp,
                    startIndent = 0.dp
                )

                Text(buildAnnotatedString {
                    //label text associated to the amount of point
                    append(viewModel.pointsTitle)

                    append(" : ")
                    //amount of point
                    withStyle(SpanStyle(color = Color(DSTheme.colors.onBackground), fontSize = 25.sp, fontWeight = FontWeight.ExtraBold)) {
                        // balanceText is already an AnnotatedString from the view model, so its
                        // own spans are kept inside the large bold style.
                        append(balanceText)
                    }
                }, color = Color(DSTheme.colors.onBackground), fontSize = 20.sp, textAlign = TextAlign.Center)
            }

            // A null reward list shows a spinner. Any non-null list, even an empty one, removes
            // the spinner, and the sweep is then drawn unless the progress bar is hidden by build
            // flag.
            if(rewardList != null){
                if (!BuildConfig.FEATURE_HIDE_PROGRESS_BAR) {
                    Divider(
                        modifier = Modifier.padding(DSTheme.dimen.space16).alpha(DSTheme.dimen.alpha10),
                        color = Color(DSTheme.colors.accent),
                        thickness = 1.dp,
                        startIndent = 0.dp
                    )
                    // A missing reward name or cost falls back to an empty string and 0.
                    ProgressSweepComponent(highestRewardName ?: "", highestRewardCost ?: 0, pointsExceedHighestReward)
                }
            } else {
                CircularProgressIndicator(modifier = Modifier.padding(DSTheme.dimen.space40), color = Color(DSTheme.colors.highlight))
            }

            // A null or empty date hides both the divider and the expiration line.
            dateExpiration?.takeIf { it.isNotEmpty() }?.let {
                Divider(
                    modifier = Modifier.padding(horizontal = DSTheme.dimen.space16).alpha(DSTheme.dimen.alpha10),
                    color = Color(DSTheme.colors.onBackground),
                    thickness = 1.dp,
                    startIndent = 0.dp
                )
                Text(buildAnnotatedString {
                    append(stringResource(R.string.expiration_points))
                    append(" ")
                    withStyle(SpanStyle(color = Color(DSTheme.colors.onBackground), fontWeight = FontWeight.ExtraBold)) {
                        append(it)
                    }
                },modifier = Modifier.padding(top = DSTheme.dimen.space16), color = Color(DSTheme.colors.onBackground), fontSize = 12.sp, textAlign = TextAlign.Center)
            }

            if(BuildConfig.FEATURE_HAS_PREMIUM_ACCOUNT && "".isNotEmpty() && !isPremium) {
                DefaultButtonM3(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            vertical = DSTheme.dimen.space16,
                            horizontal = DSTheme.dimen.space40
                        ),
                    onClick = { requireActivity().openInWebview(WebPage.UpgradePremium) },
                    text = stringResource(viewModel.upgradePremiumText)
                )
            }

        }
    }

    @Composable
    fun LoyaltyCardSection() {
        // Nothing is drawn until the loyalty card LiveData holds a card.
        val card by cardHolderVM.loyaltyCard.observeAsState()
        val giftCards by cardHolderVM.giftCards.observeAsState()

        card?.let {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 8.dp, end = 8.dp, bottom = 10.dp),
                backgroundColor = Color(DSTheme.colors.background)
            ) {
                // CardView hands the card to LoyaltyCardSectionContent.
                CardView(it)
            }
        }
    }
    /**
     * Draws the gauge towards the top reward: ProgressSweep for the arc, BadgedReward for the
     * small circle, and the reward image with the remaining points and the reward name centred
     * inside the arc. Points, progress and the image url are read from the view model here. The
     * caller passes the name and whether the points already exceed the top reward.
     */
    @Composable
    fun ProgressSweepComponent(
        topRewardName: String,
        rewardCount: Int,
        pointsExceedsHighestReward: Boolean
    ) {
        val rewardImgUrl by viewModel.topRewardImgUrl.observeAsState()
        // Defaults of 0 points and 0 progress let both animations start from empty on the first
        // frame.
        val pointsDeltaToNextReward by viewModel.topRewardProgressPoints.observeAsState(0)
        val percentagePointsAchievedTowardsNextReward by viewModel.topRewardProgress.observeAsState(0f)
        val rewardRedeemTextCustomId = viewModel.rewardRedeemTextCustomId.collectAsState(initial = null)
        // Counts the displayed points towards the new value. The count finishes in 100 ms when
        // progress is below 0.04 and in 900 ms otherwise: progress 0.02 animates quickly, while
        // 0.5 takes 900 ms.
        val animatedPointsToNextReward by androidx.compose.animation.core.animateIntAsState(
            targetValue = pointsDeltaToNextReward,
            animationSpec = tween(
                // Short animation while the progress has barely started
                durationMillis = if (percentagePointsAchievedTowardsNextReward < 0.04f) 100 else 900,
                delayMillis = 0,
                easing = FastOutSlowInEasing
            )
        )

        // Once the points exceed the top reward, the arc fills completely whatever the progress
        // value. The easing curve starts slowly, speeds up through the middle and settles slowly.
        val animatedRewardProgress by animateFloatAsState(
            targetValue = when {
                pointsExceedsHighestReward -> 1f
                else -> percentagePointsAchievedTowardsNextReward
            },
            animationSpec = tween(
                durationMillis = 900,
                delayMillis = 0,
                easing = CubicBezierEasing(0.8f, 0f, 0f, 1f)
            )
        )

        // The plural form is picked from the final point count, not the animated one, so the unit
        // word stays fixed while the number counts. The locale's plural rules decide which form a
        // given count takes.
        val pointsText = resources.getQuantityString(
            R.plurals.points,
            pointsDeltaToNextReward
        ).lowercase()

        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            BoxWithConstraints(modifier = Modifier
                .fillMaxWidth(), contentAlignment = Alignment.TopCenter) {
                // All sizes derive from the available width. At 360 dp, the gauge box is 244.8 by
                // 190.8 dp and the badge is about 34.3 dp, placed 180 dp right and 158.4 dp down.
                // The centre block is 144 dp wide and raised by 10.8 dp.
                val maxWidth = maxWidth
                val width = maxWidth * 0.68f
                val height = maxWidth * 0.53f

                Box(
                    modifier = Modifier
                        .size(width = width, height = height),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Progress sweep towards the next reward
                    ProgressSweep(
                        size = width, progress100f = animatedRewardProgress
                    )

                    // The badge receives the same reward image url as the centre image, or an
                    // empty string when none is known.
                    BadgedReward(
                        modifier = Modifier
                            .size(maxWidth / 10.5f)
                            .offset(
                                x = maxWidth * 0.5f,
                                y = maxWidth * 0.44f
                            ),
                        rewardHistory = rewardImgUrl ?: ""
                    )

                    // Content in the center of the sweep (image and texts)
                    Box(
                        modifier = Modifier
                            .width(maxWidth * .4f)
                            .offset(
                                x = 0f.dp,
                                y = -(maxWidth) * 0.03f
                            )
                            .align(Alignment.Center),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Column(
                            modifier = Modifier,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // Reward Image
                            Row(
                                modifier = Modifier.height(maxWidth / 7),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Bottom
                            ) {
                                ImageFromUrl(
                                    url = rewardImgUrl,
                                    modifier = Modifier.fillMaxSize(),
                                    backgroundColor = Color(DSTheme.colors.primary),
                                    error = R.drawable.ic_placeholder_stars,
                                    placeholder = R.drawable.ic_placeholder_stars
                                )
                            }
                            // When the points exceed the top reward, the count line is replaced by
                            // a spacer of maxWidth / 40, which is 9 dp at 360 dp.
                            if (!pointsExceedsHighestReward) {
                                Text(buildAnnotatedString {
                                    withStyle(
                                        style = SpanStyle(
                                            color = Color(DSTheme.colors.onBackground),
                                            fontSize = 23.sp,
                                            fontWeight = FontWeight.ExtraBold
                                        )
                                    ) {
                                        append("$animatedPointsToNextReward")
                                    }
                                    withStyle(
                                        style = SpanStyle(
                                            color = Color(DSTheme.colors.onBackground),
                                            fontSize = 12.sp,
                                            fontWeight = FontWeight.Bold,
                                        )
                                    ) {
                                        append(" ")
                                        append(pointsText)
                                    }
                                }, textAlign = TextAlign.Center, overflow = TextOverflow.Ellipsis, maxLines = 1)
                            } else {
                                Spacer(modifier = Modifier.height(maxWidth / 40))
                            }

                            Text(
                                buildAnnotatedString {
                                    append(
                                        when {
                                            // The phrase switches between getting the reward and
                                            // the next reward on the same flag that fills the arc.
                                            pointsExceedsHighestReward -> stringResource(R.string.reward_get)
                                            else -> stringResource(R.string.reward_to_your_next)
                                        }
                                    )
                                    append(" ")

                                    withStyle(
                                        style = SpanStyle(
                                            color = Color(DSTheme.colors.onBackground),
                                            fontWeight = FontWeight.Bold,
                                        )
                                    ) {
                                        append(topRewardName)
                                    }
                                },
                                modifier = Modifier.offset(x = 0f.dp, y = maxWidth / 120),
                                color = Color(DSTheme.colors.onBackground),
                                fontSize = 11.sp,
                                textAlign = TextAlign.Center,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 3
                            )
                        }
                    }
                }
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = DSTheme.dimen.space16)
                    .padding(top = DSTheme.dimen.space16),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The redeem hint appears only after the view model's flow emits a resource id;
                // the initial null shows nothing.
                rewardRedeemTextCustomId.value?.let {
                    Text(
                        text = stringResource(it),
                        color = Color(DSTheme.colors.onBackground),
                        fontSize = 12.sp,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }
        }
    }

    /**
     * Draws a gauge from two arcs on a square canvas: a thin background track and a thicker
     * gradient arc whose length is progress100f times the track. progress100f is a fraction from 0
     * to 1, so the default of 1 draws a full gauge.
     */
    @Composable
    fun ProgressSweep(
            size: Dp,
            progress100f: Float = 1f,
            bgColor: Color = Color(DSTheme.colors.backgroundVar5),
            color1: Color = Color(DSTheme.colors.primary),
            color2: Color = Color(DSTheme.colors.accent)
    ) {
        Box(
                modifier = Modifier.size(size),
                contentAlignment = Alignment.TopStart
        ) {
            Canvas(
                    modifier = Modifier.fillMaxSize()
            ) {
                // Angles run clockwise from three o'clock. The arc starts at 140 degrees (lower
                // left) and ends at 400, which is 40 degrees (lower right), leaving a 100 degree
                // gap centred at the bottom.
                val sweep = 260f
                val start = 140f
                val maxSize = this.size.width
                // The arc's bounding square is 80 percent of the canvas width, centred
                // horizontally and set 6 percent of the width from the top. On a 300 px canvas
                // that is 240 px at x 30 and y 18, with a stroke width of about 35.3 px.
                val d = maxSize.times(0.80f)
                val x = (maxSize.minus(d)) / 2f
                val y = maxSize.times(0.06f)
                val s = maxSize.div(8.5f)
                // Example: a progress100f of 0.5 gives a 130 degree arc.
                val progress = sweep * progress100f
                // Position of the last gradient stop, which moves with the progress
                val progressGap = if (progress100f == 1f) 0.4f else (progress100f * 0.4f).coerceIn(0.020000001f, 0.4f)

                // The background track uses half the stroke width and always covers the full 260
                // degrees, so the coloured arc is drawn over it.
                drawArc(
                        bgColor,
                        start,
                        sweep,
                        useCenter = false,
                        topLeft = Offset(x, y),
                        size = Size(d, d),
                        style = Stroke(width = s / 2f, cap = StrokeCap.Round)
                )

                // Stops are fractions of a full turn around the arc's centre. color2 switches to
                // color1 at 0.2, color1 holds until 0.4, and the colour then blends towards color2
                // at the moving stop, so more progress stretches the blend. Round caps extend each
                // end past the given angles by half the stroke width.
                drawArc(
                        Brush.sweepGradient(
                                0.2f to color2,
                                0.2f to color1,
                                0.4f to color1,
                                progressGap + 0.6f to color2,
                                center = Offset(x + (d / 2f), y + (d / 2f))

                        ),
                        start,
                        progress,
                        useCenter = false,
                        topLeft = Offset(x, y),
                        size = Size(d, d),
                        style = Stroke(width = s, cap = StrokeCap.Round)
                )
            }
        }
    }

    /**
     * A circular card whose content is the composable returned by BadgedRewardImage for the given
     * url, invoked at once.
     */
    @Composable
    fun BadgedReward (
            modifier: Modifier = Modifier,
            rewardHistory: String,
            color: Color = Color(DSTheme.colors.backgroundVar5)
    ) {

        Card (
                modifier = modifier,
                shape = CircleShape,
                backgroundColor = color
        ) {
            BadgedRewardImage(rewardHistory)()
        }
    }

    @Composable
    fun RewardsSection() {
        // Both values are null until first observed, so the counter receives a nullable number and
        // the grid waits for a list.
        val rewardList by viewModel.rewardList.observeAsState()
        val availableRewardsCount by viewModel.availableRewardsCount.observeAsState()

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(DSTheme.colors.background))
                .padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 32.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.padding(top = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.your_rewards),
                    modifier = Modifier.weight(1f),
                    color = Color(DSTheme.colors.onBackground),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start
                )
                // The available rewards counter is not shown for CGR theaters
                if(BuildConfig.THEATER_ENTITY != TheaterEntity.CGR) {
                    IconWithNumber(iconRes = R.drawable.ic_star_on, number = availableRewardsCount)
                }
            }
            Text(
                text = stringResource(viewModel.rewardDescriptionText),
                color = Color(DSTheme.colors.onBackground),
                fontSize = 14.sp,
                textAlign = TextAlign.Start,
                modifier = Modifier.padding(top = 4.dp)
            )
            // Without a reward list, only the title and the description are shown.
            rewardList?.let { RewardsGrid(it) }
        }
    }

    @Composable
    fun RewardsGrid(
        reward: List<RewardItems>,
        itemWidth: Dp = 120.dp,
        spanCount: Int = 3
    ) {
        // toMutableList makes a separate copy, so changes made to it do not reach the view model's
        // list.
        val rewardItems = reward.toMutableList()
        BoxWithConstraints(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp)
        ) {
         // Item width and column count are handed to RewardsGridContent together with the
         // fragment.
         RewardsGridContent(itemWidth,spanCount,rewardItems,this@AccountFragment)
        }
   }

    @Composable
    fun RewardItem(width: Dp, rewardItem: RewardItems) {
        val entitlement = rewardItem.entitlement
        // A missing entitlement counts as zero available, which hides the badge; any positive
        // count shows it.
        val currentlyAvailable = entitlement?.currentlyAvailable ?: 0
        val badgeVisible = currentlyAvailable > 0

        Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(width)
                    .padding(top = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Badge and image come from helper objects. The badge composable from RewardItemBadge
            // is applied to the badge scope, and RewardItemImageContent receives the width as a
            // plain dp number.
            BadgedBox(
                    badge = { RewardItemBadge(badgeVisible, currentlyAvailable)(this) },
                    content = { with(RewardItemImageContent(rewardItem, badgeVisible, width.value)) { Content() } }
            )

            Text(
                    text = rewardItem.displayName,
                    color = Color(DSTheme.colors.onBackground),
                    fontSize = 16.sp,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.padding(top = 5.dp)
            )

            // Cost line is only shown for rewards that cost at least one point
            if (rewardItem.pointsCost.roundToInt() > 0) {
                // The cost is rounded before both the check and the text. 0.4 rounds to 0 and
                // hides the line, while 1.6 shows 2 followed by the plural form for 2.
                val textReward = buildAnnotatedString {
                    append(rewardItem.pointsCost.roundToInt().toString())
                    append(" ")
                    append(resources.getQuantityString(R.plurals.points, rewardItem.pointsCost.roundToInt()))
                }

                Text(
                        text = textReward,
                        color = Color(DSTheme.colors.textSecondary),
                        fontSize = 11.sp,
                        textAlign = TextAlign.Center,
                        modifier = Modifier.padding(vertical = 5.dp)
                )
            }
        }
    }

    @Composable
    fun CardsSection() {
        // The State object is kept rather than its value, and the list is read from it further
        // down.
        val cards = cardHolderVM.giftCards.observeAsState()

        Column (
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = DSTheme.dimen.space16,
                    end = DSTheme.dimen.space16,
                    bottom = DSTheme.dimen.space24
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ){
            Row(
                modifier = Modifier
                    .padding(
                        top = 16.dp,
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ){
                //title
                Text(
                    text = stringResource(R.string.your_gift_cards),
                    modifier = Modifier.weight(1f),
                    color = Color(DSTheme.colors.onBackground),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start
                )
            }

            //subtitle
            Text(
                text = stringResource(viewModel.giftCardsDescription),
                modifier = Modifier.padding(
                    top = 4.dp,
                ),
                color = Color(DSTheme.colors.onBackground),
                fontSize = 14.sp,
                textAlign = TextAlign.Start
            )

            // Add card opens ManageMyCardsActivity without the hasClickedOnce guard.
            DefaultButtonM3(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 14.dp),
                onClick = { addCard() },
                text = stringResource(R.string.add_card)
            )

            Divider(
                modifier = Modifier
                    .padding(top = 20.dp)
                    .alpha(DSTheme.dimen.alpha10),
                color = Color(DSTheme.colors.onBackground),
                thickness = 1.dp
            )

            // The loop runs only when IterUtil.isEmpty reports items, which the !! below relies
            // on. Each card is drawn by this fragment's CardItem.
            if (!IterUtil.isEmpty(cards.value)) {
                //cards
                for (card in cards.value!!) {
                    CardItem(card)
                }
            }

            // Buy and reload links are fixed for this build
            if(
                "".isNotEmpty()
                || "https://www.cinema-chain.example/cartes-rechargements".isNotEmpty()
            ) {
                Row (
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 14.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ){
                    if("".isNotEmpty()) {
                        OutlinedButtonDefault(
                            modifier = Modifier
                                .weight(1f)
                                .padding(
                                    end = if ("https://www.cinema-chain.example/cartes-rechargements".isEmpty()) 0.dp else 8.dp
                                ),
                            label = stringResource(R.string.buy_card).uppercase(),
                            onClick = { requireActivity().openInWebview(WebPage.BuyCard) }
                        )
                    }

                    if("https://www.cinema-chain.example/cartes-rechargements".isNotEmpty()) {
                        // Reload goes through the view model's openReloadCardPage with the
                        // activity.
                        OutlinedButtonDefault(
                            modifier = Modifier.weight(1f),
                            label = stringResource(R.string.reload_card).uppercase(),
                            onClick = { viewModel.openReloadCardPage(requireActivity()) }
                        )
                    }
                }
            }
        }
    }

    //region CardHolder
    @Composable
    fun CardItem(cardItem: CardItem) {
        val cardBalance = cardItem.balance
        Row(
            Modifier.padding(vertical = 2.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // A null balance counts as 0, so the ticket badge appears only when the credit-in-list
            // feature is on and the balance is positive.
            val showBadge =
                BuildConfig.FEATURE_DISPLAY_CREDIT_IN_LIST && (cardBalance ?: 0) > 0

            Box(contentAlignment = Alignment.TopStart) {
                Icon(
                    modifier = Modifier.size(36.dp),
                    imageVector = Icons.Outlined.LocalActivity,
                    tint = Color(DSTheme.colors.accent),
                    contentDescription = "Remaining tickets",
                )

                if (showBadge) {
                    Badge(
                        modifier = Modifier.offset(x = (-2).dp, y = (-2).dp)
                    ) {
                        // The badge text comes from the composable returned by
                        // CardItemBalanceText, applied to the badge's row scope.
                        CardItemBalanceText(cardBalance)(this)
                    }
                }
            }

            Column(
                Modifier
                    .padding(horizontal = 8.dp, vertical = 6.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // A card without a number is labelled with the generic prepaid card text.
                Text(
                    text = cardItem.number ?: stringResource(R.string.prepaid_card),
                    color = Color(DSTheme.colors.onBackground),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )

                // The per-card balance line appears only when cards are neither for logged users
                // nor loaded through the details call, and the credit-in-list feature is on.
                // AccountCardItemVM then supplies apiBalance for this card.
                if (!BuildConfig.FEATURE_CARDS_FOR_LOGGED_USER &&
                    !BuildConfig.FEATURE_USE_GET_CARDS_DETAILS_CALL &&
                    BuildConfig.FEATURE_DISPLAY_CREDIT_IN_LIST
                ) {
                    val observer = AccountCardItemVM(requireContext(), cardItem)
                    val balance by observer.apiBalance.observeAsState()

                    Text(
                        text = buildAnnotatedString {
                            append(stringResource(R.string.balance))
                            append(" ")
                            append(balance.toString())
                        },
                        color = Color(DSTheme.colors.onBackground),
                        fontSize = 10.sp,
                        textAlign = TextAlign.Start,
                    )
                }

                // A null or blank expiry hides the line; any other value is shown through
                // displayDateWithDash.
                cardItem.expiracy?.let {
                    if (it.isNotBlank()) {
                        Text(
                            text = buildAnnotatedString {
                                append(stringResource(R.string.account_use_before))
                                append(" ")
                                append(
                                    it.displayDateWithDash()
                                )
                            },
                            color = Color(DSTheme.colors.onBackground),
                            fontSize = 10.sp,
                            textAlign = TextAlign.Start,
                        )
                    }
                }
            }

            // View card opens CardHolderActivity for this card's number, subject to the shared
            // hasClickedOnce guard.
            DefaultButton(
                text = stringResource(R.string.view_card).uppercase(),
                onClick = {
                    openCardHolder(cardItem.number)
                },
                backgroundColor = Color(DSTheme.colors.highlight),
                textColor = Color(DSTheme.colors.onHighlight),
            )
        }

        // The divider is emitted after the row, so every card, including the last, is followed by
        // one.
        Divider(
            Modifier.alpha(DSTheme.dimen.alpha10),
            color = Color(DSTheme.colors.onBackground),
            thickness = 1.dp
        )
    }
    //endregion

    @Composable
    fun TabTickets(isUserLogged: Boolean?, pagerState: PagerState) {
        // Collected with an empty list as the initial value and passed on as State, so the content
        // reads the latest list whenever it recomposes.
        val upcomingTicket = viewModel.upcomingTickets.collectAsState(initial = emptyList())

        DSCard(
            modifier = Modifier.background(Color(DSTheme.colors.background)),
            shape = DSTheme.shapes.largeTopRoundedCornerShape,
        ) {
            TabTicketsContentInternal(pagerState, upcomingTicket, this@AccountFragment, isUserLogged)
        }
    }

    // Draws a single booking ticket: poster, date, time, seat count and a button to open the details.
    @Composable
    fun TicketItem(booking: Booking.BookingWithQuantity) {
        Column(
            modifier = Modifier.padding(bottom = 32.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The poster and the button below both open the same details screen by booking
            // reference.
            ImageFromUrl(
                url = booking.booking.moviePoster,
                contentDescription = null,
                modifier = Modifier
                    .clip(RoundedCornerShape(3))
                    .aspectRatio(0.66f)
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally)
                    .background(Color(DSTheme.colors.backgroundVar5))
                    .clickable {
                        viewModel.openTicketDetails(requireActivity(), booking.booking.bookingReference)
                    },
                contentScale = ContentScale.FillHeight
            )
            DefaultButton(
                Modifier
                    .fillMaxWidth()
                    .padding(top = 6.dp),
                stringResource(R.string.show_ticket_details),
                {
                    viewModel.openTicketDetails(requireActivity(), booking.booking.bookingReference)
                }
            )

            Row(
                modifier = Modifier.padding(top = 10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = Icons.Default.Event,
                    contentDescription = "Date",
                    modifier = Modifier.width(24.dp),
                    tint = Color(DSTheme.colors.accent)
                )
                // A null showtime leaves the date text empty, and the time row below follows the
                // same rule.
                Text(
                    modifier = Modifier.padding(start = 2.dp),
                    text = booking.booking.showtimeDate?.let {
                        it.displayDateWithDash()
                    }.orEmpty(),
                    color = Color(DSTheme.colors.onBackground),
                    fontSize = 12.sp
                )
            }

            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically)
            {
                Icon(
                    imageVector = Icons.Default.LocalMovies,
                    contentDescription = "Time",
                    modifier = Modifier.width(24.dp),
                    tint = Color(DSTheme.colors.accent)
                )
                Text(
                    modifier = Modifier.padding(start = 2.dp),
                    text = booking.booking.showtimeDate?.let {
                        it.displayTime()
                    }.orEmpty(),
                    color = Color(DSTheme.colors.onBackground),
                    fontSize = 12.sp
                )
            }

            // The seats row is drawn only for a positive quantity.
            if (booking.quantity > 0) {
                Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically)
                {
                    Icon(
                        imageVector = Icons.Default.Person,
                        contentDescription = "Seats",
                        modifier = Modifier.width(24.dp),
                        tint = Color(DSTheme.colors.accent)
                    )
                    Text(
                        modifier = Modifier.padding(start = 2.dp),
                        text = booking.quantity.toString(),
                        color = Color(DSTheme.colors.onBackground),
                        fontSize = 12.sp
                    )
                }
            }
        }
    }

    /**
     * Notifications, appearance, rate the app and consent rows are always present. The my
     * information block, the film reminder and the link rows depend on view model or build
     * conditions. The closing logout row gets topPadding 40 dp, and its two positional 0.dp
     * arguments fill bottomPadding and horizontalPadding in declaration order.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun TabSettings(userConnected: Boolean?, isUserConnecting: Boolean, pagerState: PagerState) {
        // define variable
        val filmReminder by viewModel.filmReminder.observeAsState()

        // Both flags default to false, so the my information header and its rows stay hidden until
        // the view model reports otherwise.
        val displaySectionMyInformation by viewModel.displaySectionMyInformation.observeAsState(false)
        val displayButtonMyProfile by viewModel.displayButtonMyProfile.observeAsState(false)

        // body
        DSCard(
            modifier = Modifier.background(Color(DSTheme.colors.background)),
            shape = DSTheme.shapes.largeTopRoundedCornerShape,
        ) {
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
                        // Goes through clickOnMyInfos, which respects the shared hasClickedOnce
                        // guard and opens the profile page in WebviewActivity.
                        SettingRow(
                            icon = Icons.Filled.AccountCircle,
                            text = stringResource(R.string.contact_info),
                            onClick = ::clickOnMyInfos,
                        )
                    }

                    // Buy card
                    if (viewModel.displayBuyCardInSettings) {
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

                // The film reminder row requires booking and is left out in setting-only builds.
                // Its toggle shows the LiveData value, which is null until it emits.
                if(BuildConfig.FEATURE_CAN_BOOK && !BuildConfig.FEATURE_HAS_SETTING_ONLY) {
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
                // Dark mode choices come from the view model's map and current state. The change
                // handler ignores its second argument and passes the new key to
                // clickOnSwitchThemeMode with the activity cast to MainActivity.
                RadioButtonRows(
                    valuesMap = viewModel.darkModeValues,
                    mldState = viewModel.darkModeState,
                    onRadioButtonChange = { newKey, _ ->
                        viewModel.clickOnSwitchThemeMode(newKey, requireActivity() as MainActivity)
                    }
                )
                // Closes the appearance block. The links title that follows copies the push
                // notification device id on a double tap, while a single tap does nothing.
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
                    pagerState = pagerState,
                    topPadding = 40.dp,
                    0.dp,
                    0.dp,
                )
            }
        }
    }

    /**
     * The State objects themselves go to TabHistoryContent along with the loading flag and
     * pagerState, so it reads past tickets and reward orders each time it recomposes.
     */
    @Composable
    fun TabHistory(loading: Boolean?, pagerState: PagerState) {
        val pastTickets = viewModel.pastTickets.observeAsState()
        val rewardOrdersList = viewModel.rewardOrdersList.observeAsState()
        val rewardOrdersDisplayedList = viewModel.rewardOrdersDisplayedList.observeAsState()

        DSCard(
            modifier = Modifier.background(Color(DSTheme.colors.background)),
            shape = DSTheme.shapes.largeTopRoundedCornerShape
        ) {
            TabHistoryContent(
                pastTickets,
                this@AccountFragment,
                loading,
                rewardOrdersDisplayedList,
                rewardOrdersList,
                pagerState
            ).Content()
        }
    }

    /**
     * A poster that opens the ticket details by booking reference, with the show date below it; a
     * null date shows empty text.
     */
    @Composable
    fun MovieHistoryItem(booking: Booking) {
        Column(modifier = Modifier.padding(bottom = 32.dp)) {
            ImageFromUrl(
                url = booking.moviePoster,
                contentScale = ContentScale.FillHeight,
                modifier = Modifier
                    .clip(RoundedCornerShape(3))
                    .aspectRatio(0.66f)
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally)
                    .background(Color(DSTheme.colors.backgroundVar5))
                    .clickable { viewModel.openTicketDetails(requireActivity(), booking.bookingReference) }
            )
            Row(modifier = Modifier.padding(top = 6.dp), verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    imageVector = Icons.Filled.Event,
                    contentDescription = stringResource(R.string.date),
                    modifier = Modifier.width(14.dp),
                    tint = Color(DSTheme.colors.accent)
                )
                Text(
                    text = booking.showtimeDate?.let { it.displayDateWithDash() } ?: "",
                    color = Color(DSTheme.colors.onBackground),
                    fontSize = 10.sp,
                    modifier = Modifier.padding(start = 2.dp)
                )
            }
        }
    }

    /**
     * One row whose three columns share the width at 65, 20 and 15 percent: on a 300 dp row that
     * is 195, 60 and 45 dp, with 16 dp of the details column kept as end padding. Details wrap to
     * two lines and then end with an ellipsis. A faint divider follows each row, and the font size
     * and weight parameters set all three texts at once.
     */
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

    /**
     * Chooses the ad unit id string resource by login state, treating null as logged out; both
     * banners pass the same "header" argument.
     */
    @Composable
    fun AdBanner(userConnected: Boolean?) {
        if (userConnected == true) {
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

    /**
     * Returns a ComposeView built on the fragment's context. The content sits below the action bar
     * height, and TabContainer recomposes whenever isConnected emits.
     */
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
                        TabContainer(viewModel.isConnected.collectAsState().value)
                    }
                }
            }
        }

    /**
     * Converts an API date string to the dash display format: the French variant when
     * HAS_FRENCH_KEYSTORE is set, the default one otherwise. Null or empty input returns an empty
     * string without parsing.
     */
    fun formatExpiracyDate(expiracy: String?): String {
        return expiracy.let {
            if (!it.isNullOrEmpty()) {
                // Parsing uses DateTimeUtils.apiDateFormat, so the input has to match that
                // pattern.
                val date = DateTimeUtils.apiDateFormat.parse(expiracy)
                val dateFormat =
                    if (BuildConfig.HAS_FRENCH_KEYSTORE) DateTimeUtils.displayDateWithDashFRFormat
                    else DateTimeUtils.displayDateWithDashFormat
                dateFormat.format(date)
            } else ""
        }
    }

    /**
     * Deeplink routing runs once the host activity has been created. Its branches start activities
     * and read the user's connection state.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        handleDeeplink()
    }

    /**
     * Routes by substring, checked in order. A link containing cards opens the card holder, one
     * containing shop acts only for a connected user, and one containing ticket/ opens the stub
     * for the text after the last slash. The first match wins, so a link holding both cards and
     * ticket/ opens the card holder. An empty link does nothing.
     */
    private fun handleDeeplink() {
        BundleManager().from(arguments).extractDeeplink().let {
            if (it.isNotEmpty()) {
                when {
                    it.contains("cards") -> openCardHolder()
                    it.contains("shop") -> {
                        if (UserManager.getInstance(requireContext()).isConnected) {
                            // Loyalty members go to the rewards page and others to the join
                            // loyalty web page; a null hasFidelity counts as not a member.
                            if (viewModel.hasFidelity.value == true) openLoyaltyRewardsPage()
                            else requireActivity().openInWebview(WebPage.JoinLoyalty)
                        }
                    }
                    // Example: a link ending in ticket/ABC123 splits on slashes and passes ABC123
                    // to TicketStubActivity with false as its third argument. A link ending with
                    // the slash itself gives an empty id.
                    it.contains("ticket/") -> it.split("/").last().let { ticketId ->
                        startActivity(TicketStubActivity.newIntent(requireContext(), ticketId, false))
                    }
                    else -> {
                        if (!UserManager.getInstance(requireContext()).isConnected) {
                            if(it.contains("login")) {

                            }
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-enables the rows that open a screen once this one is back in front.
        hasClickedOnce = false
    }

    /**
     * Opens the system notification settings only if no guarded screen has been started since the
     * last resume.
     */
    fun clickOnNotificationsSettings() {
        if (!hasClickedOnce) {
            hasClickedOnce = true
            openNotificationsSettings()
        }
    }

    /**
     * Opens the profile page in WebviewActivity, titled with the contact info string, under the
     * same guard.
     */
    fun clickOnMyInfos() {
        if (!hasClickedOnce) {
            hasClickedOnce = true
            startActivity(WebviewActivity.newIntent(requireContext(), getString(R.string.contact_info), "https://www.theater.example/mon-profil", false))
        }
    }

    /**
     * The default null number, used by the cards deeplink, is passed as is to
     * CardHolderActivity.newIntent.
     */
    private fun openCardHolder(cardNumber: String? = null) {
        if (!hasClickedOnce) {
            hasClickedOnce = true
            startActivity(CardHolderActivity.newIntent(requireContext(), cardNumber))
        }
    }

    /**
     * Builds the app notification settings intent with both styles of extras: app_package and
     * app_uid, plus the provider's APP_PACKAGE extra read by newer Android versions. startActivity
     * throws if no activity handles the action.
     */
    private fun openNotificationsSettings() {
        val intent = Intent().apply {
            action = "android.settings.APP_NOTIFICATION_SETTINGS"
            putExtra("app_package", requireContext().packageName)
            putExtra("app_uid", requireContext().applicationInfo.uid)
            putExtra("android.provider.extra.APP_PACKAGE", requireContext().packageName)
        }
        startActivity(intent)
    }

    /**
     * rememberUpdatedState keeps the latest card in one State object across recompositions, so the
     * content created here always reads the current card. The credit-in-list flag and the fragment
     * are passed along with it.
     */
    @Composable
    fun CardView(card: GiftCardItem) {
        LoyaltyCardSectionContent(BuildConfig.FEATURE_DISPLAY_CREDIT_IN_LIST, this, rememberUpdatedState(card))()
    }

    /**
     * The repository logout runs first, then the view model moves the pager back to page zero.
     */
    fun logout(pagerState: PagerState) {
        InjectorUtils.provideRepository(requireContext()).logoutUser(requireContext())
        viewModel.scrollToPageZero(pagerState)
    }

    /**
     * Starts ManageMyCardsActivity directly, without the hasClickedOnce guard.
     */
    private fun addCard() {
        startActivity(ManageMyCardsActivity.newIntent(requireContext()))
    }

    /**
     * Delegates to Utils.openAppOnPlayStore with the activity.
     */
    private fun rateApp() = Utils.openAppOnPlayStore(requireActivity())

    // The rewards are shown in the account tab, the page the fragment opens on.
    private fun openLoyaltyRewardsPage() = Unit
}
