/*
 * Shows one team's scores line, with its name, a points figure, its logo and a rank caption, in
 * views held by an inflated IncludeScoresLineBinding. setRowData clears the row and then fills it
 * from Team, while the optional FantasyTeam decides which points field is shown and supplies the
 * rank.
 */
package com.renvivex.sports.fantasy.view.myscores

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.league.Team
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.databinding.IncludeScoresLineBinding
import com.renvivex.sports.fantasy.glide.GlideApp
import com.orhanobut.logger.Logger

class TeamView : FrameLayout {

    private lateinit var binding: IncludeScoresLineBinding

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        init(context)
    }

    private fun init(context: Context) {
        try{
            // setRowData and clear both use binding, which is set only if this inflation succeeds;
            // a failure is logged here and not rethrown.
            binding = IncludeScoresLineBinding.inflate(LayoutInflater.from(context),this,false)
            addView(binding.root)
        }catch (e: Exception){
            Logger.d("inflating blew up teamview",e)
        }
    }

    fun setRowData(team : Team?, teamLeagueDetails : FantasyTeam?){
        // Clearing first means a null team leaves a blank row instead of the previous team's data.
        clear()

        if (null == team)
            return

        //setup team title
        binding.title.text = team.name

        //setup points
        val showTotalPoints = teamLeagueDetails != null && "ranked" == teamLeagueDetails?.scoringType
        // pts is shown only when details exist and their scoringType is exactly "ranked"; in every
        // other case, including null details, total is shown.
        binding.bigStat.text = (if (showTotalPoints) team.pts else team.total)

        //setup icon to display
        GlideApp.with(context)
            .load(team.logo)
            .error(R.drawable.default_avatar)
            .into(binding.icon)

        //setup rank placeholder
        val rank = teamLeagueDetails?.let {
            // The rank falls back to "-" when the details are null or their rank is null or empty;
            // a rank of "3" stays "3".
            if(!it.rank.isNullOrEmpty())
                it.rank
            else
                "-"
        } ?: run { "-"}

        // The rank is passed as the format argument of the scores_rank string.
        binding.col1.text = context.getString(R.string.scores_rank, rank)
    }

    fun clear(){
        binding.title.text = ""
        binding.icon.setImageBitmap(null)
        binding.bigStat.text = ""
        binding.col1.text = ""
    }
}
