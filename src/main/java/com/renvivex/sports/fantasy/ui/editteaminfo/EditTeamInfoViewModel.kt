/*
 * Drives a screen that edits a fantasy team's name, abbreviation and logo. It fetches the current
 * team through the injected repository, stores the fetched values as a baseline, and compares
 * later edits against that baseline to decide whether saving is allowed. Every editable value
 * lives in the SavedStateHandle, so it survives process recreation. Requests are pushed into
 * trigger LiveData that switchMap turns into network calls, and one MediatorLiveData merges both
 * flows into Loading, HasData and SaveComplete states.
 */
package com.renvivex.sports.fantasy.ui.editteaminfo

import android.app.Application
import android.net.Uri
import android.os.Environment
import androidx.core.content.FileProvider
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.switchMap
import com.renvivex.sports.fantasy.FantasyApp
import com.renvivex.sports.fantasy.data.DummyBody
import com.renvivex.sports.fantasy.data.league.teams.LeagueTeamsBody
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.FantasyRepository
import com.renvivex.sports.fantasy.repository.LeagueTeamRequest
import com.renvivex.sports.fantasy.repository.UpdateTeamInfoRequest
import com.renvivex.sports.fantasy.repository.UpdateTeamLogoRequest
import com.renvivex.sports.fantasy.repository.fetchNetworkResource
import com.renvivex.sports.fantasy.repository.payload.TeamInfoPayload
import com.orhanobut.logger.Logger
import java.io.File
import javax.inject.Inject

class EditTeamInfoViewModel(val app: Application,
                            private val savedStateHandle: SavedStateHandle,
                            val myFantasyTeam: MyFantasyTeam) :
        AndroidViewModel(app) {

    /**
     * Filled by the app component at the start of init; the switchMap lambdas read it only once a
     * request value arrives.
     */
    @Inject
    lateinit var repo: FantasyRepository

    val state = MediatorLiveData<EditTeamInfoViewModel.State>()

    private val _teamInfoLD = MutableLiveData<LeagueTeamRequest>()
    /**
     * Only the first returned team is used; its name and long abbreviation become both the
     * baseline and the current edit values, so hasTeamInfoChanged is false right after loading.
     */
    private val teamInfoLD = _teamInfoLD.switchMap {  fetchNetworkResource {
            repo.getLeagueTeam(it)
                    .also { resource ->
                        resource.data?.teams?.firstOrNull()?.let { team ->
                            initialTeamName = team.name
                            initialTeamAbbr = team.longAbbr
                            teamName = team.name
                            teamAbbr = team.longAbbr
                        }
                    }
        }
    }

    private val _saveTeamInfoLD = MutableLiveData<Pair<UpdateTeamInfoRequest?, UpdateTeamLogoRequest?>>()
    /**
     * Either half of the pair is null when that part did not change, and both halves are passed to
     * the repository as given.
     */
    private val saveTeamInfoLD = _saveTeamInfoLD.switchMap { publishRequest -> fetchNetworkResource { repo.updateTeamInfo(publishRequest.first, publishRequest.second) } }

    val canSaveLD: MutableLiveData<Boolean>
        get() = savedStateHandle.getLiveData(CAN_SAVE)

    /**
     * Always the same file in the app cache, assigned at the end of init; saveTeamInfo uploads
     * this file, so it is expected to hold the cropped image before saving.
     */
    var newLogoFile: File
        private set

    val teamLogoLD: MutableLiveData<Uri>
        get() = savedStateHandle.getLiveData(STATE_LOGO_URI)

    /**
     * Baseline values are written only from the fetched team and are compared with teamName and
     * teamAbbr in hasTeamInfoChanged.
     */
    private var initialTeamName: String?
        get() = savedStateHandle.get(STATE_INITIAL_TEAM_NAME)
        set(value) {
            savedStateHandle.set(STATE_INITIAL_TEAM_NAME, value)
        }

    private var initialTeamAbbr: String?
        get() = savedStateHandle.get(STATE_INITIAL_TEAM_ABBR)
        set(value) {
            savedStateHandle.set(STATE_INITIAL_TEAM_ABBR, value)
        }

    private var teamName: String?
        get() = savedStateHandle.get(STATE_TEAM_NAME)
        set(value) {
            savedStateHandle.set(STATE_TEAM_NAME, value)
        }

    private var teamAbbr: String?
        get() = savedStateHandle.get(STATE_TEAM_ABBR)
        set(value) {
            savedStateHandle.set(STATE_TEAM_ABBR, value)
        }

    /**
     * Reads false when the key is absent, as on first launch.
     */
    private var logoChanged: Boolean
        get() = savedStateHandle.get(STATE_LOGO_CHANGED) ?: false
        set(value) {
            savedStateHandle.set(STATE_LOGO_CHANGED, value)
        }

    /**
     * HasData and SaveComplete carry the raw DataOrError, so the screen decides between success
     * and error.
     */
    sealed class State {
        object Idle : State()
        object Loading : State()
        data class HasData(val response: DataOrError<LeagueTeamsBody>) : State()
        data class SaveComplete(val response: DataOrError<DummyBody>) : State()
    }

    fun requestTeamInfo() {
        _teamInfoLD.value = LeagueTeamRequest(myFantasyTeam.sport, myFantasyTeam.leagueId, myFantasyTeam.teamId)
    }

    fun setInfo(name: String?, abbr: String?) {
        teamName = name
        teamAbbr = abbr
        updateCanSaveLD()
    }

    /**
     * Any picked URI counts as a change, even the same one again, so saving is enabled.
     */
    fun setLogoUri(uri: Uri) {
        logoChanged = true
        teamLogoLD.value = uri
        updateCanSaveLD()
    }

    /**
     * Example: baseline "Aces"/"ACE" edited to "Aces"/"ACS" gives true; a null value equals only
     * another null.
     */
    private fun hasTeamInfoChanged() = (teamName != initialTeamName || teamAbbr != initialTeamAbbr)

    private fun updateCanSaveLD() {
        canSaveLD.value = logoChanged || hasTeamInfoChanged()
    }

    init {
        FantasyApp.from(app).appComponent.inject(this)
        // Each new trigger value shows Loading before the network result is known.
        state.addSource(_teamInfoLD) { state.value = State.Loading }
        state.addSource(_saveTeamInfoLD) { state.value = State.Loading }
        // Resources without data are ignored, so Loading stays until a result with data arrives.
        state.addSource(teamInfoLD) { resource -> resource.data?.let { state.postValue(State.HasData(it)) } }
        state.addSource(saveTeamInfoLD) { resource -> resource.data?.let { state.postValue(State.SaveComplete(it)) } }
        // An empty handle is taken as a fresh start, so the logo and team are loaded; a restored
        // handle already holds those values and only reports Idle.
        if (savedStateHandle.keys().isEmpty()) {
            // Example: a logo URL containing 36x36 is posted with 100x100 instead; a null logo
            // posts nothing.
            getHighQualityLogo(myFantasyTeam.teamLogo)?.let { teamLogoLD.postValue(Uri.parse(it)) }
            requestTeamInfo()
        } else {
            state.value = State.Idle
        }

        newLogoFile = File(app.cacheDir, TEAM_LOGO_IMAGE_CROPPED)
    }

    // Swaps the small 30x30/36x36 logo size in the URL for the 100x100 variant
    private fun getHighQualityLogo(logoUrl: String?): String? = logoUrl?.replace("3[06]x3[06]".toRegex(), "100x100")

    /**
     * Builds a request only for the parts that changed, then pushing the pair starts the save
     * through saveTeamInfoLD.
     */
    fun saveTeamInfo() {
        val teamInfoRequest =
                if (hasTeamInfoChanged()) {
                    val teamInfoPayload = TeamInfoPayload(teamName, teamAbbr).toJson()
                    UpdateTeamInfoRequest(myFantasyTeam.sport, myFantasyTeam.leagueId, teamInfoPayload)
                } else null

        val logoRequest =
                if (logoChanged) {
                    UpdateTeamLogoRequest(myFantasyTeam.sport, myFantasyTeam.leagueId, newLogoFile)
                } else null

        _saveTeamInfoLD.value = Pair(teamInfoRequest, logoRequest)
    }

    /**
     * Returns a content URI for a fixed file under the app's external files folder, or null when
     * external storage is not mounted; the file itself is not created here.
     */
    fun getTeamLogoFileUri(): Uri? {
        if (isExternalStorageAvailable()) {
            var dir = File(app.getExternalFilesDir(null), APP_PHOTO_DIRECTORY)
            // A folder that cannot be created is only logged, and the URI is still built.
            if (!dir.exists() && !dir.mkdirs()) {
                Logger.d("Warning: Failed to create temporary photo directory!")
            }

            val tempPhotoFile = File(dir.path + File.separator + TEAM_LOGO_IMAGE)

            return FileProvider.getUriForFile(
                    app,
                    "com.renvivex.sports.fantasy.fileprovider",
                    tempPhotoFile)
        }

        return null
    }

    private fun isExternalStorageAvailable() = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED

    /**
     * SavedStateHandle keys and fixed file names; renaming a key means earlier saved state for
     * that value is no longer found.
     */
    companion object {
        private const val CAN_SAVE = "can_save"
        private const val STATE_INITIAL_TEAM_NAME = "state_initial_team_name"
        private const val STATE_INITIAL_TEAM_ABBR = "state_initial_team_abbr"
        private const val STATE_TEAM_NAME = "state_team_name"
        private const val STATE_TEAM_ABBR = "state_team_abbr"
        private const val STATE_LOGO_URI = "state_logo_uri"
        private const val STATE_LOGO_CHANGED = "state_logo_changed"
        private const val APP_PHOTO_DIRECTORY = "CBSFantasy"
        private const val TEAM_LOGO_IMAGE = "IMG_TEAM_LOGO.jpg"
        private const val TEAM_LOGO_IMAGE_CROPPED = "IMG_CROPPED_TEAM_LOGO.jpg"
    }
}
