/*
 * Pairs a compare response with an effective-message response, either of which may be null; being
 * a data class, it compares by value.
 */
package com.renvivex.sports.fantasy.data.adddrop

import com.renvivex.sports.fantasy.data.transactions.AddDropEffectiveMessageBody

data class AddDropCompareInfo(val addDropCompareBody: AddDropCompareBody?,
                              val effectMessage: AddDropEffectiveMessageBody?) {
}
