/*
 * Renders the editor for a team's avatar, name and abbreviation, driven by the view model's UI
 * state flow. Loading shows a full-size spinner, an error is passed to showError, and success
 * builds the editor. A picked or captured image is not applied here but handed to
 * launchImageCropper. The camera writes to the uri the view model supplies, and that same uri is
 * read back once the capture succeeds. Text edits are kept in saveable local state and reported to
 * the view model on every accepted change.
 */
package com.renvivex.sports.fantasy.ui.roster.myteaminfo

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.view.composables.FantasyOutlinedTextField
import com.renvivex.sports.fantasy.view.composables.LoadingState

@Composable
fun MyTeamInfoScreen(
    viewModel: MyTeamInfoViewModel,
    showError: (title: String, message: String?) -> Unit,
    launchImageCropper: (imageUri: Uri) -> Unit,
    ) {
    // Collection pauses while the lifecycle is below STARTED, so the screen only reacts to state
    // while visible.
    val uiState by viewModel.myTeamInfoUiState.collectAsStateWithLifecycle()
    // When non-null, this takes precedence over the stored avatar for both the displayed image and
    // the custom flag.
    val customAvatarSelected by viewModel.customAvatarSelected.collectAsStateWithLifecycle()

    val photoPickerLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.GetContent(),
        onResult = { uri ->
            uri?.run {
                launchImageCropper(this)
            }
        }
    )

    val cameraLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.TakePicture(),
        onResult = { success ->
            if (success) {
                // The camera only runs from the TAKE_PHOTO branch, which launches it with
                // viewModel.getNewAvatarFileUri() as the target, so on success the new photo is at that
                // same uri.
                launchImageCropper(viewModel.getNewAvatarFileUri()!!)
            }
        }
    )

    // Binding to a local lets the delegated value be smart-cast in each branch; any other UiState
    // subtype falls to the empty else and draws nothing.
    when (val state = uiState) {
        is UiState.Success -> {
            val editTeamFocusRequester = remember { FocusRequester() }
            val localFocusManager = LocalFocusManager.current
            val teamData = state.data
            // These saveable values are seeded only from the first Success data and carry no keys,
            // so a later emission with different team data does not overwrite what the user has
            // edited, and the edits survive configuration changes.
            val defaultAvatarUrl = rememberSaveable {
                mutableStateOf(teamData?.currentAvatarUrl)
            }
            val isCustomAvatar = rememberSaveable {
                mutableStateOf(teamData?.isCustomAvatar)
            }
            val teamName = rememberSaveable {
                mutableStateOf(teamData?.teamName)
            }
            val teamAbbreviation = rememberSaveable {
                mutableStateOf(teamData?.teamAbbr)
            }
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(start = 16.dp, top = 32.dp, end = 16.dp, bottom = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // For example, with a stored url and no new selection the stored url is shown, and
                // the custom flag follows the saved isCustomAvatar; once a selection exists, it is
                // shown and the flag is true.
                EditAvatar(
                    focusManager = localFocusManager,
                    model = customAvatarSelected ?: defaultAvatarUrl.value,
                    isCustomAvatar = customAvatarSelected != null || isCustomAvatar.value == true,
                    onMenuOptionClicked = { option ->
                        when (option) {
                            EditAvatarMenuOption.REMOVE_AVATAR -> {
                                // Besides notifying the view model, the local display falls back
                                // to the team's default avatar url and the custom flag is cleared.
                                viewModel.handleAvatarChanges(AvatarAction.REMOVED)
                                defaultAvatarUrl.value = teamData?.defaultAvatarUrl
                                isCustomAvatar.value = false
                            }

                            EditAvatarMenuOption.CHOOSE_FROM_LIBRARY -> {
                                photoPickerLauncher.launch("image/*")
                            }

                            EditAvatarMenuOption.TAKE_PHOTO -> {
                                // If the view model has no file uri to offer, the camera is not
                                // opened at all.
                                viewModel.getNewAvatarFileUri()?.run {
                                    cameraLauncher.launch(this)
                                }
                            }
                        }
                    }
                )

                Spacer(modifier = Modifier.height(16.dp))
                FantasyOutlinedTextField(
                    text = teamName.value ?: "",
                    onValueChange = {
                        // Accept input within the limit, or any shortening of an over-long value
                        if (it.length <= 50 || it.length < (teamName.value?.length ?: 0)) {
                            teamName.value = it
                            // The full name and abbreviation pair is sent on every edit, so the
                            // view model always receives both current values.
                            viewModel.handleNameChanges(it, teamAbbreviation.value.orEmpty())
                        }
                    },
                    label = stringResource(R.string.manage_teams_name_label),
                    supportingText = stringResource(R.string.manage_teams_star_required),
                    counterText = "${teamName.value?.length} / 50",
                    focusRequester = editTeamFocusRequester
                )
                Spacer(modifier = Modifier.height(16.dp))
                FantasyOutlinedTextField(
                    text = teamAbbreviation.value ?: "",
                    onValueChange = {
                        if (it.length <= 10 || it.length < (teamAbbreviation.value?.length ?: 0)) {
                            // The length check runs on the untrimmed input, then the stored and
                            // reported value is trimmed; typing "AB " keeps "AB".
                            teamAbbreviation.value = it.trim()
                            viewModel.handleNameChanges(teamName.value.orEmpty(), it.trim())
                        }
                    },
                    label = stringResource(R.string.manage_teams_abbreviation_label),
                    supportingText = stringResource(R.string.manage_teams_star_required),
                    counterText = "${teamAbbreviation.value?.length} / 10",
                    focusRequester = editTeamFocusRequester
                )
            }
        }

        is UiState.Loading -> {
            LoadingState(modifier = Modifier.fillMaxSize())
        }

        is UiState.Error -> {
            // This is called directly during composition, so it runs each time this branch
            // recomposes while the state is Error.
            showError(
                stringResource(R.string.error_dialog_title),
                state.errorMessage
            )
        }

        else -> {}
    }
}
