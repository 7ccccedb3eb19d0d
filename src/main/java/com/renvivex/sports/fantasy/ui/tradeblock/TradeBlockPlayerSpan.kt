package com.renvivex.sports.fantasy.ui.tradeblock

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.tradeblock.TradeBlockPlayer

/**
 * Appends the player's full name in bold, then " <position> <bullet> <pro team>" in plain text.
 * Missing values are left empty.
 */
internal fun buildPlayerSpan(context: Context, ssb: SpannableStringBuilder, player: TradeBlockPlayer) {
    val nameStart = ssb.length
    ssb.append(player.fullname.orEmpty())
    ssb.setSpan(StyleSpan(Typeface.BOLD), nameStart, ssb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    ssb.append(" ")
        .append(player.position.orEmpty())
        .append(" ")
        .append(context.getString(R.string.unicode_bullet))
        .append(" ")
        .append(player.pro_team.orEmpty())
}
