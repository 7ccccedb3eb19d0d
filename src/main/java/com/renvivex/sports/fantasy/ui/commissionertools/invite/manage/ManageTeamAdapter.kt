/*
 * Shows a team's details and its owners in one list, under two sticky section headers. setData
 * flattens the data into a single list in a fixed order: header, team, then a second header and
 * the owners if there are any. Row types, header titles and stickiness are all chosen from the
 * position alone, so they only line up with that order. The owner rows set their overflow menu per
 * owner from its invite state and option list. Taps on team fields and chosen menu actions are
 * posted to the default EventBus rather than handled here.
 */
package com.renvivex.sports.fantasy.ui.commissionertools.invite.manage

import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import selvimex.sticky.widget.StickyHeaderAdapter
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.league.manage.Team
import com.renvivex.sports.fantasy.ui.commissionertools.invite.Events
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.ViewUtils
import com.renvivex.sports.fantasy.widget.IconPopupMenu
import com.renvivex.sports.fantasy.widget.ValueView
import org.greenrobot.eventbus.EventBus

class ManageTeamAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyHeaderAdapter {

    companion object {
        /**
         * Both section headers share STICKY_HEADER; OWNER_VIEW and CO_OWNER_VIEW share one layout
         * and holder and differ only in how they are bound.
         */
        private const val STICKY_HEADER = 0
        private const val TEAM_VIEW = 1
        private const val OWNER_VIEW = 2
        private const val CO_OWNER_VIEW = 3
    }

    /**
     * A marker with no fields: headers are told apart by their position, not by this object.
     */
    inner class StickyHeader

    /**
     * Posted with NAME or ABBREV when the matching team row is tapped.
     */
    class TeamInfoClickedEvent(val infoType: Int) {
        companion object {
            const val NAME = 1
            const val ABBREV = 2
        }
    }

    /**
     * Holds StickyHeader markers, a nullable Team and OwnerEntry items, so it is typed Any? and
     * callers cast by position.
     */
    val data = mutableListOf<Any?>()

    /**
     * The team header and team slot are always added, even for a null team. For example, three
     * owners give six rows: 0 header, 1 team, 2 header, 3 to 5 owners; null or empty owners give
     * only two rows.
     */
    fun setData(team: Team?, owners: List<OwnerEntry>?) {
        data.clear()

        // Team header
        data.add(StickyHeader())
        data.add(team)

        // Owner header
        if (!owners.isNullOrEmpty()) {
            data.add(StickyHeader())
            data.addAll(owners)
        }

        // The whole list may change shape, so every row is rebound.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            STICKY_HEADER -> onCreateStickyViewHolder(parent, viewType)
            TEAM_VIEW -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_team_info_item, parent, false)
                TeamInfoViewHolder(view)
            }
            OWNER_VIEW, CO_OWNER_VIEW -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_owner_info_item, parent, false)
                OwnerInfoViewHolder(view)
            }
            else -> throw IllegalArgumentException("Unknown viewType: $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Same positions that isItemSticky reports; headers have no payload to bind.
        if (position == 0 || position == 2) {
            onBindStickyViewHolder(holder, position)
            return
        }

        when (getItemViewType(position)) {
            TEAM_VIEW -> {
                // The team slot may hold null, so the cast is to Team?.
                val team = data[position] as Team?
                bindTeamInfo(holder as TeamInfoViewHolder, team)
            }
            OWNER_VIEW -> {
                val owner = data[position] as OwnerEntry?
                bindOwnerInfo(holder as OwnerInfoViewHolder, owner)
            }
            CO_OWNER_VIEW -> {
                val owner = data[position] as OwnerEntry?
                bindCoOwnerInfo(holder as OwnerInfoViewHolder, owner)
            }
        }
    }

    private fun bindTeamInfo(holder: TeamInfoViewHolder, team: Team?) {
        // A null team leaves the name and abbreviation views unchanged.
        if (team == null) return
        holder.teamName!!.setValueText(team.name)
        holder.teamAbbrev!!.setValueText(team.long_abbr)
    }

    private fun bindOwnerInfo(holder: OwnerInfoViewHolder, owner: OwnerEntry?) {
        holder.ownerEntry = owner

        // Owners come from a List of non-null OwnerEntry, so rows from 3 onward hold an entry. A
        // pending invite shows only the email, a warning-styled label and no overflow menu.
        if (owner!!.isPending) {
            holder.ownerInfoView!!.setShowOverflow(false)
            holder.ownerInfoView!!.setLabelText(
                ViewUtils.createTitleWithDetailSpannable(holder.itemView.context,
                    holder.itemView.context.getString(R.string.manage_teams_owner),
                    " " + holder.itemView.context.getString(R.string.manage_teams_pending_invitation),
                    R.style.ManageTeams_Text_Warning)
            )
            holder.ownerInfoView!!.setValueText(owner.email)
        } else {
            holder.ownerInfoView!!.setLabelText(holder.itemView.context.getString(R.string.manage_teams_owner))
            // Name and email are put on separate lines.
            holder.ownerInfoView!!.setValueText(FantasyDataUtils.formatDelimiterSeparatedValues(
                "\n", owner.name, owner.email
            ))
            updateOwnerActions(holder.ownerInfoView, owner)
        }
    }

    /**
     * Sets which owner actions show and whether the overflow is shown. For example, an owner not
     * joined and not pending gets modify and the overflow. A joined owner whose only option is
     * replace_owner with available true gets just replace. A joined owner with no options gets no
     * overflow.
     */
    private fun updateOwnerActions(valueView: ValueView?, owner: OwnerEntry?) {
        val availableActions = owner?.actionOptions ?: emptyList()

        var allowActions = false
        val pm = valueView!!.overflowPopup
        val menu = pm.menu
        // Hide delete and replace until the owner's options allow them
        intArrayOf(R.id.action_delete_owner,
            R.id.action_replace_owner).forEach { id ->
            menu.findItem(id).isVisible = false
        }

        // Modify is only offered to owners that have neither joined nor are pending
        val isJoined = "joined" == (owner?.inviteState ?: "")
        val isPending = owner?.isPending ?: false
        // isPending is false on this path from the bind methods, so modify effectively depends on
        // the invite state alone.
        allowActions = (!isJoined && !isPending)
        menu.findItem(R.id.action_modify_owner).isVisible = allowActions

        // Show specific actions alongside modify
        availableActions.forEach { option ->
            val available = option.available
            // A null key becomes "" and, like any other unknown key, changes nothing.
            when (option.key ?: "") {
                "replace_owner" -> {
                    menu.findItem(R.id.action_replace_owner).isVisible = available
                    // OR keeps the overflow shown if modify or an earlier option already allowed
                    // an action.
                    allowActions = allowActions || available
                }
                "remove_owner" -> {
                    menu.findItem(R.id.action_delete_owner).isVisible = available
                    allowActions = allowActions || available
                }
            }
        }

        valueView.setShowOverflow(allowActions)
    }

    private fun bindCoOwnerInfo(holder: OwnerInfoViewHolder, owner: OwnerEntry?) {
        holder.ownerEntry = owner

        // Same rules as bindOwnerInfo, with co-owner label strings.
        if (owner!!.isPending) {
            holder.ownerInfoView!!.setShowOverflow(false)
            holder.ownerInfoView!!.setLabelText(
                ViewUtils.createTitleWithDetailSpannable(holder.itemView.context,
                    holder.itemView.context.getString(R.string.manage_teams_co_owner),
                    " " + holder.itemView.context.getString(R.string.manage_teams_pending_invitation),
                    R.style.ManageTeams_Text_Warning)
            )

            holder.ownerInfoView!!.setValueText(owner.email)
        } else {
            holder.ownerInfoView!!.setLabelText(holder.itemView.context.getString(R.string.manage_teams_co_owner))
            holder.ownerInfoView!!.setValueText(
                FantasyDataUtils.formatDelimiterSeparatedValues("\n",
                    owner.name, owner.email)
            )
            updateOwnerActions(holder.ownerInfoView, owner)
        }
    }

    override fun onBindStickyViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val sectionHolder = holder as SectionViewHolder
        // Position 0 titles the team section and 2 the owner section.
        when (position) {
            0 -> sectionHolder.title!!.setText(R.string.manage_teams_team_info_header)
            2 -> sectionHolder.title!!.setText(R.string.manage_teams_owner_info_header)
        }
    }

    /**
     * Both headers use the same section-header layout.
     */
    override fun onCreateStickyViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_common_section_header, parent, false)

        return SectionViewHolder(view)
    }

    override fun getItemViewType(position: Int): Int {
        // Types are fixed by position: position 3 is taken as the primary owner and every later
        // row as a co-owner. Positions past the list end are never asked for, since getItemCount
        // bounds them.
        return when (position) {
            0 -> STICKY_HEADER
            1 -> TEAM_VIEW
            2 -> STICKY_HEADER
            3 -> OWNER_VIEW
            else -> CO_OWNER_VIEW
        }
    }

    override fun getStickyViewType(position: Int): Int {
        // Only one sticky type exists, so the position is ignored.
        return STICKY_HEADER
    }

    override fun isItemSticky(position: Int): Boolean {
        // Matches where setData puts its StickyHeader markers.
        return position == 0 || position == 2
    }

    inner class SectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up once per holder; onBindStickyViewHolder assumes it is found.
         */
        var title: TextView? = itemView.findViewById(R.id.title)
    }

    inner class TeamInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        var teamName: ValueView?
        var teamAbbrev: ValueView?

        init {
            teamName = itemView.findViewById(R.id.team_name)
            teamAbbrev = itemView.findViewById(R.id.team_abbr)

            // The holder handles both views' clicks and tells them apart by view id in onClick.
            teamName?.setOnClickListener(this)
            teamAbbrev?.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            when (v.id) {
                R.id.team_name -> EventBus.getDefault()
                    .post(TeamInfoClickedEvent(TeamInfoClickedEvent.NAME))
                R.id.team_abbr -> EventBus.getDefault()
                    .post(TeamInfoClickedEvent(TeamInfoClickedEvent.ABBREV))
            }
        }
    }

    inner class OwnerInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        IconPopupMenu.OnMenuItemClickListener {

        var ownerInfoView: ValueView?
        var ownerEntry: OwnerEntry? = null

        /**
         * The action menu is inflated once per holder and later shown or hidden per owner by
         * updateOwnerActions.
         */
        init {
            val view: ValueView? = itemView.findViewById(R.id.value_view)
            ownerInfoView = view
            if (view != null) {
                view.overflowPopup.setOnMenuItemClickListener(this)
                view.overflowPopup.inflate(R.menu.popup_menu_manage_owner_actions)

                val menu = view.overflowPopup.menu
                val size = view.overflowPopup.menu.size()
                for (i in 0 until size) {
                    val item = menu.getItem(i)
                    if (item?.icon != null) {
                        // The icon is wrapped through DrawableCompat so the blue tint list can be
                        // applied to it.
                        val d = item.icon?.let { DrawableCompat.wrap(it) }!!
                        DrawableCompat.setTintList(d,
                            ContextCompat.getColorStateList(itemView.context, R.color.text_color_blue))
                        item.icon = d
                    }
                }
            }
        }

        /**
         * Posts the matching action with the entry stored at bind time. The entry's id and name
         * are asserted non-null; the email is passed as it is. It returns true for any item, so
         * the click is treated as handled.
         */
        override fun onMenuItemClick(item: MenuItem): Boolean {
            when (item.itemId) {
                R.id.action_delete_owner -> {
                    EventBus.getDefault().post(Events.UpdateOwnerActionEvent(Events.UpdateOwnerActionEvent.DELETE_OWNER,
                        ownerEntry!!.id!!, ownerEntry!!.name!!, ownerEntry!!.email))
                }
                R.id.action_replace_owner -> {
                    EventBus.getDefault().post(Events.UpdateOwnerActionEvent(Events.UpdateOwnerActionEvent.REPLACE_OWNER,
                        ownerEntry!!.id!!, ownerEntry!!.name!!, ownerEntry!!.email))
                }
                R.id.action_modify_owner -> {
                    EventBus.getDefault().post(Events.UpdateOwnerActionEvent(Events.UpdateOwnerActionEvent.MODIFY_OWNER,
                        ownerEntry!!.id!!, ownerEntry!!.name!!, ownerEntry!!.email))
                }
            }
            return true
        }
    }
}
