/*
 * Holds the state of a step-by-step league-creation flow. The user moves through name,
 * scoring-format and size screens. Each setter writes into one private payload, and
 * submitCreateLeague turns that payload into a request. setProductInfo must run first: it sets the
 * sport and builds the scoring options, and every sport-based lookup throws for a sport other than
 * football, basketball, baseball or hockey. A request pushed into submitCreateLeagueRequest is
 * mapped into a network fetch, while null maps to a Reset resource.
 */
package com.renvivex.sports.fantasy.ui.createleague

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.commissionertools.CreateLeagueBody
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.repository.CreateLeagueRequest
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.FantasyRepository
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.repository.fetchNetworkResourceLiveData
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Both bounds are inclusive in leagueSizes, so the picker offers 29 sizes, 2 through 30.
 */
private const val MIN_NUM_TEAMS = 2
private const val MAX_NUM_TEAMS = 30

class CreateLeagueViewModel @Inject constructor(
    private val application: Application,
    private val repo: FantasyRepository,
    val fantasySharedPref: FantasySharedPref,
    val fantasyTeam: FantasyTeam?
) : ViewModel() {
    var sport: String? = null
    var scoringFormatOptions: List<CreateLeagueScoringFormat> = emptyList()
    val leagueSizes: List<Int> = (MIN_NUM_TEAMS..MAX_NUM_TEAMS).toList()
    /**
     * Holds only the three input screens in pager order; the confirmation view that
     * goToNextSection can reach is not a pager section.
     */
    val viewPagerSections = intArrayOf(
        VIEW_CREATE_LEAGUE_NAME,
        VIEW_CREATE_LEAGUE_SCORING_FORMAT,
        VIEW_CREATE_LEAGUE_SIZE
    )
    /**
     * Starts on the name screen; goToNextSection and goToPreviousSection are the only methods here
     * that change it.
     */
    val currentView = MutableLiveData(VIEW_CREATE_LEAGUE_NAME)

    /**
     * Collects the user's choices across screens and is read only when submitCreateLeague
     * serializes it.
     */
    private val createLeaguePayload = CreateLeaguePayload()
    /**
     * Starts with the default text; setScoringType switches between this and the roto/ranked
     * variant.
     */
    var _leagueSizeDescription: MutableStateFlow<String> =
        MutableStateFlow(application.getString(R.string.create_league_league_size_description))
    val leagueSizeDescription: StateFlow<String> = _leagueSizeDescription
    /**
     * A null value means "no request", which submitCreateLeagueLD turns into a Reset.
     */
    val submitCreateLeagueRequest = MutableLiveData<CreateLeagueRequest?>()
    /**
     * Each value set on the request builds a new source, so every non-null value starts a fresh
     * fetch and replaces the previous one's emissions; null emits a single Reset.
     */
    val submitCreateLeagueLD: LiveData<Resource<DataOrError<CreateLeagueBody>>> =
        submitCreateLeagueRequest.switchMap { req ->
            if (req == null) MutableLiveData(Resource.Reset())
            else fetchNetworkResourceLiveData { repo.submitCreateLeague(req) }
        }

    /**
     * Sets leagueType and sport before building the options, so both are already stored when an
     * unsupported sport makes setupScoringFormatOptions throw.
     */
    fun setProductInfo(sport: String, leagueType: String) {
        createLeaguePayload.league_type = leagueType
        this.sport = sport

        setupScoringFormatOptions()
    }

    fun setName(name: String) {
        createLeaguePayload.league_name = name
    }

    /**
     * Only sets the scoring type; the chosen option's win determination needs a separate
     * setWinDetermination call.
     */
    fun setScoringType(type: String) {
        createLeaguePayload.scoring_type = type
        // "ranked" or "roto" selects the alternate size description; any other id, such as "ppr"
        // or "h2h", restores the default.
        if (type == SCORING_TYPE_RANKED || type == SCORING_TYPE_ROTO) {
            _leagueSizeDescription.value =
                application.getString(R.string.create_league_league_size_description_roto_ranked)
        } else {
            _leagueSizeDescription.value =
                application.getString(R.string.create_league_league_size_description)
        }
    }

    fun setWinDetermination(winDetermination: String) {
        createLeaguePayload.win_determination = winDetermination
    }

    fun setNumTeams(num: Int) {
        createLeaguePayload.num_teams = num
    }

    fun getName() = createLeaguePayload.league_name

    /**
     * The payload is converted to a JSON string at this moment, so later setter calls do not alter
     * this request. sport is null here if setProductInfo was never called.
     */
    fun submitCreateLeague() {
        val req = CreateLeagueRequest(sport, createLeaguePayload.toJsonString())
        submitCreateLeagueRequest.value = req
    }

    /**
     * Lets observers leave a finished or failed state, because the null request emits
     * Resource.Reset.
     */
    fun clearSubmitCreateLeague() {
        submitCreateLeagueRequest.value = null
    }

    /**
     * This and the two lookups below map the same four sports, and each throws for null or any
     * other sport.
     */
    fun getTermsOfUseResource(): Int {
        return when (sport) {
            "football" -> R.string.create_league_terms_of_use_football
            "basketball" -> R.string.create_league_terms_of_use_basketball
            "baseball" -> R.string.create_league_terms_of_use_baseball
            "hockey" -> R.string.create_league_terms_of_use_hockey
            else -> throw IllegalArgumentException("Sport not supported: $sport")
        }
    }

    fun getSportIconResource(): Int {
        return when (sport) {
            "football" -> R.drawable.create_league_football
            "basketball" -> R.drawable.create_league_basketball
            "baseball" -> R.drawable.create_league_baseball
            "hockey" -> R.drawable.create_league_hockey
            else -> throw IllegalArgumentException("Sport not supported: $sport")
        }
    }

    fun getSportIconBackgroundResource(): Int {
        return when (sport) {
            "football" -> R.drawable.gradient_circle_football
            "basketball" -> R.drawable.gradient_circle_basketball
            "baseball" -> R.drawable.gradient_circle_baseball
            "hockey" -> R.drawable.gradient_circle_hockey
            else -> throw IllegalArgumentException("Sport not supported: $sport")
        }
    }

    // fill in scoringFormatOptions based on sport
    private fun setupScoringFormatOptions() {
        // Four options share id SCORING_TYPE_H2H and differ only in subtype, description and
        // winDetermination, so the id alone does not tell them apart.
        val formatOptionFootballPpr = CreateLeagueScoringFormat(
            id = SCORING_TYPE_PPR,
            type = application.getString(R.string.create_league_format_head_to_head),
            subtype = application.getString(R.string.create_league_format_ppr),
            description = application.getString(R.string.create_league_format_ppr_desc)
        )
        val formatOptionFootballHeadToHead = CreateLeagueScoringFormat(
            id = SCORING_TYPE_H2H,
            type = application.getString(R.string.create_league_format_head_to_head),
            subtype = application.getString(R.string.create_league_format_non_ppr),
            description = application.getString(R.string.create_league_format_head_to_head_desc)
        )
        // Same id and description as the football non-PPR option, but shows the points subtype;
        // baseball, basketball and hockey use it.
        val formatOptionPointsToHead = CreateLeagueScoringFormat(
            id = SCORING_TYPE_H2H,
            type = application.getString(R.string.create_league_format_head_to_head),
            subtype = application.getString(R.string.create_league_format_points),
            description = application.getString(R.string.create_league_format_head_to_head_desc)
        )
        // Carries an explicit win determination, which the non-category options leave unset here.
        val formatOptionHeadToHead = CreateLeagueScoringFormat(
            id = SCORING_TYPE_H2H,
            type = application.getString(R.string.create_league_format_head_to_head),
            subtype = application.getString(R.string.create_league_format_each_category),
            description = application.getString(R.string.create_league_format_each_category_desc),
            winDetermination = WIN_DETERMINATION_EACH_CATS
        )
        val formatOptionMostCats = CreateLeagueScoringFormat(
            id = SCORING_TYPE_H2H,
            type = application.getString(R.string.create_league_format_head_to_head),
            subtype = application.getString(R.string.create_league_format_most_categories),
            description = application.getString(R.string.create_league_format_most_categories_desc),
            winDetermination = WIN_DETERMINATION_MOST_CATS
        )
        val formatOptionRanked = CreateLeagueScoringFormat(
            id = SCORING_TYPE_RANKED,
            type = application.getString(R.string.create_league_format_ranked),
            subtype = application.getString(R.string.create_league_format_season_points),
            description = application.getString(R.string.create_league_format_ranked_desc)
        )
        val formatOptionRotisserie = CreateLeagueScoringFormat(
            id = SCORING_TYPE_ROTO,
            type = application.getString(R.string.create_league_format_rotisserie),
            subtype = null,
            description = application.getString(R.string.create_league_format_rotisserie_desc)
        )

        // List order is the display order for each sport. Football gets 3 options and the other
        // sports get 5. Every option is built before this check, even for a sport that then
        // throws.
        when (sport) {
            "football" -> {
                scoringFormatOptions = listOf(
                    formatOptionFootballPpr,
                    formatOptionFootballHeadToHead,
                    formatOptionRanked
                )
            }

            "baseball" -> {
                scoringFormatOptions = listOf(
                    formatOptionRotisserie,
                    formatOptionPointsToHead,
                    formatOptionHeadToHead,
                    formatOptionMostCats,
                    formatOptionRanked
                )
            }

            "basketball" -> {
                scoringFormatOptions = listOf(
                    formatOptionPointsToHead,
                    formatOptionRotisserie,
                    formatOptionRanked,
                    formatOptionHeadToHead,
                    formatOptionMostCats
                )
            }

            "hockey" -> {
                scoringFormatOptions = listOf(
                    formatOptionPointsToHead,
                    formatOptionRotisserie,
                    formatOptionMostCats,
                    formatOptionHeadToHead,
                    formatOptionRanked
                )
            }
            else -> throw IllegalArgumentException("Sport not supported: $sport")
        }
    }

    /**
     * A null or empty name is invalid. So is a name with any surrogate character: for example
     * "Aces" passes, but a name containing an emoji outside the Basic Multilingual Plane fails,
     * because such characters are stored as surrogate pairs.
     */
    fun isNameValid(name: String?): Boolean {
        return name.orEmpty().isNotEmpty() && !containsInvalidCharacters(name)
    }

    fun containsInvalidCharacters(name: String?): Boolean {
        // Comparing with true turns a null name into false rather than null.
        return name?.any { char -> char.isSurrogate() } == true
    }

    /**
     * Moves name → format → size → confirmation. Calling it on the confirmation view or an unknown
     * value throws.
     */
    fun goToNextSection() {
        currentView.value = when (currentView.value) {
            VIEW_CREATE_LEAGUE_NAME -> VIEW_CREATE_LEAGUE_SCORING_FORMAT
            VIEW_CREATE_LEAGUE_SCORING_FORMAT -> VIEW_CREATE_LEAGUE_SIZE
            VIEW_CREATE_LEAGUE_SIZE -> VIEW_CREATE_LEAGUE_CONFIRMATION
            else -> throw IllegalStateException("Invalid create league state")
        }
    }

    /**
     * Only steps back from size or format; calling it on the name or confirmation view throws.
     */
    fun goToPreviousSection() {
        currentView.value = when (currentView.value) {
            VIEW_CREATE_LEAGUE_SIZE -> VIEW_CREATE_LEAGUE_SCORING_FORMAT
            VIEW_CREATE_LEAGUE_SCORING_FORMAT -> VIEW_CREATE_LEAGUE_NAME
            else -> throw IllegalStateException("Invalid create league state")
        }
    }

    companion object {
        /**
         * The first three values match the indexes of their screens in viewPagerSections.
         */
        const val VIEW_CREATE_LEAGUE_NAME = 0
        const val VIEW_CREATE_LEAGUE_SCORING_FORMAT = 1
        const val VIEW_CREATE_LEAGUE_SIZE = 2
        const val VIEW_CREATE_LEAGUE_CONFIRMATION = 3

        /**
         * These ids are the values stored in CreateLeagueScoringFormat.id and compared in
         * setScoringType.
         */
        const val SCORING_TYPE_PPR = "ppr"
        const val SCORING_TYPE_H2H = "h2h"
        const val SCORING_TYPE_ROTO = "roto"
        const val SCORING_TYPE_RANKED = "ranked"

        /**
         * Lies inside the 2..30 range that leagueSizes offers.
         */
        const val DEFAULT_NUM_TEAMS = 10

        /**
         * Values for the winDetermination field; the two category values are attached to the
         * category-based head-to-head options above.
         */
        const val WIN_DETERMINATION_EACH_CATS = "individual_categories"
        const val WIN_DETERMINATION_MOST_CATS = "total_categories"
        const val WIN_DETERMINATION_POINTS = "points"
    }
}
