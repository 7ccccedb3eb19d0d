/*
 * Shows a player cell on the left with a tinted tag icon, and forwards clicks on the whole row to
 * a replaceable callback. The constructor inflates the binding and wires the click handler. It
 * then reads the icon, iconTint and showIcon attributes, and iconTint takes one of two paths
 * depending on whether the XML gave a literal color or some other value.
 * bindTransactionMoveToPlayerCell copies a TransactionMove into the player cell, choosing a
 * draft-pick layout or a team-and-player layout from the move's type.
 */
package com.renvivex.sports.fantasy.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ViewListItemPlayerCellWithTagBinding
import com.renvivex.sports.fantasy.ui.league.transactions.TransactionMove
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.FantasyViewUtils

/**
 * Similar to ListItemTwoLineWithDatapoint, but uses a player cell on the left side instead of two lines
 */
class ListItemPlayerCellWithTag constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private lateinit var binding: ViewListItemPlayerCellWithTagBinding
    /** Theme attribute whose color tints the tag icon */
    private var iconImageTint: Int = 0
    /**
     * The last drawable id given to setIconResource, or 0 when the icon attribute is unset.
     */
    private var iconResource: Int = 0

    var showIcon: Boolean = true
        set(value) {
            binding.tagIcon.visibility =
                if (value) View.VISIBLE else View.GONE
            field = value
        }

    /**
     * Read when a click happens rather than captured at construction, so it can be set or replaced
     * at any time; while it is null, clicks do nothing.
     */
    var clickListener: (() -> Unit)? = null

    init {
        binding =
            ViewListItemPlayerCellWithTagBinding.inflate(
                LayoutInflater.from(context),
                this,
                true
            )

        binding.root.setOnClickListener {
            clickListener?.invoke()
        }

        // Indices 0–2 are icon, iconTint and showIcon of the ListItemPlayerCellWithTag styleable.
        val typedArr =
            context.theme.obtainStyledAttributes(attrs, R.styleable.ListItemPlayerCellWithTag, 0, 0)

        try {
            setIconResource(typedArr.getResourceId(R.styleable.ListItemPlayerCellWithTag_icon, 0))
            // peekValue returns the raw typed value without conversion, or null when the attribute
            // is absent; in that case the icon keeps the layout's tint.
            val tintValue = typedArr.peekValue(R.styleable.ListItemPlayerCellWithTag_iconTint)
            // A literal color such as #FF0000 is applied directly, and iconImageTint stays 0.
            if (tintValue != null && tintValue.type in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT) {
                binding.tagIcon.imageTintList = ColorStateList.valueOf(tintValue.data)
            } else if (tintValue != null) {
                // Any other value is read as an int and handed to setIconImageTint as a theme
                // attribute.
                setIconImageTint(typedArr.getInt(R.styleable.ListItemPlayerCellWithTag_iconTint, 0))
            }
            showIcon = typedArr.getBoolean(R.styleable.ListItemPlayerCellWithTag_showIcon, true)
        } finally {
            typedArr.recycle()
        }
    }

    fun getIconResource(): Int {
        return iconResource
    }

    fun setIconResource(resId: Int) {
        binding.tagIcon.setImageResource(resId)
        iconResource = resId
    }

    fun getIconImageTint(): Int {
        return iconImageTint
    }

    /**
     * Stores the attribute passed in, not the resolved color, so getIconImageTint returns the
     * attribute id.
     */
    fun setIconImageTint(colorAttr: Int) {
        binding.tagIcon.imageTintList = ColorStateList.valueOf(
            FantasyViewUtils.getThemeColor(
                context,
                colorAttr
            )
        )
        iconImageTint = colorAttr
    }

    fun bindTransactionMoveToPlayerCell(
        transactionMove: TransactionMove, sport: String
    ) {

        // Inside run, this refers to the player cell, so the outer view's context has to be
        // reached with a qualified this.
        binding.playerCell.run {

            setupMoveType(transactionMove.isBaseball, transactionMove.type)
            playerName = transactionMove.title
            rosterStatus = transactionMove.status
            showNewsIcon = transactionMove.playerHasNews

            if (transactionMove.type == "custom") { // Draft Pick
                teamPosition = transactionMove.detailsSubtitle
                setupDraftPickImage(
                    R.drawable.draft_shield,
                    R.attr.uiElementActive,
                    R.attr.iconBackground
                )

            } else {
                // The same logo URL is used for both the team logo and the team photo.
                val teamLogoDarkUrl = FantasyDataUtils.getUrlForTeamLogo(
                    this@ListItemPlayerCellWithTag.context,
                    sport,
                    transactionMove.teamAbbr
                )
                teamLogoUrl = teamLogoDarkUrl
                teamPhotoUrl = teamLogoDarkUrl
                isTeamPositionPlayer = transactionMove.isTeamPositionPlayer
                // The player photo is assigned only for moves that are not team-position players.
                if (!transactionMove.isTeamPositionPlayer) {
                    playerPhotoUrl = transactionMove.playerPhotoUrl
                }
                // For subTitle "QB" and teamAbbr "KC", this gives "QB", a space, the bullet string
                // resource, a space and "KC".
                teamPosition = "${transactionMove.subTitle} ${this@ListItemPlayerCellWithTag.context.resources.getString(R.string.unicode_bullet)} ${transactionMove.teamAbbr}"
            }

        }
    }
}
