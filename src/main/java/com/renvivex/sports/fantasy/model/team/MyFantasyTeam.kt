/*
 * Holds one team's league and team summary in mutable fields, with sport and league id kept inside
 * a FantasyLeagueKey and exposed through the sport and leagueId getters and the setSport and
 * setLeagueId setters. CREATOR.create builds instances from a FantasyTeam, and the class travels
 * between Android components as a Parcelable. clear() resets an instance in place. writeToParcel
 * and the Parcel constructor must handle fields in the same order, because Parcel values are read
 * back by position, not by name.
 */
package com.renvivex.sports.fantasy.model.team

import android.os.Parcel
import android.os.Parcelable
import com.renvivex.sports.fantasy.data.team.FantasyTeam

class MyFantasyTeam : Parcelable {

    var leagueKey: FantasyLeagueKey = FantasyLeagueKey()
    var leagueType: String? = null
    var leagueScoringType: String? = null
    var leagueName: String? = null
    var teamId: String? = null
    var isSilenced: Boolean = false
    var isCommissioner: Boolean = false
    var serviceLevel: String? = null
    var winDetermination: String? = null
    var isLeagueExpired: Boolean = false
    var teamLogo: String? = null
    var productLine: String? = null

    var teamName: String? = null

    val sport: String?
        get() = leagueKey.sport

    val leagueId: String?
        get() = leagueKey.leagueId

    constructor()
    {
        leagueKey = FantasyLeagueKey()
    }

    /**
     * Reads values in exactly the order writeToParcel writes them, so adding, removing or
     * reordering a field in one method without the other shifts every later value into the wrong
     * property.
     */
    constructor(inParcel: Parcel)
    {
        // Kotlin evaluates arguments left to right, so the first string read is the one written
        // from sport and the second is the one written from leagueId.
        leagueKey = FantasyLeagueKey(inParcel.readString(),inParcel.readString())
        leagueType = inParcel.readString()
        leagueScoringType = inParcel.readString()
        leagueName = inParcel.readString()
        teamId = inParcel.readString()
        teamName = inParcel.readString()
        // Booleans travel as ints, and only 1 reads back as true, so any other stored value
        // becomes false.
        isSilenced = inParcel.readInt() == 1
        isCommissioner = inParcel.readInt() == 1
        serviceLevel = inParcel.readString()
        winDetermination = inParcel.readString()
        isLeagueExpired = inParcel.readInt() == 1
        teamLogo = inParcel.readString()
        productLine = inParcel.readString()
    }

    fun clear()
    {
        // Clears the existing key object rather than replacing it, so any caller holding a
        // reference to leagueKey sees the reset.
        leagueKey.clear()
        leagueType = null
        leagueScoringType = null
        leagueName = null
        teamId = null
        teamName = null
        isSilenced = false
        isCommissioner = false
        serviceLevel = null
        winDetermination = null
        isLeagueExpired = false
        teamLogo = null
        productLine = null
    }

    /**
     * The literal is on the left of ==, so a null scoring type simply yields false. For example,
     * "roto" makes both isRankedOrRoto and isRoto true, while "ranked" makes only isRankedOrRoto
     * true.
     */
    val isRankedOrRoto : Boolean
        get() = "ranked" == leagueScoringType || "roto" == leagueScoringType

    val isRoto : Boolean
        get() = "roto" == leagueScoringType

    val isBaseball : Boolean
        get() = "baseball" == leagueKey.sport

    val isFootball : Boolean
        get() = "football" == leagueKey.sport

    /**
     * Writes through to leagueKey, so the sport getter and isBaseball and isFootball immediately
     * reflect the new value.
     */
    fun setSport(sport: String?) {
        leagueKey.sport = sport
    }

    fun setLeagueId(leagueId: String?) {
        leagueKey.leagueId = leagueId
    }

    override fun describeContents(): Int
    {
        return 0
    }

    /**
     * Each nullable string is written with writeString, which can carry null. The three flags are
     * written as 1 or 0, and leagueKey is split into its sport and leagueId strings.
     */
    override fun writeToParcel(dest: Parcel, flags: Int)
    {
        dest.writeString(leagueKey.sport)
        dest.writeString(leagueKey.leagueId)
        dest.writeString(leagueType)
        dest.writeString(leagueScoringType)
        dest.writeString(leagueName)
        dest.writeString(teamId)
        dest.writeString(teamName)
        dest.writeInt(if (isSilenced) 1 else 0)
        dest.writeInt(if (isCommissioner) 1 else 0)
        dest.writeString(serviceLevel)
        dest.writeString(winDetermination)
        dest.writeInt(if (isLeagueExpired) 1 else 0)
        dest.writeString(teamLogo)
        dest.writeString(productLine)
    }

    /**
     * serviceLevel and winDetermination are not compared, so two teams that differ only in those
     * fields are equal. Every other property takes part in the comparison.
     */
    override fun equals(other: Any?): Boolean
    {
        if (this === other)
        {
            return true
        }
        if (other !is MyFantasyTeam)
        {
            return false
        }

        if (isSilenced != other.isSilenced)
        {
            return false
        }
        if (isCommissioner != other.isCommissioner)
        {
            return false
        }
        if (leagueKey != other.leagueKey)
        {
            return false
        }
        // In Kotlin, a plain != on String? already handles null on either side, so each of these
        // branches gives the same result as a direct inequality test.
        if (if (leagueType != null) leagueType != other.leagueType else other.leagueType != null)
        {
            return false
        }
        if (if (leagueScoringType != null) leagueScoringType != other.leagueScoringType else other.leagueScoringType != null)
        {
            return false
        }
        if (if (leagueName != null) leagueName != other.leagueName else other.leagueName != null)
        {
            return false
        }
        if (if (teamId != null) teamId != other.teamId else other.teamId != null)
        {
            return false
        }
        if (isLeagueExpired != other.isLeagueExpired)
        {
            return false
        }
        if (teamLogo != other.teamLogo)
        {
            return false
        }

        if (productLine != other.productLine)
        {
            return false
        }

        return if (if (teamName != null) teamName != other.teamName else other.teamName != null) false else true
    }

    /**
     * Uses the usual 31-multiplier chain, with null strings and false flags adding 0. For example,
     * with only isSilenced true and every string null, the result goes 0, 1, 31, 961, and then
     * 29791 after the teamLogo step.
     */
    override fun hashCode(): Int
    {
        var result: Int
        result = if (leagueKey.sport != null) leagueKey.sport!!.hashCode() else 0
        result = 31 * result + if (leagueKey.leagueId != null) leagueKey.leagueId!!.hashCode() else 0
        result = 31 * result + if (leagueType != null) leagueType!!.hashCode() else 0
        result = 31 * result + if (leagueScoringType != null) leagueScoringType!!.hashCode() else 0
        result = 31 * result + if (leagueName != null) leagueName!!.hashCode() else 0
        result = 31 * result + if (teamId != null) teamId!!.hashCode() else 0
        result = 31 * result + if (teamName != null) teamName!!.hashCode() else 0
        result = 31 * result + if (isSilenced) 1 else 0
        result = 31 * result + if (isCommissioner) 1 else 0
        result = 31 * result + if (isLeagueExpired) 1 else 0
        result = 31 * result + if (teamLogo != null) teamLogo!!.hashCode() else 0
        return result
    }

    /**
     * Lists every property, including serviceLevel, winDetermination and productLine. Null strings
     * print as the text null.
     */
    override fun toString(): String
    {
        return "MyFantasyTeam{" +
                "leagueKey=" + leagueKey +
                ", mLeagueType='" + leagueType + '\'' +
                ", mLeagueScoringType='" + leagueScoringType + '\'' +
                ", mLeagueName='" + leagueName + '\'' +
                ", mTeamId='" + teamId + '\'' +
                ", mTeamName='" + teamName + '\'' +
                ", mIsSilenced=" + isSilenced +
                ", mIsCommissioner=" + isCommissioner +
                ", mWinDetermination='" + winDetermination + '\'' +
                ", mIsLeagueExpired=" + isLeagueExpired +
                ", mTeamLogo=" + teamLogo +
                ", mProductLine='" + productLine + '\'' +
                ", mServiceLevel='" + serviceLevel + '\'' +
                '}'
    }

    companion object CREATOR : Parcelable.Creator<MyFantasyTeam> {

        /**
         * Copies the FantasyTeam fields one by one into a fresh instance. Sport and league id go
         * through the setters because they live inside leagueKey.
         */
        fun create(team: FantasyTeam): MyFantasyTeam
        {
            val myFantasyTeam = MyFantasyTeam()

            myFantasyTeam.setSport(team.sport)
            myFantasyTeam.setLeagueId(team.league_id)
            myFantasyTeam.leagueType = team.type
            myFantasyTeam.leagueScoringType = team.scoringType
            myFantasyTeam.leagueName = team.league_name
            myFantasyTeam.teamId = team.team_id
            myFantasyTeam.teamName = team.team_name
            myFantasyTeam.isSilenced = team.isSilenced
            myFantasyTeam.isCommissioner = team.isCommissioner
            myFantasyTeam.serviceLevel = team.service_level
            myFantasyTeam.winDetermination = team.win_determination
            myFantasyTeam.isLeagueExpired = team.isExpired
            myFantasyTeam.teamLogo = team.logo
            myFantasyTeam.productLine = team.type

            return myFantasyTeam
        }

        /**
         * Android calls this when unparcelling. It delegates to the Parcel constructor, which must
         * run against a parcel positioned where writeToParcel began.
         */
        override fun createFromParcel(`in`: Parcel): MyFantasyTeam
        {
            return MyFantasyTeam(`in`)
        }

        /**
         * Returns a nullable array of the requested size, as the Parcelable.Creator contract
         * requires, with every slot initially null.
         */
        override fun newArray(size: Int): Array<MyFantasyTeam?>
        {
            return arrayOfNulls(size)
        }
    }
}
