/*
 * Shows a titled section with up to two roster policies and hides each policy view whose data is
 * null. The second policy has two alternative views: on tablets it sits in a horizontal slot
 * beside a spacer, and on other devices it sits in a vertical slot. bind hides whichever slot the
 * device does not use.
 */
package com.renvivex.sports.fantasy.ui.roster.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.databinding.ViewRosterPlayerPoliciesBinding
import com.renvivex.sports.fantasy.ui.roster.RosterViewItem
import com.renvivex.sports.fantasy.util.FantasyViewUtils

class RosterPlayerPoliciesViewHolder(
    val binding: ViewRosterPlayerPoliciesBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(rosterPolicies: RosterViewItem.RosterPolicies) {
        val context = itemView.context
        binding.sectionTitle.title = rosterPolicies.title
        binding.policy1.visibility = if (rosterPolicies.firstPolicy != null) View.VISIBLE else View.GONE
        // bind only runs for non-null data; a null policy leaves the view's old content in place,
        // hidden by the line above.
        rosterPolicies.firstPolicy?.let { binding.policy1.bind(it) }

        if (FantasyViewUtils.isTablet(context)) {
            binding.policy2Vertical.visibility = View.GONE
            binding.policy2Horizontal.visibility = if (rosterPolicies.secondPolicy != null) View.VISIBLE else View.GONE
            // The spacer follows the second policy's presence, so no gap is left when only one
            // policy is shown.
            binding.horizontalSpacer.visibility = if (rosterPolicies.secondPolicy != null) View.VISIBLE else View.GONE
            rosterPolicies.secondPolicy?.let { binding.policy2Horizontal.bind(it) }
        } else {
            binding.policy2Horizontal.visibility = View.GONE
            binding.horizontalSpacer.visibility = View.GONE
            binding.policy2Vertical.visibility = if (rosterPolicies.secondPolicy != null) View.VISIBLE else View.GONE
            rosterPolicies.secondPolicy?.let { binding.policy2Vertical.bind(it) }
        }
    }
}
