package com.renvivex.sports.fantasy.ui.commishsettings.adddrop.processoptions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.view.composables.FantasyTextButtonNoRipple

/**
 * The caller owns textFieldValue and canSubmit, so their values survive recomposition.
 * focusRequestor is attached to the text field and should only be asked for focus after this
 * content is composed.
 */
@Composable
fun OfferAmountDialogContent(
    focusRequestor: FocusRequester,
    processType: ProcessType,
    minimumOffer: Int,
    remainingBudget: Int,
    textFieldValue: MutableState<TextFieldValue>,
    canSubmit: MutableState<Boolean>,
    onDismiss: () -> Unit,
    onConfirm: (initialOffer: Int?) -> Unit,
    ) {
    val alignments: Alignment.Horizontal = Alignment.Start
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = alignments,
        modifier = Modifier.padding(0.dp),
    ) {
        Text(
            text = stringResource(R.string.commish_tools_add_drop_offer_amount),
            modifier = Modifier.padding(top = 24.dp, start = 24.dp, end=24.dp, bottom=16.dp),
            style = FantasyTheme.typography.title2,
            color = FantasyTheme.colors.textPrimary)

        OutlinedTextField(
            value = textFieldValue.value,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, end = 24.dp, top = 8.dp, bottom = 4.dp)
                .focusRequester(focusRequestor),
            singleLine = true,
            textStyle = FantasyTheme.typography.subtitle1.copy(color = FantasyTheme.colors.textPrimary),
            prefix = { Text("$") },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done
            ),
            colors = OutlinedTextFieldDefaults.colors(
                cursorColor = FantasyTheme.colors.uiElementActive,
                selectionColors = TextSelectionColors(
                    handleColor = FantasyTheme.colors.uiElementActive,
                    backgroundColor = FantasyTheme.colors.uiElementActiveBackground
                ),
                focusedBorderColor = FantasyTheme.colors.uiElementActive,
                unfocusedBorderColor = FantasyTheme.colors.border,
                focusedLabelColor = FantasyTheme.colors.uiElementActive,
                unfocusedLabelColor = FantasyTheme.colors.textSecondary,
                focusedSupportingTextColor = FantasyTheme.colors.textSecondary,
                unfocusedSupportingTextColor = FantasyTheme.colors.textSecondary
            ),
            onValueChange = { newValue: TextFieldValue ->
                onOfferAmountChanged(processType, minimumOffer, remainingBudget, textFieldValue, canSubmit, newValue)
            }
        )

        Row(
            modifier = Modifier.padding(horizontal = 40.dp, vertical = 0.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {

            Text(
                text = stringResource(R.string.commish_tools_add_drop_offer_amount_fab, remainingBudget),
                style = FantasyTheme.typography.caption2Medium, color = FantasyTheme.colors.textSecondary,)
            // The weighted spacer pushes the minimum-offer text to the right edge.
            Spacer(Modifier.weight(1f))
            // The minimum is shown only for pending waivers, the only type whose offer is checked
            // against it.
            if (processType == ProcessType.ADD_TO_PENDING_WAIVERS) {
                Text(
                    text = stringResource(R.string.commish_tools_add_drop_offer_amount_minimum_offer, minimumOffer),
                    style = FantasyTheme.typography.caption2Medium, color = FantasyTheme.colors.textSecondary,)
            }
        }

        Spacer(modifier = Modifier.height(16.dp))

        Row(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 6.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // The weighted spacer pushes both buttons to the end of the row.
            Spacer(Modifier.weight(1f))
            FantasyTextButtonNoRipple(text = "CANCEL", onClick = { onDismiss() })
            Spacer(Modifier.width(8.dp))
            // onConfirm may receive null when the text is empty or overflows Int, if canSubmit was
            // already true.
            FantasyTextButtonNoRipple(
                text = "OK",
                enabled = canSubmit.value,
                onClick = { onConfirm(textFieldValue.value.text.toIntOrNull()) }
            )
        }

    }
}

// Accepts digit-only input; for pending waivers, submit is enabled only when the offer lies within the allowed range.
private fun onOfferAmountChanged(
    processType: ProcessType,
    minimumOffer: Int,
    remainingBudget: Int,
    textFieldValue: MutableState<TextFieldValue>,
    canSubmit: MutableState<Boolean>,
    newValue: TextFieldValue
) {
    val text = newValue.text
    // An empty string passes this check, so the field can be cleared. Any other rejected edit is
    // dropped without touching state, so the field keeps its previous value.
    if (text.all { it.isDigit() }) {
        textFieldValue.value = newValue
        // Null for an empty field or for a digit string too large for Int. Either case leaves
        // submit disabled below.
        val digits = text.toIntOrNull()
        // For other process types canSubmit is never changed here, so it keeps whatever value the
        // caller gave it.
        if (processType == ProcessType.ADD_TO_PENDING_WAIVERS) {
            // The range includes both ends. With minimumOffer 5 and remainingBudget 100, "5" and
            // "100" enable OK, but "4" and "101" do not. If minimumOffer is above remainingBudget,
            // the range is empty and OK never enables.
            canSubmit.value = digits != null && (digits in minimumOffer..remainingBudget)
        }
    }
}
