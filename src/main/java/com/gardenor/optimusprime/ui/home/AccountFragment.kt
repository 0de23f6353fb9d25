package com.gardenor.optimusprime.ui.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.gardenor.optimusprime.BuildConfig
import com.gardenor.optimusprime.ui.account.LoginVM
import com.gardenor.optimusprime.ui.account.cardholder.CardHolderFragmentVMFactory
import com.gardenor.optimusprime.ui.account.cardholder.CardHolderVM
import com.gardenor.optimusprime.utils.activity.BundleManager
import com.gardenor.optimusprime.utils.core.InjectorUtils

class AccountFragment : Fragment() {

    companion object {
        /**
         * Fragments are recreated through the no-argument constructor, so the deeplink is attached
         * through BundleManager rather than passed as a constructor parameter.
         */
        fun instance(deeplink: String): AccountFragment {
            return AccountFragment().apply {
                BundleManager().attachDeeplink(deeplink).into(this)
            }
        }
    }

    private var hasClickedOnce = false

    /**
     * The factory casts the host to MainActivity, so this fragment must be attached to
     * MainActivity. Any other host throws ClassCastException on first access to viewModel.
     */
    val viewModel: AccountFragmentVM by viewModels(factoryProducer = {
        AccountFragmentVMFactory(
            requireActivity().application, InjectorUtils.provideRepository(requireContext()),
            (requireActivity() as MainActivity).loadingUserAccount
        )
    })

    val loginViewModel: LoginVM by vmFactory { LoginVM(requireActivity().application) }

    val cardHolderVM by viewModels<CardHolderVM>(
        factoryProducer = {
            CardHolderFragmentVMFactory(requireContext())
        }
    )

    // If we have the user account feature we add the "My account" menu to the configured tabs
    val tabSectionSize : Int =
        BuildConfig.FEATURE_ACCOUNT_TAB_ITEMS.size + if (BuildConfig.FEATURE_HAS_USER_ACCOUNT) 1 else 0

}
