/*
 * Loads the user's team info when created, tracks edits to the team name, abbreviation and avatar
 * against that loaded baseline, and saves them through LeagueRepository. The screen reports input
 * through handleNameChanges, handleAvatarChanges and previewCustomLogo, and each of these updates
 * the edit states and recomputes saveButtonUiState. handleSave then runs up to three requests in a
 * fixed order (logo delete, logo upload, then name and abbreviation), stops at the first failure
 * and reports the outcome on myTeamInfoEvents. getNewAvatarFile must be called before a cropped
 * logo is saved, because the upload sends the file it last returned.
 */
package com.renvivex.sports.fantasy.ui.roster.myteaminfo

import android.app.Application
import android.net.Uri
import android.os.Environment
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renvivex.sports.fantasy.FantasyApp
import com.renvivex.sports.fantasy.FantasySharedPref
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import com.renvivex.sports.fantasy.repository.league.LeagueRepository
import com.renvivex.sports.fantasy.repository.league.MyTeamInfoRequest
import com.renvivex.sports.fantasy.repository.league.SubmitMyTeamInfoRequest
import com.renvivex.sports.fantasy.repository.league.SubmitMyTeamLogoRequest
import com.renvivex.sports.fantasy.ui.common.UiState
import com.renvivex.sports.fantasy.util.Logger
import com.renvivex.sports.fantasy.util.RefreshAction
import com.renvivex.sports.fantasy.util.RefreshManager
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * fantasyTeam may be null, and then every request is built with a null sport and league ID.
 */
class MyTeamInfoViewModel @Inject constructor(
        private val application: Application,
        internal val repo: LeagueRepository,
        val fantasyTeam: FantasyTeam?,
        val fantasySharedPref: FantasySharedPref
) : ViewModel() {
    /**
     * Baseline from the last successful fetch; it stays null until then, so every name and
     * abbreviation counts as changed.
     */
    private var myTeamInfoViewData: MyTeamInfoViewData? = null
    private val _myTeamInfoUiState = MutableStateFlow<UiState<MyTeamInfoViewData>>(UiState.Reset())
    val myTeamInfoUiState : StateFlow<UiState<MyTeamInfoViewData>> =  _myTeamInfoUiState

    /**
     * Waiting(flag) carries whether saving is allowed; handleSave sets Loading and only restores
     * Waiting(true) after a failure, so after a success it stays Loading.
     */
    private val _saveButtonUiState = MutableStateFlow<UiState<Boolean>>(UiState.Reset())
    val saveButtonUiState : StateFlow<UiState<Boolean>> =  _saveButtonUiState

    /**
     * With no replay or buffer, emit waits until active collectors take the event, and an event
     * emitted while nothing collects is dropped.
     */
    private val _myTeamInfoEvents = MutableSharedFlow<MyTeamInfoEvent>()
    val myTeamInfoEvents: SharedFlow<MyTeamInfoEvent>
        get() = _myTeamInfoEvents

    /**
     * Uri of the logo being previewed; cleared when the avatar is removed.
     */
    private val _customAvatarSelected = MutableStateFlow<Uri?>(null)
    val customAvatarSelected: StateFlow<Uri?>
        get() = _customAvatarSelected

    private var editTeamNameState: EditTeamNameAction = EditTeamNameAction.UNCHANGED
    private var editTeamAbbrState: EditTeamNameAction = EditTeamNameAction.UNCHANGED
    private var editAvatarAction: AvatarAction = AvatarAction.UNCHANGED
    private var newTeamName: String? = null
    private var newTeamAbbr: String? = null
    private var newSelectedAvatar: File? = null
    /**
     * Counts calls to getNewAvatarFile so each crop gets its own cache file; after two calls the
     * current file ends in _2, and previewCustomLogo deletes the one ending in _1.
     */
    private var newAvatarAttemptNumber = 0


    init {
        fetchMyTeamInfo()
    }

    private fun fetchMyTeamInfo() {
        _myTeamInfoUiState.value = UiState.Loading()
        viewModelScope.launch(Dispatchers.IO) {
            val fetchInfoRequest = MyTeamInfoRequest(fantasyTeam?.sport, fantasyTeam?.leagueId)
            val myTeamInfoResult = fetchNetworkResource {  repo.getMyTeamInfo(fetchInfoRequest) }
            // On failure the baseline stays null and the state carries only the error message.
            if (myTeamInfoResult.hasError()) { _myTeamInfoUiState.value = UiState.Error(
                myTeamInfoResult.errorMessage
            )
                return@launch
            }

            myTeamInfoViewData = MyTeamInfoViewData.buildViewData(myTeamInfoResult.data)

            _myTeamInfoUiState.value = UiState.Success(myTeamInfoViewData)
        }
    }

    /**
     * Any invalid field blocks saving; with the avatar unchanged, at least one valid text change
     * is also needed. Example: avatar CHANGED with both names UNCHANGED gives true, while a valid
     * name with an invalid abbreviation gives false whatever the avatar does.
     */
    private fun updateSaveableStatus() {
        val isInvalidChange = editTeamNameState == EditTeamNameAction.INVALID_CHANGE ||
                editTeamAbbrState == EditTeamNameAction.INVALID_CHANGE
        val isValidChange = editTeamNameState == EditTeamNameAction.VALID_CHANGE ||
                editTeamAbbrState == EditTeamNameAction.VALID_CHANGE
        val isSaveable = when(editAvatarAction) {
            AvatarAction.UNCHANGED -> isValidChange && !isInvalidChange
            AvatarAction.CHANGED,
            AvatarAction.REMOVED -> !isInvalidChange
        }

        _saveButtonUiState.value = UiState.Waiting(isSaveable)
    }

    private fun isExternalStorageAvailable(): Boolean {
        return Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()
    }

    fun handleNameChanges(teamName: String, teamAbbr: String) {
        editTeamNameState =
                if (teamName == myTeamInfoViewData?.teamName) EditTeamNameAction.UNCHANGED
                else {
                    // Length counts UTF-16 chars, so an empty name or one of 51 chars is
                    // INVALID_CHANGE.
                    val validTeamNameChange = teamName.length in 1..50
                    if (validTeamNameChange) EditTeamNameAction.VALID_CHANGE
                    else EditTeamNameAction.INVALID_CHANGE
                }

        editTeamAbbrState =
            if (teamAbbr == myTeamInfoViewData?.teamAbbr) EditTeamNameAction.UNCHANGED
            else {
                val validTeamAbbrChange = teamAbbr.length in 1..10
                if (validTeamAbbrChange) EditTeamNameAction.VALID_CHANGE
                else EditTeamNameAction.INVALID_CHANGE
            }

        // Both values are stored whatever their state, so a save sends the abbreviation too even
        // when only the name changed.
        newTeamName = teamName
        newTeamAbbr = teamAbbr
        updateSaveableStatus()
    }

    fun handleAvatarChanges(avatarAction: AvatarAction) {
        var action = avatarAction
        // Removing an avatar clears any preview; removing one that is not custom counts as no
        // change. Comparing with false leaves REMOVED as it is while the team info is not loaded,
        // because then isCustomAvatar is null.
        if (avatarAction == AvatarAction.REMOVED) _customAvatarSelected.value = null
        if (avatarAction == AvatarAction.REMOVED && myTeamInfoViewData?.isCustomAvatar == false) {
            action = AvatarAction.UNCHANGED
        }

        // The stored action is what handleSave later reads to decide on deleting or uploading a
        // logo.
        editAvatarAction = action
        updateSaveableStatus()
    }

    fun handleSave() {
        viewModelScope.launch(Dispatchers.IO) {
            // Set inside the coroutine; MutableStateFlow allows writes from the IO thread.
            _saveButtonUiState.value = UiState.Loading()

            // Deletion runs before any upload and the name submit, and a failure here stops those
            // later steps.
            if (editAvatarAction == AvatarAction.REMOVED) {
                val request = MyTeamInfoRequest(fantasyTeam?.sport, fantasyTeam?.leagueId)
                val result = fetchNetworkResource { repo.deleteMyTeamLogo(request) }
                if (result.hasError()) {
                    _myTeamInfoEvents.emit(MyTeamInfoEvent.TeamInfoSaveError(
                            application.getString(R.string.error_dialog_title),
                            result.errorMessage))
                    _saveButtonUiState.value = UiState.Waiting(true)
                    return@launch
                }

                (application as? FantasyApp)?.clearImageCaches()
            }

            // The upload needs both a file from getNewAvatarFile and a CHANGED action; without the
            // file no upload is sent.
            newSelectedAvatar?.let {
                if (editAvatarAction == AvatarAction.CHANGED) {
                    val request = SubmitMyTeamLogoRequest(fantasyTeam?.sport, fantasyTeam?.leagueId, it)
                    val result = fetchNetworkResource { repo.updateMyTeamLogo(request) }
                    if (result.hasError()) {
                        _myTeamInfoEvents.emit(MyTeamInfoEvent.TeamInfoSaveError(
                            application.getString(R.string.error_dialog_title),
                            result.errorMessage))
                        _saveButtonUiState.value = UiState.Waiting(true)
                        return@launch
                    }
                    (application as? FantasyApp)?.clearImageCaches()
                }
            }

            if (editTeamNameState == EditTeamNameAction.VALID_CHANGE ||
                editTeamAbbrState == EditTeamNameAction.VALID_CHANGE) {
                // Both stored values go into the payload, each possibly null if handleNameChanges
                // has not run.
                val payload = SubmitTeamInfoPayload(newTeamName, newTeamAbbr).toJsonString()
                val request = SubmitMyTeamInfoRequest(fantasyTeam?.sport, fantasyTeam?.leagueId, payload)
                val result = fetchNetworkResource { repo.submitMyTeamInfo(request) }
                if (result.hasError()) {
                    // Only the first exception's type selects the dialog title; unknown or missing
                    // types use the generic error title.
                    val errorType = result.fantasyApiError?.exceptions?.getOrNull(0)?.type
                    val errorTitle =
                        when (errorType) {
                            "invalid_team_name" -> application.getString(R.string.manage_roster_invalid_team_name)
                            "invalid_team_abbr" -> application.getString(R.string.manage_roster_invalid_team_abbr)
                            "invalid_permission" -> application.getString(R.string.manage_roster_permission_restricted)
                            else -> application.getString(R.string.error_dialog_title)
                        }

                    _myTeamInfoEvents.emit(MyTeamInfoEvent.TeamInfoSaveError(errorTitle, result.errorMessage))
                    _saveButtonUiState.value = UiState.Waiting(true)
                    return@launch
                }
            }

            // The success event is emitted only after this call returns.
            RefreshManager.notifyOfActionAndWait(RefreshAction.UpdateTeamInfo)
            _myTeamInfoEvents.emit(MyTeamInfoEvent.TeamInfoSaveSuccess)
        }
    }

    fun previewCustomLogo(avatarUri: Uri) {
        // The deletion runs in a coroutine, but handleAvatarChanges below is called straight away
        // in the caller's flow.
        viewModelScope.launch {
            // Delete the cropped image file from the previous attempt
            File(application.cacheDir,
                "IMG_CROPPED_TEAM_LOGO_${newAvatarAttemptNumber - 1}.jpg").apply {
                if (exists()) delete()
            }
            _customAvatarSelected.value = avatarUri
        }
        handleAvatarChanges(AvatarAction.CHANGED)
    }

    /**
     * Returns a content Uri for a camera capture at a fixed file name, so each capture overwrites
     * the last; null when external storage is not mounted. A failed directory creation is only
     * logged and a Uri is still returned; the authority must match a FileProvider declared for the
     * app.
     */
    fun getNewAvatarFileUri(): Uri? {
        return if (isExternalStorageAvailable()) {
            val dirPath = File(application.getExternalFilesDir(null), "CBSFantasy")
            if (!dirPath.exists() && !dirPath.mkdirs()) {
                Logger.d("Warning: Failed to create temporary photo directory!")
            }
            val filePath = File(dirPath.path + File.separator + "IMG_TEAM_LOGO.jpg")
            FileProvider.getUriForFile(
                application, "com.renvivex.sports.fantasy.fileprovider", filePath
            )
        } else null
    }

    /**
     * Increments the attempt counter first, so the first file is numbered 1, and remembers the
     * file as the one handleSave will upload.
     */
    fun getNewAvatarFile(): File {
        newAvatarAttemptNumber++
        return File(application.cacheDir, "IMG_CROPPED_TEAM_LOGO_$newAvatarAttemptNumber.jpg")
            .also { newSelectedAvatar = it }
    }
}
