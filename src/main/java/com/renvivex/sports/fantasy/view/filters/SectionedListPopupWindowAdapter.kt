/*
 * Flattens a list of filter sections into one list of rows: an optional title, one option per
 * item, and a spacer between sections. It binds each row with one of three view holders. Each
 * option row keeps its section and item index, so a click reports them and getAdapterIndexOf can
 * map a section and item pair back to an adapter position for scrolling. The flat list is built
 * once in init, and nothing here rebuilds it.
 */
package com.renvivex.sports.fantasy.view.filters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renvivex.sports.fantasy.databinding.ListItemFilterPopupMenuBinding
import com.renvivex.sports.fantasy.databinding.ListItemFilterSectionTitleBinding
import com.renvivex.sports.fantasy.databinding.ListItemSectionedFilterSpacerBinding

internal class SectionedListPopupWindowAdapter(

    val context: Context,
    val sections: List<FilterSection>,
    val selectedSectionIndex: Int,
    val selectedItemIndex: Int,
    val onItemSelected: (sectionIndex: Int, itemIndex: Int, item: FilterItem) -> Unit,
    val showSingleSectionTitle: Boolean = false,
    val showSectionTitles: Boolean = true

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These are the view types returned by getItemViewType; each SectionedFilterItem subclass
     * carries one, and onCreateViewHolder switches on them.
     */
    internal companion object {
        private const val VIEW_TYPE_TITLE = 0
        private const val VIEW_TYPE_ITEM = 1
        private const val VIEW_TYPE_SPACER = 2
    }

    /**
     * Holds one entry per row, so an index here equals an adapter position.
     */
    private val items = ArrayList<SectionedFilterItem>()

    init {
        items.clear()

        // For example, two sections of 3 and 2 items with titles shown give Title, 3 Options,
        // Spacer, Title, 2 Options, which is 8 rows. A lone section shows its title only when
        // showSingleSectionTitle is set.
        sections.forEachIndexed sections@ { sectionIndex, section ->


            if (showSectionTitles && (sections.size > 1 || showSingleSectionTitle)) {
                items.add(SectionedFilterItem.Title(title = section.title))
            }

            section.items.forEachIndexed items@ { itemIndex, item ->
                items.add(
                    SectionedFilterItem.Option(
                        sectionIndex = sectionIndex,
                        itemIndex = itemIndex,
                        item = item
                    )
                )
            }

            // A spacer goes only between sections and never after the last one.
            if (sectionIndex < sections.size - 1) {
                items.add(SectionedFilterItem.Spacer)
            }
        }
    }

    /**
     * @return the position of an item based on its index in its specific section
     */
    fun getAdapterIndexOf(sectionIndex: Int, itemIndex: Int): Int =
        items.indexOfFirst { it is SectionedFilterItem.Option && it.sectionIndex == sectionIndex && it.itemIndex == itemIndex }

    /**
     * Each row kind fixes its view type in the constructor, so a row's type cannot disagree with
     * its class.
     */
    internal sealed class SectionedFilterItem(val viewType: Int) {
        data class Title(
            val title: String?
        ) : SectionedFilterItem(VIEW_TYPE_TITLE)

        data class Option(
            val sectionIndex: Int,
            val itemIndex: Int,
            val item: FilterItem,
        ) : SectionedFilterItem(VIEW_TYPE_ITEM)

        object Spacer : SectionedFilterItem(VIEW_TYPE_SPACER)

    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].viewType

    /**
     * Any type other than the three constants throws, since no holder exists for it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        VIEW_TYPE_TITLE -> TitleViewHolder(
            ListItemFilterSectionTitleBinding.inflate(LayoutInflater.from(context), parent, false)
        )

        VIEW_TYPE_ITEM -> FilterItemViewHolder(
            ListItemFilterPopupMenuBinding.inflate(LayoutInflater.from(context), parent, false)
        )

        VIEW_TYPE_SPACER -> SpacerViewHolder(
            ListItemSectionedFilterSpacerBinding.inflate(LayoutInflater.from(context), parent, false)
        )

        else -> throw IllegalArgumentException("Unknown View Type")
    }

    /**
     * The getOrNull and safe casts make a position whose row does not match the holder's kind bind
     * nothing instead of crashing; spacers have nothing to bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FilterItemViewHolder -> {
                val item = items.getOrNull(position) as? SectionedFilterItem.Option ?: return
                bindOption(holder, item)
            }
            is TitleViewHolder -> {
                val item = items.getOrNull(position) as? SectionedFilterItem.Title ?: return
                bindTitle(holder, item)
            }
            is SpacerViewHolder -> Unit
        }
    }

    /**
     * Holders are recycled, so every field is set on each bind: the icon is hidden when no
     * resource is given, and the activated state is cleared on rows that are not the selected
     * pair.
     */
    private fun bindOption(holder: FilterItemViewHolder, item: SectionedFilterItem.Option) {
        holder.binding.apply {
            item.item.iconResource?.let {
                icon.visibility = View.VISIBLE
                icon.setImageResource(it)
            } ?: run {
                icon.visibility = View.GONE
            }

            // buttonLabel takes precedence, and label is used only when buttonLabel is null.
            label.text = item.item.buttonLabel ?: item.item.label
            container.isActivated = selectedSectionIndex == item.sectionIndex && selectedItemIndex == item.itemIndex

            // The listener is replaced on each bind, so it always reports the item currently shown
            // in this holder.
            root.setOnClickListener {
                onItemSelected(item.sectionIndex, item.itemIndex, item.item)
            }
        }
    }

    private fun bindTitle(holder: TitleViewHolder, item: SectionedFilterItem.Title) {
        // The title may be null, which leaves the label empty.
        holder.binding.label.text = item.title
    }

    internal inner class FilterItemViewHolder(val binding: ListItemFilterPopupMenuBinding) :
        RecyclerView.ViewHolder(binding.root)

    internal inner class TitleViewHolder(val binding: ListItemFilterSectionTitleBinding) :
        RecyclerView.ViewHolder(binding.root)

    internal inner class SpacerViewHolder(val binding: ListItemSectionedFilterSpacerBinding) :
        RecyclerView.ViewHolder(binding.root)

}
