/*
 * Displays a titled block with two label and value rows for one roster policy. Each property
 * setter stores its value and writes it straight into the matching text view of the inflated
 * layout, so assigning a property updates the screen at once; bind fills all five from a
 * RosterPolicy in one call.
 */
package com.renvivex.sports.fantasy.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.renvivex.sports.fantasy.databinding.ViewRosterPlayerPoliciesGroupBinding
import com.renvivex.sports.fantasy.ui.roster.RosterPolicy

class RosterPlayerPoliciesGroup(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val binding = ViewRosterPlayerPoliciesGroupBinding.inflate(LayoutInflater.from(context), this, true)

    var title: String? = null
        set(value) {
            field = value
            binding.title.text = value
        }

    var label1: String? = null
        set(value) {
            field = value
            binding.label1.text = value
        }

    var label2: String? = null
        set(value) {
            field = value
            binding.label2.text = value
        }

    var value1: String? = null
        set(value) {
            field = value
            binding.value1.text = value
        }

    var value2: String? = null
        set(value) {
            field = value
            binding.value2.text = value
        }

    fun bind(policy: RosterPolicy) {
        title = policy.title
        // A missing item or label becomes an empty string, and a colon is appended only when
        // absent: "Salary" shows as "Salary:", "Salary:" stays as it is, and an empty label shows
        // as ":".
        label1 = policy.firstItem?.label.orEmpty().let { if (!it.endsWith(":")) "$it:" else it }
        value1 = policy.firstItem?.value.orEmpty()
        label2 = policy.secondItem?.label.orEmpty().let { if (!it.endsWith(":")) "$it:" else it }
        value2 = policy.secondItem?.value.orEmpty()
    }
}
