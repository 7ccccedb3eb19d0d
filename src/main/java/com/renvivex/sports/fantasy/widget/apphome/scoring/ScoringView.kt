/*
 * Shows one team's side of a matchup: title, subtitle, score, projection, logo, win probability
 * and net change, inflated from WidgetScoreViewBinding directly into this FrameLayout. Most
 * setters hide their view on null or empty input and show it otherwise. The match, team and period
 * ids are only stored, so that the click wrapper can hand them to an OnClickScoreListener.
 * Activated state marks the probable winner, and setProjectionsMode switches the score's text
 * appearance.
 */
package com.renvivex.sports.fantasy.widget.apphome.scoring

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.WidgetScoreViewBinding
import com.renvivex.sports.fantasy.glide.GlideApp

class ScoringView : FrameLayout {

    /**
     * Read at click time by mClickWrapper; when it is null, clicks do nothing.
     */
    var mScoreClickListener: OnClickScoreListener? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
            context, attrs, defStyle) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int, defStyleRes: Int) : super(
            context, attrs, defStyle, defStyleRes) {
        init(context)
    }

    private fun init(ctx: Context) {
        // attachToParent is true, so the inflated layout becomes this view's child. binding must
        // be assigned before any setter runs.
        binding = WidgetScoreViewBinding.inflate(LayoutInflater.from(ctx), this, true)
        // In the layout editor preview only, this fills in sample text.
        if (isInEditMode) {
            setTitle("Team Name")
            setSubTitle("More info")
            setScore("42")
        }

    }

    fun setTitle(title: CharSequence?) {
        binding.title.text = title
    }

    fun setSubTitle(subtitle: CharSequence?) {
        // Null or empty text sets GONE, so the subtitle takes no space.
        if (TextUtils.isEmpty(subtitle)) {
            binding.subtitle.visibility = GONE
        } else {
            binding.subtitle.text = subtitle
            binding.subtitle.visibility = VISIBLE
        }

    }

    fun setScore(score: CharSequence?) {
        binding.score.text = score
    }

    fun setProjection(score: CharSequence?) {
        if (TextUtils.isEmpty(score)) {
            binding.projection.visibility = GONE
        } else {
            binding.projection.text = score
            binding.projection.visibility = VISIBLE
        }
    }

    fun setLogoImageUrl(url: String?) {
        // Uses INVISIBLE, unlike the GONE used for the text fields, so the icon keeps its space.
        if (TextUtils.isEmpty(url)) {
            binding.icon.visibility = INVISIBLE
        } else {
            binding.icon.visibility = VISIBLE
            // Failed loads fall back to default_avatar.
            GlideApp.with(this.context)
                    .load(url)
                    .error(R.drawable.default_avatar)
                    .into(binding.icon)
        }
    }

    fun setLogoImageDrawable(@DrawableRes resourceId: Int) {
        // Zero is not a valid Android resource id, so it is treated as no logo.
        if (resourceId == 0) {
            binding.icon.visibility = INVISIBLE
        } else {
            binding.icon.visibility = VISIBLE
            GlideApp.with(this.context)
                    .load(resourceId)
                    .error(R.drawable.default_avatar)
                    .into(binding.icon)
        }
    }

    fun setWinProbability(winProbability: CharSequence? ) {
        if (TextUtils.isEmpty(winProbability)) {
            binding.winProbability.visibility = GONE
        } else {
            binding.winProbability.text = winProbability
            binding.winProbability.visibility = VISIBLE
        }
    }

    fun setIsProbableWinner(isProbableWinner: Boolean) {
        // A ViewGroup passes activated state down to its children, so state_activated selectors in
        // the inflated layout can restyle the winner.
        isActivated = isProbableWinner
    }

    fun setProjectionsMode(projectionsMode: Boolean) {
        if (projectionsMode) {
            TextViewCompat.setTextAppearance(binding.score, R.style.ScoringView_Text_Score_Appearance)
        } else {
            TextViewCompat.setTextAppearance(binding.score, R.style.ScoringView_Text_Title_Appearance)
        }
        // Set after the text appearance because applying an appearance can replace the typeface;
        // this way the score keeps this font in both modes.
        val font: Typeface? = ResourcesCompat.getFont(binding.score.context, R.font.family_fs_industrie_medium)
        binding.score.typeface = font
    }

    /**
     * These ids are stored only to be passed to the click listener.
     */
    var mMatchId: String? = null
    var mTeamId: String? = null
    var mPeriod: String? = null

    fun setMatchId(matchId: String?) {
        mMatchId = matchId
    }

    fun setTeamId(teamId: String?) {
        mTeamId = teamId
    }

    fun setPeriod(period: String?) {
        mPeriod = period
    }

    fun setOnClickScoreListener(listener:OnClickScoreListener?){
        mScoreClickListener = listener
        // Installs the wrapper even for a null listener, which also makes the view clickable.
        setOnClickListener(mClickWrapper)
    }


    interface OnClickScoreListener {
        fun onClick(v: View?, period: String?, matchId: String?, teamId: String?)
    }

    /**
     * Reads the ids when the click happens, so it reports the values from the most recent bind.
     */
    var mClickWrapper = OnClickListener { view ->
        if (mScoreClickListener != null) {
            mScoreClickListener!!.onClick(view, mPeriod, mMatchId, mTeamId)
        }
    }



    /**
     * Unlike the other text setters, this never changes visibility; null just clears the text.
     */
    fun setNetChangePeriod(change: CharSequence?) {
        binding.ncp.text = change
    }

    /**
     * Assigned in init; accessing it before then throws.
     */
    private lateinit var binding: WidgetScoreViewBinding

}
