/*
 * A search bar combining a toolbar and a text input. Assigning textChangedListener installs a
 * line-break filter and a text watcher, replacing any installed earlier. On each edit the watcher
 * inflates R.menu.menu_search when the text becomes non-empty and clears the menu when it empties,
 * then calls the listener. Inflating a menu moves an end guideline in by 48 dp per menu item.
 * Tapping any menu item clears the text, which removes the menu again through the watcher.
 */
package com.renvivex.sports.fantasy.view

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ViewFantasySearchToolbarBinding
import com.renvivex.sports.fantasy.util.FantasyViewUtils
import com.renvivex.sports.fantasy.util.getResourceIdOrNull

class FantasySearchToolbar(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    companion object {
        private const val ACTION_ICON_WIDTH_DPS = 48f
    }

    private val binding =
        ViewFantasySearchToolbarBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Kept so the next assignment removes this exact filter instance by identity instead of
     * stacking duplicates.
     */
    private var lineBreakFilter: InputFilter? = null
    private var textWatcher: TextWatcher? = null

    var textChangedListener: ((EditText) -> Unit)? = null
        set(value) {

            // Rejects any inserted text that contains a line break
            val filter = InputFilter { source: CharSequence, start: Int, end: Int, _: Spanned?, _: Int, _: Int ->
                for (i in start until end) {
                    // Returning an empty string drops the whole inserted chunk, not just the
                    // break: pasting "ab\ncd" inserts nothing. Returning null below keeps the
                    // input as typed.
                    if (source[i] == '\n' || source[i] == '\r') {
                        return@InputFilter ""
                    }
                }
                null
            }
            // Other filters already on the input are kept; only the previous line-break filter is
            // swapped out.
            binding.searchInput.filters =
                binding.searchInput.filters.filter { it !== lineBreakFilter }.toTypedArray() + filter
            lineBreakFilter = filter

            val watcher = object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Assigning null still installs this watcher, so the menu keeps toggling. The menu
                // is updated before the listener runs.
                override fun afterTextChanged(editable: Editable?) {
                    toggleCloseButton(editable)
                    value?.invoke(binding.searchInput)
                }
            }
            // Removing the old watcher keeps exactly one watcher on the input.
            textWatcher?.let { binding.searchInput.removeTextChangedListener(it) }
            textWatcher = watcher
            binding.searchInput.addTextChangedListener(watcher)
            field = value
        }

    var navigationClickListener: ((View) -> Unit)? = null
        set(value) {
            binding.childToolbar.setNavigationOnClickListener(value?.let { listener -> View.OnClickListener { listener(it) } })
            field = value
        }

    var menuRes: Int? = null
        set(value) {
            // Setting null only clears the menu; the guideline keeps its last end value.
            binding.childToolbar.menu?.clear()
            value?.let {
                binding.childToolbar.inflateMenu(it)
                val numIcons = binding.childToolbar.menu.size()
                // Example: one menu item sets the guideline 48 dp, converted to pixels, from the
                // end.
                binding.guidelineEnd.setGuidelineEnd(
                    numIcons * FantasyViewUtils.convertDpToPx(
                        context,
                        ACTION_ICON_WIDTH_DPS
                    )
                )
            }
            field = value
        }

    var navigationIconRes: Int? = null
        set(value) {
            // Null leaves the current navigation icon in place.
            value?.let { binding.childToolbar.setNavigationIcon(value) }
            field = value
        }

    var iconTint: ColorStateList? = null
        set(value) {
            // Only the state list's default colour is applied, and null leaves the previous tint.
            value?.let { binding.childToolbar.setNavigationIconTint(value.defaultColor) }
            field = value
        }


    init {

        // Clearing the text sets menuRes to null through the watcher, but only once a
        // textChangedListener has been assigned, because the watcher is installed there.
        binding.childToolbar.setOnMenuItemClickListener { item: MenuItem ->
            binding.searchInput.text.clear()
            true
        }

        val attributes = context.theme
            .obtainStyledAttributes(attrs, R.styleable.ViewFantasySearchToolbar, 0, 0)

        try {
            navigationIconRes =
                attributes.getResourceIdOrNull(R.styleable.ViewFantasySearchToolbar_navigationIcon)
            iconTint = attributes.getColorStateList(R.styleable.ViewFantasySearchToolbar_iconTint)
        } finally {
            attributes.recycle()
        }
    }

    fun showKeyboard() {
        // Focus is requested first so the keyboard opens for the input.
        binding.searchInput.requestFocus()
        FantasyViewUtils.showKeyboard(binding.searchInput)
    }

    fun hideKeyboard() {
        FantasyViewUtils.dismissKeyboard(binding.searchInput)
    }

    private fun toggleCloseButton(editable: Editable?) {
        editable?.let {
            if (it.isNotEmpty()) {
                // This check stops the menu from being inflated again on every keystroke while the
                // text stays non-empty; a null editable changes nothing.
                if (menuRes == null) {
                    menuRes = R.menu.menu_search
                }
            } else {
                menuRes = null
            }
        }
    }
}
