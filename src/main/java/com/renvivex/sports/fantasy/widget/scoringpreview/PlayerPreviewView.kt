/*
 * Shows one player's card, with photo, name, info, projected points, injury tag, matchup and odds,
 * in a vertical, centered layout inflated from one of two layout files chosen by a side attribute.
 * Construction reads the attributes, inflates the layout into the view itself and looks up each
 * child once. The setters then write text, visibility or images into those children.
 * setProjectionType switches the whole card between normal, tie, winner and dimmed illegal-lineup
 * styling by changing its activated state, alpha and text colors.
 */
package com.renvivex.sports.fantasy.widget.scoringpreview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.glide.GlideApp

class PlayerPreviewView : LinearLayout {

    lateinit var mPlayerImage: ImageView
    lateinit var mPlayerName: TextView
    lateinit var mPlayerInfo: TextView
    lateinit var mProjection: TextView
    lateinit var mInjuredTag: View
    lateinit var mMatchupInfo: TextView
    lateinit var gameOdds: TextView

    /**
     * With no AttributeSet, each attribute read falls back to its default: the left layout, with
     * the image shown.
     */
    constructor(context: Context) : super(context) {
        initAttrs(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttrs(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initAttrs(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        initAttrs(context, attrs)
    }

    /**
     * Initialize attributes and inflate appropriate Layout file
     * @param context
     * @param attrs
     */
    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.PlayerPreview,
            0, 0)
        // Index 1: side position of the player
        val sidePosition = typedArray.getInt(R.styleable.PlayerPreview_playerPreviewSide, LEFT_SIDE)
        var layoutRes: Int
        // Any side value other than LEFT_SIDE, including RIGHT_SIDE, selects the right-hand
        // layout.
        if (sidePosition == LEFT_SIDE) {
            layoutRes = R.layout.widget_scoring_preview_left_player
        } else {
            layoutRes = R.layout.widget_scoring_preview_right_player
        }
        orientation = VERTICAL
        gravity = Gravity.CENTER
        setBackgroundResource(R.drawable.widget_score_view_win_probability)
        // Passing this as the root attaches the inflated views directly to this layout, which the
        // findViewById lookups below rely on.
        LayoutInflater.from(context).inflate(layoutRes, this)
        // The !! throws if the chosen layout lacks one of these IDs, so both layout files must
        // define all seven.
        mPlayerImage = findViewById(R.id.player_photo)!!
        mPlayerName = findViewById(R.id.player_name)!!
        mPlayerInfo = findViewById(R.id.player_info)!!
        mProjection = findViewById(R.id.project_pts)!!
        mInjuredTag = findViewById(R.id.injured_tag)!!
        mMatchupInfo = findViewById(R.id.player_matchup)!!
        gameOdds = findViewById(R.id.game_odds)!!

        // Index 0: whether to show the player image
        showPlayerImage(typedArray.getBoolean(R.styleable.PlayerPreview_playerPreviewShowImage, true))
        // Both attribute reads must come before recycle; showPlayerImage above also needs
        // mPlayerImage already assigned.
        typedArray.recycle()
    }

    /**
     * Control the visibility of player image
     * @param show
     */
    fun showPlayerImage(show: Boolean) {
        mPlayerImage.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Control the visibility of injured tag
     * @param showTag
     */
    fun showInjuredTag(showTag: Boolean) {
        mInjuredTag.visibility = if (showTag) View.VISIBLE else View.GONE
    }


    fun setMatchupInfo(matchupInfo: String?) {
        // Null becomes an empty string, so earlier matchup text is cleared.
        this.mMatchupInfo.text = matchupInfo ?: ""
    }

    fun setGameOdds(odds: String?) {
        // Null or empty odds hide the view; otherwise it is shown with the given text.
        this.gameOdds.visibility = if (odds.isNullOrEmpty()) View.GONE else View.VISIBLE
        this.gameOdds.text = odds
    }

    /**
     * Control the projection type of player and update the color changes
     */
    fun setProjectionType(projectionType: Int) {
        // Unknown types fall back to normal styling. Only the normal and illegal-lineup states set
        // alpha; winner and tie keep whatever alpha an earlier call left.
        when (projectionType) {
            PROJECTION_TYPE_NORMAL -> putInNormalState()
            PROJECTION_TYPE_TIE -> putInTieState()
            PROJECTION_TYPE_WINNER -> putInWinnerState()
            PROJECTION_TYPE_ILLEGAL_LINEUP -> putInIllegalLineupState()
            else -> putInNormalState()
        }
    }

    private fun putInWinnerState() {
        // The only state that marks the view activated; all text turns white.
        setActivated(true)
        mProjection.setTextColor(ContextCompat.getColor(context, R.color.text_color_white))
        mPlayerName.setTextColor(ContextCompat.getColor(context, R.color.text_color_white))
        mPlayerInfo.setTextColor(ContextCompat.getColor(context, R.color.text_color_white))
        mMatchupInfo.setTextColor(ContextCompat.getColor(context, R.color.text_color_white))
        gameOdds.setTextColor(ContextCompat.getColor(context, R.color.text_color_white))
    }

    private fun putInTieState() {
        setActivated(false)
        mProjection.setTextColor(ContextCompat.getColor(context, R.color.text_color_green))
        mPlayerName.setTextColor(ContextCompat.getColor(context, R.color.text_color_blue))
        mPlayerInfo.setTextColor(ContextCompat.getColor(context, R.color.text_color_grey))
        mMatchupInfo.setTextColor(ContextCompat.getColor(context, R.color.text_color_default))
        gameOdds.setTextColor(ContextCompat.getColor(context, R.color.text_color_default))
    }

    private fun putInNormalState() {
        setActivated(false)
        alpha = 1.0f
        mProjection.setTextColor(ContextCompat.getColor(context, R.color.text_color_grey))
        mPlayerName.setTextColor(ContextCompat.getColor(context, R.color.text_color_blue))
        mPlayerInfo.setTextColor(ContextCompat.getColor(context, R.color.text_color_grey))
        mMatchupInfo.setTextColor(ContextCompat.getColor(context, R.color.text_color_default))
        gameOdds.setTextColor(ContextCompat.getColor(context, R.color.text_color_default))
    }

    private fun putInIllegalLineupState() {
        // Normal styling runs first because it resets alpha to 1; then the whole card, children
        // included, is dimmed to 0.3.
        putInNormalState()
        this.alpha = 0.3f
    }

    fun setPlayerName(name: CharSequence?) {
        mPlayerName.text = name
    }

    fun setPlayerInfo(info: CharSequence?) {
        mPlayerInfo.text = info
    }

    fun setProjection(projection: CharSequence?) {
        mProjection.text = projection
    }

    fun setPlayerPhoto(url: String?) {
        // A hidden image is left untouched and nothing is loaded later when showPlayerImage(true)
        // is called, so the photo must be set after the image is shown.
        if (mPlayerImage.visibility != View.VISIBLE) {
            return
        }
        // A null or empty URL shows the default photo without starting a load.
        if (url.isNullOrEmpty()) {
            mPlayerImage.setImageResource(R.drawable.default_player_photo)
            return
        }
        // Glide shows the default photo while loading and again if the load fails.
        GlideApp.with(context).load(url)
                .placeholder(R.drawable.default_player_photo)
                .error(R.drawable.default_player_photo)
                .into(mPlayerImage)
    }

    companion object {
        /**
         * Side values read from the playerPreviewSide attribute.
         */
        private const val LEFT_SIDE = 0
        private const val RIGHT_SIDE = 1
        /**
         * Values accepted by setProjectionType.
         */
        const val PROJECTION_TYPE_NORMAL = 0
        const val PROJECTION_TYPE_TIE = 1
        const val PROJECTION_TYPE_WINNER = 2
        const val PROJECTION_TYPE_ILLEGAL_LINEUP = 3
    }
}
