/*
 * Turns a player's opponent data into display text; both the context and the player are nullable.
 */
package com.renvivex.sports.fantasy.util.format

import android.content.Context
import com.renvivex.sports.fantasy.data.common.PlayerCommon

interface OpponentStringFormatter {
    fun format(ctx: Context?, player: PlayerCommon?): CharSequence
}
