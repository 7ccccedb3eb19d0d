/*
 * Lets a commissioner view and change a league's draft type and settings. On resume it requests
 * the current settings through the view model, and the draftSettingsLD observer toggles the
 * progress bar. On success it fills the spinner with the possible draft types, selects the current
 * one, swaps in the matching fragment and hands it the loaded settings. Choosing another type in
 * the spinner swaps the fragment. The save menu item serializes the shown fragment's payload with
 * Moshi and submits it, and a confirmed save posts a sticky team refresh event and closes the
 * screen. A failed load shows a retry dialog, and the matching retry event runs the fetch again.
 */
package com.renvivex.sports.fantasy.ui.commissionertools.draft

import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.draftmanagement.DraftManagement
import com.renvivex.sports.fantasy.data.draftmanagement.DraftManagementBody
import com.renvivex.sports.fantasy.data.draftmanagement.PossibleValue
import com.renvivex.sports.fantasy.databinding.ActivityManageDraftBinding
import com.renvivex.sports.fantasy.event.CommonEvents
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.DraftsSettingsRequest
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.repository.payload.DraftManagementPayload
import com.renvivex.sports.fantasy.ui.BaseActivity
import com.renvivex.sports.fantasy.ui.commissionertools.tools.Events
import com.renvivex.sports.fantasy.view.DropdownItemSelectedListener
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ManageDraftActivity : BaseActivity() {


    private lateinit var binding: ActivityManageDraftBinding
    private val manageDraftViewModel: ManageDraftViewModel by viewModels()


    /**
     * Set only after a load passes every check in setupDraftManagementScreen; onResume fetches
     * while it is still null, so a screen that has already loaded is not fetched again on each
     * resume.
     */
    var draftManagementSettings: DraftManagement? = null


    /**
     * The same object is attached as both the spinner's item-selected listener and its touch
     * listener in onResume.
     */
    var mDraftTypeSelectedListener: DropdownItemSelectedListener = object :
        DropdownItemSelectedListener() {
        override fun onItemSelected(parent: AdapterView<*>?, v: View?, position: Int, id: Long) {
            // While isLocked is true, selections are ignored, so the shown fragment does not
            // change.
            if (isLocked) return
            // The selected PossibleValue's value string, such as "auction", picks the fragment to
            // show.
            val selected: PossibleValue? = parent?.getItemAtPosition(position) as PossibleValue
            showDraftType(selected!!.value!!)
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {

        }
    }

    private val moshi: Moshi =
        Moshi.Builder().add(KotlinJsonAdapterFactory()).build()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityManageDraftBinding.inflate(layoutInflater)
        setContentView(binding.root)
        doNavMenuAndToolbarViewBinding(binding.root)
        setupNavDrawer(savedInstanceState)
        setupToolbar()
        setupViewModel()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        // The null check attaches the listener only once, so repeated resumes do not register it
        // again.
        if (binding.spinner.onItemSelectedListener == null) {
            binding.spinner.onItemSelectedListener = mDraftTypeSelectedListener
            binding.spinner.setOnTouchListener(mDraftTypeSelectedListener)
        }

        if (draftManagementSettings == null)
            fetchDraftRoomSettings()
    }

    private fun setupToolbar() {
        setSupportActionBar(mToolbar)
        // In up-navigation mode the drawer toggle is disabled and the toolbar's navigation button
        // simply finishes the activity.
        if (this.shouldUseUpNavigation()) {
            disableNavDrawerToggle()
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            mToolbar!!.setNavigationOnClickListener {
                finish()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_manage_draft, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        //noinspection SimplifiableIfStatement
        if (R.id.menu_save == id) {
            submitDraftSetting()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Maps a draft type string to its fragment. For example, "none" and "skip" both use
     * SimpleDraftSettingFragment, with different mode constants. An unrecognised type returns
     * early and leaves the current fragment in place; otherwise replace swaps out whatever is in
     * the container.
     */
    private fun showDraftType(draftType: String) {
        var fragment: Fragment? = null
        when (draftType) {
            "live" -> fragment = OnlineLiveDraftFragment()
            "extended" -> fragment = OnlineExtendedLiveDraftFragment()
            "auction" -> fragment = OnlineLiveAuctionDraftFragment()
            "offline" -> fragment = OfflineDraftFragment()
            "auto" -> fragment = AutomatedDraftFragment()
            "none" -> fragment = SimpleDraftSettingFragment.newInstance(SimpleDraftSettingFragment.WAIT_TO_SET_DRAFT_SETTING)
            "skip" -> fragment = SimpleDraftSettingFragment.newInstance(SimpleDraftSettingFragment.SKIP_DRAFT_SETTING)
        }

        if (fragment == null) return

        supportFragmentManager
            .beginTransaction()
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            .replace(R.id.fragment_container, fragment)
            .commit()
    }

    fun setupViewModel(){
        manageDraftViewModel.draftSettingsLD.observe(this){response ->
            handleDraftSettings(response)
        }
        manageDraftViewModel.submitDraftSettingsLD.observe(this){response->
            handleSaveDraftSettings(response)
        }

    }

    private fun fetchDraftRoomSettings() {
        // Built from the current team's sport and league id with a null payload, whereas
        // submitDraftSetting passes the serialized settings in that third argument.
        val draftsSettingsRequest: DraftsSettingsRequest =
            DraftsSettingsRequest(myFantasyTeam!!.sport , myFantasyTeam!!.leagueId , null)
        manageDraftViewModel.draftSettingsRequest.postValue(draftsSettingsRequest)
    }

    /**
     * A failed load opens a retry dialog tagged RETRY_TAG_GET_SETTINGS, and onEventMainThread
     * matches that tag to fetch again.
     */
    private fun handleDraftSettings(response: Resource<DataOrError<DraftManagementBody>>){
        if (response is Resource.Reset){
            binding.progressBar.visibility = View.GONE
        }else if (response is Resource.Loading){
            binding.progressBar.visibility = View.VISIBLE
        }else if (response is Resource.Error){
            binding.progressBar.visibility = View.GONE
            showMsgDialogWithRetry(
                RETRY_TAG_GET_SETTINGS,
                getString(R.string.error_dialog_title),
                response.data?.errorMessage
            )
        }else if (response is Resource.Success) {
            binding.progressBar.visibility = View.GONE
            setupDraftManagementScreen(response.data?.data)
        }
    }

    private fun handleSaveDraftSettings(response: Resource<DataOrError<DraftManagementBody>>) {
        if (response is Resource.Reset){
            binding.progressBar.visibility = View.GONE
        }else if(response is Resource.Loading){
            binding.progressBar.visibility = View.VISIBLE
        }else{
            // Every final result, whether error or success, first clears the submit state and
            // hides the progress bar before it is reported.
            manageDraftViewModel.clearSubmitDraftSettings()
            binding.progressBar.visibility = View.GONE
            if (response is Resource.Error){
                showMsgDialog(
                    getString(R.string.error_dialog_title),
                    response.data?.errorMessage
                )
            }else if(response is Resource.Success){
               // A save counts as successful only when the body reports hasResponse. The refresh
               // event is posted sticky, so subscribers that register later still receive it
               // before this screen finishes.
               if (response.data?.data?.hasResponse() == true){
                   EventBus.getDefault().postSticky(Events.RefreshUserTeamsEvent)
                   Toast.makeText(applicationContext , R.string.commish_settings_draft_settings_saved , Toast.LENGTH_SHORT).show()
                   finish()
               }else{
                   Toast.makeText(applicationContext , R.string.commish_settings_draft_settings_save_failed , Toast.LENGTH_SHORT).show()
               }
            }
        }
    }

    fun setupDraftManagementScreen(draftManagementBody: DraftManagementBody?){
        // The spinner stays hidden on every early return below, so it is shown only for a fully
        // valid body.
        binding.spinner.visibility = View.INVISIBLE
        val currentDraftType = draftManagementBody?.draft_management?.type?.current_value
        if (TextUtils.isEmpty(currentDraftType) || draftManagementBody?.draft_management?.type?.possible_values.isNullOrEmpty()){
            return
        }

        // The current value is matched to the list ignoring case; for example, "Live" matches a
        // possible value "live". If there is no match, the index is -1 and the method returns.
        val currentDraftIndex = draftManagementBody!!.draft_management?.type?.possible_values!!.indexOfFirst{
                item ->
            item.value.equals(currentDraftType , true)
        }
        if (currentDraftIndex == -1) return

        // API exceptions are reported through a dialog and stop the setup, so
        // draftManagementSettings stays null and the next resume fetches again.
        if (draftManagementBody.hasExceptions()) {
            showApiMsgDialog(draftManagementBody.exceptions)
            return
        }
        this.draftManagementSettings = draftManagementBody.draft_management
        binding.spinner.visibility = View.VISIBLE
        val arrayAdapter =
            ArrayAdapter(
                this,
                R.layout.dropdown_item_black_text_on_white_w_caret,
                draftManagementBody.draft_management!!.type!!.possible_values!!
            )
        arrayAdapter.setDropDownViewResource(R.layout.dropdown_filter_item)
        binding.spinner.adapter = arrayAdapter
        binding.spinner.setSelection(currentDraftIndex)
        // The fragment for the current type is shown first; the fragment then found in the
        // container receives the loaded settings if it is a BaseDraftFragment.
        showDraftType(currentDraftType!!)
        // pass the loaded settings on to the fragment being shown
        val fragment: Fragment? = supportFragmentManager.findFragmentById(R.id.fragment_container)
        if (fragment is BaseDraftFragment){
            fragment.updateDraftSettings(settings = draftManagementBody.draft_management!!)
        }
    }

    private fun submitDraftSetting(){
        // If the container holds no fragment, or one that is not a BaseDraftFragment, save does
        // nothing.
        val fragment: Fragment = (supportFragmentManager.findFragmentById(R.id.fragment_container) ?: return)
        if (fragment !is BaseDraftFragment) return
        val adapter = moshi.adapter(DraftManagementPayload::class.java)
        // The moshi field, built with KotlinJsonAdapterFactory, turns the fragment's
        // mDraftSettingsPayload into the JSON string sent as the request payload.
        val draftSettingPayload = adapter.toJson(fragment.mDraftSettingsPayload)
        val request = DraftsSettingsRequest(myFantasyTeam!!.sport , myFantasyTeam!!.leagueId , draftSettingPayload)
        manageDraftViewModel.submitDraftSettings(request)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CommonEvents.RetryApiRequestEvent) {
        // Only the settings-retry tag is handled; other tags remain for other subscribers.
        // Removing the sticky event stops it from being delivered again on the next registration,
        // which would trigger another fetch.
        if (RETRY_TAG_GET_SETTINGS == event.tag) {
            EventBus.getDefault().removeStickyEvent(event)
            fetchDraftRoomSettings()
        }
    }

    companion object {
        /**
         * Shared by the retry dialog in handleDraftSettings and the check in onEventMainThread.
         */
        private const val RETRY_TAG_GET_SETTINGS = "retry_tag_get_draft_settings"
    }
}
