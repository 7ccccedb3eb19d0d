/*
 * A FrameLayout that inflates a segmented controller and turns a TabbedDataTable into one segment
 * per tab, each backed by a TabbedDataTableFragment. setData must be called with a FragmentManager
 * before any tabs appear, and until then tabCount reports 0 because the controller has no adapter.
 * The private adapter looks up every title and fragment by position in the same tabs list that
 * sets itemCount.
 */
package com.renvivex.sports.fantasy.view.tabbeddatatable

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.renvivex.sports.fantasy.data.datatable.TabbedDataTable
import com.renvivex.sports.fantasy.databinding.ViewTabbedDataTableBinding
import com.renvivex.sports.fantasy.view.SegmentedControllerAdapter

class TabbedDataTableView(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Inflated with attachToParent true, so the layout becomes a child of this FrameLayout at
     * construction.
     */
    private val binding: ViewTabbedDataTableBinding = ViewTabbedDataTableBinding.inflate(
        LayoutInflater.from(context),
        this, true
    )

    /**
     * Each call installs a fresh adapter, so the controller reads tabs only from the latest table.
     */
    fun setData(tabbedDataTable: TabbedDataTable, fragmentManager: FragmentManager) {
        binding.segmentedController.adapter = TabbedDataTableSegmentAdapter(
            fragmentManager,
            tabbedDataTable
        )
    }

    val tabCount: Int
        get() {
            return binding.segmentedController.adapter?.itemCount ?: 0
        }

    private class TabbedDataTableSegmentAdapter(
        fragmentManager: FragmentManager,
        val tabbedDataTable: TabbedDataTable
    ) : SegmentedControllerAdapter(fragmentManager) {
        override fun getTitleForPosition(position: Int): String {
            // An out-of-range position gives an empty title instead of throwing.
            return tabbedDataTable.tabs.getOrNull(position)?.title ?: ""
        }

        override fun createFragment(position: Int): Fragment {
            val fragment = TabbedDataTableFragment.newInstance()
            // For a position with no tab, the fragment is returned without any data set.
            val tab = tabbedDataTable.tabs.getOrNull(position)
            if (tab != null) {
                fragment.setData(tab.table, tab.trackingType)
            }
            return fragment
        }

        override val itemCount: Int
            get() {
                return tabbedDataTable.tabs.size
            }
    }
}
