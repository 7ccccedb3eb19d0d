/*
 * A modal popup list anchored to a view, showing a titled icon row for each item. The constructor
 * converts the dp width and offsets to pixels, installs the row adapter and wires item clicks and
 * dismissal. Tapping a row runs that item's callback and then dismisses the popup; every dismissal
 * calls the optional dismissListener. The nested adapter inflates one row layout, caches its views
 * in a tag holder and, per item, picks colours and which of two image views to show.
 */
package com.renvivex.sports.fantasy.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.appcompat.widget.ListPopupWindow
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.util.FantasyViewUtils

class FantasyListPopupWindow(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = R.style.Redesign_FantasySports_ListPopupMenu,
    anchor: View,
    items: List<ListItem>,
    dismissListener: (() -> Unit)? = null,
    popupWidthDps: Float = TOOLBAR_POPUP_MENU_WIDTH_DPS,
    popupOffsetDps: Float = TOOLBAR_POPUP_MENU_HORIZONTAL_OFFSET,
    verticalPopupOffsetDps: Float = 0f
) : ListPopupWindow(context, attrs, defStyleAttr, defStyleRes) {

    companion object {
        /**
         * Width and horizontal offset pairs in dp. Example: a 224 dp popup with a -184 dp offset
         * starts 184 dp left of the anchor's left edge, so it ends 40 dp to the right of that
         * edge.
         */
        const val TOOLBAR_POPUP_MENU_WIDTH_DPS = 224f
        const val TOOLBAR_POPUP_MENU_WIDTH_SMALL_DPS = 168f
        const val TOOLBAR_POPUP_MENU_HORIZONTAL_OFFSET = -184f
        const val TOOLBAR_POPUP_MENU_HORIZONTAL_SMALL_OFFSET = -128f
        const val LIST_ITEM_POPUP_MENU_WIDTH_DPS = 280f
        const val LIST_ITEM_POPUP_MENU_HORIZONTAL_OFFSET = -240f
    }

    /**
     * iconRes goes to the tinted icon view when isStandardIcon is true and to the untinted image
     * view otherwise; isNegative swaps the tint and text colours.
     */
    data class ListItem(
        val title: String,
        @DrawableRes val iconRes: Int,
        val onItemClicked: () -> Unit,
        val isNegative: Boolean = false,
        val isStandardIcon: Boolean = true
    )

    init {
        anchorView = anchor

        /**
         * A modal popup takes touches, so a tap outside dismisses it instead of reaching the views
         * beneath.
         */
        isModal = true

        setContentWidth(FantasyViewUtils.convertDpToPx(context, popupWidthDps))
        horizontalOffset = FantasyViewUtils.convertDpToPx(context, popupOffsetDps)
        setAdapter(ListPopupWindowAdapter(context, items))
        verticalOffset = FantasyViewUtils.convertDpToPx(context, verticalPopupOffsetDps)
        setOnItemClickListener { _, _, position, _ ->
            items.getOrNull(position)?.let {
                it.onItemClicked()
                dismiss()
            }
        }

        setOnDismissListener {
            dismissListener?.invoke()
        }
    }

    private class ListPopupWindowAdapter(
        context: Context,
        items: List<ListItem>
    ) : ArrayAdapter<ListItem>(context, 0, items) {

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // A recycled convertView already carries its ViewHolder; only a newly inflated row
            // pays for the findViewById lookups.
            val rowView = convertView ?: LayoutInflater
                .from(context)
                .inflate(R.layout.list_item_popup_menu, parent, false)
                .apply {
                    tag = ViewHolder().apply {
                        icon = findViewById(R.id.icon)
                        image = findViewById(R.id.image)
                        title = findViewById(R.id.title)
                    }
                }

            (rowView.tag as ViewHolder).apply {
                val listItem = getItem(position)

                // Both views get the same drawable, and the visibility switch below decides which
                // one appears.
                icon?.setImageResource(listItem?.iconRes ?: 0)
                image?.setImageResource(listItem?.iconRes ?: 0)

                title?.text = listItem?.title ?: ""

                // Only the icon view is tinted; the image view keeps the drawable's own colours.
                icon?.setImageTintList(
                    ColorStateList.valueOf(
                        FantasyViewUtils.getThemeColor(
                            context,
                            if (listItem?.isNegative == true) R.attr.graphicNegative else R.attr.iconPrimary
                        )
                    )
                )

                title?.setTextColor(
                    ColorStateList.valueOf(
                        FantasyViewUtils.getThemeColor(
                            context,
                            if (listItem?.isNegative == true) R.attr.textNegative else R.attr.textPrimary
                        )
                    )
                )

                // A null item counts as non-standard, so it shows the image view.
                if (listItem?.isStandardIcon == true) {
                    icon?.visibility = View.VISIBLE
                    image?.visibility = View.GONE
                } else {
                    icon?.visibility = View.GONE
                    image?.visibility = View.VISIBLE
                }
            }

            return rowView
        }

        inner class ViewHolder {
            /**
             * Nullable so that an id missing from the row layout only leaves that part unset.
             */
            var icon: ImageView? = null
            var image: ImageView? = null
            var title: TextView? = null
        }
    }
}
