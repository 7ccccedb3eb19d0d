/*
 * Binds the waiver offer input row by filling in the offer field, remaining budget and minimum
 * offer text, then passing each edit of the offer field to the adapter callbacks as a parsed
 * integer. View holders are reused, so bind removes the text watcher it attached on the previous
 * bind before it writes new text.
 */
package com.renvivex.sports.fantasy.ui.adddrop.viewholders

import android.text.TextWatcher
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.databinding.ListItemWaiverOfferInputBinding
import com.renvivex.sports.fantasy.ui.adddrop.AddDropAdapterCallbacks
import com.renvivex.sports.fantasy.ui.adddrop.AddDropViewItem

class AddDropWaiverInputViewHolder(val binding: ListItemWaiverOfferInputBinding,
                                   val callbacks: AddDropAdapterCallbacks) :
        RecyclerView.ViewHolder(binding.root) {
    private var offerWatcher: TextWatcher? = null

    fun bind(item: AddDropViewItem.AddDropWaiverInput) {
        // Removing the old watcher first stops the setText below from sending the new item's
        // amount through onOfferAmountChanged.
        offerWatcher?.let { binding.textField.editText?.removeTextChangedListener(it) }
        binding.textField.editText?.setText(item.minimumBidAmount)
        binding.remainingBudget.setText(item.remainingBudgetString)
        binding.minimumOffer.setText(item.minimumBidString)

        binding.textField.editText?.setOnFocusChangeListener { v, hasFocus -> callbacks.onOfferAmountFocusChanged(v, hasFocus) }
        offerWatcher = binding.textField.editText?.doAfterTextChanged { s ->
            var number = s.toString().toIntOrNull()
            // Strip leading zeros from single-digit amounts such as "05"
            if (s.toString().length > 1 && number in 1..9) {
                binding.textField.editText?.setText(number.toString())
                binding.textField.editText?.setSelection(number.toString().length)
            }
            // number is null when the field is empty or does not parse as an Int.
            callbacks.onOfferAmountChanged(number)
        }
    }
}
