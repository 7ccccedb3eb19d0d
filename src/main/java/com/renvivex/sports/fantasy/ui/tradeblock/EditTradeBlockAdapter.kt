/*
 * Builds and backs an editable trade-block form in a RecyclerView. setData flattens the trade
 * block data into one list of typed rows: sticky section headers, checkable players, positions and
 * categories, and a final comment row. Each row's checked state comes from savedFormData when it
 * is given, and otherwise from what the team currently offers. View holders write checkbox and
 * text changes straight back into the row objects in data, so that list holds the whole form
 * state. getFormData reads the list back into EditTradeBlockFormData and its comma-joined payload,
 * so it only returns selections after setData has run.
 */
package com.renvivex.sports.fantasy.ui.tradeblock

import com.renvivex.sports.fantasy.model.tradeblock.EditTradeBlockItem
import com.renvivex.sports.fantasy.model.tradeblock.EditTradeBlockPayload
import com.renvivex.sports.fantasy.model.tradeblock.TradeBlockData

import android.text.Editable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

import selvimex.sticky.widget.StickyHeaderAdapter

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.ListItemTradeBlockEditCommentPostUpdateBinding
import com.renvivex.sports.fantasy.databinding.ListItemTradeBlockEditItemBinding
import com.renvivex.sports.fantasy.databinding.ListItemTradeBlockEditNoPlayersBinding
import com.renvivex.sports.fantasy.databinding.ListItemTradeBlockEditStickyHeaderBinding

/**
 * When savedFormData is non-null it decides every checkbox and the comment row, even where it
 * disagrees with the team's current offering. Only setData reads it.
 */
class EditTradeBlockAdapter(
    private val savedFormData: EditTradeBlockFormData?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyHeaderAdapter {

    /**
     * Rows in display order. Item count, view types, sticky checks and getFormData all index this
     * list, and view holders change the checked and comment fields of its items in place.
     */
    val data = mutableListOf<EditTradeBlockItem>()
    /**
     * One builder shared by every offered-player row. Each bind clears it before building that
     * row's text.
     */
    val ssb = SpannableStringBuilder()

    /**
     * Replaces the whole list. For example, 2 players, 3 positions and no categories give 12 rows:
     * a header, 2 players, a header, 3 offered positions, a header, 3 needed positions and the
     * comment row.
     */
    fun setData(tradeBlockData: TradeBlockData?) {
        data.clear()

        data.add(
            EditTradeBlockItem(
                VIEW_TYPE_STICKY_HEADER,
                header = R.string.trade_block_edit_offered_players
            )
        )

        // The chain yields null if any level is missing. That case, like an empty list, falls
        // through to the placeholder row below.
        val offeredPlayerItems = tradeBlockData
            ?.tradeBlock
            ?.data
            ?.all_my_players
            ?.map { player ->
                val checked = if (savedFormData != null) {
                    // Players are matched by id against the saved list, so a player missing from
                    // it is unchecked even if the team offers that player now.
                    player.id in savedFormData.offeredPlayers
                } else {
                    // Without saved form data, use what the team currently offers
                    tradeBlockData
                        .tradeBlock
                        ?.data
                        ?.my_team
                        ?.offered
                        ?.fold(false) { found, offeredPlayer -> found || player.id == offeredPlayer.id }
                        ?: false
                }
                // Rows are built as a fold over the offered list, which is true once any entry has
                // the same id. A null offered list leaves the box unchecked.
                EditTradeBlockItem(
                    VIEW_TYPE_OFFERED_PLAYER,
                    offeredPlayer = player,
                    checked = checked
                )
            }

        // The offered-players header is always added first, so it appears even when no players
        // come back. The single placeholder row then sits under it.
        if (offeredPlayerItems.isNullOrEmpty()) {
            data.add(EditTradeBlockItem(VIEW_TYPE_NO_PLAYERS_TO_TRADE))
        } else {
            data.addAll(offeredPlayerItems)
        }

        // The same all_positions list feeds two sections. Every position gets one row as offered
        // and one as needed, each with its own checked flag.
        tradeBlockData
            ?.tradeBlock
            ?.data
            ?.all_positions
            ?.let { allPositions ->

                val offeredPositionItems = allPositions.map { pos ->
                    val checked = if (savedFormData != null) {
                        // Positions are matched by abbrev, both here and against the team's
                        // offered_pos strings below.
                        pos.abbrev in savedFormData.offeredPositions
                    } else {
                        // True if any offered_pos entry equals this abbrev. A null offered_pos
                        // gives false.
                        tradeBlockData.tradeBlock?.data?.my_team?.offered_pos?.fold(false) {
                            found,
                            offeredPos -> found || offeredPos == pos.abbrev
                        } ?: false
                    }
                    EditTradeBlockItem(
                        VIEW_TYPE_OFFERED_POSITION,
                        offeredPosition = pos,
                        checked = checked
                    )
                }.takeIf { it.isNotEmpty() }

                // No header when there are no offered positions
                offeredPositionItems?.let {
                    data.add(
                        EditTradeBlockItem(
                            VIEW_TYPE_STICKY_HEADER,
                            header = R.string.trade_block_edit_offered_positions
                        )
                    )
                    data.addAll(it)
                }

                // Needed positions mirror the offered block, but compare against neededPositions
                // or needs_pos.
                val neededPositionItems = allPositions.map { pos ->
                    val checked = if (savedFormData != null) {
                        // Saved membership alone decides this, even when the saved list is empty.
                        pos.abbrev in savedFormData.neededPositions
                    } else {
                        tradeBlockData.tradeBlock?.data?.my_team?.needs_pos?.fold(false) {
                            found,
                            neededPos -> found || neededPos == pos.abbrev
                        } ?: false
                    }
                    EditTradeBlockItem(
                        VIEW_TYPE_NEEDED_POSITION,
                        neededPosition = pos,
                        checked = checked
                    )
                }.takeIf { it.isNotEmpty() }

                // No header when there are no needed positions
                neededPositionItems?.let {
                    data.add(
                        EditTradeBlockItem(
                            VIEW_TYPE_STICKY_HEADER,
                            header = R.string.trade_block_edit_needed_positions
                        )
                    )
                    data.addAll(it)
                }
            }

        // Categories form the last checkable section. If all_categories is null or empty, both the
        // header and the rows are left out.
        tradeBlockData
            ?.tradeBlock
            ?.data
            ?.all_categories
            ?.let { allCategories ->

                allCategories.map { category ->
                    val checked = if (savedFormData != null) {
                        // Categories are matched by abbrev. getFormData later writes the same
                        // abbrev back.
                        category.abbrev in savedFormData.neededCategories
                    } else {
                        tradeBlockData.tradeBlock?.data?.my_team?.needs_cat?.fold(false) {
                            found,
                            neededCategory -> found || neededCategory == category.abbrev
                        } ?: false
                    }
                    EditTradeBlockItem(
                        VIEW_TYPE_NEEDED_CATEGORY,
                        neededCategory = category,
                        checked = checked
                    )
                }.takeIf { it.isNotEmpty() }
                    ?.let {
                        // The header goes in immediately before its rows, so every section header
                        // is followed by at least one row.
                        data.add(
                            EditTradeBlockItem(
                                VIEW_TYPE_STICKY_HEADER,
                                header = R.string.trade_block_edit_needed_categories
                            )
                        )
                        data.addAll(it)
                    }
            }

        // The comment row is always added and always last. Without saved data its comment is null
        // and posting to the league board starts checked.
        data.add(
            EditTradeBlockItem(
                VIEW_TYPE_COMMENT_POST_UPDATE,
                comment = savedFormData?.comment,
                checked = savedFormData?.postToLeagueBoard ?: true
            )
        )

        // A full refresh is needed because every row may have changed identity, count and order.
        notifyDataSetChanged()
    }

    /**
     * Rebuilds the form from the rows' current checked and comment fields, which the view holders
     * update as the user edits.
     */
    fun getFormData(): EditTradeBlockFormData {

        // Collect checked
        val offeredPlayersList = arrayListOf<String>()
        val offeredPositionsList = arrayListOf<String>()
        val neededPositionsList = arrayListOf<String>()
        val neededCategoriesList = arrayListOf<String>()

        // These stay null and false if no comment row exists, for example when this is called
        // before setData.
        var comment: String? = null
        var postToLeagueBoard = false
        // Each list keeps the order of its rows. A duplicate id in all_my_players produces two
        // rows, and that id is added twice if both rows are checked.
        data.forEach {
            when (it.viewType) {
                VIEW_TYPE_OFFERED_PLAYER -> {
                    if (it.checked) {
                        it.offeredPlayer?.id?.let { id ->
                            offeredPlayersList.add(id)
                        }
                    }
                }
                VIEW_TYPE_OFFERED_POSITION -> {
                    if (it.checked) {
                        it.offeredPosition?.let { pos ->
                            offeredPositionsList.add(pos.abbrev)
                        }
                    }
                }
                VIEW_TYPE_NEEDED_POSITION -> {
                    if (it.checked) {
                        it.neededPosition?.let { pos ->
                            neededPositionsList.add(pos.abbrev)
                        }
                    }
                }
                VIEW_TYPE_NEEDED_CATEGORY -> {
                    if (it.checked) {
                        it.neededCategory?.let { cat ->
                            neededCategoriesList.add(cat.abbrev)
                        }
                    }
                }
                // setData adds exactly one comment row. If there were several, the last one would
                // win.
                VIEW_TYPE_COMMENT_POST_UPDATE -> {
                    comment = it.comment
                    postToLeagueBoard = it.checked
                }
            }
        }

        // Checked players "p1" and "p7" join to "p1,p7".
        val offeredPlayersSerializable = offeredPlayersList
            .joinToString(separator = ",")

        val offeredPositionsSerializable = offeredPositionsList
            .joinToString(separator = ",")

        val neededPositionsSerializable = neededPositionsList
            .joinToString(separator = ",")

        val neededCategoriesSerializable = neededCategoriesList
            .joinToString(separator = ",")

        // Callers get both the raw lists, which a later setData accepts as savedFormData, and the
        // joined payload. Here postToLeagueBoard becomes 1 or 0.
        return EditTradeBlockFormData(
            offeredPlayers = offeredPlayersList,
            offeredPositions = offeredPositionsList,
            neededPositions = neededPositionsList,
            neededCategories = neededCategoriesList,
            comment = comment,
            postToLeagueBoard = postToLeagueBoard,
            payload = EditTradeBlockPayload(
                needs_cat = neededCategoriesSerializable,
                comment = comment,
                offered_pos = offeredPositionsSerializable,
                needs_pos = neededPositionsSerializable,
                offered = offeredPlayersSerializable,
                post_to_league = if (postToLeagueBoard) 1 else 0
            ),
        )
    }

    /**
     * The view type is stored on each row, so it stays in step with data after every setData.
     */
    override fun getItemViewType(position: Int): Int {
        return data[position].viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_STICKY_HEADER -> {
                // Headers are created through the sticky path so the same holder class serves both
                // the list and the sticky overlay, which onBindStickyViewHolder casts to.
                onCreateStickyViewHolder(parent, viewType)
            }
            VIEW_TYPE_OFFERED_PLAYER,
            VIEW_TYPE_OFFERED_POSITION,
            VIEW_TYPE_NEEDED_POSITION,
            VIEW_TYPE_NEEDED_CATEGORY -> {
                // All four checkable row kinds share one layout. bind then chooses the label by
                // the row's view type.
                EditTradeBlockItemViewHolder(
                    ListItemTradeBlockEditItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            VIEW_TYPE_NO_PLAYERS_TO_TRADE -> {
                EditTradeBlockNoPlayersViewHolder(
                    ListItemTradeBlockEditNoPlayersBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            VIEW_TYPE_COMMENT_POST_UPDATE -> {
                EditTradeBlockCommentPostUpdateViewHolder(
                    ListItemTradeBlockEditCommentPostUpdateBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            else -> {
                // Reached only for a view type not listed in the companion object.
                throw IllegalArgumentException("Unknown viewType: $viewType")
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Placeholder rows have no branch because their layout shows fixed content.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (data[position].viewType) {
            VIEW_TYPE_STICKY_HEADER -> {
                // Header rows bind through the sticky callback, which casts the holder created in
                // onCreateStickyViewHolder.
                onBindStickyViewHolder(holder, position)
            }
            VIEW_TYPE_OFFERED_PLAYER,
            VIEW_TYPE_OFFERED_POSITION,
            VIEW_TYPE_NEEDED_POSITION,
            VIEW_TYPE_NEEDED_CATEGORY -> {
                (holder as EditTradeBlockItemViewHolder).bind(data[position])
            }
            VIEW_TYPE_COMMENT_POST_UPDATE -> {
                (holder as EditTradeBlockCommentPostUpdateViewHolder).bind(data[position])
            }
        }
    }

    /**
     * Header rows are the only sticky rows.
     */
    override fun isItemSticky(position: Int): Boolean {
        return data[position].viewType == VIEW_TYPE_STICKY_HEADER
    }

    override fun onBindStickyViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as EditTradeBlockStickyHeaderViewHolder).bind(data[position].header)
    }

    override fun onCreateStickyViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return EditTradeBlockStickyHeaderViewHolder(
            ListItemTradeBlockEditStickyHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * Every sticky row is a header, so one type is returned whatever the position.
     */
    override fun getStickyViewType(position: Int): Int {
        return VIEW_TYPE_STICKY_HEADER
    }

    /**
     * Holder for the four checkable row kinds. A tap on the whole row or on the checkbox changes
     * the bound item's checked field.
     */
    inner class EditTradeBlockItemViewHolder(
        private val binding: ListItemTradeBlockEditItemBinding
    ) : RecyclerView.ViewHolder(binding.root),
        View.OnClickListener,
        CompoundButton.OnCheckedChangeListener {

        /**
         * The row currently shown. It is replaced on each bind as RecyclerView recycles the
         * holder.
         */
        var tradeBlockItemData: EditTradeBlockItem? = null

        init {
            itemView.setOnClickListener(this)
            binding.tradeBlockEditItemCheckbox.setOnCheckedChangeListener(this)
        }

        /**
         * tradeBlockItemData must be set before isChecked. Setting isChecked fires
         * onCheckedChanged, which would otherwise write into the previously bound row.
         */
        fun bind(data: EditTradeBlockItem) {
            tradeBlockItemData = data
            binding.tradeBlockEditItemCheckbox.isChecked = data.checked
            when (data.viewType) {
                VIEW_TYPE_OFFERED_PLAYER -> {
                    // The adapter's ssb is shared; clear it before building the span
                    ssb.clear()
                    // Offered-player rows are only created in setData with offeredPlayer set, so
                    // the non-null assertion holds for rows built there.
                    buildPlayerSpan(itemView.context, ssb, data.offeredPlayer!!)

                    binding.tradeBlockEditItemText.setText(
                        SpannableString.valueOf(ssb),
                        TextView.BufferType.SPANNABLE
                    )
                }
                VIEW_TYPE_OFFERED_POSITION -> {
                    binding.tradeBlockEditItemText.text = data.offeredPosition?.label
                }
                VIEW_TYPE_NEEDED_POSITION -> {
                    binding.tradeBlockEditItemText.text = data.neededPosition?.label
                }
                VIEW_TYPE_NEEDED_CATEGORY -> {
                    binding.tradeBlockEditItemText.text = data.neededCategory?.name
                }
            }
        }

        /**
         * Toggling the checkbox fires onCheckedChanged, so a row tap and a direct checkbox tap
         * update the item the same way.
         */
        override fun onClick(v: View?) {
            binding.tradeBlockEditItemCheckbox.let {
                it.isChecked = !it.isChecked
            }
        }

        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            tradeBlockItemData?.checked = isChecked
        }
    }

    /**
     * The no-players layout needs no binding, so the holder keeps no reference to it.
     */
    inner class EditTradeBlockNoPlayersViewHolder(
        binding: ListItemTradeBlockEditNoPlayersBinding
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Holder for the comment row. Each keystroke and toggle of the post-update checkbox is written
     * into the bound item, which getFormData reads.
     */
    inner class EditTradeBlockCommentPostUpdateViewHolder(
        private val binding: ListItemTradeBlockEditCommentPostUpdateBinding
    ) : RecyclerView.ViewHolder(binding.root),
        CompoundButton.OnCheckedChangeListener,
        TextWatcher {

        var tradeBlockItemData: EditTradeBlockItem? = null

        init {
            binding.tradeBlockEditComment.addTextChangedListener(this)
            binding.tradeBlockEditPostUpdate.setOnCheckedChangeListener(this)
        }

        /**
         * The item is assigned first because both setText and isChecked fire the listeners below.
         * Those listeners then write the same values back into the new item rather than into a
         * recycled one.
         */
        fun bind(data: EditTradeBlockItem) {
            tradeBlockItemData = data
            binding.tradeBlockEditComment.setText(data.comment)
            binding.tradeBlockEditPostUpdate.isChecked = data.checked
        }

        override fun afterTextChanged(s: Editable?) = Unit

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        /**
         * Copies the full text on every change, so the item always holds the field's latest
         * contents.
         */
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            tradeBlockItemData?.comment = s.toString()
        }

        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            tradeBlockItemData?.checked = isChecked
        }
    }

    inner class EditTradeBlockStickyHeaderViewHolder(
        private val binding: ListItemTradeBlockEditStickyHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * header is the string resource chosen in setData for that section.
         */
        fun bind(@StringRes header: Int) {
            binding.stickyHeaderText.setText(header)
        }
    }

    /**
     * Row kind codes stored on each EditTradeBlockItem and returned as RecyclerView view types.
     * The header code also marks the sticky rows.
     */
    companion object {
        const val VIEW_TYPE_STICKY_HEADER = 0
        const val VIEW_TYPE_OFFERED_PLAYER = 1
        const val VIEW_TYPE_OFFERED_POSITION = 2
        const val VIEW_TYPE_NEEDED_POSITION = 3
        const val VIEW_TYPE_NEEDED_CATEGORY = 4
        const val VIEW_TYPE_NO_PLAYERS_TO_TRADE = 5
        const val VIEW_TYPE_COMMENT_POST_UPDATE = 6
    }
}
