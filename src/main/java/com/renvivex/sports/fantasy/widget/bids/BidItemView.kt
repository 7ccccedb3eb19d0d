/*
 * Inflates one bid row with a team name, an editable amount and select and edit controls, and
 * reports selection to a BidItemListener such as BidGroup, which registers itself in addBid.
 */
package com.renvivex.sports.fantasy.widget.bids

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.renvivex.sports.fantasy.databinding.WidgetBidItemBinding
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.ViewUtils

class BidItemView : ConstraintLayout {

    private var mListener: BidItemListener? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    private lateinit var binding: WidgetBidItemBinding
    private fun init() {
        binding = WidgetBidItemBinding.inflate(LayoutInflater.from(context), this)

        // Editing an amount also selects this row, so the bid being typed is always the chosen
        // one.
        binding.editBid.setOnClickListener {
            with(binding.bidAmount) {
                isEnabled = true
                requestFocus()
                setSelection(text?.length ?: 0)
            }
            isSelected = true
            ViewUtils.showKeyboard(binding.bidAmount)
        }
        binding.selectBid.setOnClickListener { isSelected = true }
    }

    fun setBidItemListener(listener: BidItemListener?) {
        mListener = listener
    }

    /**
     * Selection state lives on the selectBid child; only a true value reaches the listener, and it
     * fires again even if the row was already selected.
     */
    override fun setSelected(selected: Boolean) {
        binding.selectBid.isSelected = selected

        if (mListener != null && selected) {
            mListener?.bidSelected(this)
        }
    }

    /**
     * Parsed from the amount text on every read, with 0 passed as the fallback.
     */
    val currentBidValue: Long
        get() = FantasyDataUtils.defaultIfNotLong(
            binding.bidAmount.text.toString(),
            0
        )

    fun setTeamName(name: String?) {
        binding.teamName.text = name
    }

    fun setBidAmount(amount: String?) {
        binding.bidAmount.setText(amount)
    }

    /**
     * Adds rather than replaces, so each call stacks another watcher on the amount field.
     */
    fun setBidChangedListener(textWatcher: TextWatcher?) {
        binding.bidAmount.addTextChangedListener(textWatcher)
    }

    interface BidItemListener {
        fun bidSelected(bid: BidItemView?)
    }
}
