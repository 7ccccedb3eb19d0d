/*
 * Shows one compact player row: photo, rank, name, team and position, plus optional action, news,
 * trending, roster-status, lineup-pill, lock, keeper, weather and free-agent marks. Each property
 * setter writes its value straight into the inflated child views and then stores it. The setters
 * for the action type, trending type, roster status and batting/pitching status hand off to
 * private setup methods that pick drawables and theme colours. Several flags depend on each other:
 * the lock icon hides the lineup pill, and the action-icon and rank flags together decide the
 * horizontal margins. Values come either from XML attributes in `init` or from
 * `bindWithDataTablePlayer`, which maps a table row onto the properties in an order those
 * dependencies need.
 */
package com.renvivex.sports.fantasy.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.navigation.findNavController
import com.bumptech.glide.Glide
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.datatable.BattingPitchingStatus
import com.renvivex.sports.fantasy.data.datatable.DataTablePlayer
import com.renvivex.sports.fantasy.data.datatable.FantasyTeamStatus
import com.renvivex.sports.fantasy.data.datatable.IconAlerts
import com.renvivex.sports.fantasy.data.datatable.IconState
import com.renvivex.sports.fantasy.data.datatable.IconStates
import com.renvivex.sports.fantasy.data.datatable.PlayerActionType
import com.renvivex.sports.fantasy.data.datatable.PlayerDisplayOptions
import com.renvivex.sports.fantasy.data.datatable.RosterStatus
import com.renvivex.sports.fantasy.data.datatable.TrendingType
import com.renvivex.sports.fantasy.databinding.ViewPlayerCellBinding
import com.renvivex.sports.fantasy.ui.datatable.StructuredDataTableClickListener
import com.renvivex.sports.fantasy.ui.tradeflow.TradeFlowHostFragmentArgs
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.FantasyViewUtils
import com.renvivex.sports.fantasy.util.RedesignUtils
import com.renvivex.sports.fantasy.util.getEnumIntValueOrNull
import com.renvivex.sports.fantasy.util.safeNavigate
import com.renvivex.sports.fantasy.util.strikethroughTextView

/**
 * A small player cell view that displays:
 *
 * photo player rank player name
 * photo team
 *
 * optionally:
 *  + action icon
 *  + news icon
 *  + trending icon
 *  + roster status, lineup pill
 */
class PlayerCell @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * FrameLayout. Every setter below reaches its child view through this binding.
     */
    private val binding: ViewPlayerCellBinding =
        ViewPlayerCellBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The stored id is read again when `isTeamPositionPlayer` is switched back to false, to
     * restore the photo that the team-position branch cleared. With the default of 0,
     * setImageResource leaves the image empty.
     */
    var playerPhotoResource: Int = 0
        set(value) {
            binding.playerPhoto.setImageResource(value)
            field = value
        }
    /**
     * Glide loads the image asynchronously into the photo view. The stored URL is not read
     * anywhere else in this class.
     */
    var playerPhotoUrl: String? = null
        set(value) {
            Glide.with(context).load(value).into(binding.playerPhoto)
            field = value
        }

    /**
     * A resource id shown directly in the team logo view. It is set from XML in `init`.
     */
    var teamLogoImageResource: Int = 0
        set(value) {
            binding.teamLogo.setImageResource(value)
            field = value
        }
    /**
     * Loaded through Glide. `bindWithDataTablePlayer` gives it the same URL as `teamPhotoUrl`, and
     * `isTeamPositionPlayer` decides which of the two views is visible.
     */
    var teamLogoUrl: String? = null
        set(value) {
            Glide.with(context).load(value).into(binding.teamLogo)
            field = value
        }

    /**
     * Used both from XML and by `setupDraftPickImage`, which tints the team photo and makes it
     * visible.
     */
    var teamPhotoResource: Int = 0
        set(value) {
            binding.teamPhoto.setImageResource(value)
            field = value
        }
    /**
     * The team photo view is only visible when `isTeamPositionPlayer` is true or after
     * `setupDraftPickImage`, so a URL set otherwise loads into a hidden view.
     */
    var teamPhotoUrl: String? = null
        set(value) {
            Glide.with(context).load(value).into(binding.teamPhoto)
            field = value
        }

    /**
     * A Kotlin property initializer does not run the setter, so the default ADD_ACTION does not
     * style the icon until something assigns the property. Assigning null stores null but leaves
     * the previously drawn icon and colours in place.
     */
    var actionType: PlayerActionType? = PlayerActionType.ADD_ACTION
        set(value) {
            field = value
            value?.let { setupActionIcon(value) }
        }
    /**
     * This lambda is read when the container is tapped, not when the container's listener is
     * installed in `init`. It can therefore be replaced at any time without re-registering.
     */
    var actionIconClickListener: (() -> Unit)? = null

    var moveType: String? = null
        set(value) {
            binding.moveType.text = value
            field = value
        }

    var playerName: String? = null
        set(value) {
            binding.playerName.text = value
            field = value
        }

    var teamPosition: String? = null
        set(value) {
            binding.teamPosition.text = value
            field = value
        }
    /**
     * GONE removes the text from layout, rather than only hiding it.
     */
    var showTeamPosition: Boolean = true
        set(value) {
            binding.teamPosition.visibility = if (value) View.VISIBLE else View.GONE
            field = value
        }

    /**
     * Changing the text alone may not remeasure the view when its width depends on content, so a
     * layout pass is requested explicitly.
     */
    var schedule: String? = null
        set(value) {
            binding.schedule.text = value
            binding.schedule.requestLayout()
            field = value
        }

    /**
     * Visible only when a date string is present. `showActionIcon` and `updateVerticalMargins`
     * also set this view's visibility from the action type, so whichever of them ran last wins.
     */
    var waiverDate: String? = null
        set(value) {
            binding.waiverDate.visibility = if (value != null) View.VISIBLE else View.GONE
            binding.waiverDate.text = value
            field = value
        }

    var rank: String? = null
        set(value) {
            binding.rank.text = value
            field = value
        }
    /**
     * The value is in dp and is converted to pixels for the rank view's width.
     * `getRankingWidthForPlayerCount` supplies suitable values, for example 24 dp for a 150-player
     * list.
     */
    var rankingWidth: Float = RANK_WIDTH_DP_SMALL
        set(value) {
            binding.rank.layoutParams.width = FantasyViewUtils.convertDpToPx(context, value)
            binding.rank.requestLayout()
            field = value
        }

    /**
     * null hides the icon, and either arrow type shows it; see `setupTrendingIcon`.
     */
    var trendingType: TrendingType? = null
        set(value) {
            field = value
            setupTrendingIcon(value)
        }

    /**
     * null hides the status text; any other value shows it coloured by `setupRosterStatus`.
     */
    var rosterStatus: RosterStatus? = null
        set(value) {
            field = value
            setupRosterStatus(value)
        }

    /**
     * Toggles a strike-through on the roster-status text only. Colour and visibility are left as
     * they are.
     */
    var strikethroughRosterStatus: Boolean = false
        set(value) {
            strikethroughTextView(binding.rosterStatus, value)
            field = value
        }

    /**
     * Restyles the lineup pill. A null status leaves the pill's previous content unchanged,
     * because `setupBattingLineup` does nothing on null.
     */
    var battingPitchingStatus: BattingPitchingStatus? = null
        set(value) {
            field = value
            setupBattingLineup()
        }

    /**
     * Shows or hides the action icon. The waiver date is made visible only when the icon is shown
     * and the current type is WAIVER_ACTION, so `actionType` should already be set before this
     * flag. Both margin helpers then rerun, because the photo's start margin and the icon's bottom
     * margin depend on this flag.
     */
    var showActionIcon: Boolean = false
        set(value) {
            binding.actionIconContainer.visibility = if (value) View.VISIBLE else View.GONE
            binding.waiverDate.visibility =
                if (value && actionType == PlayerActionType.WAIVER_ACTION) View.VISIBLE else View.GONE
            field = value
            updateHorizontalMargins()
            updateVerticalMargins()
        }

    /**
     * The photo's start margin depends on whether the rank is shown, so margins are recomputed
     * after each change.
     */
    var showRank: Boolean = false
        set(value) {
            binding.rank.visibility = if (value) View.VISIBLE else View.GONE
            field = value
            updateHorizontalMargins()
        }

    var showSchedule: Boolean = false
        set(value) {
            binding.schedule.visibility = if (value) View.VISIBLE else View.GONE
            field = value
        }

    var showNewsIcon: Boolean = false
        set(value) {
            binding.newsIcon.visibility = if (value) View.VISIBLE else View.GONE
            field = value
        }

    var showTrendingIcon: Boolean = false
        set(value) {
            binding.trendingIcon.visibility = if (value) View.VISIBLE else View.GONE
            field = value
        }

    var showRosterStatus: Boolean = false
        set(value) {
            binding.rosterStatus.visibility = if (value) View.VISIBLE else View.GONE
            field = value
        }

    /**
     * The pill is shown only when the lineup is requested and no lock is shown. The `showLockIcon`
     * setter applies the same rule from its side, so the result does not depend on which flag is
     * set first.
     */
    var showLineup: Boolean = false
        set(value) {
            binding.pill.visibility = if (value && !showLockIcon) View.VISIBLE else View.GONE
            field = value
        }

    /**
     * A locked row shows the lock, hides the pill and greys the name to the secondary text colour.
     * Unlocking restores the primary colour and brings the pill back only if `showLineup` is true.
     */
    var showLockIcon: Boolean = false
        set(value) {
            if (value) {
                binding.lockIcon.visibility = View.VISIBLE
                binding.pill.visibility = View.GONE
                binding.playerName.setTextColor(
                    ColorStateList.valueOf(
                        FantasyViewUtils.getThemeColor(
                            context,
                            R.attr.textSecondary
                        )
                    )
                )
            } else {
                binding.lockIcon.visibility = View.GONE
                binding.pill.visibility = if (showLineup) View.VISIBLE else View.GONE
                binding.playerName.setTextColor(
                    ColorStateList.valueOf(
                        FantasyViewUtils.getThemeColor(
                            context,
                            R.attr.textPrimary
                        )
                    )
                )
            }
            field = value
        }
    /**
     * A non-null colour int paints the lock's background as given. null falls back to the theme's
     * `surfacePrimary`.
     */
    var lockIconBackgroundColorOverride: Int? = null
        set(value) {
            if (value != null) {
                binding.lockIcon.setBackgroundColor(value)
            } else {
                binding.lockIcon.setBackgroundColor(
                    FantasyViewUtils.getThemeColor(
                        context,
                        R.attr.surfacePrimary
                    )
                )
            }
            field = value
        }


    /**
     * Only toggles visibility. The indicator's colour is set by `setupActionIcon` or
     * `setFreeAgentIndicator`.
     */
    var showFreeAgentIndicator: Boolean = false
        set(value) {
            binding.freeAgentIndicatorContainer.visibility = if (value) View.VISIBLE else View.GONE
            field = value
        }

    var showMoveType: Boolean = false
        set(value) {
            binding.moveType.visibility = if (value) View.VISIBLE else View.GONE
            field = value
        }

    /**
     * null keeps whatever text colour the move-type view already has; nothing is reset.
     */
    var moveTypeTextColor: ColorStateList? = null
        set(value) {
            if (value != null) {
                binding.moveType.setTextColor(value)
            }
            field = value
        }

    /**
     * A null or empty name hides the icon and passes a null URL to Glide. Otherwise the URL is
     * built by `FantasyDataUtils.getUrlForWeatherIcon`.
     */
    var weatherIconName: String? = null
        set(value) {
            binding.weatherIcon.visibility =
                if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
            val weatherIconUrl = if (value.isNullOrEmpty()) null else {
                FantasyDataUtils.getUrlForWeatherIcon(context, value)
            }
            Glide.with(context).load(weatherIconUrl).into(binding.weatherIcon)
            field = value
        }

    /**
     * The installed click handler reads the property each time it fires rather than capturing the
     * lambda. Setting null removes the handler from the root view.
     */
    var clickListener: (() -> Unit)? = null
        set(value) {
            if (value != null) {
                binding.root.setOnClickListener { clickListener?.invoke() }
            } else {
                binding.root.setOnClickListener(null)
            }
            field = value
        }

    /**
     * true blanks the player photo onto a `dataContainer` background and swaps the team logo for
     * the larger team photo. false restores the stored `playerPhotoResource` on a transparent
     * background. A photo loaded earlier by URL is not reloaded on false.
     */
    var isTeamPositionPlayer: Boolean = false
        set(value) {
            if (value) {
                binding.playerPhoto.setImageResource(0)
                binding.playerPhoto.setBackgroundColor(
                    FantasyViewUtils.getThemeColor(
                        context,
                        R.attr.dataContainer
                    )
                )
                binding.teamLogo.visibility = GONE
                binding.teamPhoto.visibility = VISIBLE
            } else {
                binding.playerPhoto.setImageResource(playerPhotoResource)
                binding.playerPhoto.setBackgroundColor(
                    resources.getColor(
                        R.color.fantasy_app_transparent,
                        context.theme
                    )
                )
                binding.teamLogo.visibility = VISIBLE
                binding.teamPhoto.visibility = GONE
            }
            field = value
        }

    /**
     * Only toggles the keeper icon's visibility; there is no related state.
     */
    var showKeeperIcon = false
        set(value) {
            binding.keeperIcon.visibility = if (value) VISIBLE else GONE
            field = value
        }

    init {
        // Turning clipping off lets children such as the action icon or the pill draw past this
        // view's bounds and padding.
        clipChildren = false
        clipToPadding = false
        // Registered once on the container, so taps on the whole area around the icon reach
        // `actionIconClickListener`.
        binding.actionIconContainer.setOnClickListener { actionIconClickListener?.invoke() }

        // Reads the PlayerCell styleable attributes. The typed array is recycled in `finally`, so
        // it is returned even if a setter throws.
        context.theme.obtainStyledAttributes(attrs, R.styleable.PlayerCell, 0, 0).apply {
            try {
                playerPhotoResource = getResourceId(R.styleable.PlayerCell_playerPhotoSrc, 0)
                teamLogoImageResource = getResourceId(R.styleable.PlayerCell_teamLogoSrc, 0)
                teamPhotoResource = getResourceId(R.styleable.PlayerCell_teamPhotoSrc, 0)
                // Enum attributes are applied only when present. When absent, the setter never
                // runs and the property keeps its field default without styling the view.
                getEnumIntValueOrNull(R.styleable.PlayerCell_fantasy_actionType)?.let {
                    actionType = PlayerActionType.fromValue(it)
                }
                getEnumIntValueOrNull(R.styleable.PlayerCell_fantasy_trendingType)?.let {
                    trendingType = TrendingType.fromValue(it)
                }
                getEnumIntValueOrNull(R.styleable.PlayerCell_fantasy_rosterStatus)?.let {
                    rosterStatus = RosterStatus.fromValue(it)
                }
                // getString returns null for missing attributes. Through the setters this gives
                // empty text, and a hidden waiver date.
                moveType = getString(R.styleable.PlayerCell_moveType)
                playerName = getString(R.styleable.PlayerCell_playerName)
                teamPosition = getString(R.styleable.PlayerCell_teamPosition)
                waiverDate = getString(R.styleable.PlayerCell_waiverDate)
                rank = getString(R.styleable.PlayerCell_rank)
                schedule = getString(R.styleable.PlayerCell_schedule)
                // Falls back to 20 dp (RANK_WIDTH_DP_SMALL) when the attribute is missing. The
                // setter always runs here, so the rank width is always set in pixels.
                rankingWidth = getFloat(R.styleable.PlayerCell_rankingWidth, RANK_WIDTH_DP_SMALL)
                // Set before `showRank`. Both setters call `updateHorizontalMargins`, and only the
                // later call sees both final flags.
                showActionIcon = getBoolean(R.styleable.PlayerCell_showActionIcon, false)
                showRank = getBoolean(R.styleable.PlayerCell_showRank, false)
                showSchedule = getBoolean(R.styleable.PlayerCell_showSchedule, false)
                showNewsIcon = getBoolean(R.styleable.PlayerCell_showNewsIcon, false)
                showTrendingIcon = getBoolean(R.styleable.PlayerCell_showTrendingIcon, false)
                showRosterStatus = getBoolean(R.styleable.PlayerCell_showRosterStatus, false)
                // Set before `showLockIcon`, whose setter reads `showLineup` when deciding whether
                // the pill stays visible.
                showLineup = getBoolean(R.styleable.PlayerCell_showLineup, false)
                showLockIcon = getBoolean(R.styleable.PlayerCell_showLockIcon, false)
                showFreeAgentIndicator =
                    getBoolean(R.styleable.PlayerCell_showFreeAgentIndicator, false)
                // Runs after `playerPhotoResource` is assigned, so the false branch restores the
                // XML photo instead of clearing it.
                isTeamPositionPlayer = getBoolean(R.styleable.PlayerCell_isTeamPositionPlayer, false)
                showMoveType = getBoolean(R.styleable.PlayerCell_showMoveType, false)
                // Returns null when the attribute is absent, which the setter treats as "keep the
                // current colour".
                moveTypeTextColor = getColorStateList(R.styleable.PlayerCell_moveTypeTextColor)
            } finally {
                recycle()
            }
        }

        // Only in the layout editor preview: placeholder text and images so the row is not empty.
        if (isInEditMode) {
            playerName = "Player Name"
            teamPosition = "POS"
            binding.playerPhoto.setImageResource(R.drawable.baseline_person_24)
            binding.teamLogo.setImageResource(R.drawable.baseball_stroked)
        }
    }

    /**
     * Joins the position and team with the companion separator; for example "SS" and "NYY" become
     * "SS", the separator, then "NYY".
     */
    fun updatePositionOrTeam(pos: String, team: String) {
        teamPosition = pos + POSITION_SPECIAL_CHARACTER_TEAM + team
    }

    /**
     * Maps a transaction code to a label and a theme colour. An unrecognised code matches no
     * branch, so the move-type view is made visible but keeps its previous text and colour.
     */
    fun setupMoveType(isBaseball: Boolean, transactionMoveType: String) {
        showMoveType = true
        when (transactionMoveType) {
            "add" -> {
                moveType = "ADDED"
                moveTypeTextColor =
                    ColorStateList.valueOf(FantasyViewUtils.getThemeColor(context, R.attr.graphicPositive))
            }
            "drop" -> {
                moveType = "DROPPED"
                moveTypeTextColor =
                    ColorStateList.valueOf(FantasyViewUtils.getThemeColor(context, R.attr.graphicNegative))
            }
            "won" -> {
                moveType = "SIGNED"
                moveTypeTextColor =
                    ColorStateList.valueOf(FantasyViewUtils.getThemeColor(context, R.attr.graphicPositive))
            }
            "minors" -> {
                moveType = "MOVED TO MINORS"
                moveTypeTextColor =
                    ColorStateList.valueOf(FantasyViewUtils.getThemeColor(context, R.attr.textActionLinkPrimary))
            }
            // Custom moves are shown like trades
            "trade", "custom" -> {
                moveType = "TRADED FOR"
                moveTypeTextColor =
                    ColorStateList.valueOf(FantasyViewUtils.getThemeColor(context, R.attr.textActionLinkPrimary))
            }
            "injured" -> {
                // The same "injured" code gets a different label depending on `isBaseball`.
                moveType = if (isBaseball) "MOVED TO IL" else "MOVED TO IR"
                moveTypeTextColor =
                    ColorStateList.valueOf(FantasyViewUtils.getThemeColor(context, R.attr.graphicNegative))
            }
            "claim" -> {
                moveType = "ADDED OFF WAIVERS"
                moveTypeTextColor =
                    ColorStateList.valueOf(FantasyViewUtils.getThemeColor(context, R.attr.graphicPositive))
            }
        }
    }

    /**
     * Reuses the photo slots for a draft pick: the player photo becomes a plain coloured backdrop
     * and the tinted team photo sits over it. Both arguments are theme attributes, not colour
     * values, and are resolved through `getThemeColor`.
     */
    fun setupDraftPickImage(
        @DrawableRes imageResource: Int,
        @AttrRes imageTint: Int,
        @AttrRes backgroundColor: Int
    ) {
        binding.playerPhoto.setBackgroundColor(
            FantasyViewUtils.getThemeColor(
                context,
                backgroundColor
            )
        )
        binding.teamPhoto.imageTintList =
            ColorStateList.valueOf(FantasyViewUtils.getThemeColor(context, imageTint))
        // Assigned through the property so the setter both draws the image and records the id.
        teamPhotoResource = imageResource
        binding.teamPhoto.visibility = VISIBLE
        binding.playerPhoto.visibility = VISIBLE
    }

    /**
     * Free agents get a positive-coloured marker and players on waivers a neutral one. Any other
     * status hides the marker.
     */
    fun setFreeAgentIndicator(fantasyTeamStatus: FantasyTeamStatus) {
        if (fantasyTeamStatus is FantasyTeamStatus.FreeAgent) {
            showFreeAgentIndicator = true
            binding.freeAgentIndicator.setBackgroundColor(FantasyViewUtils.getThemeColor(context, R.attr.graphicPositive))
        } else if (fantasyTeamStatus is FantasyTeamStatus.OnWaivers){
            showFreeAgentIndicator = true
            binding.freeAgentIndicator.setBackgroundColor(FantasyViewUtils.getThemeColor(context, R.attr.graphicNeutral))
        } else {
            showFreeAgentIndicator = false
        }
    }

    /**
     * Selects the icon drawable, its tint and the enabled flag for each action type. The add and
     * waiver types also colour the free-agent marker; the trade and remove types hide it. The
     * vertical margins are recomputed at the end because the waiver type needs extra bottom space.
     */
    private fun setupActionIcon(actionType: PlayerActionType) {
        // Reset first, so switching from a disabled type back to an enabled one re-enables the
        // icon. Only the disabled branches turn it off again.
        binding.actionIcon.isEnabled = true
        when (actionType) {
            PlayerActionType.ADD_ACTION -> {
                binding.actionIcon.setImageResource(R.drawable.add_stroked_container)
                binding.actionIcon.imageTintList =
                    ColorStateList.valueOf(
                        FantasyViewUtils.getThemeColor(
                            context,
                            R.attr.graphicPositive
                        )
                    )
                binding.freeAgentIndicator.setBackgroundColor(
                    FantasyViewUtils.getThemeColor(
                        context,
                        R.attr.graphicPositive
                    )
                )
            }
            PlayerActionType.ADD_DISABLED_ACTION -> {
                binding.actionIcon.setImageResource(R.drawable.add_stroked_container)
                binding.actionIcon.imageTintList =
                    ColorStateList.valueOf(
                        FantasyViewUtils.getThemeColor(
                            context,
                            R.attr.disabled
                        )
                    )
                binding.freeAgentIndicator.setBackgroundColor(
                    FantasyViewUtils.getThemeColor(
                        context,
                        R.attr.graphicPositive
                    )
                )
                binding.actionIcon.isEnabled = false
            }
            PlayerActionType.WAIVER_ACTION -> {
                binding.actionIcon.setImageResource(R.drawable.add_stroked_container)
                binding.actionIcon.imageTintList =
                    ColorStateList.valueOf(
                        FantasyViewUtils.getThemeColor(
                            context,
                            R.attr.graphicNeutral
                        )
                    )
                binding.freeAgentIndicator.setBackgroundColor(
                    FantasyViewUtils.getThemeColor(
                        context,
                        R.attr.graphicNeutral
                    )
                )
            }
            PlayerActionType.WAIVER_DISABLED_ACTION -> {
                binding.actionIcon.setImageResource(R.drawable.add_stroked_container)
                binding.actionIcon.imageTintList =
                    ColorStateList.valueOf(
                        FantasyViewUtils.getThemeColor(
                            context,
                            R.attr.disabled
                        )
                    )
                binding.freeAgentIndicator.setBackgroundColor(
                    FantasyViewUtils.getThemeColor(
                        context,
                        R.attr.graphicNeutral
                    )
                )
                binding.actionIcon.isEnabled = false
            }
            PlayerActionType.TRADE_ACTION -> {
                binding.actionIcon.setImageResource(R.drawable.trade_stroked_container)
                binding.actionIcon.imageTintList =
                    ColorStateList.valueOf(
                        FantasyViewUtils.getThemeColor(
                            context,
                            R.attr.uiElementActive
                        )
                    )
                showFreeAgentIndicator = false
            }
            PlayerActionType.TRADE_DISABLED_ACTION -> {
                binding.actionIcon.setImageResource(R.drawable.trade_stroked_container)
                binding.actionIcon.imageTintList =
                    ColorStateList.valueOf(
                        FantasyViewUtils.getThemeColor(
                            context,
                            R.attr.disabled
                        )
                    )
                showFreeAgentIndicator = false
                binding.actionIcon.isEnabled = false
            }
            PlayerActionType.REMOVE_ACTION -> {
                binding.actionIcon.setImageResource(R.drawable.remove_stroked_container)
                binding.actionIcon.imageTintList =
                    ColorStateList.valueOf(
                        FantasyViewUtils.getThemeColor(
                            context,
                            R.attr.graphicNegative
                        )
                    )
                showFreeAgentIndicator = false
            }
            PlayerActionType.REMOVE_DISABLED_ACTION -> {
                binding.actionIcon.setImageResource(R.drawable.remove_stroked_container)
                binding.actionIcon.imageTintList =
                    ColorStateList.valueOf(
                        FantasyViewUtils.getThemeColor(
                            context,
                            R.attr.disabled
                        )
                    )
                showFreeAgentIndicator = false
                binding.actionIcon.isEnabled = false
            }
        }
        updateVerticalMargins()
    }

    /**
     * Visibility follows nullness. Any value other than the two arrow types keeps the icon visible
     * with whatever drawable it had before.
     */
    private fun setupTrendingIcon(trendingType: TrendingType?) {
        showTrendingIcon = trendingType != null
        when (trendingType) {
            TrendingType.TRENDING_NEGATIVE -> {
                binding.trendingIcon.setImageResource(R.drawable.arrow_down)
                binding.trendingIcon.imageTintList =
                    ColorStateList.valueOf(
                        FantasyViewUtils.getThemeColor(
                            context,
                            R.attr.graphicNegative
                        )
                    )
            }
            TrendingType.TRENDING_POSITIVE -> {
                binding.trendingIcon.setImageResource(R.drawable.arrow_up)
                binding.trendingIcon.imageTintList =
                    ColorStateList.valueOf(
                        FantasyViewUtils.getThemeColor(
                            context,
                            R.attr.graphicPositive
                        )
                    )
            }
            else -> {
            }
        }
    }

    /**
     * The text comes from the enum's `displayValue`. P is coloured positive and M with
     * `uiElementActive`; every other non-null status falls to the negative colour.
     */
    private fun setupRosterStatus(rosterStatus: RosterStatus?) {
        showRosterStatus = rosterStatus != null
        binding.rosterStatus.text = rosterStatus?.displayValue
        when (rosterStatus) {
            RosterStatus.P -> {
                binding.rosterStatus.setTextColor(
                    ColorStateList.valueOf(
                        FantasyViewUtils.getThemeColor(
                            context,
                            R.attr.graphicPositive
                        )
                    )
                )
            }
            RosterStatus.M -> {
                binding.rosterStatus.setTextColor(
                    ColorStateList.valueOf(
                        FantasyViewUtils.getThemeColor(
                            context,
                            R.attr.uiElementActive
                        )
                    )
                )
            }
            else -> {
                binding.rosterStatus.setTextColor(
                    ColorStateList.valueOf(
                        FantasyViewUtils.getThemeColor(
                            context,
                            R.attr.graphicNegative
                        )
                    )
                )
            }
        }
    }

    /**
     * Styles the lineup pill from the current `battingPitchingStatus`; null leaves the pill as it
     * is. A batter who is not starting gets an alert-coloured pill with no icon, a 4 dp start
     * margin and a 16 dp text width. Starting batters and pitchers get an icon, a neutral surface
     * and a 10 dp text width.
     */
    private fun setupBattingLineup() {
        battingPitchingStatus?.let { status ->
            val isBatting = status is BattingPitchingStatus.Batting
            // The cast cannot fail because `isBatting` was checked first in the same condition.
            if (isBatting && !(status as BattingPitchingStatus.Batting).starting) {
                binding.pillIcon.visibility = View.GONE
                binding.pill.setCardBackgroundColor(
                    FantasyViewUtils.getThemeColor(
                        context,
                        R.attr.graphicAlert
                    )
                )
                binding.pillTitle.setTextColor(
                    ColorStateList.valueOf(
                        FantasyViewUtils.getThemeColor(
                            context,
                            R.attr.dynamicTextPrimary
                        )
                    )
                )
                // Reassigning layoutParams, instead of only mutating them, makes the view request
                // a new layout. Inside `apply`, the top, right and bottom margins are read back
                // from the same object, so only the start margin changes.
                binding.pillTitle.layoutParams =
                    (binding.pillTitle.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        setMargins(
                            FantasyViewUtils.convertDpToPx(
                                context,
                                DAILY_BASEBALL_NOT_STARTING_MARGIN
                            ),
                            (binding.pillTitle.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
                                ?: 0,
                            (binding.pillTitle.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin
                                ?: 0,
                            (binding.pillTitle.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin
                                ?: 0
                        )
                        width = FantasyViewUtils.convertDpToPx(
                            context,
                            DAILY_BASEBALL_NOT_STARTING_TEXT_WIDTH
                        )
                    }
            } else {
                // As an expression without `else`, this `when` compiles only if Batting and
                // Pitching cover every case of `BattingPitchingStatus`.
                val icon = when (status) {
                    is BattingPitchingStatus.Batting -> R.drawable.check_circle_twotone
                    is BattingPitchingStatus.Pitching -> R.drawable.pitching_baseball
                }
                binding.pillIcon.setImageResource(icon)
                binding.pillIcon.visibility = View.VISIBLE
                binding.pill.setCardBackgroundColor(
                    FantasyViewUtils.getThemeColor(
                        context,
                        R.attr.surfaceSecondary
                    )
                )
                binding.pillTitle.setTextColor(
                    ColorStateList.valueOf(
                        FantasyViewUtils.getThemeColor(
                            context,
                            R.attr.textPrimary
                        )
                    )
                )
                binding.pillTitle.layoutParams =
                    (binding.pillTitle.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        setMargins(
                            0,
                            (binding.pillTitle.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
                                ?: 0,
                            (binding.pillTitle.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin
                                ?: 0,
                            (binding.pillTitle.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin
                                ?: 0
                        )
                        width = FantasyViewUtils.convertDpToPx(
                            context,
                            DAILY_BASEBALL_TEXT_WIDTH
                        )
                    }
            }
            // Set for every non-null status, after either styling branch has run.
            binding.pillTitle.text = status.displayValue
        }
    }

    /**
     * Sets the photo's start margin from the two flags. Action icon and rank gives 12 dp with a
     * zero rank margin. Rank only gives 16 dp. Action icon only gives 8 dp. Neither gives 0.
     */
    private fun updateHorizontalMargins() {
        when {
            // Order matters: the combined case must be tested before the single-flag cases, or it
            // would fall into `showRank`.
            showActionIcon && showRank -> {
                binding.rank.layoutParams =
                    (binding.rank.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        setMargins(
                            0,
                            (binding.rank.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
                                ?: 0,
                            (binding.rank.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin
                                ?: 0,
                            (binding.rank.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin
                                ?: 0
                        )
                    }
                binding.playerPhoto.layoutParams =
                    (binding.playerPhoto.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        setMargins(
                            FantasyViewUtils.convertDpToPx(
                                context,
                                PLAYER_PHOTO_START_MARGIN_MEDIUM
                            ),
                            (binding.playerPhoto.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
                                ?: 0,
                            (binding.playerPhoto.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin
                                ?: 0,
                            (binding.playerPhoto.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin
                                ?: 0
                        )
                    }
            }
            showRank -> {
                binding.rank.layoutParams =
                    (binding.rank.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        setMargins(
                            0,
                            (binding.rank.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
                                ?: 0,
                            (binding.rank.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin
                                ?: 0,
                            (binding.rank.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin
                                ?: 0
                        )
                    }
                binding.playerPhoto.layoutParams =
                    (binding.playerPhoto.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        setMargins(
                            FantasyViewUtils.convertDpToPx(
                                context,
                                MARGIN_DEFAULT
                            ),
                            (binding.playerPhoto.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
                                ?: 0,
                            (binding.playerPhoto.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin
                                ?: 0,
                            (binding.playerPhoto.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin
                                ?: 0
                        )
                    }
            }
            showActionIcon -> {
                binding.playerPhoto.layoutParams =
                    (binding.playerPhoto.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        setMargins(
                            FantasyViewUtils.convertDpToPx(
                                context,
                                PLAYER_PHOTO_START_MARGIN_SMALL
                            ),
                            (binding.playerPhoto.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
                                ?: 0,
                            (binding.playerPhoto.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin
                                ?: 0,
                            (binding.playerPhoto.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin
                                ?: 0
                        )
                    }
            }
            else -> {
                binding.playerPhoto.layoutParams =
                    (binding.playerPhoto.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        setMargins(
                            0,
                            (binding.playerPhoto.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
                                ?: 0,
                            (binding.playerPhoto.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin
                                ?: 0,
                            (binding.playerPhoto.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin
                                ?: 0
                        )
                    }
            }
        }
    }

    /**
     * Only runs while the action icon is shown. Its bottom margin becomes 2 dp for WAIVER_ACTION,
     * which makes room for the waiver date, and 0 otherwise. The waiver date's visibility follows
     * the same test.
     */
    private fun updateVerticalMargins() {
        if (showActionIcon) {
            binding.actionIcon.layoutParams =
                (binding.actionIcon.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    setMargins(
                        (binding.actionIcon.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin
                            ?: 0,
                        (binding.actionIcon.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
                            ?: 0,
                        (binding.actionIcon.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin
                            ?: 0,
                        if (actionType == PlayerActionType.WAIVER_ACTION) {
                            FantasyViewUtils.convertDpToPx(context, ACTION_ICON_BOTTOM_WAIVER)
                        } else {
                            0
                        }
                    )
                }

            if (actionType == PlayerActionType.WAIVER_ACTION) {
                binding.waiverDate.visibility = View.VISIBLE
            } else {
                binding.waiverDate.visibility = View.GONE
            }
        }
    }

    /**
     * The margin and width values are in dp and are converted with `convertDpToPx` where used.
     */
    companion object {
        const val PLAYER_PHOTO_START_MARGIN_SMALL = 8f
        const val PLAYER_PHOTO_START_MARGIN_MEDIUM = 12f
        const val MARGIN_DEFAULT = 16f
        const val RANK_WIDTH_DP_SMALL = 20f
        const val RANK_WIDTH_DP_MEDIUM = 24f
        const val RANK_WIDTH_DP_LARGE = 28f
        const val RANK_START_MARGIN_SMALL = 4f
        const val PLAYER_COUNT_MEDIUM_THRESHOLD = 100
        const val PLAYER_COUNT_LARGE_THRESHOLD = 200
        const val ACTION_ICON_BOTTOM_WAIVER = 2f
        const val DAILY_BASEBALL_NOT_STARTING_MARGIN = 4f
        const val DAILY_BASEBALL_NOT_STARTING_TEXT_WIDTH = 16f
        const val DAILY_BASEBALL_TEXT_WIDTH = 10f
        /**
         * The separator placed between position and team by `updatePositionOrTeam`.
         */
        const val POSITION_SPECIAL_CHARACTER_TEAM = " \u2022 "

        /**
         * Thresholds are exclusive upper bounds. For example, 99 players gives 20 dp, 100 gives 24
         * dp, and 200 or more gives 28 dp. Zero or negative counts fall into the smallest width.
         */
        fun getRankingWidthForPlayerCount(playerCount: Int): Float {
            return when {
                playerCount < PLAYER_COUNT_MEDIUM_THRESHOLD -> RANK_WIDTH_DP_SMALL
                playerCount < PLAYER_COUNT_LARGE_THRESHOLD -> RANK_WIDTH_DP_MEDIUM
                else -> RANK_WIDTH_DP_LARGE
            }
        }
    }
}

/**
 * Fills the cell from one table row. Names, images, the action type, schedule text and flags are
 * assigned in an order the setters depend on. Tap handlers capture `player` and the listeners, so
 * a recycled cell must be bound again to point at its new row.
 */
fun PlayerCell.bindWithDataTablePlayer(
    player: DataTablePlayer,
    displayOptions: PlayerDisplayOptions,
    sport: String?,
    tableClickListener: StructuredDataTableClickListener?,
    iconStates: IconStates?,
    iconAlerts: IconAlerts?
) {
    // Team-position rows always keep the full name, because abbreviating first and last names does
    // not apply to them.
    playerName = when {
        //Abbreviate player names unless full names are requested or the player is a team position.
        !displayOptions.showFullName && !FantasyDataUtils.isTeamPosition(sport, player.position) -> FantasyDataUtils.shortenPlayerName(player.firstName, player.lastName)
        else -> player.fullName
    }
    rank = player.rank
    // The same logo URL goes to both the logo view and the larger team photo, so either layout
    // chosen by `isTeamPositionPlayer` has an image.
    val teamLogo = FantasyDataUtils.getUrlForTeamLogo(context, sport, player.teamAbbr)
    teamLogoUrl = teamLogo
    teamPhotoUrl = teamLogo
    isTeamPositionPlayer = FantasyDataUtils.isTeamPosition(sport, player.position)
    // The player photo is loaded only for real players. For team positions, the setter above has
    // just blanked it and shown the team photo instead.
    if (!isTeamPositionPlayer)
        playerPhotoUrl = player.photoUrl
    // Builds text such as "SS", bullet, "NYY" from the string resource, not from the companion
    // separator used by `updatePositionOrTeam`.
    teamPosition = player.positionsDisplay + " " + context.getString(R.string.unicode_bullet) + " " + player.teamAbbr
    // Each status picks its enabled type unless the matching `iconStates` entry is DISABLED, or is
    // DISABLED_IF_PLAYER_LOCKED while the player is locked. When `iconStates` is null, every
    // comparison fails, so the enabled type is chosen. Any status not listed yields null.
    actionType = when {
        // FreeAgent and OnUsersTeam are compared with `==`, while OnWaivers and OnOpponentTeam are
        // matched with `is` because they carry data such as a date or a team id.
        player.fantasyTeamStatus == FantasyTeamStatus.FreeAgent -> {
            if (iconStates?.add != IconState.DISABLED && !(player.locked && iconStates?.add == IconState.DISABLED_IF_PLAYER_LOCKED)) {
                PlayerActionType.ADD_ACTION
            } else
                PlayerActionType.ADD_DISABLED_ACTION
        }

        player.fantasyTeamStatus == FantasyTeamStatus.OnUsersTeam -> {
            if (iconStates?.drop != IconState.DISABLED && !(player.locked && iconStates?.drop == IconState.DISABLED_IF_PLAYER_LOCKED)) {
                PlayerActionType.REMOVE_ACTION
            } else
                PlayerActionType.REMOVE_DISABLED_ACTION
        }

        player.fantasyTeamStatus is FantasyTeamStatus.OnWaivers -> {
            // The waiver epoch time is shown as month/day, for example "3/7". A null waiver date
            // gives null, which hides the waiver-date view.
            waiverDate = (player.fantasyTeamStatus as FantasyTeamStatus.OnWaivers).waiverDate?.let {
                FantasyDataUtils.formatEpochTime(it, "M/d", null)
            }
            if (iconStates?.add != IconState.DISABLED && !(player.locked && iconStates?.add == IconState.DISABLED_IF_PLAYER_LOCKED)) {
                PlayerActionType.WAIVER_ACTION
            } else
                PlayerActionType.WAIVER_DISABLED_ACTION
        }

        player.fantasyTeamStatus is FantasyTeamStatus.OnOpponentTeam -> {
            if (iconStates?.trade != IconState.DISABLED && !(player.locked && iconStates?.trade == IconState.DISABLED_IF_PLAYER_LOCKED)) {
                PlayerActionType.TRADE_ACTION
            } else
                PlayerActionType.TRADE_DISABLED_ACTION
        }

        else -> null
    }
    // `actionType` is read when the tap happens. Disabled types and null fall to `else`, so
    // tapping them does nothing.
    actionIconClickListener = {
        when (actionType) {
            PlayerActionType.ADD_ACTION,
            PlayerActionType.WAIVER_ACTION -> {
                // If an add alert is configured, the dialog is shown instead of the add callback,
                // so the alert blocks the action.
                iconAlerts?.add.let { addAlert ->
                    if (addAlert != null)
                        RedesignUtils.showDialogWithOk(context, message = addAlert.message, title = addAlert.title)
                    else
                        tableClickListener?.onAddPlayerClicked(player)
                }
            }

            PlayerActionType.REMOVE_ACTION -> {
                // Drop follows the same rule as add: a configured drop alert replaces the drop
                // callback.
                iconAlerts?.drop.let { dropAlert ->
                    if (dropAlert != null)
                        RedesignUtils.showDialogWithOk(context, message = dropAlert.message, title = dropAlert.title)
                    else
                        tableClickListener?.onDropPlayerClicked(player)
                }
            }

            PlayerActionType.TRADE_ACTION -> {
                val tradeAlert = iconAlerts?.trade
                // The trade is blocked when the alert has no condition at all, or has the
                // untradable condition and the player is untradeable. For example, an alert with
                // that condition on a tradeable player still lets the trade flow open.
                val tradeOptionDisabled = tradeAlert?.let {
                    it.condition == null ||
                            it.condition == "player_is_untradable" && player.isUntradeable
                } ?: false
                if (tradeAlert == null || !tradeOptionDisabled) {
                    val args = TradeFlowHostFragmentArgs(
                        otherPlayerId = player.id,
                        teamId = (player.fantasyTeamStatus as FantasyTeamStatus.OnOpponentTeam).opponentTeamId
                    ).toBundle()
                    // Navigation uses the controller found from this view, so the cell must be
                    // inside a navigation host when tapped.
                    this.findNavController().safeNavigate(R.id.action_goTo_tradeFlowTradeFor, args)
                } else {
                    RedesignUtils.showDialogWithOk(context, message = tradeAlert.message, title = tradeAlert.title)
                }
            }
            else -> Unit
        }
    }
    rosterStatus = player.rosterStatus
    trendingType = player.trendingType
    showNewsIcon = player.hasNews
    // The bye week takes precedence over the next game. When neither is requested, the schedule is
    // hidden and its old text is left in place.
    if (displayOptions.showByeWeek) {
        showSchedule = true
        schedule = context.getString(R.string.bye_week, player.byeWeek)
    } else if (displayOptions.showNextGame) {
        showSchedule = true
        // A missing game time is formatted as epoch 0 instead of being skipped. That time only
        // appears when an opponent is present.
        val gameTime = player.gameTime ?: 0L
        val formattedDate = if (displayOptions.showDayInNextGame)
            FantasyDataUtils.formatEpochTime(gameTime, "EEE h:mm a", "")
        else
            FantasyDataUtils.formatEpochTime(gameTime, "h:mm a", "")
        val versusOrAt = if (player.homeGame) "vs" else "@"
        // Gives, for example, "vs BOS Tue 7:05 PM" for a home game. Without an opponent, football
        // uses its bye text and every other sport the generic no-game text.
        schedule = when {
            player.opponentTeam != null -> "$versusOrAt ${player.opponentTeam} $formattedDate"
            sport == "football" -> context.getString(R.string.bye_no_game)
            else -> context.getString(R.string.no_game)
        }
    } else
        showSchedule = false

    val isFreeAgentOrOnWaivers = player.fantasyTeamStatus is FantasyTeamStatus.FreeAgent || player.fantasyTeamStatus is FantasyTeamStatus.OnWaivers
    // Set before `showLineup`, which reads the lock state both here and inside its own setter.
    showLockIcon = displayOptions.showLockedIcon && player.locked
    // With the my-team highlight, the lock is painted in the active row colour. Otherwise null
    // restores the theme surface colour.
    lockIconBackgroundColorOverride = if (displayOptions.showMyTeamHighlight) {
        FantasyViewUtils.getThemeColor(context, R.attr.tableBodyBackgroundActive)
    } else
        null
    showLineup = displayOptions.showLineupIndicator && !showLockIcon
    // Set after `actionType`, so the waiver-date visibility and the margins computed by this
    // setter reflect the new action type.
    showActionIcon = displayOptions.showActionIcon
    // Runs after `actionType`, whose setup hides this marker for trade and remove types. The
    // display option and the player's status have the final say.
    showFreeAgentIndicator = displayOptions.showFreeAgentIndicator && isFreeAgentOrOnWaivers
    // Set after `showActionIcon`, so the last `updateHorizontalMargins` call sees both flags.
    showRank = displayOptions.showRank

    // Assigned last, so tapping anywhere on the row opens the bound player through the table
    // listener.
    clickListener = {
        tableClickListener?.onPlayerClicked(player)
    }
}
