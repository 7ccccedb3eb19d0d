/*
 * Checks that the global preference store keeps the previous version code, which reads 0 until
 * set, and a tooltip-shown mark for each tag on its own.
 */
package com.renvivex.sports.fantasy

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// Robolectric: DataStore starts coroutine workers, which must not load android-all's Build outside the sandbox.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GlobalSharedPrefTest {
    @get:Rule val tmp = TemporaryFolder()

    @Test
    fun versionCodeAndTooltipsPersistPerTag() {
        val pref = GlobalSharedPref(testDataStore(tmp.root))
        assertEquals(0, pref.getPreviousVersionCode())
        pref.setPreviousVersionCode(613)
        assertEquals(613, pref.getPreviousVersionCode())

        assertFalse(pref.hasShownTooltip("lineup"))
        pref.markTooltipShown("lineup")
        assertTrue(pref.hasShownTooltip("lineup"))
        // Marking "lineup" leaves "trade" unmarked.
        assertFalse(pref.hasShownTooltip("trade"))
    }
}
