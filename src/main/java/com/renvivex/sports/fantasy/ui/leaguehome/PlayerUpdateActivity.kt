/*
 * Shows a single player news update on its own screen. onCreate reads a team and a wrapped update
 * from the launch intent and finishes at once if no update arrives; otherwise it sets up the
 * toolbar, binds the update widget and fills in the news text. Taps on the player photo, the
 * player name or the profile button open PlayerProfileActivity with the player's id. The share
 * menu item sends the update's title and a story URL through a chooser. createIntent builds the
 * launch intent, writing the update under the same key onCreate reads.
 */
package com.renvivex.sports.fantasy.ui.leaguehome

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.ActionBar
import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.playerupdates.PlayerUpdate
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.databinding.ActivityPlayerUpdateBinding
import com.renvivex.sports.fantasy.model.team.MyFantasyTeam
import com.renvivex.sports.fantasy.ui.BaseAdActivity
import com.renvivex.sports.fantasy.ui.profile.PlayerProfileActivity
import com.renvivex.sports.fantasy.util.ActivityUtils
import com.renvivex.sports.fantasy.util.FantasyDataUtils
import com.renvivex.sports.fantasy.util.KFreezerBag
import com.renvivex.sports.fantasy.widget.PlayerUpdateView
import com.renvivex.sports.fantasy.widget.apphome.PlayerUpdateState

class PlayerUpdateActivity : BaseAdActivity() {

    /**
     * Set in onCreate before any setup method runs; the setup methods dereference it with !!, so
     * they must not be called earlier.
     */
    private var binding: ActivityPlayerUpdateBinding? = null
    /**
     * Expected in the launch intent; setupPlayerUpdateView dereferences it with !!, so it must be
     * present whenever an update is present.
     */
    private var mMyFantasyTeam: MyFantasyTeam? = null
    /**
     * Assigned only from the freezer bag in onCreate; once onCreate passes its null check, the
     * other methods may treat it as non-null.
     */
    private var mPlayerUpdate: PlayerUpdate? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlayerUpdateBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        val view: CoordinatorLayout = binding!!.getRoot()
        doNavMenuAndToolbarViewBinding(view)
        // createIntent supplies the team through the builder's myFantasyTeam call rather than
        // putting this key directly.
        mMyFantasyTeam = intent.getParcelableExtra("extra_my_fantasy_team")
        // The player update arrives wrapped in a parcelable freezer bag
        val freezerBag: KFreezerBag<*>? = intent.getParcelableExtra("extra_player_update")
        // The cast is nullable, so a bag holding null leaves mPlayerUpdate null, but an item of
        // any other type throws ClassCastException.
        if (freezerBag != null) {
            mPlayerUpdate = freezerBag.item as PlayerUpdate?
        }
        // finish() does not end this method, so the return is needed to keep the setup calls from
        // running with a null update.
        if (freezerBag == null || mPlayerUpdate == null) {
            Log.d("PlayerUpdateActivity", "no player update provided")
            finish()
            return
        }
        // Runs after doNavMenuAndToolbarViewBinding above, which is handed the root view first.
        setupToolbar()
        setupPlayerUpdateView()
        setupPlayerUpdateText()
    }

    private fun setupToolbar() {
        // The up arrow enabled here arrives as android.R.id.home in onOptionsItemSelected, which
        // goes back.
        setSupportActionBar(this.mToolbar)
        val actionBar: ActionBar? = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun setupPlayerUpdateView() {
        // Only sport and league id are carried over from the intent's team, which is all the
        // widget state is given here.
        val fantasyTeam = FantasyTeam(
            sport = mMyFantasyTeam!!.sport,
            league_id = mMyFantasyTeam!!.leagueId
        )
        val playerUpdateState = PlayerUpdateState(
            mPlayerUpdate!!, fantasyTeam
        )
        binding!!.playerUpdateWidget.bind(playerUpdateState)
        // Photo and name taps both end in startPlayerProfileActivity with the update and team the
        // widget passes back.
        binding!!.playerUpdateWidget
            .setPlayerPhotoClickListener(object : PlayerUpdateView.PlayerUpdatePhotoClickHandler {
                override fun onClickPlayerPhoto(update: PlayerUpdate?, team: FantasyTeam?) {
                    startPlayerProfileActivity(update, team)
                }
            })
        binding!!.playerUpdateWidget
            .setPlayerNameClickListener(object : PlayerUpdateView.PlayerUpdateNameClickHandler {
                override fun onClickPlayerName(update: PlayerUpdate?, team: FantasyTeam?) {
                    startPlayerProfileActivity(update, team)
                }
            })
        // The profile button goes through onClick, which uses myFantasyTeam rather than the
        // FantasyTeam built above.
        binding!!.playerProfileButton.setOnClickListener(View.OnClickListener { v: View? ->
            onClick(
                v
            )
        })
    }

    /**
     * Does nothing unless both arguments are non-null; otherwise it turns the FantasyTeam back
     * into a MyFantasyTeam and adds the player id.
     */
    private fun startPlayerProfileActivity(update: PlayerUpdate?, team: FantasyTeam?) {
        if (update != null && team != null) {
            val intent = ActivityUtils.IntentBuilder(
                this@PlayerUpdateActivity, PlayerProfileActivity::class.java
            )
                .myFantasyTeam(
                    MyFantasyTeam.CREATOR.create(
                        team
                    )
                )
                .build()
            val player = update.player
            // A missing player puts a null id extra instead of skipping the launch.
            intent.putExtra("extra_player_id", player?.id)
            startActivity(intent)
        }
    }

    private fun setupPlayerUpdateText() {
        val playerUpdateTextView = binding!!.playerUpdateText
        playerUpdateTextView.text = mPlayerUpdate!!.news
    }

    /**
     * Returns without sharing if no update is held; the title is sent as both subject and title,
     * and the body is the story URL.
     */
    fun shareArticle() {
        if (this.mPlayerUpdate == null) return
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, this.mPlayerUpdate!!.title)
        shareIntent.putExtra(Intent.EXTRA_TITLE, this.mPlayerUpdate!!.title)
        shareIntent.putExtra(
            Intent.EXTRA_TEXT,
            FantasyDataUtils.getFantasyStoryUrl(
                this,
                myFantasyTeam!!.sport,
                this.mPlayerUpdate!!.id
            )
        )
        shareIntent.type = "text/plain"
        // A chooser makes the user pick a target app on every share.
        val chooser = Intent.createChooser(
            shareIntent,
            getString(R.string.player_update_share_msg)
        )
        startActivity(chooser)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_player_update, menu)
        return true
    }

    /**
     * Home goes back and the share item calls shareArticle; both report the item as handled, and
     * anything else goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }

            R.id.action_share -> {
                shareArticle()
                return true
            }

            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Relies on mPlayerUpdate being non-null, which holds for any click after onCreate has passed
     * its check.
     */
    fun onClick(v: View?) {
        val intent = ActivityUtils.IntentBuilder(
            this, PlayerProfileActivity::class.java
        )
            .myFantasyTeam(myFantasyTeam)
            .build()
        val player = mPlayerUpdate!!.player
        intent.putExtra("extra_player_id", player?.id)
        startActivity(intent)
    }

    companion object {
        /**
         * The update is wrapped in a KFreezerBag along with its class, under
         * "extra_player_update", the key onCreate unwraps.
         */
        fun createIntent(
            context: Context?,
            myFantasyTeam: MyFantasyTeam,
            playerUpdate: PlayerUpdate
        ): Intent {
            val intent: Intent =
                ActivityUtils.IntentBuilder(context, PlayerUpdateActivity::class.java)
                    .myFantasyTeam(myFantasyTeam)
                    .build()
            intent.putExtra(
                "extra_player_update",
                KFreezerBag(
                    PlayerUpdate::class.java,
                    playerUpdate
                )
            )
            return intent
        }
    }
}
