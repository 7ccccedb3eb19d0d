/*
 * Shows the header of a player profile inside a parent fragment: photo, team logo, name, status,
 * points, eligibility and sport-specific lines, plus buttons for roster, draft and scout actions.
 * onCreate reads the team, position mode and action flags from the arguments. onViewCreated hides
 * the content, may set up draft buttons, and observes the PlayerProfileViewModel it shares with
 * the parent. Each non-null profile is wrapped in a PlayerMarqueeState, which every update method
 * reads to fill its views. EventBus handlers on the main thread change that state for scout and
 * position-mode changes, while button clicks are passed back to the view model.
 * mHasActionButtonsSet makes sure only one set of buttons, draft or profile, is set up for each
 * view.
 */
package com.renvivex.sports.fantasy.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.databinding.FragmentPlayerMarqueeBinding
import com.renvivex.sports.fantasy.glide.GlideApp
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.ui.BaseFragment
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PlayerMarqueeFragment : BaseFragment() {

    private var _binding: FragmentPlayerMarqueeBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws
     * a NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * The owner is the parent fragment, so this fragment and its parent use the same view model
     * instance; requireParentFragment throws IllegalStateException if this fragment is not nested.
     */
    val viewModel by viewModels<PlayerProfileViewModel>(
        ownerProducer = { requireParentFragment() }
    )

    var mMyFantasyTeam: MyFantasyTeam? = null
    var mPlayerId: String? = null
    /**
     * Stays null until the first profile arrives in handleProfileInfoResponse; the update and
     * event methods dereference it with !!, so they expect it to be set.
     */
    var mPlayerMarqueeState: PlayerMarqueeState? = null

    /**
     * Starts as the argument value and is replaced by PositionModeChangeEvent.
     */
    private var mPositionMode: PositionMode? = null

    /**
     * Suppresses only the profile buttons; draft buttons depend on mUseDraftActions alone.
     */
    private var disableActionButtons = false
    /**
     * Stored on the fragment, and reset when the view is destroyed so a recreated view is set up.
     */
    var mHasActionButtonsSet = false
    /**
     * These four flags come only from the arguments and are read only when setting up draft
     * buttons.
     */
    var mUseDraftActions = false
    var mIsDrafted = false
    var mIsQueued = false
    var mCanDraft = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val arguments: Bundle? = arguments
        if (arguments != null) {
            mMyFantasyTeam = arguments.getParcelable("extra_my_fantasy_team")
            mPlayerId = arguments.getString("extra_player_id", "")
            disableActionButtons = arguments.getBoolean(ARG_DISABLE_ACTION_BUTTONS)
            mUseDraftActions = arguments.getBoolean(ARG_USE_DRAFT_ACTIONS)
            mIsDrafted = arguments.getBoolean(ARG_IS_DRAFTED)
            mIsQueued = arguments.getBoolean(ARG_IS_QUEUED)
            // The constant name and its key differ, but newInstance stores canDraft under the same
            // constant, so the two stay paired.
            mCanDraft = arguments.getBoolean(ARG_IS_ON_THE_CLOCK)
            mPositionMode = arguments.getParcelable(ARG_POSITION_MODE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPlayerMarqueeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Content stays hidden until a profile arrives and updateUI makes it visible again.
        setContentVisibility(View.INVISIBLE)

        // Draft buttons need only argument flags, so they are set up before any data arrives; once
        // they are set, the later profile-button setup returns early.
        setupDraftActionButtonsIfNecessary()

        // LiveData hands the latest value to a new observer, so a recreated view is filled from
        // data already loaded; the view lifecycle owner stops callbacks once the binding is
        // cleared.
        viewModel.playerProfileDataLD.observe(viewLifecycleOwner) { data ->
            handleProfileInfoResponse(data)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // The new binding starts with the layout's default button visibility, so the buttons must
        // be set up again.
        mHasActionButtonsSet = false
    }

    fun handleProfileInfoResponse(playerProfileData: PlayerProfileData?) {
        // A missing profile leaves the content invisible, as set in onViewCreated.
        if (playerProfileData == null || playerProfileData.playerProfile == null) {
            return
        }

        // Needs the team and position mode from the arguments, since !! throws if either is null;
        // each emission replaces the state, including its scouted flag.
        mPlayerMarqueeState = PlayerMarqueeState(
            requireContext().applicationContext,
            playerProfileData.playerProfile!!,
            mMyFantasyTeam!!,
            mPositionMode!!
        )
        updateUI()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.AddScoutPlayerResponse?) {
        // The event is ignored when hasValidBaseActivity returns false.
        if (!hasValidBaseActivity()) return

        // The local flag is changed without reloading the profile; the button text and icon are
        // read back from the state.
        mPlayerMarqueeState!!.setScouted(true)
        updateScoutedButton()
        Toast.makeText(
            requireContext().applicationContext,
            getString(R.string.player_profile_added_to_scout_team),
            Toast.LENGTH_SHORT
        ).show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.RemoveScoutPlayerResponse?) {
        if (!hasValidBaseActivity()) return

        mPlayerMarqueeState!!.setScouted(false)
        updateScoutedButton()
        Toast.makeText(
            requireContext().applicationContext,
            getString(R.string.player_profile_removed_from_scout_team),
            Toast.LENGTH_SHORT
        ).show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: Events.PositionModeChangeEvent?) {
        if (!hasValidBaseActivity()) return

        // Events without a mode are ignored, and only the points line is redrawn after the mode
        // changes.
        if (event != null && event.positionMode != null) {
            mPositionMode = event.positionMode
            mPlayerMarqueeState!!.setPositionMode(mPositionMode!!)
            updatePoints()
        }
    }

    private fun updateScoutedButton() {
        binding.scoutText.text = mPlayerMarqueeState!!.getScoutText()
        binding.scoutImage.setImageDrawable(
            VectorDrawableCompat.create(
                resources,
                mPlayerMarqueeState!!.getScoutImageResource(),
                null
            )
        )
    }

    private fun updateUI() {
        if (mPlayerMarqueeState == null) return

        // Must come before the update calls: each update can set its own view to GONE, and running
        // this afterwards would overwrite that with VISIBLE.
        setContentVisibility(View.VISIBLE)
        updatePlayerImage()
        updateHotCold()
        updatePlayerName()
        updateSubheader()
        updatePoints()
        updateEligibility()
        updateStatus()
        updateHandedness()
        updateOwnStart()
        // Comes last because the owner and eligibility it checks come from the state built just
        // before.
        setupProfileActionButtonsIfNecessary()
    }

    private fun updateStatus() {
        val playerStatus = mPlayerMarqueeState!!.getPlayerStatus()
        // The else branch does not set VISIBLE and depends on setContentVisibility having done it;
        // updateName, updateSubheader and updateEligibility work the same way.
        if (playerStatus.isNullOrEmpty()) {
            binding.playerStatus.visibility = View.GONE
        } else {
            binding.playerStatus.text = playerStatus
        }
    }

    private fun updatePlayerName() {
        val playerName = mPlayerMarqueeState!!.getPlayerName()
        if (playerName.isNullOrEmpty()) {
            binding.playerName.visibility = View.GONE
        } else {
            binding.playerName.text = playerName
        }
    }

    private fun updateSubheader() {
        val subHeader = mPlayerMarqueeState!!.getSubHeader()
        if (subHeader.isEmpty()) {
            binding.playerSubHeader.visibility = View.GONE
        } else {
            binding.playerSubHeader.text = subHeader
        }
    }

    private fun updatePoints() {
        // Unlike the other lines, this one sets VISIBLE itself, because a position-mode event can
        // call it again after an earlier empty result hid the view.
        val points = mPlayerMarqueeState!!.getFptsOrRank()
        if (points.isEmpty()) {
            binding.playerPoints.visibility = View.GONE
        } else {
            binding.playerPoints.text = points
            binding.playerPoints.visibility = View.VISIBLE
        }
    }

    private fun updateEligibility() {
        val eligibility = mPlayerMarqueeState!!.getEligibility()
        if (eligibility.isEmpty()) {
            binding.playerEligibility.visibility = View.GONE
        } else {
            binding.playerEligibility.text = eligibility
        }
    }

    private fun updateHandedness() {
        val sport = mMyFantasyTeam!!.sport
        // The bat/throw view is not handled by setContentVisibility, so for other sports it keeps
        // its visibility from the layout.
        if ("baseball" != sport) {
            return
        }

        val handedness = mPlayerMarqueeState!!.getBatThrowHandedness()
        if (handedness.isNotEmpty()) {
            binding.playerBatThrow.text = handedness
            binding.playerBatThrow.visibility = View.VISIBLE
        }
    }

    private fun updateOwnStart() {
        val sport = mMyFantasyTeam!!.sport
        if ("basketball" == sport || "hockey" == sport) {
            // The own and start percentages fill the two arguments of the string resource, in that
            // order.
            binding.playerRostStart.text = getString(
                R.string.player_profile_rost_start,
                mPlayerMarqueeState!!.getOwnPercent(),
                mPlayerMarqueeState!!.getStartPercent()
            )
            binding.playerRostStart.visibility = View.VISIBLE
        } else {
            binding.playerRostStart.visibility = View.GONE
        }
    }

    private fun updateHotCold() {
        val trendSpannable = mPlayerMarqueeState!!.getTrendSpannable()
        if (!trendSpannable.isNullOrEmpty()) {
            binding.hotColdText.text = trendSpannable
            binding.hotColdText.visibility = View.VISIBLE

            val bgResourceId = mPlayerMarqueeState!!.getTrendBgResource()
            // A resource id of 0 means there is no background, and the view keeps its current one.
            if (bgResourceId != 0) {
                binding.hotColdText.setBackgroundResource(bgResourceId)
            }
        }
    }

    private fun updatePlayerImage() {
        val teamResourceId = mPlayerMarqueeState!!.getTeamLogoResourceId()
        val photoResourceId = mPlayerMarqueeState!!.getDefaultPlayerPhotoResourceId()

        // A team position loads the team logo into the photo view, and any other position loads
        // the photo string; in both cases the default photo is the placeholder and error image,
        // and the view is left as it is when the source is 0 or empty.
        val isTeamPosition = mPlayerMarqueeState!!.isTeamPosition()
        if (isTeamPosition) {
            if (teamResourceId != 0) {
                GlideApp.with(binding.playerPhoto.context)
                    .load(teamResourceId)
                    .placeholder(photoResourceId)
                    .error(photoResourceId)
                    .into(binding.playerPhoto)
            }
        } else if (mPlayerMarqueeState!!.getPlayerPhoto().isNotEmpty()) {
            GlideApp.with(binding.playerPhoto.context)
                .load(mPlayerMarqueeState!!.getPlayerPhoto())
                .placeholder(photoResourceId)
                .error(photoResourceId)
                .into(binding.playerPhoto)
        }

        // The team image is hidden when there is no logo, even though setContentVisibility made it
        // visible just before.
        if (teamResourceId == 0) {
            binding.teamImage.visibility = View.GONE
        } else {
            binding.teamImage.visibility = View.VISIBLE
            GlideApp.with(binding.teamImage.context)
                .load(teamResourceId)
                .into(binding.teamImage)
        }
    }

    /**
     * Covers only these seven views; the hot/cold, handedness and own/start lines and the buttons
     * are set elsewhere.
     */
    private fun setContentVisibility(visibility: Int) {
        binding.playerPhoto.visibility = visibility
        binding.teamImage.visibility = visibility
        binding.playerName.visibility = visibility
        binding.playerStatus.visibility = visibility
        binding.playerEligibility.visibility = visibility
        binding.playerPoints.visibility = visibility
        binding.playerSubHeader.visibility = visibility
    }

    private fun setupProfileActionButtonsIfNecessary() {
        // Ensure this isn't run more than once
        if (mHasActionButtonsSet) {
            return
        }

        // The flag is still set, so later profile updates do not retry the setup.
        if (disableActionButtons || mMyFantasyTeam == null) {
            mHasActionButtonsSet = true
            return
        }

        // Hide any action buttons in the dummy league
        if ("dummy-league" == mMyFantasyTeam!!.leagueId) {
            mHasActionButtonsSet = true
            return
        }

        // Determine necessary buttons (if any)
        val ownerId = mPlayerMarqueeState?.getOwnerId()
        // With a result of 1 the trade and drop buttons are shown; with 2 only trade is shown;
        // with any other value add is shown if the state has eligibility. The scout button is
        // shown for every value except 1, so a result of 2 shows trade and scout.
        val labelResourceId = FantasyDataUtils.compareTeamId(mMyFantasyTeam?.teamId, ownerId)
        if (labelResourceId == 1) {
            binding.tradeButton.visibility = View.VISIBLE
            binding.dropButton.visibility = View.VISIBLE
        } else if (labelResourceId == 2) {
            binding.tradeButton.visibility = View.VISIBLE
        } else if (mPlayerMarqueeState!!.hasEligibility()) {
            binding.addButton.visibility = View.VISIBLE
        }

        if (labelResourceId != 1) {
            binding.scoutButton.visibility = View.VISIBLE
            updateScoutedButton()
        }

        // Listeners are attached to all seven buttons, but only the visible ones can be tapped.
        initButtonListeners()

        // Never run again
        mHasActionButtonsSet = true
    }

    private fun initButtonListeners() {
        val clickListener = View.OnClickListener { view: View ->
            when (view.id) {
                R.id.add_button ->
                    viewModel.setPlayerAction(PlayerProfileAction.ADD)

                R.id.drop_button ->
                    viewModel.setPlayerAction(PlayerProfileAction.DROP)

                R.id.trade_button ->
                    viewModel.setPlayerAction(PlayerProfileAction.TRADE)

                R.id.draft_button ->
                    viewModel.setPlayerAction(PlayerProfileAction.DRAFT)

                R.id.queue_button ->
                    viewModel.setPlayerAction(PlayerProfileAction.QUEUE)

                R.id.dequeue_button ->
                    viewModel.setPlayerAction(PlayerProfileAction.DEQUEUE)

                // The choice follows the current scouted flag, which changes only when the
                // matching response event arrives.
                R.id.scout_button -> if (mPlayerMarqueeState!!.isScouted()) {
                    viewModel.removeScoutPlayer()
                } else {
                    viewModel.addScoutPlayer()
                }
            }
        }

        binding.addButton.setOnClickListener(clickListener)
        binding.dropButton.setOnClickListener(clickListener)
        binding.tradeButton.setOnClickListener(clickListener)
        binding.draftButton.setOnClickListener(clickListener)
        binding.queueButton.setOnClickListener(clickListener)
        binding.dequeueButton.setOnClickListener(clickListener)
        binding.scoutButton.setOnClickListener(clickListener)
    }

    private fun setupDraftActionButtonsIfNecessary() {
        // Ensure this isn't run more than once
        if (mHasActionButtonsSet) {
            return
        }

        // The flag is left false here, so the profile buttons can still be set up once data
        // arrives.
        if (!mUseDraftActions) {
            return
        }

        determineDraftButtons()
        initButtonListeners()

        // Never run again
        mHasActionButtonsSet = true
    }

    private fun determineDraftButtons() {
        // A drafted player gets no buttons, but the caller still attaches listeners and marks the
        // setup done.
        if (mIsDrafted) return

        if (mCanDraft) {
            binding.draftButton.visibility = View.VISIBLE
        }

        // Queue and dequeue exclude each other, so a player who is not drafted always gets exactly
        // one of them, plus draft when mCanDraft is true.
        if (mIsQueued) {
            binding.dequeueButton.visibility = View.VISIBLE
        } else {
            binding.queueButton.visibility = View.VISIBLE
        }
    }

    companion object {

        const val TAG: String = "PlayerMarqueeFragment"

        const val ARG_DISABLE_ACTION_BUTTONS: String = "disable_action_buttons"
        const val ARG_USE_DRAFT_ACTIONS: String = "use_draft_actions"
        const val ARG_IS_DRAFTED: String = "is_drafted"
        const val ARG_IS_QUEUED: String = "is_queued"
        const val ARG_IS_ON_THE_CLOCK: String = "user_can_draft"
        private const val ARG_POSITION_MODE: String = "position_mode"

        fun newInstance(
            myFantasyTeam: MyFantasyTeam?,
            playerId: String?,
            disableActionButtons: Boolean,
            useDraftActions: Boolean,
            isDrafted: Boolean,
            isQueued: Boolean,
            canDraft: Boolean,
            positionMode: PositionMode?
        ): PlayerMarqueeFragment {
            // The keys must match the ones onCreate reads, and the two literal keys are repeated
            // there. bundleOf throws IllegalArgumentException for values a Bundle cannot hold, so
            // the team and position mode must be Parcelable, as getParcelable expects.
            val args = bundleOf(
                "extra_my_fantasy_team" to myFantasyTeam,
                "extra_player_id" to playerId,
                ARG_DISABLE_ACTION_BUTTONS to disableActionButtons,
                ARG_USE_DRAFT_ACTIONS to useDraftActions,
                ARG_IS_DRAFTED to isDrafted,
                ARG_IS_QUEUED to isQueued,
                ARG_IS_ON_THE_CLOCK to canDraft,
                ARG_POSITION_MODE to positionMode
            )
            val fragment = PlayerMarqueeFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
