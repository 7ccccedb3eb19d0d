/*
 * Holds the fixed values the app shares: the content provider URI, API hosts and header names,
 * keys grouped under "Extras", request parameter values, and sport-specific stat, position and
 * status codes. It also holds draft and lineup sentinels, request codes, image URLs and four
 * placeholder teams. Nearly every member is a const val, so the compiler copies its value into
 * each place that uses it. The only real fields are BASE_CONTENT_URI, DEFAULT_SPORT_ORDER and the
 * four dummyLeague teams, and they are built when Constants is first touched. Several strings
 * recur across groups ("1B", "offense", "approve", "none"), so a value's meaning comes from the
 * group a caller reads it from.
 */
package com.renvivex.sports.fantasy

import android.net.Uri
import com.renvivex.sports.fantasy.data.team.FantasyTeam

/**
 * Because const values are copied into the code that uses them, changing one here has no effect on
 * already-compiled code until that code is rebuilt.
 */
object Constants {

    /**
     * BASE_CONTENT_URI is built from this authority, so changing it also changes every URI derived
     * from BASE_CONTENT_URI.
     */
    const val CONTENT_AUTHORITY = "com.renvivex.sports.fantasy.provider"
    @JvmField
    val BASE_CONTENT_URI: Uri = Uri.parse("content://" + CONTENT_AUTHORITY)

    /**
     * Shares -1 with UNLIMITED_MAX_VALUE and KEEPER_PICK, so an int equal to -1 cannot tell these
     * meanings apart on its own.
     */
    const val INVALID = -1

    /**
     * The production and QA hosts share the same shape and differ only in the subdomain.
     */
    const val FLY_API_HOST = "https://www.fantasy-league.example"
    const val FLY_QA_API_HOST = "https://qa.fantasy-league.example"
    const val MENU_ITEMS_URL = "https://images.fantasy-league.example"
    const val WEBVIEW_BASE_URL = "http://images.fantasy-league.example"

    /**
     * These are header names, so their exact spelling is part of the request.
     */
    const val X_FAPP_API_VERSION = "X-fantasy-app-android-api-version"
    const val X_FAPP_HTTP_TIMEOUT = "X-fantasy-app-android-http-timeout"
    /**
     * Plain int with no unit attached here; it is the fallback paired with the timeout header
     * above.
     */
    const val X_FAPP_HTTP_DEFAULT_TIMEOUT = 60

    const val HTTP_AUTH_TOKEN_KEY = "Authorization"

    const val ADOBE_ID = "YOUR_ADOBE_LAUNCH_APP_ID"
    const val ADOBE_DEVELOPMENT_ID = "YOUR_ADOBE_LAUNCH_DEVELOPMENT_APP_ID"

    const val HTTPS_VIDEO_API_URL = "https://www.fantasy-league.example"

    // Extras
    const val EXTRA_USE_CLOSE = "FantasyApp.navigation.use_close"
    /**
     * Each key is a string. Two keys with the same text would overwrite each other in the same
     * bundle, so new keys need distinct values.
     */
    const val EXTRA_LEAGUE_ID = "extra_league_id"
    const val EXTRA_MY_TEAM_FLOW_ACTIVITY = "extra_my_team_flow_activity"
    const val EXTRA_STARTING_TAB = "extra_starting_tab"
    const val EXTRA_SPORT = "extra_sport"
    const val EXTRA_LINEUP_PERIOD = "extra_lineup_period"
    const val EXTRA_TEAM_ID = "extra_team_id"
    const val EXTRA_TEAM_NAME = "extra_team_name"
    const val EXTRA_PLAYER_UPDATE = "extra_player_update"
    const val EXTRA_BID_AMOUNT = "extra_bid_amount"
    const val EXTRA_USES_WAIVERS = "extra_uses_waivers"
    const val EXTRA_REMAINING_BUDGET = "extra_remaining_budget"
    const val EXTRA_COMMISH_TOOL_FLOW = "extra_commish_tool_flow"
    const val EXTRA_COUNTER_OFFER_TRADE = "extra_counter_offer_trade"
    const val EXTRA_SECONDARY_PLAYER_ACTION = "extra_secondary_player_action"
    const val EXTRA_TRANSACTION_ID = "extra_transaction_id"
    const val EXTRA_SECONDARY_PLAYER_ID = "extra_secondary_player_id"
    const val EXTRA_FANTASY_ADVICE_STORY_ID = "extra_fantasy_advice_story_id"
    const val EXTRA_MY_FANTASY_TEAM = "extra_my_fantasy_team"
    const val EXTRA_PLAYER_ID = "extra_player_id"
    const val EXTRA_PLAYER_NAME = "extra_player_name"
    const val EXTRA_ROSTER_SLOT_NUM = "extra_roster_slot_num"
    const val EXTRA_DRAFT_LEAGUE_ID = "extra_draft_id"
    /**
     * The value's wording does not match the constant's name, so searching for "opponent" will not
     * find this string.
     */
    const val EXTRA_OPPONENT_TEAM_ID = "extra_player_owned_by_team_id"
    const val EXTRA_OPPONENT_TEAM_NAME = "extra_player_owned_by_team_name"
    const val EXTRA_PLAYER_PROFILE_REQUEST_CODE = "extra_player_profile_request_code"
    const val EXTRA_DRAFT_PLAYER_PROFILE_ACTION = "extra_draft_player_profile_action"
    const val EXTRA_IS_FAAB = "extra_is_faab"
    /**
     * Unlike the entries above, these two keys have no "extra_" prefix.
     */
    const val TRANSACTION_RESULT = "transaction_result"
    const val TRANSACTION_REQUEST_CODE = "transaction_request_code"

    //Param names and values for API
    const val PARAM_NAME_RESPONSE_FORMAT = "response_format"
    /**
     * Each PARAM_NAME_ constant is paired with the PARAM_VALUE_ constants that follow it.
     */
    const val PARAM_VALUE_RESPONSE_FORMAT = "JSON"
    const val PARAM_NAME_VERSION = "version"
    const val PARAM_VALUE_VERSION_2_0 = "2.0"
    const val PARAM_VALUE_VERSION_3_0 = "3.0"
    const val PARAM_VALUE_VERSION_3_1 = "3.1"
    const val PARAM_VALUE_VERSION_3_2 = "3.2"
    const val PARAM_VALUE_VERSION_NONE = "none"

    //Invalid IDs
    const val TEAM_ID_NONE = "0"
    const val PLAYER_ID_NONE = "0"

    /**
     * Unlike most codes here, this marker's value is the same text as its name.
     */
    const val NO_ROSTER_POS = "NO_ROSTER_POS"

    // Various ALL codes in the API
    const val ALL = "all"

    /**
     * Component keys are lowercase snake_case strings; COMPONENT_SALARIES_AND_CONTRACTS uses the
     * singular "salary" in its value, and COMPONENT_NEXT_7_GAMES maps to "upcoming_games".
     */
    const val COMPONENT_PLAYER_BIO = "player_bio"
    const val COMPONENT_QUICK_INFO = "quick_info"
    const val COMPONENT_NEXT_GAME = "next_game"
    const val COMPONENT_OUTLOOK = "outlook"
    const val COMPONENT_UPCOMING_STARTS = "upcoming_starts"
    const val COMPONENT_PERFORMANCE_CHART = "performance_chart"
    const val COMPONENT_STATS_AND_PROJECTIONS = "stats_and_projections"
    const val COMPONENT_SALARIES_AND_CONTRACTS = "salary_and_contracts"
    const val COMPONENT_NEWS = "news"
    const val COMPONENT_NEXT_7_GAMES = "upcoming_games"

    const val PLAYERS_PLAYERS = "players"
    const val PLAYERS_BATTERS = "batters"
    const val PLAYERS_PITCHERS = "pitchers"
    const val PLAYERS_SKATERS = "skaters"
    const val PLAYERS_GOALIES = "goalies"

    /**
     * These compare against an error type string, so matching is exact and case-sensitive.
     */
    const val RESPONSE_ERROR_TYPE_INVALID_PERMISSION = "invalid_permission"
    const val RESPONSE_ERROR_TYPE_INVALID_TEAM_NAME = "invalid_team_name"
    const val RESPONSE_ERROR_TYPE_INVALID_TEAM_ABBR = "invalid_team_abbr"

    /**
     * API string codes: comparisons must use string equality, and ADD_DROP_STATE_APPROVE,
     * ADD_DROP_POLICY_COMMISH_APPROVE and TRADE_STATE_APPROVE all hold "approve".
     */
    object FantasyApi {
        /**
         * Also used as the league_id of the four dummyLeague teams at the bottom of this object.
         */
        const val DUMMY_LEAGUE_ID = "dummy-league"
        const val TBA_TEAM_ID = "99998"
        const val BYE_TEAM_ID = "99999"
        const val ILLEGAL = "illegal"
        const val ADD_DROP_ACTION_DROP = "drop"
        const val ADD_DROP_ACTION_COMPLETED = "completed"
        const val ADD_DROP_POLICY_NONE = "none"
        const val ADD_DROP_POLICY_COMMISH_APPROVE = "approve"
        const val ADD_DROP_POLICY_FAAB_AUTO = "faab_auto"
        const val ADD_DROP_POLICY_FAAB_APPROVE = "faab_approve"
        const val ADD_DROP_POLICY_FREE_FOR_ALL = "free_for_all"
        const val ADD_DROP_POLICY_WAIVERS = "waivers"
        const val ADD_DROP_STATE_BID = "bid"
        const val ADD_DROP_STATE_CLAIM = "claim"
        const val ADD_DROP_STATE_WON = "won"
        const val ADD_DROP_STATE_LOST = "lost"
        const val ADD_DROP_STATE_GRANTED = "granted"
        const val ADD_DROP_STATE_DENIED = "denied"
        const val ADD_DROP_STATE_APPROVE = "approve"
        const val TRADE_STATE_VOTE = "vote"
        const val TRADE_STATE_OFFER = "offer"
        const val TRADE_STATE_APPROVE = "approve"
        /**
         * A format pattern rather than a final code: String.format(PERIOD_LAST_X_DAYS, 7) gives
         * "7d".
         */
        const val PERIOD_LAST_X_DAYS = "%sd"
        const val PERIOD_CURRENT = "tp"
        const val PERIOD_LAST = "lp"
        const val PERIOD_SEASON = "season"
        const val PERIOD_YTD = "ytd"
        const val PERIOD_YESTERDAY = "y"
        const val STATS_TYPE_PROJECTIONS = "projections"
        const val STATS_TYPE_YTD_STATS = "stats"
        const val RANKINGS_TYPE_BY_OVERALL = "overall"
        const val RANKINGS_TYPE_BY_POS = "by_pos"
        const val MATCHUP_STATUS_FINAL = "final"
        /**
         * Contains a space, so it can't be matched against an underscore or camel-case form.
         */
        const val MATCHUP_STATUS_IN_PROGRESS = "in progress"
        const val MATCHUP_STATUS_SCHEDULED = "scheduled"
        const val HOME_TEAM = "home"
        const val AWAY_TEAM = "away"
        const val WIN_DETERMINATION_POINTS = "points"
        const val WIN_DETERMINATION_TOTAL_CATS = "total_categories"
        const val WIN_DETERMINATION_INDIVIDUAL_CATS = "individual_categories"
        /**
         * The same limit appears as a string here and as an int on the next line; both must change
         * together to stay consistent.
         */
        const val PLAYER_STATS_MAX_RESULTS = "20"
        const val PLAYER_STATS_MAX_RESULTS_INT = 20
    }

    /**
     * Stat column codes. Some constant names differ from their values (BLK is "BK", STL is "ST",
     * OREB is "ORB", XPATT is "XPA", MIN is "Min"), so go by the value when matching text.
     */
    object PlayerStats {
        const val K = "K"
        const val GP = "GP"
        const val OPP = "OPP"
        const val SB = "SB"
        const val APG = "APG"
        const val BBI = "BBI"
        const val HR = "HR"
        const val AVAIL = "AVAIL"
        const val BA = "BA"
        const val A = "A"
        const val MPG = "MPG"
        const val BPG = "BPG"
        const val MIN = "Min"
        const val REYD = "REYD"
        const val PAYD = "PAYD"
        const val PATD = "PATD"
        const val DFR = "DFR"
        const val RETD = "RETD"
        const val PRYD = "PRYD"
        const val PAINT = "PAInt"
        const val STTD = "STTD"
        const val SPCT = "SPct"
        const val PDEF = "PDEF"
        const val RUYD = "RUYD"
        const val RUTD = "RUTD"
        const val R = "R"
        const val RBI = "RBI"
        const val L = "L"
        const val FGLG = "FGLG"
        /**
         * A leading underscore is needed because a Kotlin identifier cannot start with a digit.
         */
        const val _3PT = "3PT"
        const val _3FG = "3FG"
        const val FPTS = "FPTS"
        const val FGA = "FGA"
        const val FTP = "FTP"
        const val INT = "INT"
        const val FL = "FL"
        const val RECPT = "RECPT"
        const val TAR = "TAR"
        const val TO = "TO"
        const val AST = "AST"
        const val KO = "KO"
        const val KRYD = "KRYD"
        const val BLK = "BK"
        const val DTD = "DTD"
        const val GA = "GA"
        const val TK = "TK"
        const val SACK = "SACK"
        const val GGP = "GGP"
        const val TYDA = "TYDA"
        const val SACKIP = "SACKIP"
        const val CS = "CS"
        /**
         * These three hold the same strings as BaseballPositions.THIRD_BASE, SECOND_BASE and
         * FIRST_BASE.
         */
        const val TBAS = "3B"
        const val SBAS = "2B"
        const val FBAS = "1B"
        const val BB = "BB"
        const val H = "H"
        const val IP = "IP"
        const val AB = "AB"
        const val WHIP = "WHIP"
        const val ERA = "ERA"
        const val PTS = "PTS"
        const val TPG = "TPG"
        const val FGP = "FGP"
        const val XPATT = "XPA"
        const val SLG = "SLG"
        const val OBP = "OBP"
        const val GAA = "GAA"
        const val FTA = "FTA"
        const val XP = "XP"
        const val _3PTA = "3PTA"
        const val RPG = "RPG"
        const val QS = "QS"
        const val W = "W"
        const val SPG = "SPG"
        const val TOI = "TOI"
        const val FT = "FT"
        const val TRB = "TRB"
        const val PF = "PF"
        const val SO = "SO"
        const val FG = "FG"
        const val OREB = "ORB"
        const val PLUS_MINUS = "+/-"
        const val PPG = "PPG"
        const val CG = "CG"
        const val PA = "PA"
        const val S = "S"
        const val G = "G"
        const val RANKED = "RK"
        const val DATE = "DATE"
        const val SOG = "SOG"
        const val PIM = "PIM"
        const val STL = "ST"
    }

    /**
     * PA and PF here repeat the values of PlayerStats.PA and PlayerStats.PF.
     */
    object StatFilters {
        const val RANK = "RANK"
        const val TOTAL = "TOTAL"
        const val PCT = "PCT"
        const val DIF = "DIF"
        const val W_L_T = "W-L-T"
        const val DIV = "DIV"
        const val BATT = "BATT"
        const val PITCH = "PITCH"
        const val PA = "PA"
        const val PF = "PF"
        const val BEH = "BEH"
    }

    /**
     * BATTERS holds "offense", the same string as FootballPositions.ALL_OFFENSE.
     */
    object BaseballPositions {
        const val BATTERS = "offense"
        const val CATCHERS = "C"
        const val FIRST_BASE = "1B"
        const val SECOND_BASE = "2B"
        const val THIRD_BASE = "3B"
        const val SHORT_STOP = "SS"
        const val CORNER_INFIELDER = "CI"
        const val MIDDLE_INFIELDER = "MI"
        const val OUTFIELDER = "OF"
        const val LEFT_FIELD = "LF"
        const val CENTER_FIELD = "CF"
        const val RIGHT_FIELD = "RF"
        const val UTILITY = "UTIL"
        const val DESIGNATED_HITTER = "DH"
        const val PITCHER = "P"
        const val STARTING_PITCHER = "SP"
        const val PITCHING_STAFF = "PS"
    }

    /**
     * Flex codes join single-position codes with hyphens, for example RUNNING_BACK and
     * WIDE_RECEIVER give "RB-WR".
     */
    object FootballPositions {
        const val ALL_OFFENSE = "offense"
        const val QUARTERBACK = "QB"
        const val RUNNING_BACK = "RB"
        const val WIDE_RECEIVER = "WR"
        const val TIGHT_END = "TE"
        /**
         * "K" also appears as PlayerStats.K and "ST" as PlayerStats.STL, so these codes are only
         * unambiguous within their group.
         */
        const val KICKER = "K"
        const val SPECIAL_TEAMS = "ST"
        const val DEFENSE = "D"
        const val TEAM_QUARTERBACK = "TQB"
        const val FLEX = "FLEX"
        const val FLEX_RB_WR = "RB-WR"
        const val FLEX_RB_WR_TE = "RB-WR-TE"
        const val FLEX_WR_TE = "WR-TE"
        const val FLEX_QB_RB_WR_TE = "QB-RB-WR-TE"
        const val FLEX_DL_LB_DB = "DL-LB-DB"
        const val DEFENSIVE_LINE = "DL"
        const val DEFENSIVE_BACK = "DB"
        const val LINE_BACKER = "LB"
        const val DEFENSE_SPECIAL_TEAMS = "DST"
    }

    object HockeyPositions {
        /**
         * Same string as PlayerStats.G.
         */
        const val GOALIE = "G"
        const val TEAM_GOALIE = "TG"
    }

    /**
     * Lower and upper length limits for team abbreviations (1 and 10) and team names (1 and 50).
     */
    object TextInputCharLimits {
        const val TEAM_ABBR_CHAR_MIN = 1
        const val TEAM_ABBR_CHAR_MAX = 10
        const val TEAM_NAME_CHAR_MIN = 1
        const val TEAM_NAME_CHAR_MAX = 50
    }

    /**
     * Generic bundle keys whose values are their own names; the constant names carry no meaning
     * about what is stored.
     */
    object SaveState {
        const val KEY_ONE = "KEY_ONE"
        const val KEY_TWO = "KEY_TWO"
        const val KEY_THREE = "KEY_THREE"
        const val KEY_FOUR = "KEY_FOUR"
        const val KEY_FIVE = "KEY_FIVE"
        const val KEY_SIX = "KEY_SIX"
        const val KEY_SEVEN = "KEY_SEVEN"
        const val KEY_EIGHT = "KEY_EIGHT"
        const val KEY_NINE = "KEY_NINE"
        const val KEY_TEN = "KEY_TEN"
        const val KEY_ELEVEN = "KEY_ELEVEN"
    }

    /**
     * Listed before the SPORT_ constants further down, which works because const values are
     * inlined and not set during initialization. arrayOf returns a mutable array, so any write to
     * it is seen by every reader.
     */
    val DEFAULT_SPORT_ORDER = arrayOf(Constants.SPORT_FOOTBALL, Constants.SPORT_BASEBALL, Constants.SPORT_BASKETBALL, Constants.SPORT_HOCKEY)

    /**
     * Draft-order sentinels are strings, not ints, so they only match against string order values.
     */
    const val DRAFT_ORDER_FINISHED = "-99"
    const val DRAFT_ORDER_ROUND_BREAK = "-9"
    const val DRAFT_TEAM_NOT_PRESENT = 0
    const val DRAFT_TEAM_AUTO_PILOT_ON = 1
    /**
     * The Unicode em dash character, U+2014.
     */
    const val EM_DASH = "\u2014"
    /**
     * KEEPER_ROUND and NO_PICK are both 0, while KEEPER_PICK is -1.
     */
    const val KEEPER_ROUND = 0
    const val KEEPER_PICK = -1
    const val NO_PICK = 0
    /**
     * A rank placeholder stored as a string; as text, "9999" sorts before "10", so string and
     * numeric ordering differ.
     */
    const val NO_RANK_VALUE = "9999"
    const val IN_LINEUP_YES = "yes"
    const val IN_LINEUP_NO = "no"
    const val IN_LINEUP_UNKNOWN = "unknown"
    const val LINEUP_EFFECTIVE_DAILY = "daily"

    /**
     * Three distinct round values placed far above any ordinary round number. Their order is
     * DOES_NOT_FIT < STILL_FITS < HEADER.
     */
    const val DUMMY_ROUND_HEADER = 9_999_999
    const val DUMMY_ROUND_DOES_NOT_FIT = 9_999_997
    const val DUMMY_ROUND_STILL_FITS = 9_999_998

    // SPORTS
    const val SPORT_FOOTBALL = "football"
    const val SPORT_BASKETBALL = "basketball"
    const val SPORT_HOCKEY = "hockey"
    const val SPORT_BASEBALL = "baseball"

    // LINEUPS
    const val LINEUP_POLICY_RESTRICTED = "none"

    // SCORES
    const val BYE_LOWERCASE = "bye"
    const val TBA_LOWERCASE = "tba"

    // LEAGUE TYPES
    const val LEAGUE_TYPE_MGMT = "mgmt"
    const val LEAGUE_TYPE_SINGLE = "single"
    const val LEAGUE_SCORING_TYPE_ROTO = "roto"
    const val LEAGUE_SCORING_TYPE_H2H_CATS = "h2hcats"
    const val LEAGUE_SCORING_TYPE_H2H_PTS = "h2hpts"
    const val LEAGUE_SCORING_TYPE_RANKED = "ranked"

    // Activity request codes
    const val REQUEST_CODE_LOGIN = 1
    const val REQUEST_CODE_EDIT_LINEUP = 2
    const val REQUEST_CODE_PROPOSE_TRADE = 3
    const val REQUEST_CODE_PLAYER_STATS = 4
    const val REQUEST_CODE_PLAYER_PROFILE = 5
    const val REQUEST_CODE_ADD_PLAYER = 6
    const val REQUEST_CODE_DROP_PLAYER = 7
    const val REQUEST_CODE_TRADE_ACTION = 9
    const val REQUEST_CODE_PENDING_TRANSACTIONS = 10
    const val REQUEST_CODE_UPDATE_CLAIM = 11
    const val REQUEST_CODE_EDIT_TEAM_INFO = 12
    const val REQUEST_CODE_LINEUP_OPTIMIZER = 13

    /**
     * Draft-room profile actions are ints 1 to 3, kept separate from the REQUEST_CODE_ values
     * above.
     */
    const val ACTION_DRAFT_ROOM_PLAYER_PROFILE_DRAFT_PLAYER = 1
    const val ACTION_DRAFT_ROOM_PLAYER_PROFILE_QUEUE_PLAYER = 2
    const val ACTION_DRAFT_ROOM_PLAYER_PROFILE_DEQUEUE_PLAYER = 3

    /**
     * These are display-style strings with spaces and capitals, so they must match exactly.
     */
    const val APP_THEME_SYSTEM_DEFAULT = "System Default"
    const val DEFAULT_HOMEPAGE_MATCHUP = "Matchup/Scoring"
    const val DEFAULT_HOMEPAGE_RESEARCH = "Research"
    const val DEFAULT_HOMEPAGE_NEWS = "News"
    const val DEFAULT_HOMEPAGE_MY_TEAM = "Roster"
    const val DEFAULT_HOMEPAGE_LEAGUE = "League"

    /**
     * Same value as INVALID; a maximum of -1 stands for "no limit".
     */
    const val UNLIMITED_MAX_VALUE = -1

    // Dummy league
    val dummyLeagueFootball = FantasyTeam(
            sport = SPORT_FOOTBALL,
            league_id = FantasyApi.DUMMY_LEAGUE_ID
    )
    val dummyLeagueBaseball = FantasyTeam(
            sport = SPORT_BASEBALL,
            league_id = FantasyApi.DUMMY_LEAGUE_ID
    )
    val dummyLeagueBasketball = FantasyTeam(
            sport = SPORT_BASKETBALL,
            league_id = FantasyApi.DUMMY_LEAGUE_ID
    )
    val dummyLeagueHockey = FantasyTeam(
            sport = SPORT_HOCKEY,
            league_id = FantasyApi.DUMMY_LEAGUE_ID
    )

    /**
     * Each sport has its own scoreboard URL, and all four carry the same query string.
     */
    const val BASKETBALL_PRO_SCORES_URL = "https://www.fantasy-league.example/nba/scoreboard?c=sc&adSuppress=all"
    const val FOOTBALL_PRO_SCORES_URL = "https://www.fantasy-league.example/nfl/scoreboard/?c=sc&adSuppress=all"
    const val HOCKEY_PRO_SCORES_URL = "https://www.fantasy-league.example/nhl/scoreboard?c=sc&adSuppress=all"
    const val BASEBALL_PRO_SCORES_URL = "https://www.fantasy-league.example/mlb/scoreboard?c=sc&adSuppress=all"

    const val MATCH_COMPLETED = "COMPLETED"

    const val PRO_STATUS_MINORS = "M"

    const val DAILY_BASEBALL_PITCHER_STARTING = "P"
    const val DAILY_BASEBALL_NOT_STARTING = "NS"

    /**
     * A size in dp, not pixels: multiply by display density, so at density 2.0 it is 128 px.
     */
    const val APP_BAR_HEIGHT_DPS = 64f

    /**
     * Season status codes are three-letter lowercase strings.
     */
    const val SEASON_STATUS_IN_SEASON = "reg"
    const val SEASON_STATUS_PRESEASON = "pre"
    const val SEASON_STATUS_POSTSEASON = "pst"

    // Network image URLs
    const val WEATHER_ICONS_BASE_URL = "https://images.fantasy-league.example/images/fantasy/weather/themed/"
    /**
     * Unlike the other image constants here, this one is a full file URL rather than a folder
     * prefix.
     */
    const val PLAYER_IMAGES_BASE = "https://images.fantasy-league.example/images/football/nfl/players/170x170/2866395.png"
    /**
     * These end with "/", so a file name is appended directly without adding a separator.
     */
    const val TEAM_LOGOS_BASE_URL = "https://images.fantasy-league.example/images/fantasy/mobile/logos/144x144/"
    const val TEAM_HELMET_BASE_URL = "https://images.fantasy-league.example/images/fantasy/mobile/logos/helmets/"
    const val UNKNOWN_PLAYER_IMAGE_URL_BASKETBALL = "https://images.fantasy-league.example/images/basketball/nba/players/170x170/unknown.png"
    const val UNKNOWN_PLAYER_IMAGE_URL_FOOTBALL = "https://images.fantasy-league.example/images/football/nfl/players/170x170/unknown.png"
    const val UNKNOWN_PLAYER_IMAGE_URL_HOCKEY = "https://images.fantasy-league.example/images/nhl/players/170x170/unknown.png"
    const val UNKNOWN_PLAYER_IMAGE_URL_BASEBALL = "https://images.fantasy-league.example/images/baseball/mlb/players/170x170/unknown.png"

    // URL to watch pro games
    const val WATCH_FUBO_URL = "https://www.fubo.tv/welcome/leagues/191277?irad=356362&irmp=416484&sharedid=Fantasy"

    /**
     * Uppercase pro league codes, distinct from the lowercase SPORT_ names.
     */
    const val PRO_LEAGUE_NFL = "NFL"
    const val PRO_LEAGUE_NBA = "NBA"
    const val PRO_LEAGUE_MLB = "MLB"
    const val PRO_LEAGUE_NHL = "NHL"

    /**
     * Generic argument keys numbered 1 to 4; the names say nothing about what each slot holds.
     */
    const val ARG_PARAM1 = "arg_param1"
    const val ARG_PARAM2 = "arg_param2"
    const val ARG_PARAM3 = "arg_param3"
    const val ARG_PARAM4 = "arg_param4"

    /**
     * A Long with no unit given here; callers comparing it with elapsed times must use the same
     * unit.
     */
    const val FORCE_REFRESH_TIME_THRESHOLD = 5L
}
