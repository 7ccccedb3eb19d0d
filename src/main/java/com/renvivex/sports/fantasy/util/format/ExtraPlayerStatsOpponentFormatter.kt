/*
 * Shows only a lock icon for a locked player and an empty string otherwise. The icon is an
 * ImageSpan covering a single space character.
 */
package com.renvivex.sports.fantasy.util.format

import android.content.Context
import android.text.Spannable
import android.text.style.ImageSpan
import androidx.core.content.ContextCompat
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.common.PlayerCommon

class ExtraPlayerStatsOpponentFormatter : OpponentStringFormatter {
    override fun format(ctx: Context?, player: PlayerCommon?): CharSequence {
        return if (player?.isLocked == true) {
            // A locked player requires a non-null context here.
            createImageSpannable(ctx!!, R.drawable.lock)
        } else ""
    }

    private fun createImageSpannable(ctx: Context, drawableResourceId: Int): CharSequence {
        val spannable: Spannable = Spannable.Factory.getInstance().newSpannable(" ")
        // Bounds are set to the drawable's intrinsic size because ImageSpan draws within the
        // drawable's bounds, which are empty until set.
        val drawable = ContextCompat.getDrawable(ctx, drawableResourceId)!!
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        val span = ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM)

        spannable.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return spannable
    }

}
