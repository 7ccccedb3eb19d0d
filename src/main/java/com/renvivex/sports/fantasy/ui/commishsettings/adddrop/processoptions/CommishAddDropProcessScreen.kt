/*
 * Renders the commissioner screen for choosing how a prepared add/drop is processed: an optional
 * offer amount, the process type and the effective period or date.
 * CommishSettingsAddDropProcessScreen collects the view model's summary state and hands its data
 * and callbacks to CommishSettingsAddDropProcessContent, which lays out the sections in a
 * LazyColumn. The selected ProcessType lives in a MutableState remembered by the content
 * composable and is passed down, so the option rows, the effective-date section and the offer
 * dialog all read one value. Offer edits flow from OfferAmountDialog through onOfferAmountChanged,
 * which filters and validates input, and on OK go back up through onNewOfferAmount to the view
 * model.
 */
package com.renvivex.sports.fantasy.ui.commishsettings.adddrop.processoptions

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.compose.FantasyTheme
import com.renvivex.sports.fantasy.ui.commishsettings.adddrop.CommishAddDropSummaryViewData
import com.renvivex.sports.fantasy.ui.commishsettings.adddrop.CommishAddDropSummaryViewModel
import com.renvivex.sports.fantasy.ui.commishsettings.adddrop.CommishToolsAddDropEffectiveComponent
import com.renvivex.sports.fantasy.ui.commishsettings.adddrop.SelectedPlayerType
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.view.composables.FantasyTextButtonNoRipple
import com.renvivex.sports.fantasy.view.composables.LoadingState
import com.renvivex.sports.fantasy.view.composables.fantasyClickable

@Composable
fun CommishSettingsAddDropProcessScreen(viewModel: CommishAddDropSummaryViewModel, onProcessTypeChanged: (processType: ProcessType) -> Unit) {
    // Collection follows the lifecycle, so the screen only observes the flow while its lifecycle
    // is at least started.
    val summaryUiStateFlow = viewModel.summaryUiSate.collectAsStateWithLifecycle()
    // Only Loading and Success draw anything; every other UiState falls into the empty else branch
    // and leaves the screen blank.
    when (val addDropSummaryUiState = summaryUiStateFlow.value) {
        is UiState.Loading -> LoadingState(
            Modifier
                .fillMaxSize()
                .background(FantasyTheme.colors.surfacePrimary)
        )

        is UiState.Success -> {
            val addDropInfo = addDropSummaryUiState.data
            // A Success with null data renders nothing, the same as an unhandled state.
            addDropInfo?.let {
                // Keyed on viewModel, so these three lambdas keep the same identity across
                // recompositions and are rebuilt only when a different view model is passed in.
                val onNewOfferAmount = remember(viewModel) { { text: Int? -> viewModel.setOfferAmount(text) } }
                val onEffectivePeriodSelected = remember(viewModel) { { period: Int -> viewModel.selectEffectivePeriod(period) } }
                val onEffectiveDateSelected = remember(viewModel) { { date: String -> viewModel.selectEffectiveDate(date) } }
                CommishSettingsAddDropProcessContent(addDropInfo, onNewOfferAmount, onEffectivePeriodSelected, onEffectiveDateSelected, onProcessTypeChanged)
            }
        }

        else -> {}
    }
}

@Composable
fun CommishSettingsAddDropProcessContent(
    addDropSummaryInfo: CommishAddDropSummaryViewData,
    onNewOfferAmount: (amount: Int?) -> Unit,
    onEffectivePeriodSelected: (period: Int) -> Unit,
    onEffectiveDateSelected: (date: String) -> Unit,
    onProcessTypeChanged: (processType: ProcessType) -> Unit
) {
    // The navigation bar insets supply both the top and the bottom content padding of the list
    // below.
    val bottomPadding = WindowInsets.navigationBars
        .asPaddingValues()
    // Starts as PROCESS_IMMEDIATELY and is held only in this composition; when the process options
    // are hidden it keeps that value.
    val selectedProcessType = remember { mutableStateOf(ProcessType.PROCESS_IMMEDIATELY) }
    // Adds are free-agent plus waiver picks, and a missing key counts as 0; for example 1 free
    // agent, no waiver picks and 1 drop gives 1 add and 1 drop, which qualifies for the process
    // options below.
    val playersToAddCount = (addDropSummaryInfo.selectedPlayersToAddDrop[SelectedPlayerType.FREE_AGENT]?.size ?: 0) +
            (addDropSummaryInfo.selectedPlayersToAddDrop[SelectedPlayerType.WAIVERS]?.size ?: 0)
    val playersToDropCount = addDropSummaryInfo.selectedPlayersToAddDrop[SelectedPlayerType.DROP]?.size ?: 0
    // Decides whether offer-related UI appears at all: the offer section, the waiver note and,
    // through it, the dialog.
    val isFabPolicy = FantasyDataUtils.isFabPolicy(addDropSummaryInfo.policy)
    val showOfferAmountDialog = remember { mutableStateOf(false) }
    // Keyed on the selected type, so it runs once on first composition (reporting
    // PROCESS_IMMEDIATELY) and again on every change of selection.
    LaunchedEffect(selectedProcessType.value) {
        if (selectedProcessType.value ==
            ProcessType.ADD_TO_PENDING_WAIVERS
        ) {
            // Remove Offer if Waiver Processing Order is selected
            onNewOfferAmount(null)
        }
        // Runs after any offer reset above, so the caller learns the new type after the offer has
        // already been cleared for pending waivers.
        onProcessTypeChanged(selectedProcessType.value)
    }

    LazyColumn(
        contentPadding = PaddingValues(
            top = bottomPadding.calculateTopPadding(),
            bottom = bottomPadding.calculateBottomPadding()
        )
    ) {
        // The offer section needs a fab policy and at least one player being added; with only
        // drops it is not shown.
        if (isFabPolicy && playersToAddCount > 0) {
            // A stored offer wins; otherwise immediate processing shows 0 and pending waivers show
            // the minimum. For example, switching to pending clears the offer, so with
            // minimumOffer 5 the row then reads 5.
            val fabOfferAmount = addDropSummaryInfo.offerAmount ?: if (selectedProcessType.value == ProcessType.PROCESS_IMMEDIATELY) {
                0
            } else {
                addDropSummaryInfo.minimumOffer
            }
            // Tapping the row only flips the dialog flag; the dialog itself is drawn after the
            // list.
            item { OfferAmountSection(fabOfferAmount) { showOfferAmountDialog.value = true } }
            item { CommonSettingsListDivider() }
        }

        item { SettingsSectionTitle(stringResource(R.string.commish_tools_add_drop_process_option)) }
        // Special case for single player to add/drop
        if (playersToAddCount == 1 && playersToDropCount <= 1) {
            item { AddDropOptionSelectionSection(selectedProcessType) }
            if (isFabPolicy) { // Waiver section is only available for FAAB policy
                item { WaiverOrderProcess() }
            }
            item { CommonSettingsListDivider() }
        }
        // Receives the shared state, not its value, so this section recomposes when the selection
        // changes.
        item { AddDropEffectiveDateSection(addDropSummaryInfo, onEffectivePeriodSelected, onEffectiveDateSelected, selectedProcessType) }
    }

    // Drawn outside the LazyColumn so the dialog does not depend on list scrolling; a null
    // remaining budget is passed as 0.
    if (showOfferAmountDialog.value) {
        OfferAmountDialog(
            addDropSummaryInfo.remainingFabBudget ?: 0,
            addDropSummaryInfo.offerAmount,
            addDropSummaryInfo.minimumOffer,
            selectedProcessType.value,
            onDismiss = { showOfferAmountDialog.value = false },
            onConfirm = { onNewOfferAmount(it); showOfferAmountDialog.value = false })
    }
}

@Composable
fun OfferAmountSection(offerAmount: Int, onClick: () -> Unit) {
    // The whole row is the tap target, not only the icon or text.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .fantasyClickable { onClick() }
            .padding(horizontal = 16.dp, vertical = 20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.offer_stroke),
            contentDescription = "fab icon",
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(FantasyTheme.colors.uiElementActive)
        )
        Spacer(modifier = Modifier.width(32.dp))
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(
                text = stringResource(R.string.commish_tools_add_drop_offer_amount),
                color = FantasyTheme.colors.textPrimary,
                style = FantasyTheme.typography.subtitle1
            )
            // The offer amount is a format argument of the string resource.
            Text(
                text = stringResource(R.string.commish_tools_add_drop_offer_amount_value, offerAmount),
                color = FantasyTheme.colors.textSecondary,
                style = FantasyTheme.typography.caption1
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OfferAmountDialog(remainingBudget: Int, offerAmount: Int?, minimumOffer: Int, processType: ProcessType, onDismiss: () -> Unit, onConfirm: (offerAmount: Int?) -> Unit) {
    // The same fallback as the offer row, so the field opens with the value the row was showing.
    val currentOfferAmount = offerAmount ?: if (processType == ProcessType.PROCESS_IMMEDIATELY) 0 else minimumOffer
    // The cursor is placed after the last character, so "15" opens with TextRange(2). Because the
    // dialog leaves composition when dismissed, this state is rebuilt from the current offer each
    // time it opens.
    val textFieldValue = remember { mutableStateOf(TextFieldValue(currentOfferAmount.toString(), TextRange(currentOfferAmount.toString().length))) }
    val focusRequester = remember { FocusRequester() }
    // Starts enabled and only changes through onOfferAmountChanged for pending waivers, so an
    // untouched dialog can always be confirmed.
    val canSubmit = remember { mutableStateOf(true) }

    // Tapping outside or pressing back calls onDismiss, which in the content screen clears the
    // flag that shows the dialog.
    BasicAlertDialog(
        onDismissRequest = { onDismiss() },
        modifier = Modifier.fillMaxWidth()
    ) {
        Surface(
            modifier = Modifier.wrapContentHeight(),
            shape = RoundedCornerShape(28.dp),
            color = FantasyTheme.colors.surfacePrimary
        ) {
            OfferAmountDialogContent(focusRequester, processType, minimumOffer, remainingBudget, textFieldValue, canSubmit, onDismiss, onConfirm)
        }
        // Runs once after the composition that attaches focusRequester to the text field, so the
        // request has a target and the field gets focus as the dialog opens.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
    }
}

@Composable
fun CommonSettingsListDivider() {
    // 8 + 0.5 + 8 = 16.5dp tall, the divider centred in the gap.
    Column {
        Spacer(modifier = Modifier.height(8.dp))
        HorizontalDivider(
            thickness = 0.5.dp,
            color = FantasyTheme.colors.border
        )
        Spacer(modifier = Modifier.height(8.dp))
    }
}

@Composable
fun SettingsSectionTitle(title: String) {
    Text(
        text = title,
        color = FantasyTheme.colors.textSecondary,
        style = FantasyTheme.typography.caption1,
        modifier = Modifier.padding(
            start = 16.dp,
            top = 20.dp,
            end = 16.dp,
            bottom = 12.dp
        )
    )
}

/**
 * One radio row per process type; tapping a row selects its type.
 */
@Composable
fun AddDropOptionSelectionSection(selectedProcessType: MutableState<ProcessType>) {
    Column {
        // Row order follows the declaration order of ProcessType entries; the row click and the
        // radio button set the same value, so either target selects the option.
        ProcessType.entries.forEach { processType ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .fantasyClickable { selectedProcessType.value = processType }
                    .padding(horizontal = 16.dp, vertical = 4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                RadioButton(
                    selected = selectedProcessType.value == processType,
                    onClick = { selectedProcessType.value = processType },
                    colors = RadioButtonDefaults.colors(
                        selectedColor = FantasyTheme.colors.uiElementActive,
                        unselectedColor = FantasyTheme.colors.iconSecondary
                    )
                )
                Spacer(modifier = Modifier.width(16.dp))
                Text(
                    text = stringResource(processType.stringResourceId),
                    color = FantasyTheme.colors.textPrimary,
                    style = FantasyTheme.typography.subtitle1
                )
            }
        }
    }
}

/**
 * Note under the process options of a FAAB league: how a pending claim is processed.
 */
@Composable
fun WaiverOrderProcess() {
    Text(
        text = stringResource(R.string.commish_tools_add_drop_offer_amount_disclaimer),
        color = FantasyTheme.colors.textSecondary,
        style = FantasyTheme.typography.caption1,
        modifier = Modifier.padding(
            start = 16.dp,
            top = 8.dp,
            end = 16.dp,
            bottom = 8.dp
        )
    )
}

/**
 * The effective period or date can be changed only while the add/drop is processed immediately.
 */
@Composable
fun AddDropEffectiveDateSection(
    addDropSummaryInfo: CommishAddDropSummaryViewData,
    onEffectivePeriodSelected: (period: Int) -> Unit,
    onEffectiveDateSelected: (date: String) -> Unit,
    selectedProcessType: MutableState<ProcessType>
) {
    Column {
        SettingsSectionTitle(stringResource(R.string.commish_tools_add_drop_choose_effective))
        // Editing is enabled only for PROCESS_IMMEDIATELY; for pending waivers the component is
        // shown but disabled.
        CommishToolsAddDropEffectiveComponent(
            addDropSummaryInfo = addDropSummaryInfo,
            enabled = selectedProcessType.value == ProcessType.PROCESS_IMMEDIATELY,
            onEffectivePeriodSelected = onEffectivePeriodSelected,
            onEffectiveDateSelected = onEffectiveDateSelected
        )
    }
}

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

        // The field shows only what textFieldValue holds, so input that onOfferAmountChanged
        // rejects never appears and the previous text stays.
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

            // The remaining budget is always shown; the spacer pushes the minimum offer to the
            // right edge when it appears.
            Text(
                text = stringResource(R.string.commish_tools_add_drop_offer_amount_fab, remainingBudget),
                style = FantasyTheme.typography.caption2Medium, color = FantasyTheme.colors.textSecondary,)
            Spacer(Modifier.weight(1f))
            // The minimum is shown only for pending waivers, the same case in which it is enforced
            // on input.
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
            Spacer(Modifier.weight(1f))
            // Cancel never calls onConfirm, so the typed value is dropped along with the dialog's
            // remembered state.
            FantasyTextButtonNoRipple(text = "CANCEL", onClick = { onDismiss() })
            Spacer(Modifier.width(8.dp))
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
    // all is true for an empty string, so clearing the field is accepted; any non-digit character
    // rejects the whole edit.
    if (text.all { it.isDigit() }) {
        textFieldValue.value = newValue
        // Null for an empty text or for digits beyond Int range.
        val digits = text.toIntOrNull()
        if (processType == ProcessType.ADD_TO_PENDING_WAIVERS) {
            // Both bounds are inclusive. With minimumOffer 1 and remainingBudget 50, "0" disables
            // OK, "1" and "50" enable it, and "" or "51" disable it. For immediate processing
            // canSubmit is left unchanged.
            canSubmit.value = digits != null && (digits in minimumOffer..remainingBudget)
        }
    }
}
