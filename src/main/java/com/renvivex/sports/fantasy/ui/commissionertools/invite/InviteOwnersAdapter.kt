/*
 * Backs a RecyclerView list for inviting league owners: a headed section of three invite actions
 * (email, text message, copy link), shown only when the body passed to setData has
 * bulk_invite_open set, followed by a headed list of teams. setData turns the
 * ManageTeamsAndOwnersBody into the flat items list of typed entries. The type of each entry
 * decides which holder is created and how it is bound. Action holders read join links from the
 * adapter's body and hand them to external apps or the clipboard. Team holders open a per-team
 * screen on tap or, in multi-select mode, toggle entries in mSelectedTeams and post each change
 * over EventBus.
 */
package com.renvivex.sports.fantasy.ui.commissionertools.invite

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Telephony
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import selvimex.sticky.widget.StickyHeaderAdapter
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.league.manage.ManageTeamsAndOwnersBody
import com.renvivex.sports.fantasy.data.league.manage.Team
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.ui.commissionertools.invite.manage.ManageTeamActivity
import com.renvivex.sports.fantasy.util.ActivityUtils
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.orhanobut.logger.Logger
import org.greenrobot.eventbus.EventBus
import java.util.Locale

/**
 * context is used only during construction, to load the action row strings. mMyFantasyTeam
 * supplies the sport used in invite text and the team id that the selection handlers refuse to
 * select.
 */
class InviteOwnersAdapter(context: Context, internal var mMyFantasyTeam: MyFantasyTeam)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyHeaderAdapter {

    /**
     * View-type ids stored in each InviteOwnersItem. STICKY_HEADER_TYPE also marks which rows the
     * sticky-header widget pins.
     */
    companion object {
        private val STICKY_HEADER_TYPE = 0
        private val SEND_TYPE = 1
        private val TEAM_TYPE = 2
    }

    /**
     * Last body passed to setData. The action holders read join links from it and leave out the
     * message text while it is null.
     */
    internal var mManageTeamsBody: ManageTeamsAndOwnersBody? = null
    // Adapter position of the first team row
    private var TEAM_OFFSET: Int = 0
    /**
     * Set to true by a long-press on another team. setMultiSelectMode(false) turns it off and also
     * clears the selections.
     */
    internal var mIsMultiSelectMode = false
    /**
     * Filled in init in the order email, text, link. SendInviteViewHolder.onClick maps layout
     * positions 1 to 3 onto this same order, so reordering this list means changing both.
     */
    internal var mActionRows: MutableList<InviteRow> = ArrayList()
    /**
     * Keyed by team index (adapter position minus TEAM_OFFSET), not by adapter position. A missing
     * key reads as false, meaning not selected.
     */
    internal var mSelectedTeams = SparseBooleanArray()
    /**
     * data holds a string resource id for headers, an InviteRow for action rows, or a Team for
     * team rows.
     */
    internal var items: MutableList<InviteOwnersItem> = ArrayList()

    init {
        createDefaultInviteRows(context)
    }

    /**
     * Enabling only sets the flag. Disabling also drops every selection and rebinds all rows, so
     * their activated highlight is cleared.
     */
    fun setMultiSelectMode(isMultiSelect: Boolean) {
        mIsMultiSelectMode = isMultiSelect
        if (!mIsMultiSelectMode) {
            mSelectedTeams.clear()
            notifyDataSetChanged()
        }
    }

    /**
     * body must be non-null because bulk_invite_open is read through a non-null assertion. With
     * bulk invites open, the list is header, three actions, team header, then teams, so
     * TEAM_OFFSET is 5. With them closed, the list is team header then teams, and TEAM_OFFSET is
     * 1. A missing league or team list leaves only the team header. mSelectedTeams is not cleared
     * here.
     */
    fun setData(body: ManageTeamsAndOwnersBody?) {
        items.clear()
        mManageTeamsBody = body

        if (mManageTeamsBody!!.bulk_invite_open) {
            items.add(InviteOwnersItem(STICKY_HEADER_TYPE, R.string.invite_owners_section_header_send_invites))
            for (row in mActionRows) {
                items.add(InviteOwnersItem(SEND_TYPE, row))
            }
        }
        items.add(InviteOwnersItem(STICKY_HEADER_TYPE, R.string.invite_owner_teams_header))
        TEAM_OFFSET = items.size
        val teams = mManageTeamsBody?.league?.teams ?: emptyList()
        for (team in teams)
            items.add(InviteOwnersItem(TEAM_TYPE, team))
        notifyDataSetChanged()
    }

    /**
     * Returns early when rows already exist, so a repeat call cannot append duplicates.
     */
    private fun createDefaultInviteRows(ctx: Context) {
        if (!mActionRows.isEmpty()) {
            return
        }
        val emailRow = InviteRow()
        with(emailRow) {
            title = ctx.getString(R.string.invite_owners_email_title)
            subtitle = ctx.getString(R.string.invite_owners_email_subtitle)
            iconResource = R.drawable.ic_email_white_24dp
        }
        mActionRows.add(emailRow)

        val sendTextRow = InviteRow()
        with(sendTextRow) {
            title = ctx.getString(R.string.invite_owners_send_text_title)
            subtitle = ctx.getString(R.string.invite_owners_send_text_subtitle)
            iconResource = R.drawable.ic_textsms_white_24dp
        }
        mActionRows.add(sendTextRow)

        val getUrlRow = InviteRow()
        with(getUrlRow) {
            title = ctx.getString(R.string.invite_owners_get_invite_url_title)
            subtitle = ctx.getString(R.string.invite_owners_get_invite_url_subtitle)
            iconResource = R.drawable.ic_paperclip
        }
        mActionRows.add(getUrlRow)
    }

    /**
     * The casts rely on onCreateViewHolder having built the matching holder for this same item
     * type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemViewType = getItemViewType(position)
        when (itemViewType) {
            STICKY_HEADER_TYPE -> onBindStickyViewHolder(holder, position)
            SEND_TYPE -> bindSendInvite(holder as SendInviteViewHolder, position)
            TEAM_TYPE -> bindTeam(holder as TeamViewHolder, position)
            else -> throw IllegalArgumentException("Unknown view type: $itemViewType")
        }
    }

    private fun bindSendInvite(vh: SendInviteViewHolder, position: Int) {
        val row: InviteRow = items[position].data as InviteRow
        // An icon id of 0 hides the icon with INVISIBLE rather than GONE, so the icon keeps its
        // layout space.
        if (row.iconResource > 0) {
            vh.icon!!.visibility = View.VISIBLE
            vh.icon!!.setImageResource(row.iconResource)
        } else {
            vh.icon!!.visibility = View.INVISIBLE
        }
        vh.title!!.text = row.title
        vh.subTitle!!.text = row.subtitle
    }

    private fun bindTeam(vh: TeamViewHolder, position: Int) {
        // Team rows always carry a Team, as added in setData.
        val team: Team = items[position].data as Team
        vh.bind(team, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            STICKY_HEADER_TYPE -> onCreateStickyViewHolder(parent, viewType)
            SEND_TYPE -> SendInviteViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_send_invitation,
                    parent, false
                )
            )
            TEAM_TYPE -> TeamViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_manage_teams, parent, false
                )
            )
            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }

    /**
     * The adapter and the sticky-header callbacks both look types up here, so positions must lie
     * within items.size.
     */
    override fun getItemViewType(position: Int) = items[position].type

    override fun getItemCount() = items.size

    override fun getStickyViewType(pos: Int) = getItemViewType(pos)

    override fun isItemSticky(pos: Int) = getItemViewType(pos) == STICKY_HEADER_TYPE

    override fun onBindStickyViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val vh: StickyHeaderViewHolder = viewHolder as StickyHeaderViewHolder
        // Header data is a string resource id, so setText(Int) loads the localized title.
        vh.title!!.setText(items[position].data as Int)
    }

    override fun onCreateStickyViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        val v: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_common_section_header, parent, false)
        return StickyHeaderViewHolder(v)
    }

    class InviteOwnersItem(var type: Int, var data: Any?)

    inner class StickyHeaderViewHolder(itemView: View)
        : RecyclerView.ViewHolder(itemView) {
        internal var title: TextView? = itemView.findViewById(R.id.title)
    }

    /**
     * An inner class, so it can read mManageTeamsBody and mMyFantasyTeam from the adapter.
     */
    inner class SendInviteViewHolder(itemView: View)
        : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        internal var title: TextView? = itemView.findViewById(R.id.title)
        internal var subTitle: TextView? = itemView.findViewById(R.id.subtitle)
        internal var icon: ImageView? = itemView.findViewById(R.id.icon)

        init {
            itemView.setOnClickListener(this)
        }

        // Action rows sit right after the section header at position 0
        override fun onClick(v: View) {
            // This matches on layout position, so it depends on the action rows sitting at 1, 2
            // and 3 in mActionRows order. Any other position does nothing.
            when (layoutPosition) {
                1 -> {
                    sendEmail()
                }
                2 -> {
                    sendSms()
                }
                3 -> {
                    copyToClipboard()
                }
            }
        }

        /**
         * Needs a non-null mManageTeamsBody; sendEmail checks that first. A missing league name,
         * sport or em link becomes an empty string, and the values fill the template in the order
         * sport, league name, link.
         */
        private fun getHtmlEmailMessage(ctx: Context): String {
            val leagueName: String? = mManageTeamsBody!!.league?.name ?: ""
            val sport: String = FantasyDataUtils.toLowercaseAndCapitalizeFirstLetter(
                mMyFantasyTeam.sport ?: "")
            val joinUrl: String = mManageTeamsBody!!.league?.join_url_links?.mobile?.em ?: ""

            return ctx.getString(R.string.invite_owners_invite_email_body_html, sport, leagueName, joinUrl)
        }

        /**
         * Plain-text version of the same HTML body, sent as EXTRA_TEXT next to the HTML extra.
         */
        private fun getTextEmailMessage(ctx: Context): CharSequence =
            HtmlCompat.fromHtml(getHtmlEmailMessage(ctx), HtmlCompat.FROM_HTML_MODE_LEGACY)

        private fun getEmailSubject(ctx: Context) =
            ctx.getString(R.string.invite_owners_invite_email_subject,
                FantasyDataUtils.toLowercaseAndCapitalizeFirstLetter(mMyFantasyTeam.sport ?: ""))

        /**
         * ACTION_SENDTO with a bare mailto: URI limits matches to email apps. Without a body, only
         * the subject is sent. If no app can take the chooser, a short toast is shown instead.
         */
        private fun sendEmail() {
            val ctx: Context = itemView.context
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:")
                putExtra(Intent.EXTRA_SUBJECT, getEmailSubject(ctx))
            }
            if (mManageTeamsBody != null) {
                intent.putExtra(Intent.EXTRA_HTML_TEXT, getHtmlEmailMessage(ctx))
                intent.putExtra(Intent.EXTRA_TEXT, getTextEmailMessage(ctx))
            }

            try {
                ctx.startActivity(
                    Intent.createChooser(intent, ctx.getString(R.string.choose_email_client)))
            } catch (ex: ActivityNotFoundException) {
                Toast.makeText(ctx.applicationContext, R.string.choose_email_client_failed, Toast.LENGTH_SHORT).show()
            }
        }


        /**
         * Uses the txt link variant, while email uses em and the clipboard uses cpy. Needs a
         * non-null body; sendSms checks that first.
         */
        private fun getSmsMessage(ctx: Context): String {
            val smsText: String = mManageTeamsBody!!.league?.join_url_links?.mobile?.txt ?: ""
            val sport: String = FantasyDataUtils.toLowercaseAndCapitalizeFirstLetter(
                mMyFantasyTeam.sport ?: "")
            return ctx.getString(R.string.invite_owners_invite_sms_body_text, sport, smsText)
        }

        /**
         * When the device reports a default SMS app, the intent is pinned to that package.
         * Otherwise any app accepting text/plain can appear in the chooser. With no body loaded,
         * the message text is empty.
         */
        private fun sendSms() {
            val ctx = itemView.context
            var smsText = ""
            if (mManageTeamsBody != null) {
                smsText = getSmsMessage(ctx)
                Logger.d("SMS Text: %s", smsText)
            }
            val defaultSmsPackageName: String? = Telephony.Sms.getDefaultSmsPackage(ctx)
            val sendIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, smsText)
            }
            if (defaultSmsPackageName != null) {
                sendIntent.setPackage(defaultSmsPackageName)
            }
            try {
                ctx.startActivity(Intent.createChooser(sendIntent, ""))
            } catch (ex: ActivityNotFoundException) {
                Toast.makeText(
                    ctx.applicationContext,
                    R.string.choose_sms_client_failed, Toast.LENGTH_SHORT).show()
            }
        }



        /**
         * Does nothing, with no toast, when no body has been loaded. A missing cpy link copies an
         * empty string.
         */
        private fun copyToClipboard() {
            if (mManageTeamsBody == null) {
                return
            }
            val context = itemView.context
            val url = mManageTeamsBody!!.league?.join_url_links?.mobile?.cpy ?: ""

            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData
                .newPlainText(context.getString(R.string.invite_owners_clipboard_link_label), url)
            clipboard.setPrimaryClip(clip)

            Toast.makeText(context.applicationContext,
                R.string.invite_owners_clipboard_invite_url_copied,
                Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Display data for one action row; iconResource 0 means no icon.
     */
    internal inner class InviteRow {
        var iconResource: Int = 0
        var id: Int = 0
        var subtitle: String? = null
        var title: String? = null
    }

    /**
     * A tap opens ManageTeamActivity for the team, or toggles the team's selection in multi-select
     * mode. A long-press on another team enters multi-select mode.
     */
    inner class TeamViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener, View.OnLongClickListener {
        val subTitle: TextView = itemView.findViewById(R.id.subtitle)
        val title: TextView = itemView.findViewById(R.id.title)
        private val position: TextView = itemView.findViewById(R.id.position)
        val positionText: TextView
            get() = position

        /**
         * Zero-based index among the teams, set in bind and used as the selection key.
         */
        internal var teamPosition: Int = 0
        internal var teamId: String? = null

        init {
            itemView.setOnClickListener(this)
            itemView.setOnLongClickListener(this)
        }

        /**
         * The user's own team is never toggled. Each toggle updates the highlight at once and
         * posts the new state with the team id, so teamId must be non-null here.
         */
        override fun onClick(v: View) {
            if (mIsMultiSelectMode) {
                if (mMyFantasyTeam.teamId == teamId)
                    return
                // Flips the stored state: an absent or false entry becomes true, and true becomes
                // false.
                mSelectedTeams.put(teamPosition, !mSelectedTeams.get(teamPosition))
                itemView.isActivated = mSelectedTeams.get(teamPosition)
                EventBus.getDefault().post(Events.TeamCabActionEvent(
                    Events.TeamCabActionEvent.ACTION_STATE_TEAM_ID, teamId!!, mSelectedTeams.get(teamPosition)))
            } else {
                val context = v.context
                val intent = ActivityUtils.IntentBuilder(context, ManageTeamActivity::class.java)
                    .myFantasyTeam(mMyFantasyTeam)
                    .build()
                // The team id is passed as a plain string extra, added to the intent the builder
                // produced.
                intent.putExtra("ManageTeamActivity.team_id", teamId)
                context.startActivity(intent)
            }
        }

        /**
         * Always returns true, so the long-press is consumed. The first long-press on another team
         * posts the start event before toggling that team, so listeners see the mode start before
         * the first selection.
         */
        override fun onLongClick(v: View): Boolean {
            if ((teamId ?: "") == mMyFantasyTeam.teamId) {
                return true
            }
            if (!mIsMultiSelectMode) {
                // Sets the flag directly rather than through setMultiSelectMode, so no rebind
                // happens.
                mIsMultiSelectMode = true
                EventBus.getDefault().post(Events.TeamCabActionEvent(Events.TeamCabActionEvent.ACTION_STATE_START))
                onClick(v)
            } else {
                onClick(v)
            }
            return true
        }

        fun bind(team: Team, pos: Int) {
            // Example: with bulk invites open, TEAM_OFFSET is 5, so adapter position 7 becomes
            // team index 2 and shows the label 3.
            teamPosition = pos - TEAM_OFFSET
            teamId = team.id
            // Restores the highlight from the selection map, because a recycled holder may still
            // show another team's state.
            itemView.isActivated = mSelectedTeams.get(teamPosition)
            position.text = String.format(Locale.US, "%s", teamPosition + 1)

            // Both branches set text, colour and visibility, since a recycled view may come from
            // the other kind of team.
            if (team.is_vacant) {
                title.setText(R.string.empty)
                title.setTextColor(ContextCompat.getColor(title.context, R.color.text_color_grey))
                subTitle.text = ""
                subTitle.visibility = View.GONE
            } else {
                subTitle.visibility = View.VISIBLE

                title.text = team.name
                title.setTextColor(ContextCompat.getColor(title.context, R.color.text_color_default))
                subTitle.text = ""

                // Owner names are joined with a comma and space, e.g. two owners A and B give "A,
                // B". With no owners, the subtitle stays empty but visible.
                if (team.owners.isNotEmpty()) {
                    val names = arrayOfNulls<String>(team.owners.size)
                    for (i in names.indices) {
                        names[i] = team.owners[i].name
                    }
                    subTitle.text = FantasyDataUtils.formatDelimiterSeparatedValues(
                        ", ", *names)
                }
            }
        }
    }
}
