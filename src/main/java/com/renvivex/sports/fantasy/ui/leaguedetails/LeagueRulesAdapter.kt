/*
 * Shows a league's rules as a RecyclerView list in one of three modes (roster limits,
 * transactions, scoring), with section headers that the sticky-header widget can pin. setData
 * flattens the LeagueRules into three prebuilt lists, each section opened by a LeagueRuleHeader
 * whose type is one of the rule view-type codes. setRules points `rules` at the list for
 * rulesMode, and every adapter and sticky callback reads positions from that list. getItemViewType
 * maps each element's class to a view type, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder casts holder and rule back by that same mapping.
 */
package com.renvivex.sports.fantasy.ui.leaguedetails

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import selvimex.sticky.widget.StickyHeaderAdapter
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.league.rules.LeagueRule
import com.renvivex.sports.fantasy.data.league.rules.LeagueRuleHeader
import com.renvivex.sports.fantasy.data.league.rules.LeagueRules
import com.renvivex.sports.fantasy.data.league.rules.PositionRule
import com.renvivex.sports.fantasy.data.league.rules.ScoringSystemRule
import com.renvivex.sports.fantasy.data.league.rules.StatRule
import com.renvivex.sports.fantasy.data.league.rules.StatusRule
import com.renvivex.sports.fantasy.data.league.rules.TransactionRule

/**
 * Implements the sticky contract through isItemSticky, getStickyViewType, onCreateStickyViewHolder
 * and onBindStickyViewHolder, which the regular create and bind paths reuse for in-list headers.
 */
class LeagueRulesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyHeaderAdapter {

    companion object {
        /**
         * Returned for any element class not listed in getItemViewType; onCreateViewHolder throws
         * on it.
         */
        private const val TYPE_UNKNOWN = -1
        /**
         * The rule codes below serve both as RecyclerView view types and as LeagueRuleHeader.type
         * values naming which section a header opens.
         */
        private const val TYPE_HEADER = 0
        private const val TYPE_HEADER_ROSTER_LIMITS = 1
        private const val TYPE_STATUS_RULE = 2
        private const val TYPE_POSITION_RULE = 3
        private const val TYPE_TRANSACTION_RULE = 4
        private const val TYPE_SCORING_RULE = 5
        private const val TYPE_STAT_RULE = 6

        /**
         * Public so callers can assign rulesMode; any other value leaves rules pointing at its
         * current list.
         */
        const val MODE_ROSTER = 0
        const val MODE_TRANSACTIONS = 1
        const val MODE_SCORING = 2
    }

    /**
     * Null until setData is called with data; hasData reports this.
     */
    private var data: LeagueRules? = null
    /**
     * Rebuilt in place by setData; rules holds a reference to one of these lists, not a copy, so a
     * rebuild changes what is shown.
     */
    private val scoringRules = mutableListOf<LeagueRule>()
    private val rosterLimitRules = mutableListOf<LeagueRule>()
    private val transactionRules = mutableListOf<LeagueRule>()
    /**
     * Starts empty, so getItemCount is 0 before setData and before any mode change.
     */
    var rules: List<LeagueRule> = emptyList()

    /**
     * Scoring is shown by default; each assignment reselects the list and refreshes every row,
     * even when the mode is unchanged.
     */
    var rulesMode = MODE_SCORING
        set(value) {
            field = value
            setRules()
            notifyDataSetChanged()
        }

    /**
     * A null argument still leaves headers in place: one in scoring, two in roster limits and one
     * in transactions.
     */
    fun setData(data: LeagueRules?) {
        this.data = data
        buildScoringRules()
        buildRosterLimitRules()
        buildTransactionRules()
        setRules()
        notifyDataSetChanged()
    }

    private fun buildScoringRules() {
        scoringRules.clear()

        // Tracks the category of the previous stat rule, so a header is added only when the
        // category changes between neighbours. Categories A, A, B, A give headers A, B, A. Leading
        // rules with a null category get no header, since null equals the starting value.
        var currentCategory: String? = null

        // The scoring section opens with its own header, followed by all scoring-system rules and
        // then the grouped stat rules.
        scoringRules.add(LeagueRuleHeader(TYPE_SCORING_RULE))
        data?.scoringSystemRules?.let { scoringRules.addAll(it) }

        data?.statRules?.forEach { statRule ->
            if (currentCategory != statRule.category) {
                currentCategory = statRule.category
                // The category is carried as the header title, which onBindStickyViewHolder shows
                // for stat headers.
                scoringRules.add(LeagueRuleHeader(TYPE_STAT_RULE, currentCategory))
            }
            scoringRules.add(statRule)
        }
    }

    private fun buildRosterLimitRules() {
        rosterLimitRules.clear()

        // Two sections, status then position, each under a header that maps to the roster-limits
        // header layout.
        rosterLimitRules.add(LeagueRuleHeader(TYPE_STATUS_RULE))
        data?.statusRules?.forEach { statusRule ->
            rosterLimitRules.add(statusRule)
        }

        rosterLimitRules.add(LeagueRuleHeader(TYPE_POSITION_RULE))
        data?.positionRules?.forEach { positionRule ->
            rosterLimitRules.add(positionRule)
        }
    }

    private fun buildTransactionRules() {
        transactionRules.clear()

        transactionRules.add(LeagueRuleHeader(TYPE_TRANSACTION_RULE))
        data?.transactionRules?.let { transactionRules.addAll(it) }
    }

    fun hasData() = data != null

    private fun setRules() {
        // The else branch keeps the current list, so an unknown mode shows the previous mode's
        // rules.
        rules = when(rulesMode) {
            MODE_ROSTER -> rosterLimitRules
            MODE_TRANSACTIONS-> transactionRules
            MODE_SCORING-> scoringRules
            else -> rules
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Status and position headers get the column-style roster header; every other header type
        // gets the plain section header.
        return when (val rule = rules[position]) {

            is LeagueRuleHeader -> {
                // Special header for roster limits page
                when (rule.type) {
                    TYPE_STATUS_RULE,
                    TYPE_POSITION_RULE -> TYPE_HEADER_ROSTER_LIMITS
                    else -> TYPE_HEADER
                }
            }

            is TransactionRule -> TYPE_TRANSACTION_RULE

            is PositionRule -> TYPE_POSITION_RULE

            is ScoringSystemRule -> TYPE_SCORING_RULE

            is StatRule -> TYPE_STAT_RULE

            is StatusRule -> TYPE_STATUS_RULE

            else -> TYPE_UNKNOWN
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        val inflater = LayoutInflater.from(parent.context)
        when (viewType) {

            // Headers are created through the sticky path, so in-list and pinned headers use the
            // same holder class and layouts.
            TYPE_HEADER,
            TYPE_HEADER_ROSTER_LIMITS -> holder = onCreateStickyViewHolder(parent, viewType)

            TYPE_STATUS_RULE -> {
                val view = inflater.inflate(R.layout.list_item_league_rules_status, parent, false)
                holder = StatusRulesViewHolder(view)
            }

            TYPE_POSITION_RULE -> {
                val view = inflater.inflate(R.layout.list_item_league_rules_position, parent, false)
                holder = PositionRulesViewHolder(view)
            }

            TYPE_TRANSACTION_RULE -> {
                val view = inflater.inflate(R.layout.list_item_league_rules_transaction,parent,false)
                holder = TransactionRulesViewHolder(view)
            }

            TYPE_SCORING_RULE -> {
                val view = inflater.inflate(R.layout.list_item_league_rules_scoring_system, parent, false)
                holder = ScoringRulesViewHolder(view)
            }

            TYPE_STAT_RULE -> {
                val view = inflater.inflate(R.layout.list_item_league_rules_stat, parent, false)
                holder = StatRulesViewHolder(view)
            }

            else -> {
                // Reached for TYPE_UNKNOWN, so every element in rules must be one of the handled
                // classes.
                throw IllegalArgumentException("Unknown viewType: $viewType")
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val rule = rules[position]
        // The holder and rule casts below depend on this mapping matching the element class at the
        // position.
        when (getItemViewType(position)) {

            TYPE_HEADER,
            TYPE_HEADER_ROSTER_LIMITS -> onBindStickyViewHolder(holder, position)

            TYPE_STATUS_RULE -> {
                val viewHolder = holder as StatusRulesViewHolder
                // Each binder accepts a nullable rule and writes null text when the rule is null.
                bindStatus(viewHolder, rule as StatusRule?)
            }

            TYPE_POSITION_RULE -> {
                val viewHolder = holder as PositionRulesViewHolder
                bindPosition(viewHolder, rule as PositionRule)
            }

            TYPE_TRANSACTION_RULE -> {
                val viewHolder = holder as TransactionRulesViewHolder
                bindTransaction(viewHolder, rule as TransactionRule)
            }

            TYPE_SCORING_RULE -> {
                 val viewHolder = holder as ScoringRulesViewHolder
                 bindScoring(viewHolder, rule as ScoringSystemRule)
            }

            TYPE_STAT_RULE -> {
                val viewHolder = holder as StatRulesViewHolder
                bindStat(viewHolder, rule as StatRule)
            }
        }
    }

    override fun getItemCount(): Int = rules.size

    private fun bindTransaction(holder: TransactionRulesViewHolder, rule: TransactionRule?) {
        // Views are nullable because findViewById returns null when the inflated layout lacks that
        // id; missing views are skipped.
        holder.name?.text = rule?.name
        holder.description?.text = rule?.value
    }

    private fun bindStatus(holder: StatusRulesViewHolder, rule: StatusRule?) {
        holder.name?.text = rule?.name
        holder.min?.text = rule?.min
        holder.max?.text = rule?.max

    }

    private fun bindPosition(holder: PositionRulesViewHolder, rule: PositionRule?) {
        holder.name?.text = rule?.name
        holder.minActive?.text = rule?.minActive
        holder.maxActive?.text = rule?.maxActive
        holder.maxTotal?.text = rule?.maxTotal
    }

    private fun bindScoring(holder: ScoringRulesViewHolder, rule: ScoringSystemRule?) {
        holder.name?.text = rule?.name
        holder.description?.text = rule?.value
    }

    private fun bindStat(holder: StatRulesViewHolder, rule: StatRule?) {
        holder.stat?.text = rule?.name
        holder.value?.text = rule?.value
    }

    override fun getStickyViewType(position: Int): Int {
        // Only valid for header positions, which isItemSticky identifies; any other element throws
        // ClassCastException. The mapping matches getItemViewType for headers.
        return when ((rules[position] as LeagueRuleHeader).type) {
            TYPE_STATUS_RULE,
            TYPE_POSITION_RULE -> TYPE_HEADER_ROSTER_LIMITS
            else -> TYPE_HEADER
        }
    }

    override fun isItemSticky(position: Int): Boolean {
        return rules[position] is LeagueRuleHeader
    }

    override fun onBindStickyViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val header = rules[position] as LeagueRuleHeader
        val rulesHolder = holder as LeagueRulesHeaderViewHolder
        // Holders are reused across header types, so stale texts are cleared first. clear does not
        // reset visibility; only the status and position cases set text3's visibility.
        rulesHolder.clear()
        when (header.type) {
            TYPE_STATUS_RULE -> {
                rulesHolder.title?.text = rulesHolder.itemView.context.getString(R.string.league_rules_header_status)
                rulesHolder.text1?.text = rulesHolder.itemView.context.getString(R.string.league_rules_header_min)
                rulesHolder.text2?.text = rulesHolder.itemView.context.getString(R.string.league_rules_header_max)
                rulesHolder.text3?.visibility = View.GONE
            }
            TYPE_POSITION_RULE -> {
                rulesHolder.title?.text = rulesHolder.itemView.context.getString(R.string.league_rules_header_position)
                rulesHolder.text1?.text = rulesHolder.itemView.context.getString(R.string.league_rules_header_active_min)
                rulesHolder.text2?.text = rulesHolder.itemView.context.getString(R.string.league_rules_header_active_max)
                rulesHolder.text3?.text = rulesHolder.itemView.context.getString(R.string.league_rules_header_total)
                rulesHolder.text3?.visibility = View.VISIBLE
            }
            // Transaction and scoring headers share the same titles; text2 and text3 stay cleared.
            TYPE_TRANSACTION_RULE -> {
                rulesHolder.title?.text = rulesHolder.itemView.context.getString(R.string.league_rules_header_description)
                rulesHolder.text1?.text = rulesHolder.itemView.context.getString(R.string.league_rules_header_setting)
            }
            TYPE_SCORING_RULE -> {
                rulesHolder.title?.text = rulesHolder.itemView.context.getString(R.string.league_rules_header_description)
                rulesHolder.text1?.text = rulesHolder.itemView.context.getString(R.string.league_rules_header_setting)
            }
            TYPE_STAT_RULE -> {
                // Stat headers show only the category carried in the header; the column texts stay
                // cleared.
                rulesHolder.title?.text = header.title
            }
        }
    }

    override fun onCreateStickyViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Roster-limits headers get a layout with columns, which the status and position cases
        // fill.
        val layoutId = if(viewType == TYPE_HEADER_ROSTER_LIMITS)
             R.layout.list_item_league_rules_roster_limits_header
        else
            R.layout.list_item_league_rules_section_header


        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return LeagueRulesHeaderViewHolder(view)
    }

    /**
     * The rule holders below look up their views once, at creation, and the matching bind method
     * fills them.
     */
    class ScoringRulesViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var name: TextView? = view.findViewById(R.id.name)
        var description: TextView? = view.findViewById(R.id.description)
    }

    class StatusRulesViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var name: TextView? = view.findViewById(R.id.name)
        var min: TextView? = view.findViewById(R.id.min)
        var max: TextView? = view.findViewById(R.id.max)
    }

    class PositionRulesViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var name: TextView? = view.findViewById(R.id.name)
        var minActive: TextView? = view.findViewById(R.id.min_active)
        var maxActive: TextView? = view.findViewById(R.id.max_active)
        var maxTotal: TextView? = view.findViewById(R.id.max_total)
    }

    class TransactionRulesViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var name: TextView? = view.findViewById(R.id.name)
        var description: TextView? = view.findViewById(R.id.description)
    }

    class StatRulesViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var stat: TextView? = view.findViewById(R.id.stat)
        var value: TextView? = view.findViewById(R.id.value)
    }

    /**
     * Shared by both header layouts, so any of these views may be null when a layout lacks its id.
     */
    class LeagueRulesHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var title: TextView? = view.findViewById(R.id.title)
        var text1: TextView? = view.findViewById(R.id.text1)
        var text2: TextView? = view.findViewById(R.id.text2)
        var text3: TextView? = view.findViewById(R.id.text3)

        /**
         * Resets text only, leaving each view's visibility as the previous bind left it.
         */
        fun clear() {
            title?.text = null
            text1?.text = null
            text2?.text = null
            text3?.text = null
        }

    }
}
