/*
 * Binds an editable comment row in the trade flow and reports each edit to the shared callbacks.
 * The constructor seeds the text once from initialComment and sets up touch and focus handling.
 * Each bind then sets the title and hint and swaps in a single text watcher. Because the old
 * watcher is removed first, a reused holder forwards each change only once.
 */
package com.renvivex.sports.fantasy.ui.tradeflow.viewholders

import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ListItemTextareaBinding
import com.renvivex.sports.fantasy.ui.tradeflow.TradeAdapterCallbacks
import com.renvivex.sports.fantasy.ui.tradeflow.TradeViewItem

class TradeCommentsViewHolder(val binding: ListItemTextareaBinding, val callbacks: TradeAdapterCallbacks, val initialComment: String?) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Holds the watcher added by the last bind so the next bind can remove it; without this, every
     * rebind would stack another listener.
     */
    private var commentWatcher: TextWatcher? = null

    init {
        // Keep the parent list from intercepting scroll gestures inside the text area until the finger is lifted
        binding.inputText.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)

            // Masking drops the pointer-index bits before comparing; only the final ACTION_UP ends
            // the hold, so a cancelled gesture leaves it in place.
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_UP -> v.parent.requestDisallowInterceptTouchEvent(false)
            }
            // Returning false lets the text field still handle the touch itself, for example to
            // place the cursor or scroll its own text.
            false
        }

        binding.inputText.setOnFocusChangeListener { _, hasFocus ->
            binding.textInputContainer.isActivated = hasFocus
        }

        // Runs before any watcher is attached, so seeding the text does not fire
        // onCommentTextChanged, and later binds never reset the text.
        binding.inputText.setText(initialComment)
    }

    fun bind(item: TradeViewItem.TradeComment) {

        binding.title.text = binding.root.context.getString(R.string.trade_review_comment_title)
        binding.inputText.hint = binding.root.context.getString(R.string.trade_review_comment_hint)

        commentWatcher?.let { binding.inputText.removeTextChangedListener(it) }
        binding.inputText.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable?) {
                // Sends the whole current text after every edit, not just the changed range.
                callbacks.onCommentTextChanged(editable.toString())
            }
        }.also { commentWatcher = it })

    }
}
