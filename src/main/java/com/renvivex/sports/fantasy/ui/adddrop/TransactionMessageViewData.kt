/*
 * Pairs an add/drop message body with a button label resource; the button stays enabled unless
 * isButtonDisabled is set.
 */
package com.renvivex.sports.fantasy.ui.adddrop

import androidx.annotation.StringRes
import com.renvivex.sports.fantasy.repository.roster.AddDropEffectiveMessageBody

data class TransactionMessageViewData(
    val transactionInfo: AddDropEffectiveMessageBody?,
    @StringRes val buttonLabel: Int,
    val isButtonDisabled: Boolean = false
)
