/*
 * Inflates the data-bound card form and connects its view model's one-shot events to the activity.
 * The accepted cards travel through the fragment arguments: instance() attaches them, and the
 * view-model factory extracts them when viewModel is first accessed. A type click opens a dialog
 * listing each card's name, or its id when the name is null. The chosen card is written back to
 * cardType. A validated card is returned as the extra "card" with RESULT_OK, and the hosting
 * activity then finishes.
 */
package com.gardenor.optimusprime.ui.payment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gardenor.optimusprime.R
import com.gardenor.optimusprime.databinding.FragmentCreditCardFormBinding
import com.gardenor.optimusprime.model.AcceptedCard
import com.gardenor.optimusprime.utils.BundleManager

/** The bank card form of the in-app booking; a valid card goes back to the checkout as the result "card". */
class CreditCardFormFragment : Fragment() {

    /**
     * Created lazily by viewModels, so the arguments are read only when the view model is first
     * needed, after instance() has set them.
     */
    val viewModel: CreditCardFormFragmentVM by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return CreditCardFormFragmentVM(requireActivity().application, BundleManager().from(arguments).extractCards()) as T
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentCreditCardFormBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        viewModel.clickOnType.observe(viewLifecycleOwner) {
            val cards = viewModel.acceptedCards
            // The dialog index which maps straight into cards because the labels are built from
            // the same list in the same order.
            AlertDialog.Builder(requireContext(), R.style.AlertDialog)
                .setItems(cards.map { it.name ?: it.id }.toTypedArray()) { dialog, which ->
                    viewModel.cardType.value = cards[which]
                    dialog.dismiss()
                }
                .show()
        }
        viewModel.validated.observe(viewLifecycleOwner) { card ->
            requireActivity().setResult(Activity.RESULT_OK, Intent().putExtra("card", card))
            requireActivity().finish()
        }
        return binding.root
    }

    companion object {
        fun instance(cards: ArrayList<AcceptedCard>) = CreditCardFormFragment().also {
            BundleManager().attachCards(cards).into(it)
        }
    }
}
