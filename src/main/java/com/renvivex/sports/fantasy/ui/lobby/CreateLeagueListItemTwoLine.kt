/*
 * A FrameLayout row with an icon on a background, a title, a description and an optional
 * create-league button; each property writes straight into its inflated view when assigned. Title,
 * description, icon and button visibility start from XML attributes read once in init, while the
 * icon background can only be set from code.
 */
package com.renvivex.sports.fantasy.ui.lobby

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ViewCreateLeagueListItemTwoLineBinding

class CreateLeagueListItemTwoLine @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Declared before the properties and init block, so binding exists by the time init assigns
     * properties and their setters touch it.
     */
    private val binding = ViewCreateLeagueListItemTwoLineBinding.inflate(
        LayoutInflater.from(context),
        this, true
    )

    /**
     * The initial null is stored directly without running the setter; only later assignments
     * update the view.
     */
    var title: String? = null
        set(value) {
            binding.listItemTitle.text = value
            field = value
        }

    var description: String? = null
        set(value) {
            binding.listItemDescription.text = value
            field = value
        }

    var icon: Int = 0
        set(value) {
            binding.icon.setImageResource(value)
            field = value
        }

    var iconBackgroundRes: Int = 0
        set(value) {
            binding.iconContainer.setBackgroundResource(value)
            field = value
        }

    var showButton: Boolean = false
        set(value) {
            binding.createLeagueButton.isVisible = value
            field = value
        }

    /**
     * Assigning through the setters here pushes the XML values into the child views before the row
     * is first laid out.
     */
    init {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CreateLeagueListItemTwoLine,
            0,
            0
        )

        try {
            title = typedArray.getString(R.styleable.CreateLeagueListItemTwoLine_title)
            description =
                typedArray.getString(R.styleable.CreateLeagueListItemTwoLine_description)
            // A missing icon attribute yields 0, which is still passed to setImageResource.
            icon = typedArray.getResourceId(R.styleable.CreateLeagueListItemTwoLine_icon, 0)
            showButton =
                typedArray.getBoolean(R.styleable.CreateLeagueListItemTwoLine_showButton,
                    false)
        } finally {
            // Recycling in finally releases the TypedArray even if reading an attribute throws.
            typedArray.recycle()
        }
    }

}
