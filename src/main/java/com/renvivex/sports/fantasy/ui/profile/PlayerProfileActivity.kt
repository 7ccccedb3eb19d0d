/*
 * Shows a player's profile full screen by hosting a PlayerProfileFragment, and turns the actions
 * that fragment reports into navigation. onCreate reads the player id and flags from the launching
 * intent. It then reuses a fragment restored under a tag or adds a new one, and registers itself
 * as that fragment's handler. Add, drop and trade build an intent for their screen and pass it to
 * doProfileAction, while draft, queue and dequeue only return the player id with an action code.
 * Every path except NONE finishes the activity.
 */
package com.renvivex.sports.fantasy.ui.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.renvivex.sports.fantasy.Constants
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.common.Player
import com.renvivex.sports.fantasy.databinding.ActivityPlayerProfileBinding
import com.renvivex.sports.fantasy.ui.BaseAdActivity
import com.renvivex.sports.fantasy.ui.adddrop.AddPlayerActivity
import com.renvivex.sports.fantasy.ui.adddrop.DropPlayerActivity
import com.renvivex.sports.fantasy.ui.trade.TradePlayersActivity
import com.renvivex.sports.fantasy.util.ActivityUtils
import com.renvivex.sports.fantasy.util.omniture.OmnitureData

class PlayerProfileActivity : BaseAdActivity(), PlayerProfileHandler {
    private lateinit var binding: ActivityPlayerProfileBinding
    /**
     * Set in onCreate to the id from the intent, or to an empty string when the extra is missing.
     */
    lateinit var mPlayerId: String
    private var playerProfileFragment: PlayerProfileFragment? = null

    companion object {
        /**
         * Tab indices for the profile; a missing extra_starting_tab gives 0, which is
         * OVERVIEW_TAB.
         */
        const val OVERVIEW_TAB = 0
        const val NEWS_TAB = 1
        const val STATS_TAB = 2
        const val GAMELOG_TAB = 3
        const val SCHEDULE_TAB = 4
        const val ODDS_TAB = 5
        /**
         * Keys for the boolean intent extras read in onCreate; any key that is absent reads as
         * false.
         */
        const val ARG_DISABLE_ACTION_BUTTONS = "arg_disable_action_buttons"
        const val ARG_USE_DRAFT_ACTIONS = "PlayerProfileActivity.use_draft_actions"
        const val ARG_IS_DRAFTED = "PlayerProfileActivity.is_drafted"
        const val ARG_IS_QUEUED = "PlayerProfileActivity.is_queued"
        const val ARG_IS_ON_THE_CLOCK = "PlayerProfileActivity.user_can_draft"
    }

    /**
     * Opts out of the base class's default tracking, because this screen sets its data in
     * onPlayerProfileOmnitureDataAvailable once the fragment supplies it.
     */
    override val isUsingDefaultOmnitureTracking: Boolean get() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlayerProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        doNavMenuAndToolbarViewBinding(binding.root)
        mPlayerId = intent.getStringExtra("extra_player_id").orEmpty()

        // After the activity is recreated, the fragment manager restores the fragment under this
        // tag. Looking it up first keeps a second copy from being added.
        playerProfileFragment = supportFragmentManager.findFragmentByTag("PlayerProfileFragment") as? PlayerProfileFragment?
        if (playerProfileFragment == null) {
            // Built only on first creation, from the intent's flags and starting tab.
            playerProfileFragment = PlayerProfileFragment.newInstance(
                playerId = mPlayerId,
                myFantasyTeam = myFantasyTeam!!,
                disableActionButtons = intent.getBooleanExtra(ARG_DISABLE_ACTION_BUTTONS, false),
                useDraftActions = intent.getBooleanExtra(ARG_USE_DRAFT_ACTIONS, false),
                isDrafted = intent.getBooleanExtra(ARG_IS_DRAFTED, false),
                isQueued = intent.getBooleanExtra(ARG_IS_QUEUED, false),
                isOnTheClock = intent.getBooleanExtra(ARG_IS_ON_THE_CLOCK, false),
                startingTab = intent.getIntExtra("extra_starting_tab", 0)
            )
            // The tag given here is the one the lookup above searches for.
            supportFragmentManager.beginTransaction().add(R.id.fragment_container, playerProfileFragment!!, "PlayerProfileFragment").commit()
        }
        // Runs on every onCreate, so a restored fragment also reports to the current activity
        // instance.
        playerProfileFragment?.setPlayerProfileHandler(this)
    }

    override fun closePlayerProfile() {
        // A caller waiting for a result sees RESULT_CANCELED when the profile is closed without
        // any action.
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun handlePlayerAction(player: Player, action: PlayerProfileAction) {
        when (action) {
            PlayerProfileAction.ADD -> handleAddPlayer(player)
            PlayerProfileAction.DROP -> handleDropPlayer(player)
            PlayerProfileAction.TRADE -> handleTradePlayer(player)
            PlayerProfileAction.QUEUE -> handleQueuePlayer(player)
            PlayerProfileAction.DEQUEUE -> handleDequeuePlayer(player)
            PlayerProfileAction.DRAFT -> handleDraftPlayer(player)
            // NONE does nothing and leaves the profile open.
            PlayerProfileAction.NONE -> Unit
        }
    }

    /**
     * The banner ad is created only after the tracking data arrives, and after setOmnitureData has
     * stored it.
     */
    override fun onPlayerProfileOmnitureDataAvailable(omnitureData: OmnitureData) {
        setOmnitureData(omnitureData)
        createBannerAd(
            binding.advertisement, "player_profile"
        )
    }

    private fun handleAddPlayer(player: Player) {
        val intent = ActivityUtils.IntentBuilder(
            this,
            AddPlayerActivity::class.java
        ).myFantasyTeam(myFantasyTeam).playerId(player.id).playerProfileRequestCode(Constants.REQUEST_CODE_ADD_PLAYER).build()
        doProfileAction(intent)
    }

    private fun handleDropPlayer(player: Player) {
        val intent =
            ActivityUtils.IntentBuilder(
                this,
                DropPlayerActivity::class.java
            ).myFantasyTeam(myFantasyTeam)
                .playerId(player.id)
                .playerProfileRequestCode(Constants.REQUEST_CODE_DROP_PLAYER)
                .build()
        // Unlike add and trade, drop also passes the player's display name.
        intent.putExtra("extra_player_name", player.fullname)
        doProfileAction(intent)
    }

    /**
     * Trade also passes the id of the team that owns the player.
     */
    private fun handleTradePlayer(player: Player) {
        val intent =
            ActivityUtils.IntentBuilder(
                this,
                TradePlayersActivity::class.java
            ).myFantasyTeam(myFantasyTeam)
                .playerId(player.id)
                .teamId(player.ownedByTeamId)
                .playerProfileRequestCode(Constants.REQUEST_CODE_PROPOSE_TRADE)
                .build()
        doProfileAction(intent)
    }

    /**
     * Whichever branch runs, the profile closes. A caller that asked for a result gets the
     * prepared screen intent as its result data instead of the screen being opened here.
     */
    private fun doProfileAction(intent: Intent) {
        if (callingPackage == null) {
            // We were launched directly, not via startActivityForResult. Just start the new activity
            // instead of setting a result.
            startActivity(intent)
        } else {
            // We were launched via startActivityForResult. Set the "result" to the intent.
            setResult(Activity.RESULT_OK, intent)
        }
        finish()
    }

    /**
     * Draft, queue and dequeue only return a result; the caller tells them apart by the
     * Constants.ACTION_DRAFT_ROOM_PLAYER_PROFILE_* action codes.
     */
    private fun handleDraftPlayer(player: Player) {
        // A bare Intent with no target, used only to carry the result extras back to the caller.
        val intent = Intent()
        intent.putExtra("extra_player_id", player.id)
        intent.putExtra("extra_draft_player_profile_action", Constants.ACTION_DRAFT_ROOM_PLAYER_PROFILE_DRAFT_PLAYER)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun handleQueuePlayer(player: Player) {
        val intent = Intent()
        intent.putExtra("extra_player_id", player.id)
        intent.putExtra("extra_draft_player_profile_action", Constants.ACTION_DRAFT_ROOM_PLAYER_PROFILE_QUEUE_PLAYER)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun handleDequeuePlayer(player: Player) {
        val intent = Intent()
        intent.putExtra("extra_player_id", player.id)
        intent.putExtra("extra_draft_player_profile_action", Constants.ACTION_DRAFT_ROOM_PLAYER_PROFILE_DEQUEUE_PLAYER)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
