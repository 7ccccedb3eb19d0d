/*
 * Drives the signed-in account screen through its settings in one pass. It opens the lobby and
 * then the account screen with the shared steps, checks the footer's version and the privacy
 * choices row, picks a home page and a theme from list dialogs, and follows the privacy policy
 * link. Each result is polled with waitFor because the screen updates after the click returns. The
 * theme pick changes the process-wide night mode, so the test sets it back to follow-system at its
 * end.
 */
package com.renvivex.sports.fantasy.ui.acct

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import com.renvivex.sports.fantasy.BuildConfig
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.ui.AppRule
import com.renvivex.sports.fantasy.ui.account.AccountFragment
import com.renvivex.sports.fantasy.ui.signIn
import com.renvivex.sports.fantasy.ui.waitFor
import com.renvivex.sports.fantasy.ui.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** B6: the account screen's settings: default home page, privacy links and choices, version, theme. */
@RunWith(RobolectricTestRunner::class)
class AccountSettingsTest {
    @get:Rule val app = AppRule()

    @Test
    fun accountSettingsChangeHomePageAndThemeAndOpenThePrivacyPages() {
        signIn()
        val activity = app.startMain()
        openLobby(activity)
        openAccount(activity)
        val account = activity.findFragment<AccountFragment>().requireView()
        assertTrue(account.findViewById<TextView>(R.id.footer).text.contains(BuildConfig.VERSION_NAME))
        assertTrue(waitFor { account.findViewById<View>(R.id.your_privacy_choices).isShown })

        account.findViewById<View>(R.id.default_homepage).performClick()
        // Row 4 of the home page dialog is the row the next assertion expects to read as League.
        latestDialogItem(4)
        assertTrue(waitFor { "League" in texts(account.findViewById(R.id.default_homepage)) })

        account.findViewById<View>(R.id.privacy_policy).performClick()
        // Robolectric does not open the link; it records the started intent, and the test checks
        // only that it is a view action on an https address.
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertEquals("https", page.data?.scheme)

        account.findViewById<View>(R.id.theme).performClick()
        latestDialogItem(1)
        assertTrue(waitFor { AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES })
        // Night mode is static AppCompatDelegate state that outlives this activity, so it is reset
        // to keep later tests in the same process out of dark mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }
}
