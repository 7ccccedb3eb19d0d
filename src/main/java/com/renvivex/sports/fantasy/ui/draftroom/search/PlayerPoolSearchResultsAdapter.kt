/*
 * Shows each row of a player-pool search cursor as a one-line label and keeps that row's player id
 * and drafted and queued flags on its view holder. A tap on a row hands those stored values to the
 * activity's PlayerProfileNavigator, which opens the profile.
 */
package com.renvivex.sports.fantasy.ui.draftroom.search

import android.database.Cursor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.databinding.ListItemPlayerPoolSearchResultBinding
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.view.adapter.CursorRecyclerViewAdapter
import java.util.Locale

class PlayerPoolSearchResultsAdapter(
  var mNavigator: PlayerPoolSearchActivity.PlayerProfileNavigator): CursorRecyclerViewAdapter<RecyclerView.ViewHolder>() {

  inner class ResultsViewHolder(val binding: ListItemPlayerPoolSearchResultBinding): RecyclerView.ViewHolder(binding.root),
      View.OnClickListener {

    /**
     * Holders are recycled, so onBindViewHolder overwrites these on every bind to match the row
     * now shown.
     */
    var playerId: String? = null
    var isDrafted: Boolean = false
    var isQueued: Boolean = false

    init {
      itemView.setOnClickListener(this)
    }

    override fun onClick(view: View) {
      mNavigator.goToPlayerProfile(playerId, isDrafted, isQueued)
    }
  }

  override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, cursor: Cursor?) {
    val lastName = cursor?.getColumnIndex("last_name")?.let { if (!cursor.isNull(it)) cursor.getString(it) else null }
    val firstName = cursor?.getColumnIndex("first_name")?.let { if (!cursor.isNull(it)) cursor.getString(it) else null }
    val position = cursor?.getColumnIndex("pro_pos")?.let { if (!cursor.isNull(it)) cursor.getString(it) else null }
    val proTeamName = cursor?.getColumnIndex("pro_team")?.let { if (!cursor.isNull(it)) cursor.getString(it) else null }

    // The cast holds because onCreateViewHolder only ever creates ResultsViewHolder.
    val holder = viewHolder as ResultsViewHolder
    // Locale.US fixes the formatting. Pro team and position go in parentheses after the joined
    // last and first names, and a null team or position prints as the text null.
    val playerLabel = "%s (%s - %s)".format(
        Locale.US,
        FantasyDataUtils.formatDelimiterSeparatedValues(", ", lastName, firstName),
        proTeamName,
        position)
    holder.binding.text.text = playerLabel

    holder.playerId = cursor?.getColumnIndex("player_id")?.let { if (!cursor.isNull(it)) cursor.getString(it) else null }
    // True only when the column holds the integer 1; a null value or any other number gives false.
    holder.isDrafted = (cursor?.getColumnIndex("isPicked")?.let { if (!cursor.isNull(it)) cursor.getInt(it) else null }) == 1

    holder.isQueued = (cursor?.getColumnIndex("isQueued")?.let { if (!cursor.isNull(it)) cursor.getInt(it) else null }) == 1
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val binding = ListItemPlayerPoolSearchResultBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return ResultsViewHolder(binding)
  }
}
