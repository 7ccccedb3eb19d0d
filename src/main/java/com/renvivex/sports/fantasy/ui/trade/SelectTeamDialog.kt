/*
 * Lists the league's teams in a dialog. A tap closes it and posts an OpponentChangedEvent on the
 * default EventBus. The hosting context must implement SelectTeamListener, which supplies the
 * teams when the view is created. TeamAdapter draws each team's logo, name and first owner.
 */
package com.renvivex.sports.fantasy.ui.trade

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.league.Team
import com.renvivex.sports.fantasy.glide.GlideApp
import org.greenrobot.eventbus.EventBus

class SelectTeamDialog : DialogFragment() {
    var mListView: ListView? = null
    private var mSelectTeamListener: SelectTeamListener? = null
    // listeners, callbacks, adapters, receivers, handlers
    var mAdapter: ArrayAdapter<Team>? = null


    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The host is cast on attach, so a host without the listener fails at once with
        // ClassCastException rather than later in onCreateView.
        mSelectTeamListener = context as? SelectTeamListener
                ?: throw ClassCastException("$context must implement SelectTeamListener")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_dialog_trade_players_select_team, container)

        // The title feature is dropped here, before the dialog's content is set, as the window
        // requires.
        dialog!!.window?.requestFeature(Window.FEATURE_NO_TITLE)

        mListView = view.findViewById(R.id.acquire_players_dialog_team_listview)

        // The adapter is filled only once per fragment instance, so a recreated view keeps the
        // loaded teams; a null team list gives an empty dialog.
        if (mAdapter == null) {
            mAdapter = TeamAdapter(requireContext())
            mAdapter!!.addAll(mSelectTeamListener!!.teams.orEmpty())
        }

        // A tap dismisses first, then posts the team's id, which must be non-null, with its
        // possibly null name.
        mListView!!.onItemClickListener =
                AdapterView.OnItemClickListener { _, _, position, _ ->
                    dismiss()

                val item = mAdapter!!.getItem(position)!!
                EventBus.getDefault().post(Events.OpponentChangedEvent(item.id!!, item.name))
            }

        mListView!!.adapter = mAdapter
        return view
    }

    /**
     * Resource id 0 is passed because getView inflates its own row layout.
     */
    private class TeamAdapter constructor(context: Context) : ArrayAdapter<Team>(context, 0) {
        private val mLayoutInflater: LayoutInflater = LayoutInflater.from(context)

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // Check if an existing view is being reused, otherwise inflate the view
            // one-time ViewHolder pattern
            val view = convertView ?: mLayoutInflater.inflate(R.layout.list_item_team, parent, false).also { itemView ->
                ViewHolder().also { viewHolder ->
                    viewHolder.logo = itemView.findViewById(R.id.team_logo)
                    viewHolder.teamName = itemView.findViewById(R.id.team_name)
                    viewHolder.userName = itemView.findViewById(R.id.team_user_name)
                    // Each new row stores its holder in the tag, so a recycled convertView skips
                    // the lookups and the cast below always finds a holder.
                    itemView.tag = viewHolder
                }
            }
            // Get the data item for this position
            val team = getItem(position)!!

            val viewHolder = view.tag as ViewHolder
            viewHolder.teamName!!.text = team.name
            view.contentDescription = team.longAbbr
            // Owners must be non-null; an empty list blanks the user name so a recycled row does
            // not show a previous team's owner.
            if (team.owners!!.isEmpty()) {
                viewHolder.userName!!.text = ""
            } else {
                viewHolder.userName!!.text = team.owners!![0]?.name
            }

            GlideApp.with(context)
                    .load(team.logo)
                    .into(viewHolder.logo!!)

            return view
        }

        private inner class ViewHolder {
            var logo: ImageView? = null
            var teamName: TextView? = null
            var userName: TextView? = null
        } // ViewHolder
    } // TeamAdapter

    /**
     * Implemented by the host context; this dialog reads only its teams.
     */
    interface SelectTeamListener {
        fun onSelectTeam()

        val teams: List<Team>?
    } // SelectTeamListener

} // SelectTeamDialog
