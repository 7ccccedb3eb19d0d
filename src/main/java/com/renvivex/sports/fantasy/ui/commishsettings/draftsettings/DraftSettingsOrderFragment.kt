/*
 * Shows a modal screen where the draft order is changed either by dragging team rows or by ticking
 * an option to generate a random order. While started, the fragment collects draftOrderUiState
 * from the view model owned by the enclosing EditDraftSettingsFlowHostFragment and submits each
 * successful item list to DraftOrderAdapter. Each drag step calls moveDraftOrderTeam on that view
 * model and then renumbers the visible rows in place. The toolbar button opens a confirmation
 * dialog whose OK marks the order as set, applies it and navigates up. Back or the navigation icon
 * instead calls resetDraftOrderPicks before navigating up.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.draftsettings

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.FragmentDraftSettingsOrderBinding
import com.renvivex.sports.fantasy.databinding.ListItemDividerWithBottomLineBinding
import com.renvivex.sports.fantasy.databinding.ListItemDraftGenerateOrderBinding
import com.renvivex.sports.fantasy.databinding.ListItemDraftOrderDescriptionBinding
import com.renvivex.sports.fantasy.databinding.ListItemDraftOrderTeamBinding
import com.renvivex.sports.fantasy.ui.FantasyDialogFragment
import com.renvivex.sports.fantasy.ui.TabletDialogSize
import com.renvivex.sports.fantasy.util.DraftOrderTrackingSpec
import com.renvivex.sports.fantasy.util.RedesignUtils
import com.renvivex.sports.fantasy.util.TrackingHandler
import com.renvivex.sports.fantasy.util.addPaddingForNavigation
import com.renvivex.sports.fantasy.util.addPaddingForStatusBar
import com.renvivex.sports.fantasy.util.findModalFlowHostFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Fragment for reordering and managing the draft order of teams.
 * Supports both manual (drag-and-drop) and randomized (generated) draft ordering.
 */
@AndroidEntryPoint(FantasyDialogFragment::class)
class DraftSettingsOrderFragment : Hilt_DraftSettingsOrderFragment() {

    companion object {
        // Extra bottom padding added on top of the navigation bar inset.
        private const val BOTTOM_PADDING_EXTRA_DPS = 8f
        /**
         * View type ids returned by getItemViewType and switched on in onCreateViewHolder and
         * onBindViewHolder; each DraftOrderItem subtype maps to exactly one of them.
         */
        private const val VIEW_TYPE_DESCRIPTION = 0
        private const val VIEW_TYPE_GENERATE_ORDER = 1
        private const val VIEW_TYPE_TEAM = 2
        private const val VIEW_TYPE_DIVIDER = 3
    }

    /**
     * Passing the spec as a lambda keeps draftSettingsViewModel, which needs the host fragment,
     * from being read while this fragment is constructed; the handler is registered as a lifecycle
     * observer in onCreate.
     */
    private val tracker = TrackingHandler(this) {
        DraftOrderTrackingSpec(
            draftSettingsViewModel.fantasySharedPref,
            draftSettingsViewModel.fantasyTeam
        )
    }

    /**
     * DiffUtil asks areContentsTheSame only for pairs that areItemsTheSame accepted, which here
     * means equal items. Contents are then matched by row kind, or for teams by the nested team
     * id, where two null ids also count as a match.
     */
    val draftOrderDiffUtil: DiffUtil.ItemCallback<DraftOrderItem> = object : DiffUtil.ItemCallback<DraftOrderItem>() {
        override fun areItemsTheSame(oldItem: DraftOrderItem, newItem: DraftOrderItem): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: DraftOrderItem, newItem: DraftOrderItem): Boolean {
            return when (oldItem) {
                is DraftOrderItem.Description -> newItem is DraftOrderItem.Description
                is DraftOrderItem.GenerateOrder -> newItem is DraftOrderItem.GenerateOrder
                is DraftOrderItem.Team -> (newItem as? DraftOrderItem.Team)?.team?.team?.id == oldItem.team.team?.id
                is DraftOrderItem.Divider -> newItem is DraftOrderItem.Divider
            }
        }
    }

    private var _binding: FragmentDraftSettingsOrderBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Resolved again on every access; the cast throws ClassCastException if the modal flow host is
     * any other fragment type.
     */
    private val draftSettingsViewModel: DraftSettingsViewModel
        get() = (findModalFlowHostFragment() as EditDraftSettingsFlowHostFragment)
            .draftSettingsViewModel

    override val tabletDialogSize: TabletDialogSize get() = TabletDialogSize.Form

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Collection is cancelled when the fragment drops below STARTED and restarted when it
        // starts again. A fragment starts only after onCreateView, so binding is set whenever
        // updateDraftOrderUiState runs.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                draftSettingsViewModel.draftOrderUiState.collect(::updateDraftOrderUiState)
            }
        }
        lifecycle.addObserver(tracker)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDraftSettingsOrderBinding.inflate(inflater, container, false)
        binding.appbar.addPaddingForStatusBar()
        setupToolbar()
        setupRecyclerView()

        // Back presses go to handleCancel, so leaving by back discards changes just as the
        // navigation icon does; the callback is bound to this fragment's lifecycle.
        onBackPressedDispatcher?.addCallback(this) {
            handleCancel()
        }

        return binding.root
    }

    private fun setupToolbar() = with(binding) {
        toolbar.setNavigationClickListener {
            handleCancel()
        }

        // The label is chosen once, when the view is created: Done if an order is already set,
        // otherwise Add.
        toolbar.setButtonText(
            if (draftSettingsViewModel.isDraftOrderSet) {
                getString(R.string.draft_settings_done)
            } else {
                getString(R.string.draft_settings_add)
            }
        )

        // Nothing is applied here; the change takes effect only from the dialog's OK button.
        toolbar.setTextButtonOnClickListener {
            presentDialog()
        }
    }

    private fun setupRecyclerView() = with(binding.recyclerView) {
        val adapter = DraftOrderAdapter()
        this.adapter = adapter
        layoutManager = LinearLayoutManager(requireContext())
        adapter.itemTouchHelper.attachToRecyclerView(binding.recyclerView)

        // With clipToPadding off, rows scroll through the bottom padding instead of being cut off
        // at its edge.
        addPaddingForNavigation(BOTTOM_PADDING_EXTRA_DPS)
        clipToPadding = false
    }

    /**
     * Progress follows the loading flag. A null item result leaves the list as it is. A result
     * that succeeded but has no data takes the error branch as well and shows errorMessage.
     */
    private fun updateDraftOrderUiState(uiState: DraftOrderUiState) {
        binding.progress.isVisible = uiState.loading

        uiState.draftOrderItems?.apply {
            if (isSuccessful && hasData()) {
                (binding.recyclerView.adapter as DraftOrderAdapter).submitList(data)
                binding.toolbar.apply {
                    // Enabled when no order is set yet, or when one is set and the picks differ.
                    // For example, a set order with no moves keeps the button disabled. The rule
                    // is only rechecked when a new state arrives.
                    setTextButtonIsEnabled(!draftSettingsViewModel.isDraftOrderSet || draftSettingsViewModel.isDraftOrderPicksDirty())
                }
            } else {
                RedesignUtils.showDialogWithOk(
                    requireContext(),
                    titleResId = R.string.error_dialog_title,
                    message = errorMessage
                )
            }
        }
    }

    /**
     * Shows a confirmation dialog when user assigns draft order to teams.
     */
    private fun presentDialog() {
        val generateNewDraftOrder = draftSettingsViewModel.getGenerateNewDraftOrder()
        // Title choice: with an order already set and a previous source of "manual", generating
        // gives the random title and not generating gives the new custom title. Any other previous
        // source gives the new random or custom title. With no order set, the add titles are used.
        // The caption depends only on the generate flag.
        val titleRes: Int =
            if (draftSettingsViewModel.isDraftOrderSet) {
                when (draftSettingsViewModel.getPrevDraftOrderSource()) {
                    "manual" -> if (generateNewDraftOrder) {
                        R.string.draft_order_random_order_title
                    } else {
                        R.string.draft_order_new_custom_order_title
                    }
                    else -> if (generateNewDraftOrder) {
                        R.string.draft_order_new_random_order_title
                    } else {
                        R.string.draft_order_custom_order_title
                    }
                }
            } else {
                if (generateNewDraftOrder) {
                    R.string.draft_order_add_random_order_title
                } else {
                    R.string.draft_order_add_custom_order_title
                }
            }
        MaterialAlertDialogBuilder(requireContext())
            .setCustomTitle(
                RedesignUtils.createDialogCustomTitleViewWithOptionalCaption(
                    requireContext(),
                    titleResId = titleRes,
                    captionResId = if (generateNewDraftOrder) {
                        R.string.draft_order_new_random_order_desc
                    } else {
                        R.string.draft_order_new_custom_order_desc
                    }
                )
            )
            .setPositiveButton(R.string.ok) { dialog, _ ->
                // The user wants to proceed with the action, mark the draft order as set
                draftSettingsViewModel.isDraftOrderSet = true
                // These three view model calls run after isDraftOrderSet is already true, and
                // navigateUp follows only after they return.
                draftSettingsViewModel.updateDraftSource()
                draftSettingsViewModel.setTempDraftOrder()
                draftSettingsViewModel.notifyDraftOrderUpdated()
                dialog.dismiss()
                navigateUp()
            }
            .setNegativeButton(R.string.cancel) { dialog, _ ->
                // User cancelled dialog, do nothing
                dialog.dismiss()
            }
            .create()
            .show()
    }

    /**
     * Leaves without a confirmation dialog; the reset runs before navigation so no unconfirmed
     * order remains in the shared view model.
     */
    private fun handleCancel() {
        // Any changes to the draft order need to be reset.
        draftSettingsViewModel.resetDraftOrderPicks()
        navigateUp()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference keeps the destroyed view hierarchy from being held by the
        // fragment.
        _binding = null
    }

    /**
     * Tapping outside does not dismiss, so the screen is left only through cancel, back or
     * confirm.
     */
    override val dismissOnClickOutside: Boolean = false

    /**
     * Inner class so it can reach draftSettingsViewModel, binding and the fragment's
     * layoutInflater; it is created once per view in setupRecyclerView.
     */
    inner class DraftOrderAdapter : ListAdapter<DraftOrderItem, ViewHolder>(
        draftOrderDiffUtil
    ) {
        override fun getItemViewType(position: Int): Int =
            when (getItem(position)) {
                is DraftOrderItem.Description -> VIEW_TYPE_DESCRIPTION
                is DraftOrderItem.GenerateOrder -> VIEW_TYPE_GENERATE_ORDER
                is DraftOrderItem.Team -> VIEW_TYPE_TEAM
                is DraftOrderItem.Divider -> VIEW_TYPE_DIVIDER
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return when (viewType) {
                VIEW_TYPE_DESCRIPTION -> DescriptionViewHolder(ListItemDraftOrderDescriptionBinding.inflate(layoutInflater, parent, false))

                VIEW_TYPE_GENERATE_ORDER -> GenerateOrderViewHolder(ListItemDraftGenerateOrderBinding.inflate(layoutInflater, parent, false))

                VIEW_TYPE_TEAM -> TeamViewHolder(ListItemDraftOrderTeamBinding.inflate(layoutInflater, parent, false))

                VIEW_TYPE_DIVIDER -> DividerViewHolder(ListItemDividerWithBottomLineBinding.inflate(layoutInflater, parent, false))

                else -> throw IllegalArgumentException("Invalid view type")
            }
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            when (getItemViewType(position)) {
                VIEW_TYPE_DESCRIPTION -> {
                    // no op
                }

                VIEW_TYPE_GENERATE_ORDER -> {
                    // title depends on whether an approved order was randomly generated
                    (holder as GenerateOrderViewHolder).binding.title.text =
                        if (draftSettingsViewModel.isDraftOrderApprovedByUser() &&
                            draftSettingsViewModel.getInitialDraftOrderSource() == "random"
                        ) {
                            getString(R.string.draft_settings_generate_new_order)
                        } else {
                            getString(R.string.draft_settings_generate_order)
                        }
                    // The checked state is shown by swapping two separate views rather than by
                    // toggling one checkbox.
                    if (draftSettingsViewModel.getGenerateNewDraftOrder()) {
                        holder.binding.checkbox.isVisible = false
                        holder.binding.checkedCheckbox.isVisible = true
                    } else {
                        holder.binding.checkbox.isVisible = true
                        holder.binding.checkedCheckbox.isVisible = false
                    }
                    // The flag is read before it is toggled, so a false value becomes true and
                    // shows the checked view. The holder's views are swapped directly instead of
                    // being rebound.
                    holder.binding.generateOrderContainer.setOnClickListener { _ ->
                        val generateNewDraftOrder = draftSettingsViewModel.getGenerateNewDraftOrder()
                        draftSettingsViewModel.setGenerateNewDraftOrder(!generateNewDraftOrder)
                        if (!generateNewDraftOrder) {
                            holder.binding.checkbox.isVisible = false
                            holder.binding.checkedCheckbox.isVisible = true
                        } else {
                            holder.binding.checkbox.isVisible = true
                            holder.binding.checkedCheckbox.isVisible = false
                        }
                    }
                }

                VIEW_TYPE_TEAM -> {
                    bindTeam(holder as TeamViewHolder, getItem(position) as DraftOrderItem.Team)
                }

                VIEW_TYPE_DIVIDER -> { /* no-op */
                }

                else -> throw IllegalArgumentException("Invalid view type")
            }
        }

        /**
         * Updates only the view model and the visible order labels; the adapter's own list changes
         * only through submitList.
         */
        fun moveTeam(fromPosition: Int, toPosition: Int) {
            draftSettingsViewModel.moveDraftOrderTeam(fromPosition, toPosition)
            updateOrderValues()
        }

        /**
         * Called during dragging to update the number in the visible team order
         * to be the value in the data set collection.
         */
        private fun updateOrderValues() {
            // Visits the positions the view model reports as team rows. Labels take the order of
            // the item the adapter currently holds at each position, and rows outside the range
            // are left alone.
            val range = draftSettingsViewModel.draftOrderTeamsRange
            for (index in range) {
                // Returns null for positions with no laid-out holder, so off-screen rows are
                // skipped and get their number from bindTeam when bound; the safe casts also skip
                // non-team rows.
                val viewHolder = binding.recyclerView.findViewHolderForAdapterPosition(index) as? TeamViewHolder
                val draftTeam = getItem(index) as? DraftOrderItem.Team
                viewHolder?.binding?.order?.text = draftTeam?.order?.toString()
            }
        }

        /**
         * Helper function to initialize the view in the TeamViewHolder.
         */
        @SuppressLint("ClickableViewAccessibility")
        private fun bindTeam(viewHolder: TeamViewHolder, draftTeam: DraftOrderItem.Team) {
            // The nested team may be null, in which case title and description receive null.
            val team = draftTeam.team.team
            viewHolder.binding.apply {
                teamInfo.setTitle(team?.name)
                teamInfo.setDescription(team?.ownerNames)
                order.text = draftTeam.order.toString()
                // Touching the handle starts a drag at once on ACTION_DOWN without a long press.
                // Returning false leaves the touch event to other handlers.
                dragIcon.setOnTouchListener { _, event ->
                    if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                        itemTouchHelper.startDrag(viewHolder)
                    }
                    false
                }
            }
        }

        /**
         * Created once per adapter on first use by either setupRecyclerView or bindTeam. Only up
         * and down drags are allowed and the swipe flags are 0.
         */
        val itemTouchHelper: ItemTouchHelper by lazy {
            // Moves teams in the view model while they are dragged.
            val itemTouchCallback = object : ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
                override fun onMove(
                    recyclerView: RecyclerView,
                    viewHolder: ViewHolder,
                    target: ViewHolder
                ): Boolean {
                    // Both positions are binding adapter positions. Returning true tells
                    // ItemTouchHelper the move was accepted, so it keeps calling onMove as the
                    // drag passes further rows.
                    moveTeam(viewHolder.bindingAdapterPosition, target.bindingAdapterPosition)
                    return true
                }

                // Never called, because the callback is built with no swipe directions.
                override fun onSwiped(viewHolder: ViewHolder, direction: Int) {
                    // swiping is not supported
                }
            }
            ItemTouchHelper(itemTouchCallback)
        }
    }

    /**
     * Static rows keep no binding reference because nothing in them is bound.
     */
    private class DescriptionViewHolder(ignore: ListItemDraftOrderDescriptionBinding) :
        ViewHolder(ignore.root)

    private class DividerViewHolder(ignore: ListItemDividerWithBottomLineBinding) :
        ViewHolder(ignore.root)

    /**
     * Its binding is read by bindTeam when binding and by updateOrderValues during drags.
     */
    internal class TeamViewHolder(val binding: ListItemDraftOrderTeamBinding) :
        ViewHolder(binding.root)

    private class GenerateOrderViewHolder(val binding: ListItemDraftGenerateOrderBinding) :
        ViewHolder(binding.root)
}
