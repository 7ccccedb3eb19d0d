/*
 * Turns the league settings and scoring data from two response bodies into five flat lists of
 * display rows, and fills all of them once while the object is built. The constructor visits
 * transactions, roster positions, roster statuses, the scoring system and scoring categories in
 * turn, and each helper writes only to its own list, so the lists share no state and their order
 * of filling does not affect the result. Fixed rule kinds get localized labels from string
 * resources and are kept only when a description is present. Stat rules get a text block built
 * from points, ranges and bonuses, plus a title chosen by sport. Any missing part of the input
 * leaves the matching list empty instead of failing.
 */
package com.renvivex.sports.fantasy.data.league.rules

import android.content.Context
import com.renvivex.sports.fantasy.R
import java.util.Locale

/**
 * The Context is a plain constructor parameter, not a property, so it is used only during
 * construction to resolve string resources. Either body may be null. The sport value is passed
 * down only to choose which stat-title table names the stat rows.
 */
class LeagueRules(context: Context, sport: String?, leagueRules: LeagueRulesBody?, scoringRules: LeagueScoringRulesBody?) {
    /**
     * Rows follow the fixed order of the calls in initTransactionRules, not the order of the
     * response, and at most twelve rows can be added.
     */
    val transactionRules: MutableList<TransactionRule> = mutableListOf()
    /**
     * One row per roster position, in response order; duplicate abbreviations are kept as separate
     * rows.
     */
    val positionRules: MutableList<PositionRule> = mutableListOf()
    /**
     * One row per roster status entry, copied in response order with no filtering.
     */
    val statusRules: MutableList<StatusRule> = mutableListOf()
    /**
     * At most four rows, always in the order scoring system, scoring period, standings tiebreaker,
     * win determination, skipping any that are null.
     */
    val scoringSystemRules: MutableList<ScoringSystemRule> = mutableListOf()
    /**
     * One row per scoring category in response order. If a category entry is null, it still yields
     * a row with an empty group label and the zero-points fallback value.
     */
    val statRules: MutableList<StatRule> = mutableListOf()

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this block must
     * stay below the five list declarations. If it were moved above them, the helpers would add to
     * lists not yet created and fail at runtime. The safe-call chains turn any missing level of
     * the response into a null argument, and each helper treats null as nothing to add.
     */
    init {
        // A null leagueRules, rules or transactions object all lead to the same null here, and
        // then no transaction rows are added.
        val transactions = leagueRules?.rules?.transactions
        // The context is passed on so the helper can resolve one label per transaction setting.
        initTransactionRules(context, transactions)

        // Positions and statuses both hang off the roster object, so a missing roster empties both
        // lists together.
        val positions = leagueRules?.rules?.roster?.positions
        initPositionRules(positions)

        // Statuses are read independently of positions, so one list can be filled while the other
        // stays empty.
        val statuses = leagueRules?.rules?.roster?.statuses
        initStatusRules(statuses)

        // This is the scoring-system object on the rules level; its own scoring_system string
        // property is read separately in initScoringSystemRules.
        val scoringSystem = leagueRules?.rules?.scoring_system
        // Only the four settings named in the helper are read from this object; any other fields
        // it carries are ignored.
        initScoringSystemRules(context, scoringSystem)

        // Stat categories come from the second body, so stat rows can exist even when leagueRules
        // is null, and the reverse also holds.
        val scoringRulesData = scoringRules?.scoring_rules
        // The sport is passed through unchanged. A null or unrecognized sport still builds every
        // stat row, but each row then gets a null title.
        initStatRules(context, sport, scoringRulesData)
    }

    /**
     * Each call pairs a localized label with the description of one transaction setting. The
     * helper drops pairs whose description is null, so only settings present in the response
     * become rows. To add a setting, add one more call at the position where its row should
     * appear.
     */
    private fun initTransactionRules(context: Context, transactions: Transactions?) {
        // The label is resolved before the null check, so a string lookup happens even for
        // settings that end up skipped.
        addToTransactions(context.getString(R.string.transaction_rule_add_drop_waiver_run), transactions?.add_drop_waiver_run?.description)
        addToTransactions(context.getString(R.string.transaction_rule_lineup_deadline), transactions?.lineup_deadline?.description)
        addToTransactions(context.getString(R.string.transaction_rule_trade_deadline), transactions?.trade_deadline?.description)
        // Policy and deadline rows are interleaved exactly as written here; the list does not
        // group them by kind.
        addToTransactions(context.getString(R.string.transaction_rule_add_drop_policy), transactions?.add_drop_policy?.description)
        addToTransactions(context.getString(R.string.transaction_rule_trade_policy), transactions?.trade_policy?.description)
        // The two lineup restriction settings are separate rows, each kept or dropped by its own
        // description.
        addToTransactions(context.getString(R.string.transaction_rule_lineup_restrict_ml_status), transactions?.lineup_restrict_ml_status?.description)
        addToTransactions(context.getString(R.string.transaction_rule_add_drop_deadline), transactions?.add_drop_deadline?.description)
        addToTransactions(context.getString(R.string.transaction_rule_lineup_restrict_i_status), transactions?.lineup_restrict_i_status?.description)
        addToTransactions(context.getString(R.string.transaction_rule_add_drop_waiver_period), transactions?.add_drop_waiver_period?.description)
        addToTransactions(context.getString(R.string.transaction_rule_lineup_policy), transactions?.lineup_policy?.description)
        addToTransactions(context.getString(R.string.transaction_rule_trade_post_season), transactions?.trade_post_season?.description)
        // This is the last row when present. Since transactionRules is only appended to, rows from
        // any later call would follow it.
        addToTransactions(context.getString(R.string.transaction_rule_add_drop_waiver_reset), transactions?.add_drop_waiver_reset?.description)
    }

    /**
     * Copies each position's abbreviation and its three limit fields into a PositionRule, without
     * checking or converting them. A null list adds nothing.
     */
    private fun initPositionRules(positions: List<Position>?) {
        // forEach keeps the response order, which becomes the display order.
        positions?.forEach {
            // The argument order decides which limit lands in which PositionRule field, so keep it
            // aligned with that constructor if either side changes.
            positionRules.add(PositionRule(it.abbr, it.min_active, it.max_active, it.max_total))
        }
    }

    /**
     * Same copying pattern as positions: the description and the min and max bounds are passed
     * through exactly as received.
     */
    private fun initStatusRules(statusList: List<Status>?) {
        statusList?.forEach {
            // No row is skipped for a null description here, unlike transaction and scoring-system
            // rows, which drop entries without one.
            statusRules.add(StatusRule(it.description, it.min, it.max))
        }
    }

    /**
     * Four fixed settings, each kept only if its value is non-null, added in the order of these
     * calls.
     */
    private fun initScoringSystemRules(context: Context, scoringSystem: ScoringSystem?) {
        // Reads the string property of the same name from the ScoringSystem object, not the object
        // itself.
        addToScoringSystem(context.getString(R.string.league_rules_scoring_system), scoringSystem?.scoring_system)
        addToScoringSystem(context.getString(R.string.league_rules_scoring_per_period), scoringSystem?.scoring_period)
        // The tiebreaker row comes after the per-period row whenever both are present.
        addToScoringSystem(context.getString(R.string.league_rules_standings_tiebreaker), scoringSystem?.standings_tiebreaker)
        // The win-determination row, when present, is always the last row in the list.
        addToScoringSystem(context.getString(R.string.league_rules_win_determination), scoringSystem?.win_determination)
    }

    /**
     * Builds one StatRule per category in response order. Categories are passed to getStatRule
     * without filtering, and getStatRule accepts a null rule.
     */
    private fun initStatRules(context: Context, sport: String?, scoringRules: ScoringRules?) {
        // A null scoringRules or null categories list adds no stat rows at all.
        scoringRules?.categories?.forEach { category ->
            statRules.add(getStatRule(context, sport, category))
        }
    }

    /**
     * A null description is the only filter: an empty string is still added as a row with blank
     * text.
     */
    private fun addToTransactions(name: String, description: String?) {
        if (description != null) {
            // Rows are only appended, so list order equals call order in initTransactionRules.
            transactionRules.add(TransactionRule(name, description))
        }
    }

    /**
     * Applies the same null-only filter as addToTransactions, but to the scoring-system list.
     */
    private fun addToScoringSystem(rule: String, description: String?) {
        if (description != null) scoringSystemRules.add(ScoringSystemRule(rule, description))
    }

    /**
     * Builds the display text for one category as lines: an optional flat points line, then one
     * line per range, then one line per bonus, joined with newlines. For example, points 2, one
     * range from 1 to 5 worth 3 with no per value, and one bonus with to "+" give three lines in
     * that order. A category with none of these falls back to a single zero-points line. The group
     * label and the title for the sport complete the row.
     */
    private fun getStatRule(context: Context, sport: String?, scoringRule: ScoringRule?): StatRule {
        // Lines are collected here in their final display order.
        val statValues = mutableListOf<String>()

        // The points line is added only when points is non-null. The value goes into the string
        // template as a format argument.
        scoringRule?.points?.let { points ->
            statValues.add(context.getString(R.string.league_rules_stats_value_points, points))
        }

        // Each range element produces exactly one line; a null or empty ranges list adds none.
        scoringRule?.ranges?.forEach { range ->
            val rule = if (range?.per != null) {
                // The per-unit template takes six arguments in this order: from, to, name, points,
                // per, then name again. A resource translation must keep that argument order.
                context.getString(
                    R.string.league_rules_stats_value_ranges_per,
                    range.from,
                    range.to,
                    scoringRule.name,
                    range.points,
                    range.per,
                    scoringRule.name
                )
            } else {
                // Without a per value, the shorter template takes from, to, name and points. A
                // null range element also takes this branch, because its per reads as null.
                context.getString(
                    R.string.league_rules_stats_value_ranges,
                    range?.from,
                    range?.to,
                    scoringRule?.name,
                    range?.points
                )
            }
            // Range lines are appended in range order, after any points line.
            statValues.add(rule)
        }

        // Bonuses are handled after all ranges, so bonus lines always follow every range line.
        scoringRule?.bonuses?.forEach { bonus ->
            val bonusRule = if (bonus?.to == "+") {
                // The open-ended template takes points, name and from, with no upper bound. For
                // example, a bonus with from 10 and to "+" fills it with its points, the stat name
                // and 10.
                context.getString(R.string.league_rules_stats_value_bonuses, bonus.points, scoringRule.name, bonus.from)

            } else {
                // The bounded template takes points, name, from and to, in that order.
                context.getString(R.string.league_rules_stats_value_bonuses_range, bonus?.points, scoringRule?.name, bonus?.from, bonus?.to)
            }
            // Each bonus adds exactly one line, in bonus order.
            statValues.add(bonusRule)
        }

        // joinToString puts each entry on its own line with no trailing newline; an empty list
        // yields an empty string.
        var value = statValues.joinToString(separator = "\n")
        // The value is empty only when no points, range or bonus line was produced, as happens for
        // a null scoringRule or one with none of those fields.
        if (value.isEmpty()) {
            // Falls back to the points template filled with "0", so the row never shows a blank
            // value.
            value = context.getString(R.string.league_rules_stats_value_points, "0")
        }
        // Group label gets a " stats" suffix unless it already contains "stats"
        val stat = scoringRule?.group?.let {
            // Lowercasing with Locale.ENGLISH makes the check case-insensitive regardless of the
            // device locale. "Batting" becomes "Batting stats", while "Pitching Stats" is kept as
            // is. A null group gives an empty label.
            if (it.lowercase(Locale.ENGLISH).contains("stats")) {
                // A group that already contains the word anywhere, in any case, is returned
                // unchanged.
                it
            } else {
                // The format has only a %s placeholder, so the result is the group text followed
                // by " stats", for example "Batting stats".
                String.format(Locale.US, "%s stats", scoringRule.group)
            }
        } ?: ""
        // The title may be null when the sport is not one of the four handled values. A rule with
        // a null name still gets a title when the sport is handled: the unknown-stat label.
        return StatRule(stat, getStatTitle(context, sport, scoringRule?.name), value)
    }

    /**
     * Chooses a title table by exact, case-sensitive match on the sport string. Any other value,
     * including null or "Baseball", returns null rather than the unknown-stat label, so the title
     * of a StatRule can be null.
     */
    private fun getStatTitle(context: Context, sport: String?, stat: String?): String? {
        // The four branches all take the same stat code; only the table changes with the sport.
        return when (sport) {
            "baseball" -> getBaseballStatTitle(context, stat)
            "hockey" -> getHockeyStatTitle(context, stat)
            "football" -> getFootballStatTitle(context, stat)
            "basketball" -> getBasketballStatTitle(context, stat)
            else -> null
        }
    }

    /**
     * Maps a baseball stat code to its localized title by exact, case-sensitive match. "Hd9"
     * matches, but "HD9" falls through to the unknown-stat label. Resource names swap "-" for "_",
     * as in "RBI-HR" and "W-L", because Android resource names allow only letters, digits and
     * underscores.
     */
    private fun getBaseballStatTitle(context: Context, stat: String?): String {
        // when compares a nullable String with equality, so a null code matches no branch and gets
        // the unknown-stat label.
        return when (stat) {
            "INNdGS" -> context.getString(R.string.league_rules_stat_baseball_INNdGS)
            "RBI-HR" -> context.getString(R.string.league_rules_stat_baseball_RBI_HR)
            "B" -> context.getString(R.string.league_rules_stat_baseball_B)
            "E" -> context.getString(R.string.league_rules_stat_baseball_E)
            "G" -> context.getString(R.string.league_rules_stat_baseball_G)
            "H" -> context.getString(R.string.league_rules_stat_baseball_H)
            "K" -> context.getString(R.string.league_rules_stat_baseball_K)
            "L" -> context.getString(R.string.league_rules_stat_baseball_L)
            "R" -> context.getString(R.string.league_rules_stat_baseball_R)
            "S" -> context.getString(R.string.league_rules_stat_baseball_S)
            "W" -> context.getString(R.string.league_rules_stat_baseball_W)
            "1B" -> context.getString(R.string.league_rules_stat_baseball_1B)
            "2B" -> context.getString(R.string.league_rules_stat_baseball_2B)
            "3B" -> context.getString(R.string.league_rules_stat_baseball_3B)
            "AB" -> context.getString(R.string.league_rules_stat_baseball_AB)
            "AO" -> context.getString(R.string.league_rules_stat_baseball_AO)
            "BA" -> context.getString(R.string.league_rules_stat_baseball_BA)
            "BB" -> context.getString(R.string.league_rules_stat_baseball_BB)
            "BP" -> context.getString(R.string.league_rules_stat_baseball_BP)
            "BS" -> context.getString(R.string.league_rules_stat_baseball_BS)
            "CG" -> context.getString(R.string.league_rules_stat_baseball_CG)
            "CI" -> context.getString(R.string.league_rules_stat_baseball_CI)
            "CS" -> context.getString(R.string.league_rules_stat_baseball_CS)
            "DT" -> context.getString(R.string.league_rules_stat_baseball_DT)
            "ER" -> context.getString(R.string.league_rules_stat_baseball_ER)
            "FC" -> context.getString(R.string.league_rules_stat_baseball_FC)
            "GF" -> context.getString(R.string.league_rules_stat_baseball_GF)
            "GO" -> context.getString(R.string.league_rules_stat_baseball_GO)
            "GS" -> context.getString(R.string.league_rules_stat_baseball_GS)
            "HA" -> context.getString(R.string.league_rules_stat_baseball_HA)
            "HB" -> context.getString(R.string.league_rules_stat_baseball_HB)
            "HD" -> context.getString(R.string.league_rules_stat_baseball_HD)
            "HP" -> context.getString(R.string.league_rules_stat_baseball_HP)
            "HR" -> context.getString(R.string.league_rules_stat_baseball_HR)
            "IB" -> context.getString(R.string.league_rules_stat_baseball_IB)
            "KO" -> context.getString(R.string.league_rules_stat_baseball_KO)
            "NH" -> context.getString(R.string.league_rules_stat_baseball_NH)
            "NW" -> context.getString(R.string.league_rules_stat_baseball_NW)
            "PA" -> context.getString(R.string.league_rules_stat_baseball_PA)
            "PC" -> context.getString(R.string.league_rules_stat_baseball_PC)
            "PG" -> context.getString(R.string.league_rules_stat_baseball_PG)
            "PO" -> context.getString(R.string.league_rules_stat_baseball_PO)
            "PP" -> context.getString(R.string.league_rules_stat_baseball_PP)
            "QS" -> context.getString(R.string.league_rules_stat_baseball_QS)
            "RA" -> context.getString(R.string.league_rules_stat_baseball_RA)
            "RL" -> context.getString(R.string.league_rules_stat_baseball_RL)
            "RP" -> context.getString(R.string.league_rules_stat_baseball_RP)
            "RW" -> context.getString(R.string.league_rules_stat_baseball_RW)
            "SB" -> context.getString(R.string.league_rules_stat_baseball_SB)
            "SF" -> context.getString(R.string.league_rules_stat_baseball_SF)
            "SH" -> context.getString(R.string.league_rules_stat_baseball_SH)
            "SO" -> context.getString(R.string.league_rules_stat_baseball_SO)
            "TB" -> context.getString(R.string.league_rules_stat_baseball_TB)
            "TM" -> context.getString(R.string.league_rules_stat_baseball_TM)
            "WP" -> context.getString(R.string.league_rules_stat_baseball_WP)
            "1BA" -> context.getString(R.string.league_rules_stat_baseball_1BA)
            "2BA" -> context.getString(R.string.league_rules_stat_baseball_2BA)
            "3BA" -> context.getString(R.string.league_rules_stat_baseball_3BA)
            "ABA" -> context.getString(R.string.league_rules_stat_baseball_ABA)
            "APP" -> context.getString(R.string.league_rules_stat_baseball_APP)
            "AST" -> context.getString(R.string.league_rules_stat_baseball_AST)
            "BAA" -> context.getString(R.string.league_rules_stat_baseball_BAA)
            "BBI" -> context.getString(R.string.league_rules_stat_baseball_BBI)
            "BFP" -> context.getString(R.string.league_rules_stat_baseball_BFP)
            "BPA" -> context.getString(R.string.league_rules_stat_baseball_BPA)
            "BSL" -> context.getString(R.string.league_rules_stat_baseball_BSL)
            "CGL" -> context.getString(R.string.league_rules_stat_baseball_CGL)
            "COM" -> context.getString(R.string.league_rules_stat_baseball_COM)
            "CSC" -> context.getString(R.string.league_rules_stat_baseball_CSC)
            "CYC" -> context.getString(R.string.league_rules_stat_baseball_CYC)
            "DPT" -> context.getString(R.string.league_rules_stat_baseball_DPT)
            "ERA" -> context.getString(R.string.league_rules_stat_baseball_ERA)
            "GDP" -> context.getString(R.string.league_rules_stat_baseball_GDP)
            "GPC" -> context.getString(R.string.league_rules_stat_baseball_GPC)
            "GST" -> context.getString(R.string.league_rules_stat_baseball_GST)
            "HIP" -> context.getString(R.string.league_rules_stat_baseball_HIP)
            "HRA" -> context.getString(R.string.league_rules_stat_baseball_HRA)
            "Hd9" -> context.getString(R.string.league_rules_stat_baseball_Hd9)
            "INN" -> context.getString(R.string.league_rules_stat_baseball_INN)
            "IRS" -> context.getString(R.string.league_rules_stat_baseball_IRS)
            "Kd9" -> context.getString(R.string.league_rules_stat_baseball_Kd9)
            "LOB" -> context.getString(R.string.league_rules_stat_baseball_LOB)
            "NHL" -> context.getString(R.string.league_rules_stat_baseball_NHL)
            "OBA" -> context.getString(R.string.league_rules_stat_baseball_OBA)
            "OBP" -> context.getString(R.string.league_rules_stat_baseball_OBP)
            "OPS" -> context.getString(R.string.league_rules_stat_baseball_OPS)
            "PBC" -> context.getString(R.string.league_rules_stat_baseball_PBC)
            "PKO" -> context.getString(R.string.league_rules_stat_baseball_PKO)
            "RBI" -> context.getString(R.string.league_rules_stat_baseball_RBI)
            "RPA" -> context.getString(R.string.league_rules_stat_baseball_RPA)
            "SBA" -> context.getString(R.string.league_rules_stat_baseball_SBA)
            "SDT" -> context.getString(R.string.league_rules_stat_baseball_SDT)
            "Rd9" -> context.getString(R.string.league_rules_stat_baseball_Rd9)
            "SLG" -> context.getString(R.string.league_rules_stat_baseball_SLG)
            "SOP" -> context.getString(R.string.league_rules_stat_baseball_SOP)
            "TBA" -> context.getString(R.string.league_rules_stat_baseball_TBA)
            "TPA" -> context.getString(R.string.league_rules_stat_baseball_TPA)
            "TPT" -> context.getString(R.string.league_rules_stat_baseball_TPT)
            "W-L" -> context.getString(R.string.league_rules_stat_baseball_W_L)
            "XBH" -> context.getString(R.string.league_rules_stat_baseball_XBH)
            "BBd9" -> context.getString(R.string.league_rules_stat_baseball_BBd9)
            "FPCT" -> context.getString(R.string.league_rules_stat_baseball_FPCT)
            "GP1B" -> context.getString(R.string.league_rules_stat_baseball_GP1B)
            "GP2B" -> context.getString(R.string.league_rules_stat_baseball_GP2B)
            "GP3B" -> context.getString(R.string.league_rules_stat_baseball_GP3B)
            "GPCF" -> context.getString(R.string.league_rules_stat_baseball_GPCF)
            "GPCI" -> context.getString(R.string.league_rules_stat_baseball_GPCI)
            "GPDH" -> context.getString(R.string.league_rules_stat_baseball_GPDH)
            "GPLF" -> context.getString(R.string.league_rules_stat_baseball_GPLF)
            "GPMI" -> context.getString(R.string.league_rules_stat_baseball_GPMI)
            "GPOF" -> context.getString(R.string.league_rules_stat_baseball_GPOF)
            "GPRF" -> context.getString(R.string.league_rules_stat_baseball_GPRF)
            "GPSS" -> context.getString(R.string.league_rules_stat_baseball_GPSS)
            "GSHR" -> context.getString(R.string.league_rules_stat_baseball_GSHR)
            "GdAO" -> context.getString(R.string.league_rules_stat_baseball_GdAO)
            "IBBI" -> context.getString(R.string.league_rules_stat_baseball_IBBI)
            "K-BB" -> context.getString(R.string.league_rules_stat_baseball_K_BB)
            "MERA" -> context.getString(R.string.league_rules_stat_baseball_MERA)
            "OUTS" -> context.getString(R.string.league_rules_stat_baseball_OUTS)
            "PKOF" -> context.getString(R.string.league_rules_stat_baseball_PKOF)
            "PPos" -> context.getString(R.string.league_rules_stat_baseball_PPos)
            "RdAB" -> context.getString(R.string.league_rules_stat_baseball_RdAB)
            "WHIP" -> context.getString(R.string.league_rules_stat_baseball_WHIP)
            "WPCT" -> context.getString(R.string.league_rules_stat_baseball_WPCT)
            "HRISP" -> context.getString(R.string.league_rules_stat_baseball_HRISP)
            "MLBST" -> context.getString(R.string.league_rules_stat_baseball_MLBST)
            "OFAST" -> context.getString(R.string.league_rules_stat_baseball_OFAST)
            "SB-CS" -> context.getString(R.string.league_rules_stat_baseball_SB_CS)
            "SBPCT" -> context.getString(R.string.league_rules_stat_baseball_SBPCT)
            "ABRISP" -> context.getString(R.string.league_rules_stat_baseball_ABRISP)
            else -> context.getString(R.string.league_rules_unknown_stat)
        }
    }

    /**
     * Hockey table with the same exact-match rules. "+/-" maps to a resource spelled plus_minus,
     * because those characters cannot appear in a resource name. Codes shared with other sports,
     * such as "G" or "GS", resolve to hockey resources here.
     */
    private fun getHockeyStatTitle(context: Context, stat: String?): String {
        // Any code not listed below, including null, returns the shared unknown-stat label rather
        // than null.
        return when (stat) {
            "SHGAWOI" -> context.getString(R.string.league_rules_stat_hockey_SHGAWOI)
            "SHGFWOI" -> context.getString(R.string.league_rules_stat_hockey_SHGFWOI)
            "A" -> context.getString(R.string.league_rules_stat_hockey_A)
            "G" -> context.getString(R.string.league_rules_stat_hockey_G)
            "L" -> context.getString(R.string.league_rules_stat_hockey_L)
            "S" -> context.getString(R.string.league_rules_stat_hockey_S)
            "W" -> context.getString(R.string.league_rules_stat_hockey_W)
            "2W" -> context.getString(R.string.league_rules_stat_hockey_2W)
            "BS" -> context.getString(R.string.league_rules_stat_hockey_BS)
            "DA" -> context.getString(R.string.league_rules_stat_hockey_DA)
            "DG" -> context.getString(R.string.league_rules_stat_hockey_DG)
            "FG" -> context.getString(R.string.league_rules_stat_hockey_FG)
            "GA" -> context.getString(R.string.league_rules_stat_hockey_GA)
            "GP" -> context.getString(R.string.league_rules_stat_hockey_GP)
            "GS" -> context.getString(R.string.league_rules_stat_hockey_GS)
            "HT" -> context.getString(R.string.league_rules_stat_hockey_HT)
            "OL" -> context.getString(R.string.league_rules_stat_hockey_OL)
            "OW" -> context.getString(R.string.league_rules_stat_hockey_OW)
            "SO" -> context.getString(R.string.league_rules_stat_hockey_SO)
            "+/-" -> context.getString(R.string.league_rules_stat_hockey_plus_minus)
            "1PG" -> context.getString(R.string.league_rules_stat_hockey_1PG)
            "2PG" -> context.getString(R.string.league_rules_stat_hockey_2PG)
            "3PG" -> context.getString(R.string.league_rules_stat_hockey_3PG)
            "ENG" -> context.getString(R.string.league_rules_stat_hockey_ENG)
            "FOL" -> context.getString(R.string.league_rules_stat_hockey_FOL)
            "FOW" -> context.getString(R.string.league_rules_stat_hockey_FOW)
            "GAA" -> context.getString(R.string.league_rules_stat_hockey_GAA)
            "GGP" -> context.getString(R.string.league_rules_stat_hockey_GGP)
            "GWG" -> context.getString(R.string.league_rules_stat_hockey_GWG)
            "Maj" -> context.getString(R.string.league_rules_stat_hockey_Maj)
            "Min" -> context.getString(R.string.league_rules_stat_hockey_Min)
            "Mis" -> context.getString(R.string.league_rules_stat_hockey_Mis)
            "Mnr" -> context.getString(R.string.league_rules_stat_hockey_Mnr)
            "OPP" -> context.getString(R.string.league_rules_stat_hockey_OPP)
            "OTG" -> context.getString(R.string.league_rules_stat_hockey_OTG)
            "PIM" -> context.getString(R.string.league_rules_stat_hockey_PIM)
            "PPA" -> context.getString(R.string.league_rules_stat_hockey_PPA)
            "PPG" -> context.getString(R.string.league_rules_stat_hockey_PPG)
            "PPO" -> context.getString(R.string.league_rules_stat_hockey_PPO)
            "PSG" -> context.getString(R.string.league_rules_stat_hockey_PSG)
            "PTS" -> context.getString(R.string.league_rules_stat_hockey_PTS)
            "Pct" -> context.getString(R.string.league_rules_stat_hockey_Pct)
            "SHA" -> context.getString(R.string.league_rules_stat_hockey_SHA)
            "SHG" -> context.getString(R.string.league_rules_stat_hockey_SHG)
            "SOG" -> context.getString(R.string.league_rules_stat_hockey_SOG)
            "STA" -> context.getString(R.string.league_rules_stat_hockey_STA)
            "STG" -> context.getString(R.string.league_rules_stat_hockey_STG)
            "TOI" -> context.getString(R.string.league_rules_stat_hockey_TOI)
            "GPTS" -> context.getString(R.string.league_rules_stat_hockey_GPTS)
            "Hits" -> context.getString(R.string.league_rules_stat_hockey_Hits)
            "SHOA" -> context.getString(R.string.league_rules_stat_hockey_SHOA)
            "SHOG" -> context.getString(R.string.league_rules_stat_hockey_SHOG)
            "SHOL" -> context.getString(R.string.league_rules_stat_hockey_SHOL)
            "SHOS" -> context.getString(R.string.league_rules_stat_hockey_SHOS)
            "SHOW" -> context.getString(R.string.league_rules_stat_hockey_SHOW)
            "SOGA" -> context.getString(R.string.league_rules_stat_hockey_SOGA)
            "SPct" -> context.getString(R.string.league_rules_stat_hockey_SPct)
            "PPPTS" -> context.getString(R.string.league_rules_stat_hockey_PPPTS)
            "PPTOI" -> context.getString(R.string.league_rules_stat_hockey_PPTOI)
            "SHOAA" -> context.getString(R.string.league_rules_stat_hockey_SHOAA)
            "SHOGA" -> context.getString(R.string.league_rules_stat_hockey_SHOGA)
            "SHPTS" -> context.getString(R.string.league_rules_stat_hockey_SHPTS)
            "SHTOI" -> context.getString(R.string.league_rules_stat_hockey_SHTOI)
            "STPTS" -> context.getString(R.string.league_rules_stat_hockey_STPTS)
            "Shfts" -> context.getString(R.string.league_rules_stat_hockey_Shfts)
            "PPGAWOI" -> context.getString(R.string.league_rules_stat_hockey_PPGAWOI)
            "PPGFWOI" -> context.getString(R.string.league_rules_stat_hockey_PPGFWOI)
            else -> context.getString(R.string.league_rules_unknown_stat)
        }
    }

    /**
     * Football table. Mixed-case codes such as "PaYd", "Int" and "Tar" must match exactly;
     * anything else, including a null code, yields the unknown-stat label.
     */
    private fun getFootballStatTitle(context: Context, stat: String?): String {
        // Branch order does not matter, since each branch matches a distinct literal.
        return when (stat) {
            "PaNetA" -> context.getString(R.string.league_rules_stat_football_PaNetA)
            "PaRuYd" -> context.getString(R.string.league_rules_stat_football_PaRuYd)
            "STY1PT" -> context.getString(R.string.league_rules_stat_football_STY1PT)
            "RuReYd" -> context.getString(R.string.league_rules_stat_football_RuReYd)
            "Sacked" -> context.getString(R.string.league_rules_stat_football_Sacked)
            "TarPct" -> context.getString(R.string.league_rules_stat_football_TarPct)
            "ReAvgMin" -> context.getString(R.string.league_rules_stat_football_ReAvgMin)
            "RateMin" -> context.getString(R.string.league_rules_stat_football_RateMin)
            "ReFDPct" -> context.getString(R.string.league_rules_stat_football_ReFDPct)
            "CmpPctMin" -> context.getString(R.string.league_rules_stat_football_CmpPctMin)
            "RuAvgMin" -> context.getString(R.string.league_rules_stat_football_RuAvgMin)
            "FG19Att" -> context.getString(R.string.league_rules_stat_football_FG19Att)
            "FG29Att" -> context.getString(R.string.league_rules_stat_football_FG29Att)
            "FG39Att" -> context.getString(R.string.league_rules_stat_football_FG39Att)
            "FG49Att" -> context.getString(R.string.league_rules_stat_football_FG49Att)
            "FG50Att" -> context.getString(R.string.league_rules_stat_football_FG50Att)
            "BP" -> context.getString(R.string.league_rules_stat_football_BP)
            "FF" -> context.getString(R.string.league_rules_stat_football_FF)
            "FG" -> context.getString(R.string.league_rules_stat_football_FG)
            "FL" -> context.getString(R.string.league_rules_stat_football_FL)
            "KR" -> context.getString(R.string.league_rules_stat_football_KR)
            "PA" -> context.getString(R.string.league_rules_stat_football_PA)
            "PR" -> context.getString(R.string.league_rules_stat_football_PR)
            "TF" -> context.getString(R.string.league_rules_stat_football_TF)
            "TK" -> context.getString(R.string.league_rules_stat_football_TK)
            "XP" -> context.getString(R.string.league_rules_stat_football_XP)
            "ATK" -> context.getString(R.string.league_rules_stat_football_ATK)
            "BFB" -> context.getString(R.string.league_rules_stat_football_BFB)
            "BXP" -> context.getString(R.string.league_rules_stat_football_BXP)
            "DFR" -> context.getString(R.string.league_rules_stat_football_DFR)
            "DPA" -> context.getString(R.string.league_rules_stat_football_DPA)
            "DTD" -> context.getString(R.string.league_rules_stat_football_DTD)
            "FGA" -> context.getString(R.string.league_rules_stat_football_FGA)
            "FGB" -> context.getString(R.string.league_rules_stat_football_FGB)
            "Int" -> context.getString(R.string.league_rules_stat_football_Int)
            "MFG" -> context.getString(R.string.league_rules_stat_football_MFG)
            "MXP" -> context.getString(R.string.league_rules_stat_football_MXP)
            "OFR" -> context.getString(R.string.league_rules_stat_football_OFR)
            "STY" -> context.getString(R.string.league_rules_stat_football_STY)
            "Tar" -> context.getString(R.string.league_rules_stat_football_Tar)
            "XPB" -> context.getString(R.string.league_rules_stat_football_XPB)
            "YDS" -> context.getString(R.string.league_rules_stat_football_YDS)
            "YLS" -> context.getString(R.string.league_rules_stat_football_YLS)
            "BFTD" -> context.getString(R.string.league_rules_stat_football_BFTD)
            "BPTD" -> context.getString(R.string.league_rules_stat_football_BPTD)
            "DFTD" -> context.getString(R.string.league_rules_stat_football_DFTD)
            "FG19" -> context.getString(R.string.league_rules_stat_football_FG19)
            "FG29" -> context.getString(R.string.league_rules_stat_football_FG29)
            "FG39" -> context.getString(R.string.league_rules_stat_football_FG39)
            "FG49" -> context.getString(R.string.league_rules_stat_football_FG49)
            "FG50" -> context.getString(R.string.league_rules_stat_football_FG50)
            "FGLg" -> context.getString(R.string.league_rules_stat_football_FGLg)
            "KRTD" -> context.getString(R.string.league_rules_stat_football_KRTD)
            "KRYd" -> context.getString(R.string.league_rules_stat_football_KRYd)
            "PDef" -> context.getString(R.string.league_rules_stat_football_PDef)
            "PRTD" -> context.getString(R.string.league_rules_stat_football_PRTD)
            "PRYd" -> context.getString(R.string.league_rules_stat_football_PRYd)
            "Pa20" -> context.getString(R.string.league_rules_stat_football_Pa20)
            "Pa2P" -> context.getString(R.string.league_rules_stat_football_Pa2P)
            "Pa40" -> context.getString(R.string.league_rules_stat_football_Pa40)
            "PaFD" -> context.getString(R.string.league_rules_stat_football_PaFD)
            "PaLg" -> context.getString(R.string.league_rules_stat_football_PaLg)
            "PaTD" -> context.getString(R.string.league_rules_stat_football_PaTD)
            "PaYd" -> context.getString(R.string.league_rules_stat_football_PaYd)
            "SACK" -> context.getString(R.string.league_rules_stat_football_SACK)
            "Rate" -> context.getString(R.string.league_rules_stat_football_Rate)
            "Re20" -> context.getString(R.string.league_rules_stat_football_Re20)
            "Re2P" -> context.getString(R.string.league_rules_stat_football_Re2P)
            "Re40" -> context.getString(R.string.league_rules_stat_football_Re40)
            "ReFD" -> context.getString(R.string.league_rules_stat_football_ReFD)
            "ReLg" -> context.getString(R.string.league_rules_stat_football_ReLg)
            "ReTD" -> context.getString(R.string.league_rules_stat_football_ReTD)
            "ReYd" -> context.getString(R.string.league_rules_stat_football_ReYd)
            "STPA" -> context.getString(R.string.league_rules_stat_football_STPA)
            "STTD" -> context.getString(R.string.league_rules_stat_football_STTD)
            "Ru20" -> context.getString(R.string.league_rules_stat_football_Ru20)
            "Ru2P" -> context.getString(R.string.league_rules_stat_football_Ru2P)
            "RuFD" -> context.getString(R.string.league_rules_stat_football_RuFD)
            "RuLg" -> context.getString(R.string.league_rules_stat_football_RuLg)
            "RuTD" -> context.getString(R.string.league_rules_stat_football_RuTD)
            "RuYd" -> context.getString(R.string.league_rules_stat_football_RuYd)
            "YAtt" -> context.getString(R.string.league_rules_stat_football_YAtt)
            "DFRTD" -> context.getString(R.string.league_rules_stat_football_DFRTD)
            "DFRYd" -> context.getString(R.string.league_rules_stat_football_DFRYd)
            "DSTPA" -> context.getString(R.string.league_rules_stat_football_DSTPA)
            "IFRTD" -> context.getString(R.string.league_rules_stat_football_IFRTD)
            "IKRTD" -> context.getString(R.string.league_rules_stat_football_IKRTD)
            "IKRYd" -> context.getString(R.string.league_rules_stat_football_IKRYd)
            "IPRTD" -> context.getString(R.string.league_rules_stat_football_IPRTD)
            "IPRYd" -> context.getString(R.string.league_rules_stat_football_IPRYd)
            "IntTD" -> context.getString(R.string.league_rules_stat_football_IntTD)
            "IntYd" -> context.getString(R.string.league_rules_stat_football_IntYd)
            "KRAvg" -> context.getString(R.string.league_rules_stat_football_KRAvg)
            "OFRTD" -> context.getString(R.string.league_rules_stat_football_OFRTD)
            "PRAvg" -> context.getString(R.string.league_rules_stat_football_PRAvg)
            "PRTDA" -> context.getString(R.string.league_rules_stat_football_PRTDA)
            "PaAtt" -> context.getString(R.string.league_rules_stat_football_PaAtt)
            "PaCmp" -> context.getString(R.string.league_rules_stat_football_PaCmp)
            "PaInt" -> context.getString(R.string.league_rules_stat_football_PaInt)
            "PaYdA" -> context.getString(R.string.league_rules_stat_football_PaYdA)
            "ReAvg" -> context.getString(R.string.league_rules_stat_football_ReAvg)
            "SFRTD" -> context.getString(R.string.league_rules_stat_football_SFRTD)
            "Recpt" -> context.getString(R.string.league_rules_stat_football_Recpt)
            "ST2PT" -> context.getString(R.string.league_rules_stat_football_ST2PT)
            "RuAtt" -> context.getString(R.string.league_rules_stat_football_RuAtt)
            "RuAvg" -> context.getString(R.string.league_rules_stat_football_RuAvg)
            "RuYdA" -> context.getString(R.string.league_rules_stat_football_RuYdA)
            "TotYd" -> context.getString(R.string.league_rules_stat_football_TotYd)
            "XPAtt" -> context.getString(R.string.league_rules_stat_football_XPAtt)
            "PaIntTD" -> context.getString(R.string.league_rules_stat_football_PaIntTD)
            "CmpPct" -> context.getString(R.string.league_rules_stat_football_CmpPct)
            "Fum2PK" -> context.getString(R.string.league_rules_stat_football_Fum2PK)
            "Fum2PT" -> context.getString(R.string.league_rules_stat_football_Fum2PT)
            else -> context.getString(R.string.league_rules_unknown_stat)

        }
    }

    /**
     * Basketball table. The same code can name a different stat in each sport, so "E", "G" and
     * "FG" resolve to basketball resources here rather than to the baseball or football ones.
     */
    private fun getBasketballStatTitle(context: Context, stat: String?): String {
        // Unlisted codes and null fall to the shared unknown-stat label, the same as in the other
        // three tables.
        return when (stat) {
            "E" -> context.getString(R.string.league_rules_stat_basketball_E)
            "G" -> context.getString(R.string.league_rules_stat_basketball_G)
            "BK" -> context.getString(R.string.league_rules_stat_basketball_BK)
            "DD" -> context.getString(R.string.league_rules_stat_basketball_DD)
            "DQ" -> context.getString(R.string.league_rules_stat_basketball_DQ)
            "FF" -> context.getString(R.string.league_rules_stat_basketball_FF)
            "FG" -> context.getString(R.string.league_rules_stat_basketball_FG)
            "FT" -> context.getString(R.string.league_rules_stat_basketball_FT)
            "GS" -> context.getString(R.string.league_rules_stat_basketball_GS)
            "PF" -> context.getString(R.string.league_rules_stat_basketball_PF)
            "QD" -> context.getString(R.string.league_rules_stat_basketball_QD)
            "ST" -> context.getString(R.string.league_rules_stat_basketball_ST)
            "TD" -> context.getString(R.string.league_rules_stat_basketball_TD)
            "TF" -> context.getString(R.string.league_rules_stat_basketball_TF)
            "TO" -> context.getString(R.string.league_rules_stat_basketball_TO)
            "2PM" -> context.getString(R.string.league_rules_stat_basketball_2PM)
            "3PG" -> context.getString(R.string.league_rules_stat_basketball_3PG)
            "3PT" -> context.getString(R.string.league_rules_stat_basketball_3PT)
            "APG" -> context.getString(R.string.league_rules_stat_basketball_APG)
            "AST" -> context.getString(R.string.league_rules_stat_basketball_AST)
            "ATO" -> context.getString(R.string.league_rules_stat_basketball_ATO)
            "BPG" -> context.getString(R.string.league_rules_stat_basketball_BPG)
            "DRB" -> context.getString(R.string.league_rules_stat_basketball_DRB)
            "FGA" -> context.getString(R.string.league_rules_stat_basketball_FGA)
            "FGP" -> context.getString(R.string.league_rules_stat_basketball_FGP)
            "FTA" -> context.getString(R.string.league_rules_stat_basketball_FTA)
            "FTP" -> context.getString(R.string.league_rules_stat_basketball_FTP)
            "MFG" -> context.getString(R.string.league_rules_stat_basketball_MFG)
            "MFT" -> context.getString(R.string.league_rules_stat_basketball_MFT)
            "MPG" -> context.getString(R.string.league_rules_stat_basketball_MPG)
            "Min" -> context.getString(R.string.league_rules_stat_basketball_Min)
            "ORB" -> context.getString(R.string.league_rules_stat_basketball_ORB)
            "PPG" -> context.getString(R.string.league_rules_stat_basketball_PPG)
            "PTS" -> context.getString(R.string.league_rules_stat_basketball_PTS)
            "RPG" -> context.getString(R.string.league_rules_stat_basketball_RPG)
            "SPG" -> context.getString(R.string.league_rules_stat_basketball_SPG)
            "STO" -> context.getString(R.string.league_rules_stat_basketball_STO)
            "TPG" -> context.getString(R.string.league_rules_stat_basketball_TPG)
            "TPM" -> context.getString(R.string.league_rules_stat_basketball_TPM)
            "TRB" -> context.getString(R.string.league_rules_stat_basketball_TRB)
            "3PTA" -> context.getString(R.string.league_rules_stat_basketball_3PTA)
            "3PTP" -> context.getString(R.string.league_rules_stat_basketball_3PTP)
            "AFGP" -> context.getString(R.string.league_rules_stat_basketball_AFGP)
            "M3PT" -> context.getString(R.string.league_rules_stat_basketball_M3PT)
            else -> context.getString(R.string.league_rules_unknown_stat)
        }
    }
}
