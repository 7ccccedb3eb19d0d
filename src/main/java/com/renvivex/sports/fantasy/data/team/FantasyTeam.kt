/*
 * Models one fantasy team and its league as mostly nullable strings, with an optional nested
 * Draft, Bracket list and LeagueSetupStatus, and carries it through Android Parcels.
 * buildFantasyTeam maps a SpoeTeam onto this shape. Derived getters read the raw fields, adding
 * defaults or string comparisons. writeToParcel and CREATOR share one positional layout in which
 * each nested object is preceded by an int presence flag. toSortedList reorders teams by a key
 * order saved in FantasySharedPref and stores that order the first time it runs.
 */
package com.renvivex.sports.fantasy.data.team

import android.os.Parcel
import android.os.Parcelable
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.parseBoolean

data class FantasyTeam(
    val base_url: String? = null,
    val name: String? = null,
    val team_name: String? = null,
    val team_id: String? = null,
    val league_name: String? = null,
    val draft: Draft? = null,
    val paid: String? = null,
    val logo: String? = null,
    val mpid: String? = null,
    val record: String? = null,
    val type: String? = null,
    val sport: String? = null,
    val league_id: String? = null,
    val scoring_type: String? = null,
    val silenced: String? = null,
    val rank: String? = null,
    val brackets: List<Bracket>? = null,
    val commissioner: String? = null,
    val league_setup_status: LeagueSetupStatus? = null,
    val service_level: String? = null,
    val win_determination: String? = null,
    val expired: String? = null,
    val visible: String? = null,
    val key: String? = null,
    val pending: String? = null,
    val league_arena: String? = null,
) : Parcelable {

    companion object {
        /**
         * Copies most fields by name, but base becomes base_url, is_meeting becomes pending and
         * league_abbr becomes league_arena. league_id comes from getLeagueIdFromKey instead of a
         * stored field. Draft, rank, brackets and league_setup_status are set to null.
         */
        fun buildFantasyTeam(spoeTeam: SpoeTeam): FantasyTeam =
            with(spoeTeam) {
                FantasyTeam(
                    base_url = base,
                    name = name,
                    team_name = team_name,
                    team_id = team_id,
                    league_name = league_name,
                    draft = null,
                    paid = paid,
                    logo = logo,
                    mpid = mpid,
                    record = record,
                    type = type,
                    sport = sport,
                    league_id = this.getLeagueIdFromKey(),
                    scoring_type = scoring_type,
                    silenced = silenced,
                    rank = null,
                    brackets = null,
                    commissioner = commissioner,
                    league_setup_status = null,
                    service_level = service_level,
                    win_determination = win_determination,
                    expired = expired,
                    visible = visible,
                    key = key,
                    pending = is_meeting,
                    league_arena = league_abbr,
                )
            }

        @JvmField
        val CREATOR = object : Parcelable.Creator<FantasyTeam> {
            // Arguments follow declaration order and mirror writeToParcel step by step. Each
            // presence-flag readInt is consumed inline just before its nested object, so moving
            // any argument misaligns every later read.
            override fun createFromParcel(parcel: Parcel): FantasyTeam {
                return FantasyTeam(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else Draft.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else ArrayList<Bracket>().apply {
                        // The count written after the flag says how many Bracket records follow. A
                        // flag of 1 with count 0 gives an empty list, which is distinct from null.
                        val count = parcel.readInt()
                        repeat(count) {
                            add(Bracket.CREATOR.createFromParcel(parcel))
                        }
                    },
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else LeagueSetupStatus.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<FantasyTeam?> {
                return arrayOfNulls(size)
            }
        }
    }

    /*
     * Convenience properties
     */
    val leagueId: String?
        get() = league_id
    val leagueName: String?
        get() = league_name
    val leagueType: String?
        get() = type
    val teamName: String?
        get() = team_name
    val teamId: String?
        get() = team_id
    val teamLogo: String?
        get() = logo
    val serviceLevel: String
        get() = service_level ?: ""
    val productLine: String
        get() = type ?: ""
    /**
     * Falls back to h2hpts when scoring_type is null. In that case scoringType reports h2hpts
     * while isH2HPts, which reads the raw field, is false.
     */
    val scoringType: String
        get() = scoring_type ?: "h2hpts"
    val leagueScoringType: String
        get() = scoringType
    val isSilenced: Boolean
        get() = FantasyDataUtils.parseBoolean(silenced)
    val isLeaguePending: Boolean
        get() = isPending
    val isPending: Boolean
        get() = parseBoolean(pending)
    val isCommissioner: Boolean
        get() = FantasyDataUtils.parseBoolean(commissioner)
    val isExpired: Boolean
        get() = FantasyDataUtils.parseBoolean(expired)
    val isLeagueExpired: Boolean
        get() = isExpired
    val isRankedOrRoto: Boolean
        get() = "ranked" == scoring_type || "roto" == scoring_type
    val isRanked: Boolean
        get() = "ranked" == scoring_type
    val isRoto: Boolean
        get() = "roto" == scoring_type
    val isBaseball: Boolean
        get() = "baseball" == sport
    val isFootball: Boolean
        get() = "football" == sport
    val isBasketball: Boolean
        get() = "basketball" == sport
    /**
     * Both values must be non-empty. For example, sport "football" with league_id "" is not valid.
     */
    val isValid: Boolean
        get() = !sport.isNullOrEmpty() && !leagueId.isNullOrEmpty()
    val winDetermination: String?
        get() = win_determination
    val isH2HPts: Boolean
        get() = "h2hpts" == scoring_type
    val isH2HCategory: Boolean
        get() = "h2hcats" == scoring_type
    /**
     * Both this and isH2HMostCategories require h2hcats. An h2hcats league with a null or other
     * win_determination satisfies neither.
     */
    val isH2HEachCategory: Boolean
        get() = "h2hcats" == scoring_type && win_determination == "individual_categories"

    val isH2HMostCategories: Boolean
        get() = "h2hcats" == scoring_type && win_determination == "total_categories"
    val isDummyLeague: Boolean
        get() = leagueId == "dummy-league"
    val isVisible: Boolean
        get() = FantasyDataUtils.parseBoolean(visible)
    /**
     * Prefers the stored key and otherwise joins sport and league id with a colon, so football and
     * 123 give "football:123". Null parts become the text "null", giving for example "null:123".
     */
    val spoeKey: String
        get() = key ?: (sport + ":" + leagueId)
    val leagueArena: String
        get() = league_arena ?: ""

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes fields in constructor order. Each nullable nested object gets a flag first: 0 with
     * nothing after it, or 1 followed by its own data. Brackets also write the list size before
     * the items.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(base_url)
        parcel.writeString(name)
        parcel.writeString(team_name)
        parcel.writeString(team_id)
        parcel.writeString(league_name)
        draft.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(paid)
        parcel.writeString(logo)
        parcel.writeString(mpid)
        parcel.writeString(record)
        parcel.writeString(type)
        parcel.writeString(sport)
        parcel.writeString(league_id)
        parcel.writeString(scoring_type)
        parcel.writeString(silenced)
        parcel.writeString(rank)
        brackets.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { bracket ->
                    bracket.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.writeString(commissioner)
        league_setup_status.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(service_level)
        parcel.writeString(win_determination)
        parcel.writeString(expired)
        parcel.writeString(visible)
        parcel.writeString(key)
        parcel.writeString(pending)
        parcel.writeString(league_arena)
    }
}

/**
 * Orders teams by the saved spoeKey list. With no saved order, it stores the current keys and
 * returns the list unchanged.
 */
fun List<FantasyTeam>.toSortedList(fantasySharedPref: FantasySharedPref): List<FantasyTeam> {
    val userFantasyTeamsOrder = fantasySharedPref.userFantasyTeamsOrder
    if (userFantasyTeamsOrder.isNullOrEmpty()) {
        fantasySharedPref.userFantasyTeamsOrder = this.map { team -> team.spoeKey }
        return this
    }
    val fantasyTeams = mutableListOf<FantasyTeam>()
    val remainingTeams = mutableListOf<FantasyTeam>()
    remainingTeams.addAll(this)
    // Each saved key takes the first still-unplaced team with that key, and keys with no match are
    // skipped. For example, saved [b, a] with teams [a, c, b] gives b, a, then c.
    userFantasyTeamsOrder.forEach { spoeKey ->
        val team = remainingTeams.find { team -> team.spoeKey == spoeKey }
        team?.let {
            fantasyTeams.add(it)
            // Removing the placed team keeps a repeated saved key from placing it twice.
            remainingTeams.remove(it)
        }
    }
    // Unmatched teams keep their relative order at the end, and the saved order is not updated to
    // include them.
    fantasyTeams.addAll(remainingTeams)
    return fantasyTeams.toList()
}
