/*
 * Base fragment that gives a screen an account toolbar menu with a card-holder action and a "more"
 * action, which opens a bottom sheet of account links. The menu appears only when showMenu is true
 * by the time onCreate runs. Two flags block double taps: hasClickedOnce guards the toolbar
 * actions and hasClickedInMenuOnce guards the links in the sheet. Both flags are cleared in
 * onResume, which runs again when the user returns from whatever a tap launched. hasClickedOnce is
 * also cleared when the sheet is cancelled or logout is tapped. Subclasses may override
 * openBottomSheetMenu and logout.
 */
package com.gardenor.optimusprime.ui.common

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.batch.android.Batch
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.gardenor.optimusprime.BuildConfig
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.databinding.DialogAccountMenuBinding
import com.gardenor.optimusprime.model.PushNotificationProvider
import com.gardenor.optimusprime.ui.account.cardholder.CardHolderActivity
import com.gardenor.optimusprime.ui.common.views.WebviewActivity
import com.gardenor.optimusprime.utils.core.InjectorUtils
import com.gardenor.optimusprime.utils.core.UserManager
import com.gardenor.optimusprime.utils.core.Utils
import io.didomi.sdk.Didomi

open class MenuFragment : Fragment() {
    /**
     * Read only in onCreate and onCreateOptionsMenu, so it must be set before onCreate, or
     * setHasOptionsMenu is never called and no menu appears.
     */
    var showMenu: Boolean = false
    /**
     * While true, both toolbar actions fall through to super instead of opening anything.
     */
    private var hasClickedOnce = false
    /**
     * Shared by every link in the sheet and cleared only in onResume. After one link opens, the
     * other links do nothing until the fragment resumes.
     */
    private var hasClickedInMenuOnce = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (showMenu) setHasOptionsMenu(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_card_holder -> {
                // A second tap before the flag is cleared falls through to super, which by default
                // returns false, so the tap is not consumed.
                if (!hasClickedOnce) {
                    hasClickedOnce = true
                    openCardsViewHolder()
                    true
                } else {
                    super.onOptionsItemSelected(item)
                }
            }
            R.id.action_more -> {
                if (!hasClickedOnce) {
                    hasClickedOnce = true
                    openBottomSheetMenu()
                    true
                } else {
                    super.onOptionsItemSelected(item)
                }
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    fun openCardsViewHolder() =
        startActivity(CardHolderActivity.newIntent(requireContext()))

    /**
     * Builds a new dialog and binding on each call, then hides rows based on login state and the
     * push provider before showing it.
     */
    open fun openBottomSheetMenu() {
        val dialog = BottomSheetDialog(requireContext())
        val binding = DialogAccountMenuBinding.inflate(layoutInflater)

        // Logged-out users see neither the logout row nor its separator.
        if (!UserManager(requireContext()).isConnected) {
            binding.logout.visibility = View.GONE
            binding.separatorLoginLogout.visibility = View.GONE
        }
        if ("".isEmpty()) {
            binding.faq.visibility = View.GONE
            binding.separatorFaq.visibility = View.GONE
        }
        if ("https://www.moviehouse.example/contact/".isEmpty()) {
            binding.contactUs.visibility = View.GONE
            binding.separatorContactUs.visibility = View.GONE
        }
        // The installation-ID row stays visible when the provider is batch or when the user has
        // opted out of Batch; in every other case it is hidden.
        if (BuildConfig.FEATURE_PUSH_NOTIFICATIONS != PushNotificationProvider.batch && !Batch.isOptedOut(requireContext())) {
            binding.batchId.visibility = View.GONE
            binding.separatorBatchId.visibility = View.GONE
        }

        binding.consentementSettings.setOnClickListener{
            openConsentementPopup()
        }

        binding.faq.setOnClickListener {
            openFaq()
        }

        binding.logout.setOnClickListener {
            // Cleared before logging out because dismiss() does not fire the cancel listener
            // below, so the toolbar would otherwise stay blocked.
            hasClickedOnce = false
            logout(dialog)
        }

        binding.rateApp.setOnClickListener {
            Utils.openAppOnPlayStore(requireActivity())
        }

        binding.contactUs.setOnClickListener {
            contactUs()
        }

        binding.privacy.setOnClickListener {
            openPrivacyPolicy()
        }

        binding.cgu.setOnClickListener {
            openCgu()
        }

        binding.batchId.setOnClickListener {
            // Batch: copy install Id to clipboard
            val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The ClipData label is only a description; the installation ID is the copied text.
            // This row has no click guard, so it can be copied repeatedly.
            val clip = ClipData.newPlainText("identifiant_notification", Batch.User.getInstallationID())
            clipboard.setPrimaryClip(clip)
            Toast.makeText(requireContext(), getString(R.string.push_id_clipboard), Toast.LENGTH_SHORT).show()
        }

        dialog.setContentView(binding.root)
        // Fires on back or on a tap outside the sheet, but not on a dismiss() call.
        dialog.setOnCancelListener {
            // Reset hasClickedOnce when dismissed by clicking outside of the dialogBottomSheet
            hasClickedOnce = false
        }
        dialog.show()
        // Also covers callers that reach this open method directly, without going through
        // onOptionsItemSelected.
        hasClickedOnce = true
    }

    /**
     * The cast throws if the fragment is not attached to an AppCompatActivity.
     */
    protected fun openConsentementPopup() =
        Didomi.getInstance().showPreferences(activity as AppCompatActivity)

    /**
     * Order matters: log out through the repository, close the sheet, then invalidate the menu so
     * onCreateOptionsMenu rebuilds it. An override must dismiss the dialog itself.
     */
    open fun logout(dialog: BottomSheetDialog) {
        InjectorUtils.provideRepository(requireContext()).logoutUser(requireContext())
        dialog.dismiss()
        requireActivity().invalidateOptionsMenu()
    }

    fun openCgu() {
        if (!hasClickedInMenuOnce) {
            hasClickedInMenuOnce = true
            // Every web link opens WebviewActivity with canGoBackOnWebsite set to false and is
            // gated by the shared sheet flag.
            startActivity(
                WebviewActivity.newIntent(
                    requireContext(),
                    getString(R.string.terms_of_use),
                    "https://www.moviehouse.example/conditions-dutilisation",
                    canGoBackOnWebsite = false
                )
            )
        }
    }

    fun openFaq() {
        if (!hasClickedInMenuOnce) {
            hasClickedInMenuOnce = true
            startActivity(
                WebviewActivity.newIntent(
                    requireContext(),
                    "F.A.Q",
                    "",
                    canGoBackOnWebsite = false
                )
            )
        }
    }

    fun openPrivacyPolicy() {
        if (!hasClickedInMenuOnce) {
            hasClickedInMenuOnce = true
            startActivity(
                WebviewActivity.newIntent(
                    requireContext(),
                    getString(R.string.privacy_policy),
                    "https://www.moviehouse.example/donnees-personnelles/",
                    canGoBackOnWebsite = false
                )
            )
        }
    }

    fun contactUs() {
        if (!hasClickedInMenuOnce) {
            hasClickedInMenuOnce = true
            Utils.contactUs(requireContext())
         }
    }

    /**
     * Does nothing when showMenu is false, leaving the menu empty.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (showMenu) {
            inflater.inflate(R.menu.menu_account, menu)
            menu.findItem(R.id.action_more)?.apply {
                // SRC_ATOP paints the toolbar colour over the icon's opaque pixels and keeps the
                // icon's shape and alpha.
                icon?.setColorFilter(
                    ContextCompat.getColor(requireContext(), R.color.iconInToolbar),
                    PorterDuff.Mode.SRC_ATOP
                )
            }

            super.onCreateOptionsMenu(menu, inflater)
        }

    }

    /**
     * Runs when the user comes back from any activity launched from the menu or sheet, which
     * re-enables all guarded taps.
     */
    override fun onResume() {
        super.onResume()
        // Reset hasClickedOnce when the menu is shown after any click
        hasClickedOnce = false
        // Reset hasClickedInMenuOnce when the menu is shown after clicking in it
        hasClickedInMenuOnce = false
        // Ask to refresh the menu
        requireActivity().invalidateOptionsMenu()
    }
}
