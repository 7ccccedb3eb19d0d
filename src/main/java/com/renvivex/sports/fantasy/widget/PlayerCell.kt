/*
 * A vertical list cell that inflates its own layout into itself, looks up status icons and text
 * views once, and then exposes setters that toggle icon visibility and fill in text. Position,
 * team and opponents are cached in fields, and each of their setters rebuilds one combined info
 * line from all three, so they can be set in any order. Attributes from XML are read only after
 * inflation, so initView must run before initAttrs. Hot and cold icons exclude each other when
 * shown, as do the injury and inactive icons.
 */
package com.renvivex.sports.fantasy.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import java.util.Locale

/**
 * A list cell that shows player status, name, and team information.
 */
class PlayerCell : LinearLayout {

    /**
     * These are nullable because they are assigned in initView rather than at declaration. The
     * non-null assertions used later assume the inflated layout contains every looked-up id, since
     * findViewById returns null otherwise.
     */
    private var mExtraInfoText: TextView? = null
    private var mPlayerInfoFirstText: TextView? = null
    private var mPlayerNameText: TextView? = null
    private var mColdIcon: ImageView? = null
    private var mHotIcon: ImageView? = null
    private var mInjuryIcon: ImageView? = null
    private var mInactiveIcon: ImageView? = null
    private var mPitchingIcon: ImageView? = null
    private var mVideoIcon: ImageView? = null
    private var mNewsIcon: ImageView? = null
    private var mMinorIcon: ImageView? = null
    private var mComingOffInjuredIcon: ImageView? = null
    private var mComingOffMinorIcon: ImageView? = null
    private var mLineupInfo: TextView? = null

    /**
     * Writing these public fields directly does not refresh the info line; only setPosition,
     * setTeam and setOpponents call updatePlayerInfoLine.
     */
    var mTeamName: CharSequence? = null
    var mPosition: CharSequence? = null
    var mOpponents: CharSequence? = null

    /**
     * Used when the cell is built in code: no attributes are read, so icons and texts keep
     * whatever state the inflated layout gives them.
     */
    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
        initAttrs(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
        initAttrs(context, attrs)
    }

    private fun initView(context: Context) {
        gravity = Gravity.CENTER_VERTICAL
        orientation = LinearLayout.VERTICAL
        val inflater = LayoutInflater.from(context)
        // Passing this as the root attaches the inflated children to the cell itself, which is
        // what lets the findViewById calls below find them.
        inflater.inflate(R.layout.widget_player_cell, this)

        mColdIcon = findViewById(R.id.status_cold)
        mHotIcon = findViewById(R.id.status_hot_player)
        mNewsIcon = findViewById(R.id.status_news)
        mInjuryIcon = findViewById(R.id.status_injury)
        mInactiveIcon = findViewById(R.id.status_inactive)
        mPitchingIcon = findViewById(R.id.status_pitching)
        mVideoIcon = findViewById(R.id.status_video)
        mMinorIcon = findViewById(R.id.status_minors)
        mComingOffInjuredIcon = findViewById(R.id.status_coming_off_il)
        mComingOffMinorIcon = findViewById(R.id.status_coming_off_minors)

        mPlayerNameText = findViewById(R.id.player_name)
        mExtraInfoText = findViewById(R.id.player_extra)
        mPlayerInfoFirstText = findViewById(R.id.player_info_set_1)
        mLineupInfo = findViewById(R.id.player_lineup_info)
    }

    // Indices below refer to attribute positions within R.styleable.PlayerCell
    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.PlayerCell, 0, 0)
        try {
            // Order matters because of the paired hiding: if both the cold (5) and hot (6)
            // attributes are true, hot ends up visible since showHotStatus runs second and hides
            // cold. Likewise inactive (7) runs after injury (8) and wins.
            showColdStatus(typedArray.getBoolean(5, false))
            showHotStatus(typedArray.getBoolean(6, false))
            showInjuryStatus(typedArray.getBoolean(8, false))
            showNewsStatus(typedArray.getBoolean(9, false))
            showInactiveStatus(typedArray.getBoolean(7, false))
            showVideoStatus(typedArray.getBoolean(10, false))

            // getString returns null for an absent attribute, which updatePlayerInfoLine treats as
            // empty. Only the last of these calls sees all three values, but each intermediate
            // rebuild is harmless.
            setPosition(typedArray.getString(4))
            setTeam(typedArray.getString(11))
            setOpponents(typedArray.getString(2))
            setName(typedArray.getString(1))

            // Only in the layout editor preview: this replaces the name and forces a sample info
            // line so the cell has visible content.
            if (isInEditMode) {
                setName("Mr. Some Player")
                mPlayerInfoFirstText!!.text = "QB MIA | First Game: @NYC 12:00 PM"
                mPlayerInfoFirstText!!.visibility = View.VISIBLE
            }

            // Checking hasValue keeps the name colour from the layout when the attribute is not
            // set, instead of overwriting it with a null list.
            if (typedArray.hasValue(3)) {
                mPlayerNameText!!.setTextColor(typedArray.getColorStateList(3))
            }
        } finally {
            // Recycling in finally releases the TypedArray even if one of the setters above
            // throws.
            typedArray.recycle()
        }
    }

    /**
     * Indicates if the player should indicate themself with the Pitching Icon
     */
    fun showPitchingStatus(shouldShow: Boolean) {
        mPitchingIcon!!.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }

    /**
     * Showing cold hides hot, but hiding cold leaves hot as it was.
     */
    fun showColdStatus(shouldShow: Boolean) {
        mColdIcon!!.visibility = if (shouldShow) View.VISIBLE else View.GONE
        if (shouldShow) {
            mHotIcon!!.visibility = View.GONE
        }
    }

    fun showHotStatus(shouldShow: Boolean) {
        mHotIcon!!.visibility = if (shouldShow) View.VISIBLE else View.GONE
        if (shouldShow) {
            mColdIcon!!.visibility = View.GONE
        }
    }

    /**
     * Showing injury hides inactive; hiding injury does not restore inactive.
     */
    fun showInjuryStatus(shouldShow: Boolean) {
        mInjuryIcon!!.visibility = if (shouldShow) View.VISIBLE else View.GONE
        if (shouldShow) {
            mInactiveIcon!!.visibility = View.GONE
        }
    }

    fun showNewsStatus(shouldShow: Boolean) {
        mNewsIcon!!.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }

    fun showInactiveStatus(shouldShow: Boolean) {
        mInactiveIcon!!.visibility = if (shouldShow) View.VISIBLE else View.GONE
        if (shouldShow) {
            mInjuryIcon!!.visibility = View.GONE
        }
    }

    /**
     * Indicates the player's current status.
     */
    fun setInjuryStatus(injuryStatus: String) {
        // A result of 0 means no drawable matched, so the icon keeps its previous image.
        // Visibility is never changed here; showInjuryStatus controls that.
        val imageResource = getResourceForInjuryStatus(injuryStatus)

        if (imageResource != 0) {
            mInjuryIcon!!.setImageResource(imageResource)
        }
    }

    fun showVideoStatus(shouldShow: Boolean) {
        mVideoIcon!!.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }

    fun showMinorStatus(shouldShow: Boolean) {
        mMinorIcon!!.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }

    fun showComingOffInjuredStatus(shouldShow: Boolean) {
        mComingOffInjuredIcon!!.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }

    fun showComingOffMinorsStatus(shouldShow: Boolean) {
        mComingOffMinorIcon!!.visibility = if (shouldShow) View.VISIBLE else View.GONE
    }

    private fun getResourceForInjuryStatus(injuryStatus: String): Int =
        FantasyDataUtils.getResourceForInjuryStatus(injuryStatus)

    /**
     * Turns off any icons for player status.
     */
    fun hideAllStatusIcons() {
        // The pitching icon is not in this list, so it keeps its current visibility.
        mColdIcon!!.visibility = View.GONE
        mHotIcon!!.visibility = View.GONE
        mNewsIcon!!.visibility = View.GONE
        mInactiveIcon!!.visibility = View.GONE
        mInjuryIcon!!.visibility = View.GONE
        mVideoIcon!!.visibility = View.GONE
        mMinorIcon!!.visibility = View.GONE
        mComingOffMinorIcon!!.visibility = View.GONE
        mComingOffInjuredIcon!!.visibility = View.GONE
    }

    fun setPosition(position: CharSequence?) {
        mPosition = position
        updatePlayerInfoLine()
    }

    private fun updatePlayerInfoLine() {
        var firstLine = if (TextUtils.isEmpty(mPosition)) "" else mPosition

        firstLine = if (TextUtils.isEmpty(firstLine)) {
            mTeamName
        } else {
            if (!TextUtils.isEmpty(mTeamName)) {
                TextUtils.concat(firstLine, " ", mTeamName)
            } else {
                firstLine
            }
        }

        if (!TextUtils.isEmpty(mOpponents)) {
            if (TextUtils.isEmpty(firstLine)) {
                firstLine = mOpponents
            } else {
                firstLine = TextUtils.concat(firstLine, PIPE, mOpponents)
            }
        }

        // The text is still assigned when empty so stale content is cleared before the view is
        // hidden.
        if (TextUtils.isEmpty(firstLine)) {
            mPlayerInfoFirstText!!.text = firstLine
            mPlayerInfoFirstText!!.visibility = View.GONE
        } else {
            mPlayerInfoFirstText!!.visibility = View.VISIBLE
            mPlayerInfoFirstText!!.text = firstLine
        }
    }

    fun setTeam(team: CharSequence?) {
        mTeamName = team
        updatePlayerInfoLine()
    }

    fun setOpponents(opponents: CharSequence?) {
        mOpponents = opponents
        updatePlayerInfoLine()
    }

    fun setName(name: CharSequence?) {
        mPlayerNameText!!.text = name
    }

    fun setExtraInfo(extraInfo: CharSequence?) {
        mExtraInfoText!!.text = extraInfo
        // Empty or null extra info hides the view, so it takes no space in the vertical layout.
        mExtraInfoText!!.visibility = if (TextUtils.isEmpty(extraInfo)) View.GONE else View.VISIBLE
    }

    fun setInLineup(inLineup: String?, lineupMessage: String?) {
        // Exact, case-sensitive match: "yes" shows the message in blue, "no" in red, and anything
        // else, including null, hides the view. The old message text is left in place when hidden.
        if (TextUtils.equals("yes", inLineup)) {
            mLineupInfo!!.visibility = View.VISIBLE
            mLineupInfo!!.text = lineupMessage
            mLineupInfo!!.setTextColor(ContextCompat.getColor(context, R.color.blue1))
        } else if (TextUtils.equals("no", inLineup)) {
            mLineupInfo!!.visibility = View.VISIBLE
            mLineupInfo!!.text = lineupMessage
            mLineupInfo!!.setTextColor(ContextCompat.getColor(context, R.color.red1))
        } else {
            mLineupInfo!!.visibility = View.GONE
        }
    }

    /**
     * Integer form of the same rule: 1 shows blue, 0 shows red, and any other value hides the
     * line.
     */
    fun setInLineup(inLineup: Int, lineupInfo: String?) {
        if (1 == inLineup) {
            mLineupInfo!!.visibility = View.VISIBLE
            mLineupInfo!!.text = lineupInfo
            mLineupInfo!!.setTextColor(ContextCompat.getColor(context, R.color.blue1))
        } else if (0 == inLineup) {
            mLineupInfo!!.visibility = View.VISIBLE
            mLineupInfo!!.text = lineupInfo
            mLineupInfo!!.setTextColor(ContextCompat.getColor(context, R.color.red1))
        } else {
            mLineupInfo!!.visibility = View.GONE
        }
    }

    companion object {
        /**
         * Separator placed between the position and team part and the opponents part; its spaces
         * keep the pieces apart without extra padding.
         */
        private const val PIPE = " | "
    }

}
