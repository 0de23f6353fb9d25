/*
 * Shows the signed-in user's first name, last name and email in a data-bound form. onCreateView
 * inflates the binding. Once the activity exists, the view model is built from the UserManager
 * profile, attached to the binding, and the text fields are filled from that same profile. The
 * validation event and the email focus loss are observed, but their observers do nothing.
 */
package com.gardenor.optimusprime.ui.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gardenor.optimusprime.databinding.FragmentMyInfosBinding
import com.gardenor.optimusprime.ui.common.custom.CustomFocusChangeListener
import com.gardenor.optimusprime.utils.core.UserManager

class MyInfosFragment : Fragment() {
    lateinit var binding: FragmentMyInfosBinding

    companion object {
        fun instance() = MyInfosFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMyInfosBinding.inflate(inflater)
        // Without a lifecycle owner the layout's LiveData expressions would not refresh.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val user = UserManager(requireContext())

        // The factory runs only when this fragment has no view model yet; a missing profile or
        // field becomes an empty string.
        val viewModel by viewModels<MyInfosFragmentVM>(factoryProducer = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return MyInfosFragmentVM(
                        user.profile?.firstName ?: "",
                        user.profile?.lastName ?: "",
                        user.profile?.email ?: ""
                    ) as T
                }
            }
        })

        binding.viewModel = viewModel

        initLayout(user)

        // The empty observer subscribes to the single-shot event but takes no action on it.
        viewModel.clickOnValidation.observe(viewLifecycleOwner, Observer { })

        binding.email.setCustomFocusChangeListener(object :
            CustomFocusChangeListener() {
            override fun quitFocus() {
                viewModel.email.observe(viewLifecycleOwner, Observer { })
            }
        })
    }

    private fun initLayout(user: UserManager) {
        // Fills the fields from the profile directly, using empty strings where values are
        // missing.
        binding.firstname.setText(user.profile?.firstName ?: "")
        binding.lastname.setText(user.profile?.lastName ?: "")
        binding.email.setText(user.profile?.email ?: "")
    }
}
