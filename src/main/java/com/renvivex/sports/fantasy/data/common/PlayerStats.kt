/*
 * Holds one player's data for the fantasy views, mostly as a string-keyed map, and implements
 * PlayerCommon. Most overridden properties are views over statsMap: setters write a fixed key and
 * getters read it back. The map is therefore the one shared state, and a write through a property
 * shows up in getStat, and the reverse. Some getters read the map directly and yield null for a
 * missing key, while others go through getStat and yield an empty string. Structured data such as
 * icons, injury and opponents is held in plain fields beside the map.
 */
package com.renvivex.sports.fantasy.data.common

import android.text.TextUtils
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.squareup.moshi.Json

class PlayerStats : PlayerCommon {
    /**
     * Backing store for most properties below; as a LinkedHashMap it iterates keys in insertion
     * order. Values may be null, and a key set to null stays present with a null value, which
     * direct getters report as null and getStat reports as an empty string.
     */
    var statsMap: MutableMap<String, String?> = LinkedHashMap()
    /**
     * Nullable despite the empty default, so it can be replaced with null; nothing in this class
     * reads it.
     */
    var first_game: Map<String, String>? = emptyMap()
    /**
     * getWildcard reads from this map, so if it is set to null every wildcard lookup returns null.
     */
    override var wildcards: Map<String, String>? = emptyMap()

    override var icons: Icons? = null

    /**
     * Kept separately from injury; nothing in this class keeps the two in step.
     */
    var injuryString: String? = null
    override var injury: Injury? = null

    /**
     * Raw eligibility string, independent of the eligiblePositions list below; neither is derived
     * from the other here.
     */
    @Json(name = "eligible")
    var eligible: String? = null
    override var eligiblePositions: List<String>? = listOf()

    override var opponents: List<Opponent>? = listOf()
    override var ownedByTeam: OwnedByTeam? = null

    /**
     * Never returns null: a null or empty key, a missing key and a key mapped to null all yield an
     * empty string, so getStat("HR") on an empty map gives "". Every stat accessor at the end
     * builds on this, so callers compare against "" instead of checking for null.
     */
    fun getStat(key: String?): String {
        if (TextUtils.isEmpty(key)) return ""
        return statsMap[key] ?: ""
    }

    /**
     * The map-backed properties from here through seasonProjectedPoints read statsMap directly, so
     * they return null for an absent key, unlike the getStat-based ones further down.
     */
    override var id: String?
        get() = statsMap["id"]
        set(value) {
            statsMap["id"] = value
        }

    override var position: String?
        get() = statsMap["position"]
        set(value) {
            statsMap["position"] = value
        }

    override var eligiblePositionsDisplay: String?
        get() = statsMap["eligible_positions_display"]
        set(s) {
            statsMap["eligible_positions_display"] = s
        }

    override var firstname: String?
        get() = statsMap["firstname"]
        set(value) {
            statsMap["firstname"] = value
        }

    override var lastname: String?
        get() = statsMap["lastname"]
        set(value) {
            statsMap["lastname"] = value
        }

    override var fullname: String?
        get() = statsMap["fullname"]
        set(value) {
            statsMap["fullname"] = value
        }

    override var proTeam: String?
        get() = statsMap["pro_team"]
        set(value) {
            statsMap["pro_team"] = value
        }

    /**
     * Read-only views; they change only when the matching key is written with setStat or straight
     * into statsMap.
     */
    override val ownedByTeamId: String?
        get() = statsMap["owned_by_team_id"]

    override val proStatus: String?
        get() = statsMap["pro_status"]

    override val headline: String?
        get() = statsMap["headline"]

    override val inLineup: String?
        get() = statsMap["in_lineup"]

    override val inLineupText: String?
        get() = statsMap["in_lineup_text"]

    override var rosterPos: String?
        get() = statsMap["roster_pos"]
        set(value) {
            statsMap["roster_pos"] = value
        }

    override var rosterStatus: String?
        get() = statsMap["roster_status"]
        set(value) {
            statsMap["roster_status"] = value
        }

    override var projectedPoints: String?
        get() = statsMap["projected_points"]
        set(s) {
            statsMap["projected_points"] = s
        }

    override var opponent: String?
        get() = statsMap["opponent"]
        set(value) {
            statsMap["opponent"] = value
        }

    override var gametime: String?
        get() = statsMap["gametime"]
        set(value) {
            statsMap["gametime"] = value
        }

    override var age: String?
        get() = statsMap["age"]
        set(s) {
            statsMap["age"] = s
        }

    override var jersey: String?
        get() = statsMap["jersey"]
        set(s) {
            statsMap["jersey"] = s
        }

    override var seasonProjectedPoints: String?
        get() = statsMap["season_projected_points"]
        set(value) {
            statsMap["season_projected_points"] = value
        }

    /**
     * Each flag hands the raw, possibly null string to FantasyDataUtils.parseBoolean, so the
     * result for missing or unexpected text depends on that helper.
     */
    override val isLocked: Boolean
        get() {
            return FantasyDataUtils.parseBoolean(statsMap["is_locked"])
        }

    override val isOnWaivers: Boolean
        get() = FantasyDataUtils.parseBoolean(statsMap["on_waivers"])

    override val isFreeAgent: Boolean
        get() = FantasyDataUtils.parseBoolean(statsMap["free_agent"])

    /**
     * The key cannot be null but may be empty, and an empty key is dropped without error. A null
     * value is stored as a present key with a null value rather than removing the entry.
     */
    override fun setStat(key: String, value: String?) {
        if (TextUtils.isEmpty(key)) return
        statsMap[key] = value
    }

    /**
     * From here on the getters use getStat, so an absent key reads as "" rather than null even
     * though the declared type is nullable. With no previous_period_points entry this returns "",
     * while id would return null.
     */
    override var previousPeriodPoints: String?
        get() = getStat("previous_period_points")
        set(value) {
            statsMap["previous_period_points"] = value
        }

    override var avgPoints: String?
        get() = getStat("avg_points")
        set(value) {
            statsMap["avg_points"] = value
        }

    override var percentowned: String?
        get() = getStat("percentowned")
        set(value) {
            statsMap["percentowned"] = value
        }

    override var percentstarted: String?
        get() = getStat("percentstarted")
        set(value) {
            statsMap["percentstarted"] = value
        }

    override val byeWeek: String?
        get() = getStat("bye_week")

    /**
     * Not map-backed: it is derived from the opponents list on every read, so it follows whatever
     * list is currently assigned.
     */
    override val oppRk: String?
        get() {
            return FantasyDataUtils.getOpponentRank(opponents)
        }

    override val yesterdayPoints: String?
        get() = getStat("yesterday_points")

    override var ytdPoints: String?
        get() = getStat("ytd_points")
        set(value) {
            statsMap["ytd_points"] = value
        }

    /**
     * Returns null when wildcards is null or has no entry for the key.
     */
    override fun getWildcard(wildcard: String?): String? {
        return wildcards?.get(wildcard)
    }

    override var photo: String?
        get() = getStat("photo")
        set(value) {
            statsMap["photo"] = value
        }

    override val isNoLongerEligibleForIL: Boolean
        get() = FantasyDataUtils.parseBoolean(getStat("no_longer_eligible_for_il"))

    override val isNoLongerEligibleForML: Boolean
        get() = FantasyDataUtils.parseBoolean(getStat("no_longer_eligible_for_ml"))

    /**
     * From here to the end, each stat accessor is read-only and reads one fixed key through
     * getStat. Keys are case-sensitive, so "CG" and "cg" would be separate entries.
     */
    val cg: String
        get() = getStat("CG")

    val app: String
        get() = getStat("APP")

    val `1B`: String
        get() = getStat("1B")

    val ppg: String
        get() = getStat("PPG")

    val rpg: String
        get() = getStat("RPG")

    val apg: String
        get() = getStat("APG")

    val tpg: String
        get() = getStat("TPG")

    val spg: String
        get() = getStat("SPG")

    val bpg: String
        get() = getStat("BPG")

    val gaa: String
        get() = getStat("GAA")

    val ga: String
        get() = getStat("GA")

    val spct: String
        get() = getStat("SPct")

    val a: String
        get() = getStat("A")

    val pts: String
        get() = getStat("PTS")

    val pim: String
        get() = getStat("PIM")

    val sog: String
        get() = getStat("SOG")

    val tYdA: String
        get() = getStat("TYdA")

    val name: String
        get() = getStat("name")

    val d: String
        get() = getStat("D")

    val ruAtt: String
        get() = getStat("RuAtt")

    val tk: String
        get() = getStat("TK")

    val paInt: String
        get() = getStat("PaInt")

    val paCmp: String
        get() = getStat("PaCmp")

    val paTD: String
        get() = getStat("PaTD")

    val dtd: String
        get() = getStat("DTD")

    val sty: String
        get() = getStat("STY")

    val gs: String
        get() = getStat("GS")

    val paAtt: String
        get() = getStat("PaAtt")

    val g: String
        get() = getStat("G")

    val ruYd: String
        get() = getStat("RuYd")

    val ruYdA: String
        get() = getStat("RuYdA")

    val paNetA: String
        get() = getStat("PaNetA")

    val yds: String
        get() = getStat("YDS")

    val fl: String
        get() = getStat("FL")

    val reAvg: String
        get() = getStat("ReAvg")

    val ruTD: String
        get() = getStat("RuTD")

    val ruAvg: String
        get() = getStat("RuAvg")

    val fpts: String
        get() = getStat("FPTS")

    val fptsSecondary: String
        get() = getStat("FPTS_SECONDARY")

    val rank: String
        get() = getStat("Rank")

    val rankSecondary: String
        get() = getStat("Rank_SECONDARY")

    val sttd: String
        get() = getStat("STTD")

    val paYd: String
        get() = getStat("PaYd")

    val reYd: String
        get() = getStat("ReYd")

    val reTD: String
        get() = getStat("ReTD")

    val tar: String
        get() = getStat("Tar")

    val recpt: String
        get() = getStat("Recpt")

    val prYd: String
        get() = getStat("PRYd")

    val krYd: String
        get() = getStat("KRYd")

    val ff: String
        get() = getStat("FF")

    val pDef: String
        get() = getStat("PDef")

    val bb: String
        get() = getStat("BB")

    val rbi: String
        get() = getStat("RBI")

    /**
     * Falls back to the .ytd key when OBP is absent or empty. A map holding only OBP.ytd = "0.350"
     * yields "0.350", and if both keys are missing the result is "". slg, ba and era use the same
     * pattern.
     */
    val obp: String
        get() = getStat("OBP").ifEmpty { getStat("OBP.ytd") }

    val hr: String
        get() = getStat("HR")

    val hra: String
        get() = getStat("HRA")

    val h: String
        get() = getStat("H")

    /**
     * Reads the same key as the `2B` property below, so the two always return the same value;
     * hit3B and `3B` likewise share a key.
     */
    val hit2B: String
        get() = getStat("2B")

    val hit3B: String
        get() = getStat("3B")

    val ab: String
        get() = getStat("AB")

    val slg: String
        get() = getStat("SLG").ifEmpty { getStat("SLG.ytd") }

    val ko: String
        get() = getStat("KO")

    val pos: String
        get() = getStat("Pos")

    val `2B`: String
        get() = getStat("2B")

    val cs: String
        get() = getStat("CS")

    val ba: String
        get() = getStat("BA").ifEmpty { getStat("BA.ytd") }

    val r: String
        get() = getStat("R")

    val sb: String
        get() = getStat("SB")

    val `3B`: String
        get() = getStat("3B")

    val fga: String
        get() = getStat("FGA")

    val fg: String
        get() = getStat("FG")

    val fgLg: String
        get() = getStat("FGLg")

    val xpAtt: String
        get() = getStat("XPAtt")

    val xp: String
        get() = getStat("XP")

    val pa: String
        get() = getStat("PA")

    val sack: String
        get() = getStat("SACK")

    val int: String
        get() = getStat("Int")

    val dfr: String
        get() = getStat("DFR")

    val w: String
        get() = getStat("W")

    val l: String
        get() = getStat("L")

    val ha: String
        get() = getStat("HA")

    val ra: String
        get() = getStat("RA")

    val er: String
        get() = getStat("ER")

    val k: String
        get() = getStat("K")

    val inn: String
        get() = getStat("INN")

    val qs: String
        get() = getStat("QS")

    /**
     * Because ifEmpty checks for an empty result, an ERA entry stored as "" or null still falls
     * through to ERA.ytd.
     */
    val era: String
        get() = getStat("ERA").ifEmpty{getStat("ERA.ytd")}

    val whip: String
        get() = getStat("WHIP")

    val bbi: String
        get() = getStat("BBI")

    val s: String
        get() = getStat("S")

    val bs: String
        get() = getStat("BS")

    /**
     * Returned as the raw stored text; unlike isOnWaivers it is not parsed.
     */
    val onWaiversUntil: String
        get() = getStat("on_waivers_until")

    val avg: String
        get() = getStat("AVG")

    val wl: String
        get() = getStat("W-L")

    val result: String
        get() = getStat("RESULT")

    val gp: String
        get() = getStat("GP")

    val shg: String
        get() = getStat("SHG")

    val so: String
        get() = getStat("SO")

    val ggp: String
        get() = getStat("GGP")

    /**
     * The map key is the literal text +/-, so only this property or getStat with that exact string
     * reaches it.
     */
    val plusMinus: String
        get() = getStat("+/-")

    val `3PT`: String
        get() = getStat("3PT")

    val mpg: String
        get() = getStat("MPG")

    val orb: String
        get() = getStat("ORB")

    /**
     * Returns this same instance, so code holding a PlayerCommon can reach the full stat accessors
     * without a copy, and changes made through either reference are shared.
     */
    override val stats: PlayerStats
        get() = this

}
