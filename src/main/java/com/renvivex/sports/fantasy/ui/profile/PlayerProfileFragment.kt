/*
 * Shows a player's profile as a collapsing header with a marquee child fragment, a tab pager whose
 * tabs depend on the team's sport, and an error view with a retry button. newInstance packs every
 * input into the arguments Bundle. onCreate reads the player id and team from it and builds the
 * view model, and onCreateView wires the pager, adds the marquee and calls setupViewModel.
 * LiveData observers then route profile loads, scout add/remove results and player actions to the
 * UI, the handler or the EventBus. Retry and cancel requests travel as EventBus events that this
 * fragment receives only while started. One PositionMode object is shared with the marquee and
 * several tabs, and the flip animation toggles it.
 */
package com.renvivex.sports.fantasy.ui.profile

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.scout.ScoutTeamBody
import com.renvivex.sports.fantasy.data.video.Video
import com.renvivex.sports.fantasy.databinding.FragmentPlayerProfileTabbedBinding
import com.renvivex.sports.fantasy.event.CommonEvents
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.repository.DataOrError
import com.renvivex.sports.fantasy.repository.Resource
import com.renvivex.sports.fantasy.ui.profile.gamelog.GamelogFragment
import com.renvivex.sports.fantasy.ui.profile.news.PlayerProfileNewsFragment
import com.renvivex.sports.fantasy.ui.profile.odds.PlayerProfileOddsFragment
import com.renvivex.sports.fantasy.ui.profile.overview.PlayerOverviewFragment
import com.renvivex.sports.fantasy.ui.profile.schedule.ScheduleFragment
import com.renvivex.sports.fantasy.ui.profile.stats.BaseballProfileStatsFragment
import com.renvivex.sports.fantasy.ui.profile.stats.BasketballProfileStatsFragment
import com.renvivex.sports.fantasy.ui.profile.stats.FootballProfileStatsFragment
import com.renvivex.sports.fantasy.ui.profile.stats.HockeyProfileStatsFragment
import com.renvivex.sports.fantasy.ui.video.FantasyVideoPlayer
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.getPreferredVideoUrl
import com.renvivex.sports.fantasy.util.FantasySharedPref
import com.renvivex.sports.fantasy.util.omniture.OmnitureData
import com.renvivex.sports.fantasy.util.omniture.OmnitureOntology
import com.renvivex.sports.fantasy.view.animation.FlipAnimation
import com.google.android.material.tabs.TabLayoutMediator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Needs a player id under ARG_PLAYER_ID and a MyFantasyTeam under "extra_my_fantasy_team" in its
 * arguments, otherwise onCreate throws; newInstance fills both.
 */
class PlayerProfileFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so the binding getter throws if it is
     * read outside that window, for example from a late event or listener.
     */
    private var _binding: FragmentPlayerProfileTabbedBinding? = null
    private val binding get() = _binding!!
    
    private lateinit var viewModel: PlayerProfileViewModel
    /**
     * Last successful profile payload; stays null until the first Success, and player actions that
     * arrive before then are dropped.
     */
    private var mPlayerProfileData: PlayerProfileData? = null
    lateinit var playerId: String
    lateinit var myFantasyTeam: MyFantasyTeam
    /**
     * Keeps the page-view tracking call to one per fresh creation: it is cleared on a fresh view
     * and set on restore or after tagging.
     */
    private var mHasTaggedOmniture = false
    private var omnitureData: OmnitureData? = null
    /**
     * One instance passed by reference to the marquee, overview, baseball stats and gamelog
     * fragments; flipView switches it in place, so every holder reads the new mode.
     */
    private val mPositionMode = PositionMode(PositionMode.MODE_PRIMARY)
    /**
     * Every call through the handler uses ?., so without a handler closing, player actions and the
     * tracking callback do nothing.
     */
    private var playerProfileHandler: PlayerProfileHandler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading the arguments here fails fast, before the lateinit fields are used anywhere
        // else.
        playerId = arguments?.getString(ARG_PLAYER_ID) ?: throw IllegalArgumentException("Missing playerId")
        myFantasyTeam = arguments?.getParcelable<MyFantasyTeam>("extra_my_fantasy_team") ?: throw IllegalArgumentException("Missing myFantasyTeam")

        // The factory receives the id and team, and the fragment-scoped delegate keeps one view
        // model across configuration changes; reading it on the next line creates it now.
        val model: PlayerProfileViewModel by viewModels {
            PlayerProfileViewModelFactory(requireActivity().application, playerId, myFantasyTeam)
        }
        viewModel = model
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentPlayerProfileTabbedBinding.inflate(inflater, container, false)
        
        // A Bundle without ARG_IS_DISMISSABLE hides the button, although newInstance defaults
        // isDismissable to true.
        if (arguments?.getBoolean(ARG_IS_DISMISSABLE, false) == true) {
            binding.backButton.visibility = View.VISIBLE
            // getInt returns 0 when the key is missing, so the fallback icon is used only when
            // arguments itself is null.
            binding.backButton.setImageResource(arguments?.getInt(ARG_DISMISS_ICON_RES) ?: R.drawable.ic_arrow_back_white_24dp)
            binding.backButton.setOnClickListener { playerProfileHandler?.closePlayerProfile() }
        } else {
            binding.backButton.visibility = View.GONE
        }

        // A null sport becomes an empty string, which selects the default three-tab set.
        val tabsAdapter = TabsAdapter(myFantasyTeam.sport ?: "")
        binding.viewPager.adapter = tabsAdapter
        // With at most six tabs, every page lies within five positions of any other, so all pages
        // get created: from position 0, the last baseball tab is at distance 5.
        binding.viewPager.offscreenPageLimit = 5
        
        // Links the tab strip to the pager; each tab takes a custom layout and its title from the
        // adapter.
        TabLayoutMediator(binding.viewPagerTabs, binding.viewPager) { tab, position ->
            tab.setCustomView(R.layout.slidingtab_type_1)
            tab.text = tabsAdapter.getPageTitle(position)
        }.attach()

        // On restore, the child fragment manager brings back the marquee itself, and tracking is
        // marked done so the page is not tagged again.
        if (savedInstanceState == null) {
            val marqueeFragment = PlayerMarqueeFragment.newInstance(
                myFantasyTeam, playerId,
                arguments?.getBoolean(ARG_DISABLE_ACTION_BUTTONS, false) ?: false,
                arguments?.getBoolean(ARG_USE_DRAFT_ACTIONS, false) ?: false,
                arguments?.getBoolean(ARG_IS_DRAFTED, false) ?: false,
                arguments?.getBoolean(ARG_IS_QUEUED, false) ?: false,
                arguments?.getBoolean(ARG_IS_ON_THE_CLOCK, false) ?: false,
                mPositionMode
            )
            // Adding the fragment only when the container has none avoids a second marquee stacked
            // on the restored or retained one.
            if (childFragmentManager.findFragmentById(R.id.marquee_fragment_container) == null) {
                childFragmentManager.beginTransaction()
                    .add(R.id.marquee_fragment_container, marqueeFragment)
                    .commit()
            }
            mHasTaggedOmniture = false
        } else {
            mHasTaggedOmniture = true
        }

        // The value is used as a pager position, not a tab constant: the default OVERVIEW_TAB (0)
        // opens the news tab for hockey, because position 0 there holds NEWS_TAB.
        binding.viewPager.setCurrentItem(arguments?.getInt("extra_starting_tab", 0) ?: 0)
        // Observers attach after the binding exists and follow the view lifecycle, so they stop
        // before onDestroyView clears the binding.
        setupViewModel()
        
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Registering here also delivers any pending sticky retry or cancel event to the sticky
        // subscribers below.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        // Unregistering pairs with onStart, so no event reaches this fragment while it is stopped.
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    fun setPlayerProfileHandler(handler: PlayerProfileHandler) {
        this.playerProfileHandler = handler
    }

    private fun setupViewModel() {
        // Loading and Reset states are ignored, so the previous content stays on screen until
        // Success or Error arrives.
        viewModel.playerPlayerProfileLD.observe(getViewLifecycleOwner()) { response ->
            handleProfileInfoResponse(response)
        }
        viewModel.updateScoutStatusLD.observe(getViewLifecycleOwner()) { response ->
            handleScoutUpdateResponse(response)
        }
        // After an action is handled, it is reset to NONE so that re-observing, for example after
        // the view is recreated, does not replay it; the reset also happens when no player is
        // loaded, which drops the action.
        viewModel.playerProfileActionLD.observe(getViewLifecycleOwner()) { action ->
            if (action != PlayerProfileAction.NONE) {
                val player = mPlayerProfileData?.playerProfileBody?.player_profile?.player
                if (player != null) {
                    playerProfileHandler?.handlePlayerAction(player, action)
                }
                viewModel.resetPlayerAction()
            }
        }
    }

    private fun handleProfileInfoResponse(response: Resource<DataOrError<PlayerProfileData>>) {
        when (response) {
            is Resource.Reset, is Resource.Loading -> {}
            is Resource.Error -> {
                // Tapping retry hides the error view and posts a retry event, which
                // onEventMainThread turns into viewModel.fetchPlayerProfile().
                binding.errorView.vfErrorMessage.text = response.data?.errorMessage
                binding.errorView.vfErrorRetryButton.setOnClickListener {
                    binding.errorView.vfErrorViewContainer.visibility = View.GONE
                    EventBus.getDefault().post(CommonEvents.RetryApiRequestEvent(RETRY_TAG_PLAYER_PROFILE))
                }
                binding.errorView.vfErrorViewContainer.visibility = View.VISIBLE
            }
            is Resource.Success -> {
                // A Success without data returns early and leaves the previous state untouched.
                val data = response.data?.data ?: return
                mPlayerProfileData = data
                binding.collapsingToolbar.title = mPlayerProfileData?.playerProfile?.name
                // These two calls use the !! operator on the stored data, so they must run after
                // mPlayerProfileData is assigned.
                setupFlipPositionButtonIfNecessary()
                tagOmnitureAndCreateBannerAd()
                // Republishes the payload on a second LiveData; postValue hands the value to the
                // main thread asynchronously rather than delivering it inline.
                viewModel.playerProfileDataLD.postValue(mPlayerProfileData)
            }
        }
    }

    private fun setupFlipPositionButtonIfNecessary() {
        val playerProfile = mPlayerProfileData!!.playerProfile!!
        // The flip button is shown only for players eligible for both offense and defense; nothing
        // in this class sets it back to hidden.
        if (playerProfile.fantasyInfo.leagueInfo.isEligibleForOffenseAndDefense) {
            binding.flipButton.visibility = View.VISIBLE
            binding.flipButton.setOnClickListener { flipView() }
        }
    }

    private fun handleScoutUpdateResponse(response: Resource<DataOrError<ScoutTeamBody>>) {
        when (response) {
            is Resource.Reset, is Resource.Loading -> {}
            is Resource.Error -> {
                // The pending request decides which retry tag to use: if isAdd is false or null,
                // the error is treated as a failed remove.
                if (viewModel.updateScoutStatusRequest.value != null) {
                    val retryTag = if (viewModel.updateScoutStatusRequest.value?.isAdd == true) RETRY_TAG_ADD_SCOUT_PLAYER_ACTION else RETRY_TAG_REMOVE_SCOUT_PLAYER_ACTION
                    binding.errorView.vfErrorMessage.text = response.data?.errorMessage
                    binding.errorView.vfErrorRetryButton.setOnClickListener {
                        binding.errorView.vfErrorViewContainer.visibility = View.GONE
                        EventBus.getDefault().post(CommonEvents.RetryApiRequestEvent(retryTag))
                    }
                    binding.errorView.vfErrorViewContainer.visibility = View.VISIBLE
                }
                // Resetting after either outcome keeps the observer from handling the same result
                // twice when it receives the value again.
                viewModel.resetUpdateScoutStatus()
            }
            is Resource.Success -> {
                if (viewModel.updateScoutStatusRequest.value != null) {
                    // The result is wrapped in an add or remove response event, chosen by the same
                    // isAdd check as the error path; a Success with null data throws here.
                    val event = if (viewModel.updateScoutStatusRequest.value?.isAdd == true) 
                        Events.AddScoutPlayerResponse(response.data?.data!!)
                    else Events.RemoveScoutPlayerResponse(response.data?.data!!)
                    EventBus.getDefault().post(event)
                }
                viewModel.resetUpdateScoutStatus()
                // Flags the cached profile for a forced refresh after a scout change succeeds.
                FantasySharedPref(requireContext()).forceRefreshPlayerProfileCache()
            }
        }
    }

    private fun tagOmnitureAndCreateBannerAd() {
        // If the tracking data cannot be created, the method returns before setting the flag, so
        // the next Success tries again.
        if (mHasTaggedOmniture) return
        val data = OmnitureOntology.createOmnitureData(requireContext(), OMNITURE_TAG, myFantasyTeam.leagueKey, null, myFantasyTeam.productLine, myFantasyTeam.serviceLevel) ?: return
        omnitureData = data
        // Fills the placeholder in the page name, so "x [player name] y" becomes "x " + name + "
        // y"; a null name substitutes an empty string.
        val pageName = (data.pageName ?: "").replace("[player name]", mPlayerProfileData!!.playerProfile!!.name ?: "")
        data.setPageName_2(pageName).setPlayerId(playerId).setPlayerName(mPlayerProfileData!!.playerProfile!!.name ?: "")
        OmnitureOntology.sendOmnitureTrackState(requireContext(), data)
        mHasTaggedOmniture = true
        // The handler receives the same tracking object after it has been sent.
        playerProfileHandler?.onPlayerProfileOmnitureDataAvailable(data)
    }

    /**
     * Runs for both plain and sticky posts. Each known tag removes its sticky copy before the view
     * model call, so registering again later does not repeat the request; unknown tags are left
     * alone.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CommonEvents.RetryApiRequestEvent) {
        when (event.tag) {
            RETRY_TAG_REMOVE_SCOUT_PLAYER_ACTION -> { EventBus.getDefault().removeStickyEvent(event); viewModel.removeScoutPlayer() }
            RETRY_TAG_PLAYER_PROFILE -> { EventBus.getDefault().removeStickyEvent(event); viewModel.fetchPlayerProfile() }
            RETRY_TAG_ADD_SCOUT_PLAYER_ACTION -> { EventBus.getDefault().removeStickyEvent(event); viewModel.addScoutPlayer() }
        }
    }

    /**
     * Only a cancel of the profile load is handled, and it closes the whole profile through the
     * handler.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: CommonEvents.CancelApiRequestEvent) {
        if (RETRY_TAG_PLAYER_PROFILE == event.tag) {
            EventBus.getDefault().removeStickyEvent(event)
            playerProfileHandler?.closePlayerProfile()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.PlayVideoEvent) {
        val video = event.video
        video.image?.largeThumbnail
        // The duration is taken as seconds and multiplied by 1000, so 90 becomes 90000 ms; the
        // live flag is true only when the string equals "true", ignoring case.
        FantasyVideoPlayer.Builder(requireContext())
            .contentUrl(video.getPreferredVideoUrl())
            .duration(FantasyDataUtils.defaultIfNotLong(video.duration, 0L) * 1000)
            .title(video.title)
            .isLive(video.flag?.live?.toBoolean() ?: false)
            .mpxRefId(video.ad?.mpxRefId)
            .omnitureData(createVideoOmnitureData(video))
            .build()
            .play()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.GoToSportslineAction) {
        // Each known sport maps to a fixed external link; any other sport returns without opening
        // anything.
        var url = when (myFantasyTeam.sport) {
            "baseball" -> "https://www.sportsline.com/?ttag=SL15_os_lk_fbb_draft"
            "hockey" -> "https://www.sportsline.com/?ttag=SL15_os_lk_fhk_draft"
            "football" -> "https://www.sportsline.com/?ttag=SL15_os_lk_ffb_draft"
            "basketball" -> "https://www.sportsline.com/?ttag=SL15_os_lk_fbk_draft"
            else -> return
        }
        
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // Checking resolveActivity first avoids ActivityNotFoundException when no installed app
        // can handle the view intent.
        if (intent.resolveActivity(requireContext().packageManager) != null) {
            startActivity(intent)
        }
    }

    /**
     * Returns null when tracking data cannot be created, and the video player then receives null.
     */
    private fun createVideoOmnitureData(video: Video): OmnitureData? {
        val omnitureData = OmnitureOntology.createVideoOmnitureData(requireContext(), OMNITURE_TAG, myFantasyTeam)
        if (omnitureData != null) {
            omnitureData.setVideoTitle(video.title)
            if (video.flag?.live?.toBoolean() == true) {
                omnitureData.setIsLiveVideo()
            }
            omnitureData.setVideoId(video.id)
            omnitureData.setVideoPlayStart()
        }
        return omnitureData
    }

    /**
     * Timeline in ms: zoom out 0–150, flip 0→90° 150–350, flip -90→0° 350–550, zoom in 550–700.
     * The mode switch and its event fire at 350, while the pager is edge-on, so tabs can redraw
     * unseen; both flips pivot on the pager centre.
     */
    private fun flipView() {
        // AnimationSet(false) lets each child keep its own interpolator instead of sharing one for
        // the whole set.
        val outAnimation = AnimationSet(false).apply {
            isFillEnabled = false; fillAfter = false
            addAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.zoom_out).apply { duration = 150; fillAfter = false })
            addAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.zoom_in).apply { duration = 150; fillAfter = true; startOffset = 550 })
        }
        
        val inAnimation = AnimationSet(false).apply {
            fillAfter = false
            addAnimation(FlipAnimation(0f, 90f, binding.viewPager.width / 2f, binding.viewPager.height / 2f).apply {
                duration = 200; startOffset = 150; isFillEnabled = true; fillBefore = false; fillAfter = false
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(a: Animation) {}
                    override fun onAnimationEnd(a: Animation) {
                        // Switches the shared mode in place and then broadcasts it, so subscribers
                        // read the mode that is already updated.
                        mPositionMode.switchMode()
                        EventBus.getDefault().post(Events.PositionModeChangeEvent(mPositionMode))
                    }
                    override fun onAnimationRepeat(a: Animation) {}
                })
            })
            addAnimation(FlipAnimation(-90f, 0f, binding.viewPager.width / 2f, binding.viewPager.height / 2f).apply {
                duration = 200; isFillEnabled = true; fillAfter = true; fillBefore = false; startOffset = 350
            })
        }
        
        binding.viewPager.startAnimation(AnimationSet(false).apply {
            addAnimation(outAnimation)
            addAnimation(inAnimation)
        })
    }

    /**
     * Maps pager positions to tab constants: baseball has six tabs, football five, and hockey,
     * basketball and any other sport three.
     */
    inner class TabsAdapter(val sport: String) : FragmentStateAdapter(this@PlayerProfileFragment) {
        private val tabs: IntArray = when(sport) {
            "baseball" -> intArrayOf(OVERVIEW_TAB, NEWS_TAB, STATS_TAB, GAMELOG_TAB, ODDS_TAB, SCHEDULE_TAB)
            "hockey" -> intArrayOf(NEWS_TAB, STATS_TAB, GAMELOG_TAB)
            "football" -> intArrayOf(OVERVIEW_TAB, NEWS_TAB, STATS_TAB, GAMELOG_TAB, ODDS_TAB)
            "basketball" -> intArrayOf(NEWS_TAB, STATS_TAB, GAMELOG_TAB)
            else -> intArrayOf(NEWS_TAB, STATS_TAB, GAMELOG_TAB)
        }

        /**
         * Looks the title up through the tab constant rather than the position; an unknown
         * constant gets an empty title.
         */
        fun getPageTitle(position: Int): CharSequence = when(tabs[position]) {
            OVERVIEW_TAB -> getString(R.string.player_profile_overview_tab)
            NEWS_TAB -> getString(R.string.player_profile_news_tab)
            STATS_TAB -> getString(R.string.player_profile_stats_tab)
            GAMELOG_TAB -> getString(R.string.player_profile_gamelog_tab)
            SCHEDULE_TAB -> getString(R.string.player_profile_schedule_tab)
            ODDS_TAB -> getString(R.string.player_profile_odds_tab)
            else -> ""
        }

        /**
         * Called by FragmentStateAdapter when a page is first needed; the stats tab is chosen
         * again by sport, and a sport outside the four throws.
         */
        override fun createFragment(position: Int): Fragment = when(tabs[position]) {
            OVERVIEW_TAB -> PlayerOverviewFragment.newInstance(myFantasyTeam, mPositionMode)
            NEWS_TAB -> PlayerProfileNewsFragment.newInstance()
            STATS_TAB -> when(myFantasyTeam.sport) {
                "baseball" -> BaseballProfileStatsFragment.newInstance(myFantasyTeam, playerId, mPositionMode)
                "hockey" -> HockeyProfileStatsFragment.newInstance(myFantasyTeam, playerId)
                "football" -> FootballProfileStatsFragment.newInstance(myFantasyTeam, playerId)
                "basketball" -> BasketballProfileStatsFragment.newInstance(myFantasyTeam, playerId)
                else -> throw IllegalArgumentException("Unknown sport: ${myFantasyTeam.sport}")
            }
            GAMELOG_TAB -> GamelogFragment.newInstance(myFantasyTeam, mPositionMode)
            SCHEDULE_TAB -> ScheduleFragment.newInstance()
            ODDS_TAB -> PlayerProfileOddsFragment.newInstance(myFantasyTeam)
            else -> throw IllegalArgumentException("position is not valid index in tabs")
        }

        /**
         * The tab count depends only on the sport passed in, so it stays fixed for the adapter's
         * whole life.
         */
        override fun getItemCount(): Int = tabs.size
    }

    /**
     * The tab constants identify tabs, not pager positions; positions come from each sport's tabs
     * array.
     */
    companion object {
        const val TAG = "PlayerProfileFragment"
        const val OVERVIEW_TAB = 0
        const val NEWS_TAB = 1
        const val STATS_TAB = 2
        const val GAMELOG_TAB = 3
        const val SCHEDULE_TAB = 4
        const val ODDS_TAB = 5
        const val OMNITURE_TAG = "FragmentPlayerProfile"
        const val RETRY_TAG_PLAYER_PROFILE = "retry_tag_player_profile"
        const val RETRY_TAG_ADD_SCOUT_PLAYER_ACTION = "retry_tag_add_scout_player_action"
        const val RETRY_TAG_REMOVE_SCOUT_PLAYER_ACTION = "retry_tag_remove_scout_player_action"
        const val ARG_PLAYER_ID = "arg_player_id"
        const val ARG_DISABLE_ACTION_BUTTONS = "arg_disable_action_buttons"
        const val ARG_USE_DRAFT_ACTIONS = "arg_use_draft_actions"
        const val ARG_IS_DRAFTED = "arg_is_drafted"
        const val ARG_IS_QUEUED = "arg_is_queued"
        const val ARG_IS_ON_THE_CLOCK = "arg_user_can_draft"
        const val ARG_IS_DISMISSABLE = "arg_is_dismissable"
        const val ARG_DISMISS_ICON_RES = "arg_dismiss_icon_res"

        /**
         * The literal keys "extra_my_fantasy_team" and "extra_starting_tab" must match the reads
         * in onCreate and onCreateView, and startingTab is read as a pager position.
         */
        fun newInstance(
            playerId: String, myFantasyTeam: MyFantasyTeam, disableActionButtons: Boolean = false,
            useDraftActions: Boolean = false, isDrafted: Boolean = false, isQueued: Boolean = false,
            isOnTheClock: Boolean = false, startingTab: Int = OVERVIEW_TAB, isDismissable: Boolean = true,
            dismissIconRes: Int = R.drawable.ic_arrow_back_white_24dp
        ): PlayerProfileFragment {
            return PlayerProfileFragment().apply {
                arguments = bundleOf(
                    ARG_PLAYER_ID to playerId, "extra_my_fantasy_team" to myFantasyTeam,
                    ARG_DISABLE_ACTION_BUTTONS to disableActionButtons, ARG_USE_DRAFT_ACTIONS to useDraftActions,
                    ARG_IS_DRAFTED to isDrafted, ARG_IS_QUEUED to isQueued, ARG_IS_ON_THE_CLOCK to isOnTheClock,
                    "extra_starting_tab" to startingTab, ARG_IS_DISMISSABLE to isDismissable,
                    ARG_DISMISS_ICON_RES to dismissIconRes
                )
            }
        }
    }
}
