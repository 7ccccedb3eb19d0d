package com.renvivex.sports.fantasy.ui.league

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.renvivex.sports.fantasy.data.team.UserSpoeBody
import com.renvivex.sports.fantasy.ui.fragments
import com.renvivex.sports.fantasy.ui.settle
import com.renvivex.sports.fantasy.ui.signIn
import com.renvivex.sports.fantasy.ui.waitFor
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.junit.Assert.assertTrue
import java.net.URL

/**
 * The stand-in's user logged in with his team in league [leagueId] stored as the login stores it: the teams the
 * server lists for him (GET /fantasy/users/spoe, as LobbyRepository.refreshUserTeams asks), read by the app's own
 * model and FantasyTeam.buildFantasyTeam.
 */
fun signInTo(leagueId: String) {
    val conn = URL("https://api.fantasy.example/fantasy/users/spoe?fantasy_only=1").openConnection()
    conn.setRequestProperty("Authorization", "tok-sam-rivera-613")
    val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    val envelope = moshi.adapter(Map::class.java).fromJson(conn.getInputStream().use { String(it.readBytes()) })!!
    val spoe = moshi.adapter(UserSpoeBody::class.java).fromJsonValue(envelope["body"])!!
    signIn(spoe.sports.orEmpty().flatMap { it.teams.orEmpty() }.map { FantasyTeam.buildFantasyTeam(it) }.single { it.leagueId == leagueId })
}

/** The user taps the League tab; the league home shows its cards. */
fun openLeagueTab(activity: FragmentActivity) {
    activity.findViewById<View>(R.id.league_nav_graph).performClick()
    assertTrue(waitFor { fragments(activity).any { it is LeagueFragment && it.isResumed } })
}

/** The user goes back: a shown dialog closes, else the activity's back press pops the screen. */
fun back(activity: FragmentActivity) {
    val dialog = fragments(activity).filterIsInstance<DialogFragment>()
        .lastOrNull { it.isResumed && it.dialog?.isShowing == true }?.dialog as? androidx.activity.ComponentDialog
    if (dialog != null) dialog.onBackPressedDispatcher.onBackPressed() else activity.onBackPressedDispatcher.onBackPressed()
    settle()
}
