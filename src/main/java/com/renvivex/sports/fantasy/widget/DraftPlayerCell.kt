/*
 * A vertical LinearLayout that inflates a fixed child layout showing a player's name, position,
 * team and bye text. The text comes from layout attributes or from the setters. initView must run
 * before initAttrs, because the setters write to the TextViews that initView looks up. The name
 * has its own color, while setBylineColor colors the other three texts together.
 */
package com.renvivex.sports.fantasy.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import com.renvivex.sports.fantasy.R

class DraftPlayerCell : LinearLayout {

    private lateinit var mPlayerNameText: TextView
    private lateinit var mPlayerPositionText: TextView
    private lateinit var mTeamText: TextView
    private lateinit var mByeText: TextView
    private lateinit var mPlayerRank: TextView

    /**
     * Reads no attributes, so the texts keep whatever the inflated layout gives them.
     */
    constructor(context: Context) : super(context) {
        initView(context)
    }

    /**
     * initView comes first because initAttrs calls setters on lateinit views, which throw if they
     * are still unassigned.
     */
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

        // Passing this as root attaches the inflated children directly to this layout, where the
        // lookups below find them.
        LayoutInflater.from(context).inflate(R.layout.widget_draft_player_cell, this)
        // Each lookup throws if the inflated layout lacks that id.
        mPlayerNameText = findViewById(R.id.player_name)!!
        mPlayerPositionText = findViewById(R.id.player_position)!!
        mTeamText = findViewById(R.id.player_team)!!
        mByeText = findViewById(R.id.player_bye)!!
    }

    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        val styledAttributes = context.theme.obtainStyledAttributes(attrs, R.styleable.PlayerCell, 0, 0)
        try {
            // These are raw indices into the PlayerCell styleable, so they must match that
            // styleable's attribute order; an unset attribute gives null, which leaves the
            // TextView empty.
            setName(styledAttributes.getString(1))
            setPosition(styledAttributes.getString(4))
            setTeam(styledAttributes.getString(11))
            setBye(styledAttributes.getString(0))


            // Set the name color if it's been defined in the layout attrs
            // otherwise just stick with our colorized defaults
            if(styledAttributes.hasValue(3)){
                // A ColorStateList keeps any per-state colors given in the layout.
                mPlayerNameText.setTextColor(styledAttributes.getColorStateList(3))
            }

        } finally {
            // The finally block returns the TypedArray even when a setter throws.
            styledAttributes.recycle()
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
     * Only the name keeps a separate color.
     */
    fun setBylineColor(@ColorInt color: Int) {
        mPlayerPositionText.setTextColor(color)
        mTeamText.setTextColor(color)
        mByeText.setTextColor(color)
    }

}
