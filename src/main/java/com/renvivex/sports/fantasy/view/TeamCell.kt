/*
 * A FrameLayout row that shows a rank, a team or avatar image, a name, secondary text and a
 * position, all inflated from one view binding. Each public property's setter pushes its value
 * into the matching child view, and the visibility flags also redo margins or height. Setting
 * teamCellType applies a preset for TEAM, AVATAR, EMPTY_BRACKET or BRACKET; the bracket presets
 * assign the show flags themselves, so those setters run as part of the preset. The init block
 * reads XML attributes through the same setters, and clicks on the inflated root are forwarded to
 * clickListener.
 */
package com.renvivex.sports.fantasy.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ViewTeamCellBinding
import com.renvivex.sports.fantasy.util.FantasyViewUtils.convertDpToPx
import com.renvivex.sports.fantasy.util.FantasyViewUtils.getThemeColor
import com.renvivex.sports.fantasy.util.getEnumIntValueOrNull
import com.google.android.material.shape.ShapeAppearanceModel

class TeamCell(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * All sizes are in dp and are converted to pixels with convertDpToPx at each use, so results
     * follow the device density.
     */
    companion object {
        const val MARGIN_START_LARGE = 16f
        const val MARGIN_START_SMALL = 8f
        const val TEAM_IMAGE_LENGTH = 24f
        const val AVATAR_IMAGE_LENGTH = 32f
        const val TEAM_OR_AVATAR_SINGLE_LINE_HEIGHT = 48f
        const val TEAM_OR_AVATAR_TWO_LINES_HEIGHT = 64f
        const val EMPTY_BRACKET_NAME_WIDTH = 148f
        const val BRACKET_HEIGHT = 56f
        const val BRACKET_WIDTH = 249f
    }

    /**
     * Inflated with this as parent and attached, so binding.root is a child of this FrameLayout,
     * and its layoutParams exist from construction on; the type presets modify those params in
     * place.
     */
    private var binding: ViewTeamCellBinding = ViewTeamCellBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The field is stored before setup runs, so the showSecondaryText setter called from a bracket
     * preset already sees the bracket type. Assigning null stores null and leaves the previous
     * preset's sizes and flags untouched.
     */
    var teamCellType: TeamCellType? = TeamCellType.TEAM
        set(value) {
            field = value
            value?.let { setupTeamCellType(it) }
        }

    var rank: String? = null
        set(value) {
            binding.rank.text = value
            field = value
        }

    var teamImageResource: Int = 0
        set(value) {
            binding.teamImage.setImageResource(value)
            field = value
        }

    var teamLogoUrl: String? = null
        set(value) {
            // Glide loads the URL into the same teamImage that teamImageResource writes to, so
            // both properties share one image view.
            Glide.with(context).load(value).into(binding.teamImage)
            field = value
        }

    var name: String? = null
        set(value) {
            binding.name.text = value
            field = value
        }

    var secondaryText: String? = null
        set(value) {
            binding.secondaryText.text = value
            field = value
        }

    var position: String? = null
        set(value) {
            binding.position.text = value
            field = value
        }

    var showTeamImage: Boolean = false
        set(value) {
            binding.teamImage.visibility = if (value) View.VISIBLE else View.GONE
            field = value
            // Runs after the field is stored because setupMargins reads both showRank and
            // showTeamImage.
            setupMargins()
        }

    var showRank: Boolean = false
        set(value) {
            binding.rank.visibility = if (value) View.VISIBLE else View.GONE
            field = value
            setupMargins()
        }

    var showSecondaryText: Boolean = false
        set(value) {
            binding.secondaryText.visibility = if (value) View.VISIBLE else View.GONE
            field = value
            // Bracket types keep the fixed height from their preset; only other types switch
            // between the one-line and two-line heights. Example: with type BRACKET, setting this
            // flag changes visibility but not the root height.
            if (teamCellType != TeamCellType.BRACKET && teamCellType != TeamCellType.EMPTY_BRACKET) {
                setupTeamOrAvatarHeight()
            }
        }

    var showPosition: Boolean = false
        set(value) {
            binding.position.visibility = if (value) View.VISIBLE else View.GONE
            field = value
        }

    var circleCropLogo: Boolean = false
        set(value) {
            field = value
            // The corner radius is computed once from the image height at this moment; a later
            // type change that resizes the image does not recompute it.
            changeImageShape()
        }

    var clickListener: (() -> Unit)? = null

    init {
        // The listener sits on the inflated root rather than on this view, and it reads
        // clickListener at click time, so the lambda can be assigned or replaced after
        // construction.
        binding.root.setOnClickListener { clickListener?.invoke() }

        // Both default style arguments are 0, so values come only from the XML attributes and the
        // theme.
        val ta = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.TeamCell,
            0, 0
        )
        // Attribute indices within R.styleable.TeamCell
        try {
            // The type is applied first, so the attributes below are read after it; an absent
            // rank, image or show attribute keeps the value the type set. When no
            // type value is read, TEAM stays, but its setup does not run because the initializer
            // bypasses the setter.
            ta.getEnumIntValueOrNull(R.styleable.TeamCell_teamCellType)?.let { teamCellType = TeamCellType.fromValue(it) }
            rank = ta.getString(R.styleable.TeamCell_rank) ?: rank
            teamImageResource = ta.getResourceId(R.styleable.TeamCell_teamImage, teamImageResource)
            // Name, secondary text and position have no fallback: an absent attribute assigns
            // null, which for EMPTY_BRACKET replaces the empty name its preset set.
            name = ta.getString(R.styleable.TeamCell_name)
            secondaryText = ta.getString(R.styleable.TeamCell_secondaryText)
            position = ta.getString(R.styleable.TeamCell_teamPosition)
            showRank = ta.getBoolean(R.styleable.TeamCell_showRank, showRank)
            showTeamImage = ta.getBoolean(R.styleable.TeamCell_showTeamImage, showTeamImage)
            showSecondaryText = ta.getBoolean(R.styleable.TeamCell_showSecondaryText, showSecondaryText)
            // These two fall back to false rather than to the current value, unlike the three show
            // flags above.
            showPosition = ta.getBoolean(R.styleable.TeamCell_showPosition, false)
            // Read last, so the radius uses the image size the type preset has already applied.
            circleCropLogo = ta.getBoolean(R.styleable.TeamCell_circleCropLogo, false)
        } finally {
            ta.recycle()
        }
    }

    /**
     * TEAM and AVATAR leave the show flags alone and differ only in image size (24dp against
     * 32dp). The bracket types set rank and image visible, which drives setupMargins into its
     * both-visible branch, giving an 8dp left margin to the name and to the image.
     */
    private fun setupTeamCellType(teamCellType: TeamCellType) {
        when (teamCellType) {
            TeamCellType.TEAM -> {
                setupTeamOrAvatarHeight()
                binding.root.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                binding.teamImage.layoutParams.width = convertDpToPx(context, TEAM_IMAGE_LENGTH)
                binding.teamImage.layoutParams.height = convertDpToPx(context, TEAM_IMAGE_LENGTH)
                binding.rank.setTextColor(ColorStateList.valueOf(getThemeColor(context, R.attr.textPrimary)))
                binding.name.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.name.setBackgroundResource(0)
            }

            TeamCellType.AVATAR -> {
                setupTeamOrAvatarHeight()
                binding.root.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                binding.teamImage.layoutParams.width = convertDpToPx(context, AVATAR_IMAGE_LENGTH)
                binding.teamImage.layoutParams.height = convertDpToPx(context, AVATAR_IMAGE_LENGTH)
                binding.rank.setTextColor(ColorStateList.valueOf(getThemeColor(context, R.attr.textPrimary)))
                binding.name.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.name.setBackgroundResource(0)
            }

            TeamCellType.EMPTY_BRACKET -> {
                showRank = true
                showSecondaryText = false
                showTeamImage = true
                // EMPTY_BRACKET replaces the root params with new fixed width and height, while
                // BRACKET below changes only the height and keeps the width the root already had.
                binding.root.layoutParams = FrameLayout.LayoutParams(convertDpToPx(context, BRACKET_WIDTH),
                    convertDpToPx(context, BRACKET_HEIGHT))
                binding.teamImage.layoutParams.height = convertDpToPx(context, AVATAR_IMAGE_LENGTH)
                binding.teamImage.layoutParams.width = convertDpToPx(context, AVATAR_IMAGE_LENGTH)
                // The rank shows a dash in the secondary text color, and the name gets a fixed
                // width with a placeholder rectangle background, so the empty slot has a visible
                // shape while it has no text.
                this.rank = "\u2014"
                this.name = ""
                binding.rank.setTextColor(ColorStateList.valueOf(getThemeColor(context, R.attr.textSecondary)))
                teamImageResource = R.drawable.team_cell_bracket_placeholder_circle
                binding.name.layoutParams.width = convertDpToPx(context, EMPTY_BRACKET_NAME_WIDTH)
                binding.name.setBackgroundResource(R.drawable.team_cell_bracket_placeholder_rectangle)
            }

            TeamCellType.BRACKET -> {
                showRank = true
                // Secondary text is shown but the root height stays at BRACKET_HEIGHT, because the
                // showSecondaryText setter skips the height update once the type is BRACKET.
                showSecondaryText = true
                showTeamImage = true
                binding.root.layoutParams.height = convertDpToPx(context, BRACKET_HEIGHT)
                binding.teamImage.layoutParams.height = convertDpToPx(context, AVATAR_IMAGE_LENGTH)
                binding.teamImage.layoutParams.width = convertDpToPx(context, AVATAR_IMAGE_LENGTH)
                binding.rank.setTextColor(ColorStateList.valueOf(getThemeColor(context, R.attr.textPrimary)))
                binding.name.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.name.setBackgroundResource(0)
            }
        }
    }

    /**
     * The height comes only from showSecondaryText: true gives 64dp, false gives 48dp; at a
     * density of 2 that is 128 or 96 pixels.
     */
    private fun setupTeamOrAvatarHeight() {
        binding.root.layoutParams.height = convertDpToPx(context,
            if (showSecondaryText) TEAM_OR_AVATAR_TWO_LINES_HEIGHT else TEAM_OR_AVATAR_SINGLE_LINE_HEIGHT)
    }

    /**
     * Branches are checked in order and the first match wins, so rank plus image takes the first
     * branch even though each flag alone also has one. Only the left margin changes; top, right
     * and bottom are read back from the same params and kept. The rank-only and neither branches
     * leave the image margin as it was. Example: rank hidden and image shown gives the name 8dp
     * and the image 0.
     */
    private fun setupMargins() {
        when {
            showRank && showTeamImage -> {
                // Add left margin for name text view
                (binding.name.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    setMargins(
                        convertDpToPx(context, MARGIN_START_SMALL),
                        (binding.name.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
                        (binding.name.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
                        (binding.name.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
                    )
                    // Assigning the params back to the view is what makes it pick up the changed
                    // margin; changing the object's fields alone does not.
                    binding.name.layoutParams = this
                }
                // Add left margin for team image
                (binding.teamImage.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    setMargins(
                        convertDpToPx(context, MARGIN_START_SMALL),
                        (binding.teamImage.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
                        (binding.teamImage.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
                        (binding.teamImage.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
                    )
                    binding.teamImage.layoutParams = this
                }
            }

            showRank -> {
                // Add left margin for name text view
                (binding.name.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    setMargins(
                        convertDpToPx(context, MARGIN_START_SMALL),
                        (binding.name.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
                        (binding.name.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
                        (binding.name.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
                    )
                    binding.name.layoutParams = this
                }
            }

            showTeamImage -> {
                // Add left margin for name text view
                (binding.name.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    setMargins(
                        convertDpToPx(context, MARGIN_START_SMALL),
                        (binding.name.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
                        (binding.name.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
                        (binding.name.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
                    )
                    binding.name.layoutParams = this
                }
                // Remove left margin for team image
                (binding.teamImage.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    setMargins(
                        0,
                        (binding.teamImage.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
                        (binding.teamImage.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
                        (binding.teamImage.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
                    )
                    binding.teamImage.layoutParams = this
                }
            }

            else -> {
                // Remove left margin for name text view
                (binding.name.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    setMargins(
                        0,
                        (binding.name.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
                        (binding.name.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
                        (binding.name.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
                    )
                    binding.name.layoutParams = this
                }
            }
        }
    }

    private fun changeImageShape() {
        // The radius is half the current layout height in pixels, so a square image becomes a
        // circle. Example: an AVATAR image of 32dp at density 2 is 64 pixels high, giving a radius
        // of 32 pixels; with the flag off, all corners are square.
        val radius = if (circleCropLogo) binding.teamImage.layoutParams.height / 2f else 0f
        binding.teamImage.shapeAppearanceModel = ShapeAppearanceModel.builder().setAllCornerSizes(radius).build()
    }
}
