package com.renvivex.sports.fantasy.util

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.text.TextUtils
import androidx.datastore.preferences.core.stringPreferencesKey
import com.renvivex.sports.fantasy.BuildConfig
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.common.Opponent
import com.renvivex.sports.fantasy.data.league.Owner
import com.renvivex.sports.fantasy.util.compare.FantasyTeamComparator
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.repository.proteams.ProTeam
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.urbanairship.UAirship
import java.io.IOException
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime
import java.time.Period
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.reflect.KProperty1
import kotlin.reflect.full.memberProperties

@Suppress("unused")
object FantasyDataUtils {

    const val EMPTY_STRING = ""
    const val EMPTY_STAT_FIELD = "-"
    const val ZERO_STAT_FIELD_VALUE = "0"
    const val NO_RESOURCE_ID = 0
    /**
     * Matches only whole strings of ASCII digits, so signs, decimal points and blanks fail;
     * callers use it as the gate before toInt or toLong.
     */
    val POSITIVE_INTEGER: Pattern = Pattern.compile("[0-9]+")
    val YEAR: Pattern = Pattern.compile("[0-9]{4}")
    /**
     * Accepts an optional sign, optional integer digits, an optional dot and at least one trailing
     * digit, so "-.5" and "12" pass while "5.", "1e3" and "1,000" fail.
     */
    val REAL_NUMBER: Pattern = Pattern.compile("^[-+]?[0-9]*\\.?[0-9]+\$")

    const val ONE_DECIMAL_POINT = "%.1f"
    const val TWO_DECIMAL_POINT = "%.2f"
    const val THREE_DECIMAL_POINT = "%.3f"
    /**
     * Truncates toward zero rather than rounding: 3.9 becomes "3" and -3.9 becomes "-3".
     */
    val NO_DECIMAL: DecimalFormat = DecimalFormat("#").apply { roundingMode = RoundingMode.DOWN }
    /**
     * These patterns drop trailing zeros and round half-even, so 2.0 shows as "2" and 2.25 as
     * "2.2"; digit symbols follow the default locale.
     */
    val ONE_MAX_AFTER_DECIMAL = DecimalFormat("#.#")
    val TWO_MAX_AFTER_DECIMAL = DecimalFormat("#.##")
    val THREE_MAX_AFTER_DECIMAL = DecimalFormat("#.###")

    val MONTH_YEAR_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("M/d")

    const val DATE_ONLY_FORMAT = "EEE, MMM d"
    const val TIME_ONLY_FORMAT = "h:mm a"
    const val DATE_AND_TIME_FORMAT = "EEE, MMM d, h:mm a"
    const val COMMON_DATE_STRING_FORMAT = "yyyyMMdd"
    /**
     * Lookups in these lists are exact and case-sensitive, so "sp" does not count as a pitcher
     * position.
     */
    private val BASEBALL_PITCHER_ROSTER_POSITIONS: List<String> = listOf("P", "PS", "SP", "RP")
    private val HOCKEY_GOALIE_ROSTER_POSITIONS: List<String> = listOf("G", "TG")
    fun getBaseballPitcherRosterPositions(): List<String> {
        return BASEBALL_PITCHER_ROSTER_POSITIONS
    }

    fun isPitcher(rosterPosition: String?) = BASEBALL_PITCHER_ROSTER_POSITIONS.contains(rosterPosition)

    fun getHockeyGoalieRosterPositions(): List<String> {
        return HOCKEY_GOALIE_ROSTER_POSITIONS
    }

    fun isGoalie(rosterPosition: String?) = HOCKEY_GOALIE_ROSTER_POSITIONS.contains(rosterPosition)

    /**
     * @param timeInSeconds unix epoch time, seconds APART from 1970
     * @param dateFormat one of formats listed in this class
     * @return the [timeInSeconds] as a String formatted based on the [dateFormat]
     */
    fun formatEpochTime(timeInSeconds: String?, dateFormat: String?, defaultValue: String?): String? {
        var result = defaultValue
        // Only unsigned digit strings reach the Long overload; a negative or decimal string keeps
        // the default, and a digit string past the Long range makes toLong throw.
        if (!TextUtils.isEmpty(timeInSeconds) && POSITIVE_INTEGER.matcher(timeInSeconds!!).matches()) {
            result = formatEpochTime(timeInSeconds.toLong(), dateFormat, defaultValue)
        }
        return result
    }

    fun formatEpochTime(timeInSeconds: Long, dateFormat: String?, defaultValue: String?): String? {
        var result = defaultValue
        // Negative epochs and an empty pattern return the default; an invalid pattern makes
        // ofPattern throw IllegalArgumentException instead.
        if (timeInSeconds >= 0 && !TextUtils.isEmpty(dateFormat)) {
            val instant = Instant.ofEpochSecond(timeInSeconds)
            // A LocalDateTime carries no zone, so patterns with zone letters such as z cannot be
            // printed here; formatEpochTimeZoned covers that case.
            val time = LocalDateTime.ofInstant(instant, ZoneId.systemDefault())
            val formatter = DateTimeFormatter.ofPattern(dateFormat)
            result = time.format(formatter)
        }
        return result
    }

    @Suppress("unused")
    fun formatEpochTimeZoned(timeInSeconds: String?, dateFormat: String?, defaultValue: String?): String? {
        var result = defaultValue
        if (!TextUtils.isEmpty(timeInSeconds) && POSITIVE_INTEGER.matcher(timeInSeconds!!).matches()) {
            result = formatEpochTimeZoned(timeInSeconds.toLong(), dateFormat, defaultValue)
        }
        return result
    }

    fun formatEpochTimeZoned(timeInSeconds: Long, dateFormat: String?, defaultValue: String?): String? {
        var result = defaultValue
        if (timeInSeconds >= 0 && !TextUtils.isEmpty(dateFormat)) {
            val instant = Instant.ofEpochSecond(timeInSeconds)
            // Keeping the zone lets the pattern include zone fields like z or VV, which the
            // LocalDateTime overload cannot print.
            val time = ZonedDateTime.ofInstant(instant, ZoneId.systemDefault())
            val formatter = DateTimeFormatter.ofPattern(dateFormat)
            result = time.format(formatter)
        }
        return result
    }

    fun formatEpochTimeInET(timeInSeconds: Long, dateFormat: String?, defaultValue: String?): String? {
        var result = defaultValue
        if (timeInSeconds >= 0 && !TextUtils.isEmpty(dateFormat)) {
            val instant = Instant.ofEpochSecond(timeInSeconds)
            // The New York zone is fixed, so every device shows the same wall-clock time whatever
            // its own zone.
            val time = ZonedDateTime.ofInstant(instant, ZoneId.of("America/New_York"))
            val formatter = DateTimeFormatter.ofPattern(dateFormat)
            result = time.format(formatter)
        }
        return result
    }

    fun formatStatNumberNoDecimal(number: String?): String {
        if (TextUtils.isEmpty(number)) return "0"
        // Blanks and control characters at either end are trimmed before the pattern check, so "
        // 7.5 " formats as "7".
        return if (REAL_NUMBER.matcher(number!!.trim { it <= ' ' }).matches()) {
            NO_DECIMAL.format(number.toDouble())
        } else "0"
    }

    fun formatStatNumberOnePlaces(number: Float): String {
        return ONE_MAX_AFTER_DECIMAL.format(number)
    }

    @JvmStatic
    fun formatStatNumberOnePlaces(number: String?): String {
        if (TextUtils.isEmpty(number)) return "0"
        return if (REAL_NUMBER.matcher(number!!.trim { it <= ' ' }).matches()) {
            ONE_MAX_AFTER_DECIMAL.format(number.toDouble())
        } else "0"
    }

    fun formatStatNumberTwoPlaces(number: String?): String {
        if (TextUtils.isEmpty(number)) return "0"
        return if (REAL_NUMBER.matcher(number!!.trim { it <= ' ' }).matches()) {
            TWO_MAX_AFTER_DECIMAL.format(number.toDouble())
        } else "0"
    }

    /**
     * The raw string is matched without trimming, so " 1.5" is formatted as 0; String.format uses
     * the default locale, so the decimal separator follows the device.
     */
    fun genericFormatter(number: String?, format: String?): String {
        val cleanedNumber = if (TextUtils.isEmpty(number)) "0" else number
        val numberToFormat = if (REAL_NUMBER.matcher(cleanedNumber!!).matches()) cleanedNumber else "0"
        val numberToFormatAsFloat = numberToFormat.toFloat()
        return String.format(format!!, numberToFormatAsFloat)
    }

    fun formatAverage(average: String?): String {
        // An empty or null average becomes "0" and prints as "0.000"; "0.3" prints as "0.300".
        return genericFormatter(if (TextUtils.isEmpty(average)) "0" else average, THREE_DECIMAL_POINT)
    }

    fun formatAverage(average: String?, format: String?): String {
        return genericFormatter(if (TextUtils.isEmpty(average)) "0" else average, format)
    }

    fun isFootballOffensePosition(rosterPosition: String?): Boolean {
        return !TextUtils.isEmpty(rosterPosition) && when (rosterPosition) {
            "QB", "RB", "TE", "WR", "TQB", "FLEX", "TE-WR", "WR-TE", "RB-WR-TE" -> true
            else -> false
        }
    }

    fun isKicker(rosterPosition: String?): Boolean {
        return !TextUtils.isEmpty(rosterPosition) && when (rosterPosition) {
            "K" -> true
            else -> false
        }
    }

    fun isFootballDstPosition(rosterPosition: String?): Boolean {
        return !TextUtils.isEmpty(rosterPosition) && when (rosterPosition) {
            "D", "ST", "DST" -> true
            else -> false
        }
    }

    fun isFootballIdpPosition(rosterPosition: String?): Boolean {
        return !TextUtils.isEmpty(rosterPosition) && when (rosterPosition) {
            "DL-LB-DB", "DB", "DL", "LB" -> true
            else -> false
        }
    }

    /**
     * Returns TEAM_NOT_DEFINED when either id is null or empty, before equality is checked, so two
     * empty ids never count as the same team.
     */
    fun compareTeamId(myTeamId: String?, otherTeamId: String?): Int {
        return when {
            TextUtils.isEmpty(myTeamId) || TextUtils.isEmpty(otherTeamId) -> TEAM_NOT_DEFINED
            myTeamId == otherTeamId -> TEAM_IS_MINE
            else -> TEAM_IS_OPPONENT
        }
    }

    fun formatOpponentString(opponent: String?): String {
        // A null opponent is printed by %s as the text "null", giving "@null".
        return String.format(Locale.US, "@%s", opponent)
    }

    /**
     * Shortens player name to first initial + last name.
     */
    fun shortenPlayerName(firstName: String?, lastName: String?): String? = when {
        // Branches are tried in order: ("", "Smith") gives "Smith", ("Jo", null) gives "Jo",
        // (null, null) gives "Unknown" and ("Jo", "Smith") gives "J. Smith"; ("", null) falls into
        // the second branch and returns "".
        firstName.isNullOrEmpty() && lastName != null -> lastName
        firstName != null && lastName == null -> firstName
        firstName == null && lastName == null -> "Unknown"
        else -> "${firstName?.firstOrNull()}. $lastName"
    }

    /**
     * Shortens player name to first initial + last name.
     */
    fun shortenPlayerNameOrNull(firstName: String?, lastName: String?): String? = when {
        // Same branch order as shortenPlayerName, but null for two null names, so callers can
        // choose their own fallback.
        firstName.isNullOrEmpty() && lastName != null -> lastName
        firstName != null && lastName == null -> firstName
        firstName == null && lastName == null -> null
        else -> "${firstName?.firstOrNull()}. $lastName"
    }

    /**
     * Returns whether the player id is a valid id.
     *
     * @param playerId player id
     * @return boolean whether the playerId is valid.
     */
    fun isValidPlayerId(playerId: String?): Boolean {
        // Null and three sentinel values are rejected; any other string, including an empty one,
        // counts as valid.
        return !(playerId == null || playerId == "9999999" || playerId == "0" || playerId == "UpcomingPick")
    }

    fun formatPipeSeparatedValues(vararg args: String?): String {
        return formatDelimiterSeparatedValues(" | ", *args)
    }

    /**
     * Null and empty values are skipped, and the delimiter goes only between kept values, so (" |
     * ", "A", null, "", "B") gives "A | B" and all-empty input gives "".
     */
    fun formatDelimiterSeparatedValues(delimiter: String?, vararg args: String?): String {
        val stringBuilder = StringBuilder()
        var isFirstNonEmptyString = true
        for (value in args) {
            if (!TextUtils.isEmpty(value)) {
                if (isFirstNonEmptyString) {
                    stringBuilder.append(value)
                    isFirstNonEmptyString = false
                } else {
                    stringBuilder.append(delimiter)
                    stringBuilder.append(value)
                }
            }
        }
        return stringBuilder.toString()
    }

    fun defaultIfNotInteger(value: String?, defaultValue: Int): Int {
        // Only unsigned digit strings are parsed, so "-3" and "3.0" return the default; a digit
        // string beyond Int range makes toInt throw NumberFormatException.
        return if (value != null && POSITIVE_INTEGER.matcher(value).matches()) {
            value.toInt()
        } else {
            defaultValue
        }
    }

    fun defaultIfNotLong(value: String?, defaultValue: Long): Long {
        return if (value != null && POSITIVE_INTEGER.matcher(value).matches()) {
            value.toLong()
        } else {
            defaultValue
        }
    }

    fun defaultIfNotFloat(value: String?, defaultValue: Float): Float {
        // Uses REAL_NUMBER, so signed and fractional values parse, while strings with surrounding
        // spaces fall back to the default.
        return if (value != null && REAL_NUMBER.matcher(value).matches()) {
            value.toFloat()
        } else {
            defaultValue
        }
    }

    fun formatWinLossTies(wins: String?, losses: String?, ties: String?): String {
        val displayWins = if (TextUtils.isEmpty(wins)
            || !POSITIVE_INTEGER
                .matcher(wins)
                .matches()
        ) "0" else wins
        val displayLosses = if (TextUtils.isEmpty(losses)
            || !POSITIVE_INTEGER
                .matcher(losses)
                .matches()
        ) "0" else losses
        // Ties become null, and so are left out by the delimiter join, when empty, non-numeric or
        // "0": wins "5", losses "3", ties "0" gives "5 - 3", while ties "1" gives "5 - 3 - 1".
        val displayTies = if (TextUtils.isEmpty(ties)
            || !POSITIVE_INTEGER
                .matcher(ties).matches()
            || "0" == ties
        ) null else ties
        return formatDelimiterSeparatedValues(" - ", displayWins, displayLosses, displayTies)
    }

    fun formatWinLossTiesWithTies(wins: String?, losses: String?, ties: String?): String {
        val displayWins = if (TextUtils.isEmpty(wins)
            || !POSITIVE_INTEGER.matcher(wins).matches()
        ) "0" else wins
        val displayLosses = if (TextUtils.isEmpty(losses)
            || !POSITIVE_INTEGER.matcher(losses).matches()
        ) "0" else losses
        // Unlike formatWinLossTies, ties always appear, defaulting to "0", and the separator has
        // no spaces: "5-3-0".
        val displayTies = if (TextUtils.isEmpty(ties)
            || !POSITIVE_INTEGER.matcher(ties).matches()
        ) "0" else ties
        return formatDelimiterSeparatedValues("-", displayWins, displayLosses, displayTies)
    }

    /**
     * Sport names are matched exactly in lower case, so "Football" is unsupported.
     */
    fun isSupportedSport(sport: String?): Boolean {
        return when (sport) {
            "baseball", "hockey", "football", "basketball" -> true
            else -> false
        }
    }

    /**
     * The league's sport icon as the nav menu shows it; only the sports isSupportedSport accepts.
     */
    fun getLeagueSportIconResId(sport: String?): Int {
        // Throws IllegalArgumentException for any sport outside the four, so callers check
        // isSupportedSport first.
        return when (sport) {
            "baseball" -> R.drawable.ov_mlb
            "basketball" -> R.drawable.ov_nba
            "football" -> R.drawable.ov_nfl
            "hockey" -> R.drawable.ov_nhl
            else -> throw IllegalArgumentException("Sport not supported: $sport")
        }
    }

    fun isSupportedScoringType(scoringType: String?): Boolean {
        return when (scoringType) {
            "h2hpts", "ranked", "h2hcats", "roto" -> true
            else -> false
        }
    }

    @Deprecated("Use String?.parseBoolean() extension function instead", ReplaceWith("value.parseBoolean()"))
    fun parseBoolean(value: String?): Boolean {
        return value.parseBoolean()
    }

    /**
     * @param timeAsSeconds unix epoch time, seconds APART from 1970
     * @return string formatted (e.g. DAY, Month Date | H:MM AM/PM ET)
     */
    fun formatToFriendlyStartDateTime(timeAsSeconds: String): String {
        // Returns "" for anything but an unsigned digit string; the result uses the New York zone,
        // US month and day names and an " ET" suffix.
        if (TextUtils.isEmpty(timeAsSeconds) || !POSITIVE_INTEGER.matcher(timeAsSeconds).matches()) return ""

        val changeToMilliSeconds = timeAsSeconds.toLong() * 1000
        val date = Date(changeToMilliSeconds)
        val dateFormat = SimpleDateFormat("EEEE, MMMM dd | h:mmaa", Locale.US).apply { timeZone = TimeZone.getTimeZone("America/New_York") }
        return "${dateFormat.format(date)} ET"
    }


    @Suppress("unused")
    /**
     * @param timeAsSeconds unix epoch time, seconds APART from 1970
     * @return string "Updated " at the beginning e.g. Updated 5 HOURS AGO,
     * Updated MONTH DAY YEAR at END e.g. Updated AUGUST 12, 2018
     */
    fun formatUpdatedTime(context: Context, timeAsSeconds: String?): String {
        // An empty friendly time, from missing or non-numeric input, yields "" rather than a bare
        // "Updated" prefix.
        val updatedTime = formatToFriendlyTime(context, timeAsSeconds)
        return if (updatedTime.isEmpty()) {
            ""
        } else {
            context.getString(R.string.updated, updatedTime)
        }
    }

    private val WEEK_OR_MORE_FORMATTER = DateTimeFormatter.ofPattern("MMM d, yyyy")
    fun getWeekOrMoreFormatter(): DateTimeFormatter = WEEK_OR_MORE_FORMATTER

    /**
     * @param timeAsSeconds unix epoch time, seconds APART from 1970
     * @return string e.g. 5 HOURS AGO, 2 DAYS AGO, <week? AUGUST 5, 2018 : AUGUST 12, 2018>
     */
    fun formatToFriendlyTime(context: Context, timeAsSeconds: String?): String {
        // Empty or non-numeric input yields "", which formatUpdatedTime relies on to return "" as
        // well.
        if (TextUtils.isEmpty(timeAsSeconds) || !POSITIVE_INTEGER.matcher(timeAsSeconds!!)
                .matches()
        ) return ""
        return formatToFriendlyTime(context, timeAsSeconds.toLong())
    }

    fun formatToFriendlyTime(context: Context, timeAsSeconds: Long): String {
        val instant = Instant.ofEpochSecond(timeAsSeconds)
        val now = Instant.now()
        val messageDate = LocalDateTime.ofInstant(instant, ZoneId.systemDefault())
        val today = LocalDateTime.now()
        Period.between(messageDate.toLocalDate(), today.toLocalDate())

        // Elapsed time is measured between instants, so the buckets count real hours and 24-hour
        // days, not calendar days; only the week-or-more case uses the local date.
        val timeDifference = Duration.between(instant, now)
        // Branches run in order: a future time gives a_few_seconds_ago, 45 seconds gives
        // seconds_ago with 45, 90 minutes gives hours_ago with 1, 30 hours gives days_ago with 1,
        // and 7 or more days give a date in MMM d, yyyy form.
        return when {
            timeDifference.isNegative ->
                context.getString(R.string.a_few_seconds_ago)
            timeDifference.isZero -> context.getString(R.string.now)
            (timeDifference.toMinutes() < 1) -> context.getString(
                R.string.seconds_ago,
                timeDifference.seconds
            )
            (timeDifference.toHours() < 1) -> context.getString(
                R.string.minutes_ago,
                timeDifference.toMinutes()
            )
            (timeDifference.toDays() < 1) -> context.getString(
                R.string.hours_ago,
                timeDifference.toHours()
            )
            (timeDifference.toDays() < 7) -> context.getString(
                R.string.days_ago,
                timeDifference.toDays()
            )
            else -> messageDate.format(WEEK_OR_MORE_FORMATTER)
        }
    }

    /**
     * @param timeAsSeconds unix epoch time, seconds APART from 1970
     * @return string formatted (e.g. Mon 5:00)
     */
    fun formatToViewAllPicksHeader(timeAsSeconds: String): String {
        // Returns "" unless the input is an unsigned digit string; this SimpleDateFormat uses the
        // device's default time zone.
        if (TextUtils.isEmpty(
                timeAsSeconds
            ) || !POSITIVE_INTEGER.matcher(timeAsSeconds).matches()
        )
            return ""
        val epochTimeMilliseconds = timeAsSeconds.toLong() * 1000
        val date = Date(epochTimeMilliseconds)
        val dateFormat = SimpleDateFormat("EEE h:mm", Locale.US)
        return dateFormat.format(date)
    }

    /**
     * Each hyphen becomes a newline, so a multi-position slot like "RB-WR-TE" stacks one position
     * per line in a cell; null gives "".
     */
    fun formatPositionForCell(rosterPosition: String?): String = rosterPosition?.replace(Regex("-"), "\n") ?: ""

    /**
     * The interval is in milliseconds and hours wrap at 24, so whole days are dropped: 3,725,000
     * gives "1:02:05" and 125,000 gives "2:05".
     */
    fun formatCountdownTimeInterval(interval: Long): String =
        ((interval / 1000) % 60).let { seconds ->
            ((interval / 60000) % 60).let { minutes ->
                ((interval / 3600000) % 24).let { hours ->
                    if (hours == 0L) "%d:%02d".format(Locale.US, minutes, seconds)
                    else "%d:%02d:%02d".format(Locale.US, hours, minutes, seconds)
                }
            }
        }

    @JvmStatic
    @Suppress("unused")
    fun formatStatForSport(sport: String?, stat: String?, value: String?): String {
        // An empty sport or stat yields ""; an unrecognised sport still goes through
        // formatCommonStat.
        return if (!TextUtils.isEmpty(sport) && !TextUtils.isEmpty(stat)) {
            when (sport) {
                "baseball" -> formatBaseballStat(stat!!, value)
                "hockey" -> formatHockeyStat(stat!!, value)
                "football" -> formatFootballStat(stat!!, value)
                "basketball" -> formatBasketballStat(stat!!, value)
                else -> formatCommonStat(stat!!, value)
            }
        } else {
            ""
        }
    }

    private fun formatFootballStat(statName: String, statValue: String?): String {
        // Stat names are matched upper-cased, so "sackip" and "SackIP" both take the one-decimal
        // path.
        val statTracked = statName.uppercase(Locale.US)
        return when (statTracked) {
            // display as floating point numbers
            "SACKIP" -> genericFormatter(statValue, ONE_DECIMAL_POINT)
            else -> {
                formatCommonStat(statName, statValue)
            }
        }
    }

    private fun formatBaseballStat(statName: String, statValue: String?): String {
        val statTracked = statName.uppercase(Locale.US)
        return when (statTracked) {
            // Thirds not to be treated like decimals
            "IP", "INN" -> {
                val inningsPitchedFullDecimal = defaultIfNotFloat(statValue, 0.0F)
                // Keeps the whole innings and divides the fractional part by 3.3333, so 6.2
                // becomes about 6.06, which the one-place format then shows as "6.1".
                val inningsPitchedAddThirds: Double = Math.floor(inningsPitchedFullDecimal.toDouble()) +
                        ((inningsPitchedFullDecimal - Math.floor(inningsPitchedFullDecimal.toDouble())) / 3.3333f)
                    formatStatNumberOnePlaces(inningsPitchedAddThirds.toFloat())
            }
            // display 2 decimal places
            "ERA" -> genericFormatter(statValue, TWO_DECIMAL_POINT)
            // display 3 decimal places and cut off leading 0 if necessary
            "BA", "AVG" -> {
                // The value is parsed separately from the formatted text, so the leading-zero
                // check compares a number rather than a string.
                val battingAverage = defaultIfNotFloat(statValue, 0.0F)

                var formattedStat = genericFormatter(statValue, THREE_DECIMAL_POINT)
                // For values below 1 the first character, the leading 0, is cut: "0.300" becomes
                // ".300", while "1.000" is kept whole.
                if (battingAverage < 1)
                    formattedStat = formattedStat.substring(1)
                formattedStat
            }
            // display 3 decimal places
            "OBP", "SLG" -> genericFormatter(statValue, THREE_DECIMAL_POINT)
            // display as floating point numbers
            "WHIP" -> genericFormatter(statValue, TWO_DECIMAL_POINT)
            // 1 is a win, -1 is a loss, anything else is no decision
            "W/L" -> {
                // The value is compared as an exact string, so "1.0" or null also yields "ND".
                when (statValue) {
                    "1" -> "W"
                    "-1" -> "L"
                    else -> "ND"
                }
            }
            else -> {
                formatCommonStat(statName, statValue)
            }
        }
    }

    private fun formatBasketballStat(statName: String, statValue: String?): String {
        // Basketball has no special stats, so every name goes to the common rules.
        return formatCommonStat(statName, statValue)
    }

    private fun formatHockeyStat(statName: String, statValue: String?): String {
        val statTracked = statName.uppercase(Locale.US)
        return when (statTracked) {
            // display as floating point numbers
            "SPCT" -> genericFormatter(statValue, THREE_DECIMAL_POINT)
            else -> {
                formatCommonStat(statName, statValue)
            }
        }
    }

    private fun formatCommonStat(statName: String, statValue: String?): String {
        val statTracked = statName.uppercase(Locale.US)
        // FPTS always prints exactly one decimal, so "12" becomes "12.0", while other stats use at
        // most one decimal, so "12" stays "12".
        return when (statTracked) {
            // display as floating point numbers
            "FPTS" -> genericFormatter(statValue, ONE_DECIMAL_POINT)
            else -> {
                // display with at most one decimal place
                formatStatNumberOnePlaces(statValue)
            }
        }
    }

    /**
     * Position and title are upper-cased before the sport-specific lookups, and null inputs act as
     * ""; for other sports the upper-cased title itself is returned.
     */
    fun convertStatTitleToStatName(sport: String?, playerPos: String?, statTitle: String?): String {
        val playerPosTracked = (playerPos ?: "").uppercase(Locale.US)
        val statNameTracked  = (statTitle ?: "").uppercase(Locale.US)
        return when (sport) {
            "baseball" -> convertToBaseballSpecificStat(playerPosTracked, statNameTracked)
            "football" -> convertToFootballSpecificStat(playerPosTracked, statNameTracked)
            else -> statNameTracked
        }
    }

    private fun convertToFootballSpecificStat(position: String, stat: String): String {
        return when (stat) {
            "FGM" -> "FG"
            "INT" -> {
                // An INT stat for offensive or kicker positions maps to "PAInt"; for any other
                // position the title stays "INT".
                when (position) {
                    "OFFENSE", "K", "QB", "RB", "TE", "WR", "TQB", "FLEX", "RB-WR", "WR-TE", "RB-WR-TE", "QB-RB-WR-TE" -> "PAInt"
                    else -> stat
                }
            }
            "REC" -> "Recpt"
            "XPA" -> "XPAtt"
            else -> stat
        }
    }

    private fun convertToBaseballSpecificStat(position: String, stat: String): String {
        // Pitcher positions rename games and walks ("G" to "APP", "BB" to "BBI"), while "IP" maps
        // to "INN" for every position.
        return when (stat) {
            "G" -> if (isPitcher(position)) "APP" else "G"
            "IP" -> "INN"
            "BB" -> if (isPitcher(position)) "BBI" else "BB"
            else -> stat
        }
    }


    fun isFlexPosition(sport: String, position: String?): Boolean {
        return when (sport) {
            "football" -> {
                when (position) {
                    "DL-LB-DB", "FLEX", "RB-WR", "WR-TE", "RB-WR-TE" -> true
                    else -> false
                }
            }
            "baseball" -> {
                // In baseball only "U" and "P" count; the return leaves the function directly with
                // that result.
                return position == "U" || position == "P"
            }
            "basketball" -> {
                when (position) {
                    "F", "G", "F-C", "G-F", "PF-C", "G-F-C" -> true
                    else -> false
                }
            }
            "hockey" -> {
                when (position) {
                    "F", "S", "W", "PK", "PP", "ENF" -> true
                    else -> false
                }
            }
            else -> false
        }
    }

    fun ordinal(number: Int): String {
        val stringBuilder = StringBuilder()
        stringBuilder.append(number)
        // The last two digits are checked so 11, 12 and 13 end in "th" while 21, 22 and 23 end in
        // "st", "nd" and "rd"; 112 gives "112th".
        val lastDigitOfNumber = number % 10
        val lastTwoDigitsOfNumber = number % 100
        if (lastDigitOfNumber == 1 && lastTwoDigitsOfNumber != 11) {
            stringBuilder.append("st")
        } else if (lastDigitOfNumber == 2 && lastTwoDigitsOfNumber != 12) {
            stringBuilder.append("nd")
        } else if (lastDigitOfNumber == 3 && lastTwoDigitsOfNumber != 13) {
            stringBuilder.append("rd")
        } else {
            stringBuilder.append("th")
        }
        return stringBuilder.toString()
    }

    fun toLowercaseAndCapitalizeFirstLetter(text: String): String {
        // Empty text is returned unchanged; otherwise only the first character is upper-cased and
        // every other character lower-cased, so "mLB" becomes "Mlb".
        return when {
            text.isEmpty() -> text
            text.length == 1 -> text.uppercase(Locale.US)
            else -> {
                val firstLetter = text.substring(0, 1).uppercase(Locale.US)
                val rest = text.substring(1).lowercase(Locale.US)
                firstLetter + rest
            }
        }
    }

    /**
     * @param date date in format YYYYMMDD
     * @return timestamp of given date and 12PM in default system time zone, -1 if wrong format
     */
    fun dateStringToSecondsEpoch(date: String?): Long =
        date?.takeIf { it.length == 8 }?.run {
            // Each part passes through defaultIfNotInteger, so non-digit text becomes 0 and the
            // whole result becomes -1; the time is set to noon in the device zone.
            val year = defaultIfNotInteger(substring(0, 4), 0)
            val month = defaultIfNotInteger(substring(4, 6), 0)
            val day = defaultIfNotInteger(substring(6), 0)
            // Only years before 1970 and zero months or days are caught here; values such as month
            // 13 or day 40 make ZonedDateTime.of throw DateTimeException.
            if (year < 1970 || month == 0 || day == 0) -1L
            else ZonedDateTime.of(year, month, day, 12, 0, 0, 0, ZoneId.systemDefault()).toEpochSecond()
        } ?: -1L

    /**
     * @param date date in format YYYYMMDD
     * @return timestamp of given time and date in the America/Detroit time zone, -1 if wrong format
     */
    fun timeEstToSecondsEpoch(date: String?, time: String?): Long =
        //24H time required; not using am/pm
        time?.split(":")?.takeIf { it.size == 2 }?.run {
            // This return is non-local and leaves the whole function with -1 when the date is
            // missing or is not eight characters long.
            if (date == null || date.length != 8) return -1L
            val year = defaultIfNotInteger(date.substring(0, 4), 0)
            val month = defaultIfNotInteger(date.substring(4, 6), 0)
            val day = defaultIfNotInteger(date.substring(6), 0)
            // The time must be "HH:mm" in 24-hour form; "7:05 PM" splits into "7" and "05 PM", and
            // the minute then falls back to 0.
            val hour = defaultIfNotInteger(this[0], 0)
            val minute = defaultIfNotInteger(this[1], 0)
            if (year < 1970 || month == 0 || day == 0) -1L
            else ZonedDateTime.of(year, month, day, hour, minute, 0, 0, ZoneId.of("America/Detroit")).toEpochSecond()
        } ?: -1L

    fun rearrangeDateStringRepresentation(dateString: String?, formatFrom: String, formatTo: String): String? = dateString?.let {
        val dateFormatIncoming = SimpleDateFormat(formatFrom, Locale.US)
        val dateFormatOutgoing = SimpleDateFormat(formatTo, Locale.US)
        var rearrangedDateString: String? = null
        try {
            // A string the incoming pattern cannot parse prints a stack trace and yields null, as
            // does a null input.
            rearrangedDateString = dateFormatIncoming.parse(it)?.let { date ->
                dateFormatOutgoing.format(date)
            }
        } catch (pe: ParseException) {
            pe.printStackTrace()
        }
        rearrangedDateString
    }

    fun formatSecondsToDateTime(timeAsSeconds: String?, requestedFormat: String): String {
        if (TextUtils.isEmpty(
                timeAsSeconds
            ) || !POSITIVE_INTEGER.matcher(timeAsSeconds!!).matches()
        )
            return ""

        val formatter = SimpleDateFormat(requestedFormat, Locale.US)
        val timeMillis = timeAsSeconds.toLong() * 1000
        // Formats in the device's default time zone with US names; any input that is not an
        // unsigned digit string has already returned "".
        return formatter.format(timeMillis)
    }

    fun formatSecondsToMessageDate(timeAsSeconds: String?): String {
        if (TextUtils.isEmpty(
                timeAsSeconds
            ) || !POSITIVE_INTEGER.matcher(timeAsSeconds!!).matches()
        )
            return ""

        val instant = Instant.ofEpochSecond(timeAsSeconds.toLong())
        val now = Instant.now()
        val messageDate = LocalDateTime.ofInstant(instant, ZoneId.systemDefault())
        // Days are counted as full 24-hour periods from the message to now, not calendar days, so
        // a message from late last night can still count as day 0.
        val days = Duration.between(instant, now).toDays()
        val hoursTimeFormatter = DateTimeFormatter.ofPattern("h:mm a")
        val dayOfWeekTimeFormatter = DateTimeFormatter.ofPattern("EEEE")
        val monthDayTimeFormatter = DateTimeFormatter.ofPattern("MMM d")
        // Zero days show the time, 1 shows "Yesterday", 2 to 6 show the weekday name, and anything
        // else, including a future time with negative days, shows month and day.
        return when (days) {
            0L -> messageDate.format(hoursTimeFormatter)
            1L -> "Yesterday"
            2L, 3L, 4L, 5L, 6L -> messageDate.format(dayOfWeekTimeFormatter)
            else -> messageDate.format(monthDayTimeFormatter)
        }
    }

    fun saveUserFantasyTeamsToCache(pref: FantasySharedPref, fantasyTeams: List<FantasyTeam>?) {
        // A null list is stored as an empty JSON array, so reading it back gives an empty list.
        val type = Types.newParameterizedType(List::class.java, FantasyTeam::class.java)
        // Moshi with KotlinJsonAdapterFactory maps FantasyTeam properties by reflection;
        // parseUserFantasyTeamsJson reads the string back with the same setup.
        val fantasyTeamsBeanJson: String = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                .adapter<List<FantasyTeam>>(type)
                .toJson(fantasyTeams ?: emptyList())
        pref.userFantasyTeamsJson = fantasyTeamsBeanJson
    }

    fun getCurrentFantasyTeam(pref: FantasySharedPref?): FantasyTeam? {
        if (pref == null) return null

        // The "dummy-league" id skips the cache and returns a placeholder team with that id and
        // the current sport, defaulting to football.
        if(pref.currentLeagueId == "dummy-league") {
            return FantasyTeam(
                sport = pref.currentSport ?: "football",
                league_id = "dummy-league"
            )
        }

        var currentFantasyTeam: FantasyTeam? = null
        val fantasyTeams: List<FantasyTeam> = parseUserFantasyTeamsJson(pref.userFantasyTeamsJson)
        // The first cached team with both the current sport and the current league id wins; if
        // none match, the result is null.
        for (team in fantasyTeams) {
            if (team.sport == pref.currentSport) {
                if (team.leagueId == pref.currentLeagueId) {
                    currentFantasyTeam = team
                    break
                }
            }
        }
        return currentFantasyTeam
    }

    /**
     * Starts a collector on Dispatchers.IO that lives until the scope is cancelled, so the
     * callback runs on an IO thread, not the main thread.
     */
    fun listenForFantasyTeamUpdates(scope: CoroutineScope, fantasySharedPref: FantasySharedPref, callback: (FantasyTeam?) -> Unit) {
        // The values at call time are captured, so the callback fires only when the stored league
        // id or sport later differs from them.
        var sport = fantasySharedPref.currentSport
        var league = fantasySharedPref.currentLeagueId

        scope.launch(Dispatchers.IO) {
            fantasySharedPref.dataStore.data.collect {
                // The two entries are read straight from the DataStore preferences, and a change
                // to either one triggers a fresh lookup through getCurrentFantasyTeam.
                val newLeague = it[stringPreferencesKey("com.renvivex.sports.fantasy.pref_cur_selected_league_id")]
                val newSport = it[stringPreferencesKey("com.renvivex.sports.fantasy.pref_cur_selected_league_sport")]

                // The last seen pair is updated before the callback runs, so repeated emissions of
                // the same values call it only once.
                if ((newLeague != league) || (newSport != sport)) {
                    sport = newSport
                    league = newLeague
                    callback(getCurrentFantasyTeam(fantasySharedPref))
                }
            }
        }
    }

    fun getUserFantasyTeamsFromCache(pref: FantasySharedPref?): List<FantasyTeam> {
        if (pref == null) return emptyList()
        return parseUserFantasyTeamsJson(pref.userFantasyTeamsJson)
    }

    fun parseUserFantasyTeamsJson(json: String?): List<FantasyTeam> {
        // A null or empty string gives an empty list without parsing.
        val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        val type = Types.newParameterizedType(List::class.java, FantasyTeam::class.java)
        val adapter = moshi.adapter<List<FantasyTeam>>(type)
        return if (TextUtils.isEmpty(json)) {
            emptyList()
        } else {
            // Malformed JSON that Moshi reports as an IOException also yields an empty list.
            try {
                adapter.fromJson(json!!)!!
            } catch (e: IOException) {
                emptyList()
            }
        }
    }

    fun getOpponentRank(opponents: List<Opponent>?): String {
        // Only the first opponent's rank is used; a null or empty list, or a missing vsPos or
        // rank, gives "".
        return opponents?.takeIf { it.isNotEmpty() }?.first()?.vsPos?.rank ?: ""
    }

    /**
     * Only "h2hpts" and "ranked" count as points-based; a null team gives false.
     */
    fun isPointsBasedLeague(myFantasyTeam: FantasyTeam?): Boolean =
        "h2hpts" == myFantasyTeam?.leagueScoringType
                || "ranked" == myFantasyTeam?.leagueScoringType

    fun isPointsBasedLeague(myFantasyTeam: com.renvivex.sports.fantasy.model.team.MyFantasyTeam?): Boolean =
        "h2hpts" == myFantasyTeam?.leagueScoringType
                || "ranked" == myFantasyTeam?.leagueScoringType

    /** The icon of a player's injury status (the player cells' and the older screens'), 0 for none. */
    fun getResourceForInjuryStatus(injuryStatus: String?): Int {
        // Null or the text "null" becomes "", and matching ignores case through English
        // lower-casing; an unknown status returns 0, the same value as NO_RESOURCE_ID.
        return when (FantasyDataUtils.emptyStringIfNull(injuryStatus).lowercase(Locale.ENGLISH)) {
            "dl" -> R.drawable.player_status_icon_disabled_list
            "il" -> R.drawable.player_status_icon_injured_list
            "ir" -> R.drawable.player_status_icon_injured_reserve
            "left" -> R.drawable.player_status_icon_left
            "ok" -> R.drawable.player_status_icon_ok
            "not with team", "retired" -> R.drawable.player_status_icon_retired_not_with_team
            "nfi" -> R.drawable.player_status_icon_nfi
            "probable" -> R.drawable.player_status_icon_probable
            "questionable" -> R.drawable.player_status_icon_questionable
            "doubtful" -> R.drawable.player_status_icon_doubtful
            "out" -> R.drawable.player_status_icon_out
            "suspended" -> R.drawable.player_status_icon_suspended
            "headline" -> R.drawable.player_status_icon_news
            "pup" -> R.drawable.player_status_icon_physically_unable_to_perform
            "gametime" -> R.drawable.player_status_icon_gametime_decision
            "day-to-day" -> R.drawable.player_status_icon_day_to_day
            else -> 0
        }
    }

    fun isTeamBYE(teamId: String?) = "99999" == teamId
    fun isTeamTBA(teamId: String?) = "99998" == teamId

    /**
     * The older screens' drawable for a pro team's logo, 0 for none. The app's resources hold no
     * team-logo drawables (logos load from [getUrlForTeamLogo]), so no team has one.
     */
    @Suppress("UNUSED_PARAMETER")
    fun getResourceForTeam(sport: String?, teamAbbr: String?): Int = 0

    fun getUrlForTeamLogo(context: Context, sport: String?, teamAbbr: String?, forceDark: Boolean = false): String {
        // A sport outside the four, or a null abbreviation, is interpolated as the text "null" in
        // the file name.
        val leagueAbbreviation: String? = getProLeagueAbbr(sport)?.lowercase()
        val lowercaseTeamAbbr: String? = teamAbbr?.lowercase()
        // forceDark wins; otherwise the device's current night mode picks the dark or light
        // variant.
        val mode = if (forceDark) "dark" else if ((context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) "dark" else "light"
        return "https://images.cdn.example/images/fantasy/mobile/logos/144x144/${leagueAbbreviation}_${lowercaseTeamAbbr}_$mode.png"
    }

    /**
     * Logo variant regardless of the device's night mode.
     */
    enum class TeamLogoTheme {
        FORCE_LIGHT,
        FORCE_DARK
    }

    fun getUrlForTeamLogo(context: Context, sport: String?, teamAbbr: String?, theme: TeamLogoTheme): String {
        val leagueAbbreviation: String? = getProLeagueAbbr(sport)?.lowercase()
        val lowercaseTeamAbbr: String? = teamAbbr?.lowercase()
        // Only FORCE_DARK gives the dark variant; the device's night mode is not consulted.
        val mode = if (theme == TeamLogoTheme.FORCE_DARK) "dark" else "light"
        return "https://images.cdn.example/images/fantasy/mobile/logos/144x144/${leagueAbbreviation}_${lowercaseTeamAbbr}_$mode.png"
    }

    /**
     * A null abbreviation gives ""; otherwise the abbreviation is lower-cased into the file name.
     */
    fun getURLForTeamHelmet(teamAbbr: String?): String = (teamAbbr?.lowercase()?.let {
        "https://images.cdn.example/images/fantasy/mobile/logos/helmets/${it}.png"
    }) ?: ""

    /**
     * The web page of a story, shared as text: the site's news address for the sport's pro league
     * (the form FantasyWebViewClient opens an article in), null for a sport without one.
     */
    @Suppress("UNUSED_PARAMETER")
    fun getFantasyStoryUrl(context: Context, sport: String?, storyId: String?): String? =
        getProLeagueAbbr(sport)?.let { "https://www.cydevia.com/${it.lowercase()}/news/$storyId" }

    /**
     * The icon name is used as given, with only a dark or light suffix chosen from the night mode.
     */
    fun getUrlForWeatherIcon(context: Context, weatherIconName: String?): String {
        val mode = if ((context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) "dark" else "light"
        return "https://images.cdn.example/images/fantasy/weather/themed/${weatherIconName}_$mode.png"
    }

    /**
     * A null or unsupported sport returns null.
     */
    fun getUrlForEmptyPlayerImage(sport: String?): String? {
        return when (sport) {
            "baseball" -> "https://images.cdn.example/images/baseball/mlb/players/170x170/unknown.png"
            "hockey" -> "https://images.cdn.example/images/nhl/players/170x170/unknown.png"
            "football" -> "https://images.cdn.example/images/football/nfl/players/170x170/unknown.png"
            "basketball" -> "https://images.cdn.example/images/basketball/nba/players/170x170/unknown.png"
            else -> null
        }
    }

    fun formatManagers(context: Context, owners: List<Owner>?, isVacant: Boolean): String? {
        val firstTeamOwner = owners?.firstOrNull()?.name

        // A vacant team and a missing owner list both show team_vacant; one owner shows that name,
        // which may itself be null, and three owners pass the first name and 2 to
        // formatted_managers.
        return if (isVacant || owners.isNullOrEmpty()) {
            context.getString(R.string.team_vacant)
        } else {
            if (owners.size == 1) {
                firstTeamOwner
            } else {
                context.getString(R.string.formatted_managers, firstTeamOwner, (owners.size - 1))
            }
        }
    }

    /**
     * The managers shown for a team on the trade block, or null when the team lists none.
     */
    fun formatTradeBlockManagers(context: Context, owners: List<Owner>?): String? =
        if (owners.isNullOrEmpty()) null else formatManagers(context, owners, false)

    fun getProLeagueForSport(sport: String?): String? = getProLeagueAbbr(sport)

    /**
     * Current league first, then the sports in the given order, teams of one sport by league name.
     */
    fun sortLeagueTeams(teams: MutableList<FantasyTeam>?, leagueId: String?, sport: String?, defaultSportOrder: Array<String>) {
        // Sorts in place and does nothing for a null list.
        teams?.sortWith(FantasyTeamComparator(leagueId, sport, defaultSportOrder))
    }

    /**
     * Drops teams whose sport or scoring type the app does not support.
     */
    fun filterOutUnsupportedLeagues(teams: MutableList<FantasyTeam>?) {
        // Removes in place, keeping a team only when both isSupportedSport and
        // isSupportedScoringType accept it.
        teams?.removeAll { !isSupportedSport(it.sport) || !isSupportedScoringType(it.scoring_type) }
    }

    fun getProLeagueAbbr(sport: String?): String? =
        when (sport) {
            "baseball" -> "MLB"
            "hockey" -> "NHL"
            "football" -> "NFL"
            "basketball" -> "NBA"
            else -> null
        }

    fun isTeamPosition(sport: String?, position: String?): Boolean {
        // The position is lower-cased before lookup; a sport outside the three never matches.
        val lowerPosition = position?.lowercase()
        return when(sport) {
            "football" -> listOf("dst", "st", "d", "tqb", "tk").contains(lowerPosition)
            "hockey" -> listOf("tg").contains(lowerPosition)
            "baseball" -> listOf("ps").contains(lowerPosition)
            else -> emptyList<String>().contains(lowerPosition) //Unsupported sport
        }
    }

    /**
     * Team-type slots show the full name, while players get the initial-plus-last-name form.
     */
    fun getShortenedOrTeamName(sport: String?, firstName : String?, lastName: String?, fullName: String?, position: String?): String? =
        if(isTeamPosition(sport, position)) fullName
        else shortenPlayerName(firstName, lastName)

    /**
     * Policy strings are matched exactly; the FAB check accepts both "faab_auto" and
     * "faab_approve".
     */
    fun isWaiversOrFabPolicy(policy: String?) = isWaiversPolicy(policy) || isFabPolicy(policy)
    fun isWaiversPolicy(policy: String?) = "waivers" == policy
    fun isFabPolicy(policy: String?) = isFabAutoPolicy(policy) || isFabApprovePolicy(policy)
    fun isFabAutoPolicy(policy: String?) = "faab_auto" == policy
    fun isFabApprovePolicy(policy: String?) = "faab_approve" == policy
    fun isCommishApprovePolicy(policy: String?) = "approve" == policy

    /**
     * A missing hand shows as an em dash, so a null throwing hand gives "R/—".
     */
    fun formatBatThrow(batHand: String?, throwHand: String?) = "${batHand ?: "\u2014"}/${throwHand ?: "\u2014"}"

    @JvmStatic
    fun emptyStringIfNull(value: String?, emptyString: String = EMPTY_STRING): String = if (value == null || "null" == value) emptyString else value

    @Suppress("unused")
    @Deprecated("Remove when DraftRoom Content Provider migrated to Kotlin + Room", ReplaceWith("list.getOrNull(index) ?: defaultObject"))
    @JvmStatic
    fun <T> defaultIfNotInList(list: List<T>, index: Int, defaultObject: T) = list.getOrNull(index) ?: defaultObject

    fun formatPodcastDuration(durationSeconds: Int): String {
        // Integer division drops leftover seconds: 3725 seconds gives "1h 2m", and 600 gives
        // "10m".
        val totalMinutes = durationSeconds / 60
        val hours = totalMinutes / 60
        val minutes = totalMinutes % 60
        return if (hours > 0) "${hours}h ${minutes}m" else "${totalMinutes}m"
    }

    /**
     * @param proTeam the pro team
     * @return a background color Hex value for the Pro team, taking into account the value of flip_primary_and_secondary_color.
     */
    fun getProTeamBackgroundColor(proTeam: ProTeam?): String? {
        if (proTeam == null) return null
        // When the flip flag is set, the secondary color becomes the background and the primary
        // color the accent.
        return if (proTeam.flipPrimaryAndSecondaryColor) proTeam.secondaryColor else proTeam.primaryColor
    }

    /**
     * @param proTeam the pro team
     * @return an accent color Hex value for the Pro team, taking into account the value of flip_primary_and_secondary_color.
     */
    fun getProTeamAccentColor(proTeam: ProTeam?): String? {
        if (proTeam == null) return null
        return if (proTeam.flipPrimaryAndSecondaryColor) proTeam.primaryColor else proTeam.secondaryColor
    }

    fun <T : Any> getProperty(dataClass: T, propertyName: String): Any? {
        // Finds the property by name through kotlin-reflect; an unknown name returns null, as does
        // a property whose value is null.
        val property = dataClass::class.memberProperties.find { it.name == propertyName }
        @Suppress("UNCHECKED_CAST")
        return (property as? KProperty1<T, *>)?.get(dataClass)
    }

    fun getHelpCenterBaseUrl(fantasySharedPref: FantasySharedPref): String {
        val sport: String = fantasySharedPref.currentSport ?: "football"
        val leagueId: String = fantasySharedPref.currentLeagueId ?: "dummy-league"

        val osVersion: Int                                      = Build.VERSION.SDK_INT
        val prodName: String                                    = Build.MODEL
        val deviceToken: String?                                = UAirship.shared().channel.id
        // The support token is the last colon-separated piece of liveScoringCookie, or "" when
        // there is no cookie.
        val supportUtoken: String = fantasySharedPref.liveScoringCookie?.split(":")?.lastOrNull() ?: EMPTY_STRING

        // The host is built from the current league id and sport, with the same football and
        // dummy-league fallbacks that getCurrentFantasyTeam uses.
        val baseUrl: String         = "https://$leagueId.$sport.league-site.example/support"

        // Every value but the support token is wrapped in literal double quotes; a null channel id
        // appears as the text "null".
        return baseUrl +
                "?app_version=\"" + BuildConfig.VERSION_NAME + "\"" +
                "&device_type=\""       + prodName          + "\"" +
                "&os_version=\""        + osVersion         + "\"" +
                "&device_token=\""      + deviceToken       + "\"" +
                "&support_utoken="                  + supportUtoken
    }

    /**
     * Return values of compareTeamId.
     */
    const val TEAM_IS_MINE = 1
    const val TEAM_IS_OPPONENT = 2
    const val TEAM_NOT_DEFINED = 3

    const val EXCEPTION_TYPE_LEAGUE_EXPIRED = "league_expired"

    /** "By line • date" for a news item; either part is left out when missing. The timestamp is in epoch seconds. */
    fun formatNewsByLine(context: Context, byLine: String?, timestamp: String?): String {
        // A non-numeric timestamp, or a negative one that formatEpochTimeInET rejects, drops the
        // date; a blank by-line is dropped too, and when both are missing the result is "".
        val date = timestamp?.toLongOrNull()?.let { formatEpochTimeInET(it, "MMM d, h:mm a", null) }
        return listOfNotNull(byLine?.takeIf { it.isNotBlank() }, date?.let { "$it ET" })
            .joinToString(" ${context.getString(R.string.unicode_bullet)} ")
    }
}
