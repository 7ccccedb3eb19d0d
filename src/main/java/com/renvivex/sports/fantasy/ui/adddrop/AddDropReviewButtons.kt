/*
 * Lays out a divider over a centered block holding the styled transaction message, when there is
 * one, and the primary submit button, both capped at 480dp wide. Loading and disabled state come
 * from the caller, and submitting goes through the fragment's view model.
 */
package com.renvivex.sports.fantasy.ui.adddrop

import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.util.FantasyViewUtils
import com.renvivex.sports.fantasy.view.composables.FantasyPrimaryButtonLarge

/**
 * The review screen's footer: the effective-date message, with each "{i}" placeholder of raw_msg
 * replaced by rawMsgParams[i] in bold, above the submit button. The keyboard of the bid field is
 * dismissed before the transaction is submitted.
 */
@Composable
fun AddDropReviewButtons(
    data: TransactionMessageViewData,
    itemCount: Int,
    rawMsgParams: List<String>,
    view: View,
    isButtonDisabled: Boolean,
    isLoading: Boolean,
    fragment: AddDropReviewFragment
) {
    // With no raw message the text and its spacer are left out and only the button shows.
    val rawMsg = data.transactionInfo?.raw_msg
    Column {
        Divider(
            thickness = 0.5f.dp,
            color = FantasyTheme.colors.border
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(FantasyTheme.colors.surfacePrimary)
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (rawMsg != null) {
                val message = buildAnnotatedString {
                    var remaining: String = rawMsg
                    // Example: raw_msg "Add {0}, drop {1} on Tue", itemCount 2, params ["A", "B"]
                    // gives "Add " + bold "A" + ", drop " + bold "B" + " on Tue". itemCount must
                    // not exceed rawMsgParams.size or the lookup throws, and the placeholders must
                    // appear in index order.
                    for (i in 0 until itemCount) {
                        append(remaining.substringBefore("{$i}"))
                        val styleIndex = pushStyle(SpanStyle(fontWeight = FontWeight.Bold))
                        try {
                            append(rawMsgParams[i])
                        } finally {
                            // Popping in finally keeps the style stack balanced, so text after the
                            // parameter is not bold.
                            pop(styleIndex)
                        }
                        remaining = remaining.substringAfter("{$i}")
                    }
                    // The tail after the last replaced placeholder, including any placeholder
                    // numbered itemCount or above, is appended as written.
                    append(remaining)
                }
                Text(
                    text = message,
                    modifier = Modifier.widthIn(max = 480.dp),
                    color = FantasyTheme.colors.textSecondary,
                    style = FantasyTheme.typography.caption1,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(12.dp))
            }
            // enabled is the inverse of isButtonDisabled; the label resource comes from the view
            // data.
            FantasyPrimaryButtonLarge(
                modifier = Modifier
                    .widthIn(max = 480.dp)
                    .fillMaxWidth(),
                text = stringResource(data.buttonLabel),
                loading = isLoading,
                enabled = !isButtonDisabled,
                onClick = {
                    FantasyViewUtils.dismissKeyboard(view)
                    fragment.viewModel.submitAddDropTransaction()
                }
            )
        }
    }
}
