/*
 * Vertical LinearLayout that inflates a player row and shows name, position, team and bye text,
 * set from XML attributes or the public setters. Every constructor inflates and finds the child
 * views first; the constructors that receive an AttributeSet then apply styled attributes through
 * the same setters callers use. The name color is set on its own, while one byline color covers
 * the other texts and the dot separator.
 */
package com.renvivex.sports.fantasy.view.draftroom

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import com.renvivex.sports.fantasy.R

class DraftPlayerCell : LinearLayout {
    private lateinit var mPlayerRank: TextView
    private lateinit var mPlayerNameText: TextView
    private lateinit var mPlayerPositionText: TextView
    private lateinit var mTeamText: TextView
    private lateinit var mByeText: TextView
    private var mDotSeparator: TextView? = null

    /**
     * This constructor reads no attributes, so the texts keep whatever the inflated layout holds
     * until the setters are called.
     */
    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // initView must run first because initAttrs writes through the lateinit child views, which
        // throw if read before they are assigned.
        initView(context)
        initAttrs(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
        initAttrs(context, attrs)
    }

    private fun initView(context: Context) {
        gravity = Gravity.CENTER_VERTICAL
        orientation = VERTICAL
        // Inflating with this as root attaches the layout's children directly under the cell, so
        // the findViewById lookups below search them.
        LayoutInflater.from(context).inflate(R.layout.widget_draft_player_cell, this)
        mPlayerNameText = findViewById(R.id.player_name)!!
        mPlayerPositionText = findViewById(R.id.player_position)!!
        mTeamText = findViewById(R.id.player_team)!!
        mByeText = findViewById(R.id.player_bye)!!
        mDotSeparator = findViewById<View>(R.id.dot_separator) as TextView
    }

    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        val attributes = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.DraftPlayerCell,
                0, 0
        )
        // The recycle call in finally returns the TypedArray even if a setter throws.
        try {
            // The R.styleable.DraftPlayerCell_* indices are positions in the DraftPlayerCell
            // styleable array.
            setName(attributes.getString(R.styleable.DraftPlayerCell_draftPlayerName))
            setPosition(attributes.getString(R.styleable.DraftPlayerCell_draftPlayerPosition))
            setTeam(attributes.getString(R.styleable.DraftPlayerCell_team))
            setBye(attributes.getString(R.styleable.DraftPlayerCell_bye))

            // Optional name text color
            if (attributes.hasValue(R.styleable.DraftPlayerCell_playerNameColor)) {
                // A ColorStateList lets the name change color with view state, unlike
                // setNameColor; without the attribute the layout's own color stays.
                mPlayerNameText.setTextColor(attributes.getColorStateList(R.styleable.DraftPlayerCell_playerNameColor))
            }
        } finally {
            attributes.recycle()
        }
    }

    fun setPosition(position: String?) {
        mPlayerPositionText.text = position
    }

    fun setTeam(team: String?) {
        mTeamText.text = team
    }

    fun setName(name: String?) {
        mPlayerNameText.text = name
    }

    fun setBye(bye: String?) {
        mByeText.text = bye
    }

    fun setNameColor(@ColorInt color: Int) {
        mPlayerNameText.setTextColor(color)
    }

    /**
     * The byline is every text except the name; the separator is a nullable field, so it is
     * colored only when set.
     */
    fun setBylineColor(@ColorInt color: Int) {
        mPlayerPositionText.setTextColor(color)
        mTeamText.setTextColor(color)
        mByeText.setTextColor(color)
        mDotSeparator?.setTextColor(color)
    }
}
