/*
 * Starts MainActivity twice within one test. The first start must show What's New with its first
 * page's title; the second, begun after the first is finished, must reach the logged-out screen
 * with no What's New fragment. Whatever the first start records must therefore outlast finish()
 * within the same Robolectric application.
 */
package com.renvivex.sports.fantasy.ui.acct

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.ui.AppRule
import com.renvivex.sports.fantasy.ui.LoggedOutFragment
import com.renvivex.sports.fantasy.ui.MainActivity
import com.renvivex.sports.fantasy.ui.fragments
import com.renvivex.sports.fantasy.ui.visibleTexts
import com.renvivex.sports.fantasy.ui.waitFor
import com.renvivex.sports.fantasy.ui.whatsnew.WhatsNewFragment
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** B9: What's New shows the app's pages on the first start of this version, and not again after. */
@RunWith(RobolectricTestRunner::class)
class WhatsNewTest {
    @get:Rule val app = AppRule()

    @Test
    fun whatsNewShowsItsPagesOnceForThisVersion() {
        val first = app.start(MainActivity::class.java)
        assertTrue(waitFor { fragments(first).any { it is WhatsNewFragment && it.isResumed } })
        val title = first.getString(R.string.whats_new_screen1_title)
        assertTrue(waitFor { title in visibleTexts(first) })
        first.finish()

        val second = app.start(MainActivity::class.java)
        assertTrue(waitFor { fragments(second).any { it is LoggedOutFragment } })
        // Checked once without waiting: once the logged-out screen is present, What's New must not
        // be among the fragments at all.
        assertTrue(fragments(second).none { it is WhatsNewFragment })
    }
}
