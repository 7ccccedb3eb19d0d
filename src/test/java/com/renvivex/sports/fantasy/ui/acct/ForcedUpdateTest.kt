/*
 * Sets a Remote Config default for the minimum supported version before MainActivity starts. It
 * then checks that the version-not-supported dialog appears and that its shadow reports it as not
 * cancelable, so back and outside taps leave it up. The @After hook replaces the defaults with an
 * empty map, because the Remote Config instance is shared by every test in the process.
 */
package com.renvivex.sports.fantasy.ui.acct

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.ui.AppRule
import com.renvivex.sports.fantasy.ui.MainActivity
import com.renvivex.sports.fantasy.ui.waitFor
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** I2: a Remote Config minimum version above this build's blocks the app with the update dialog. */
@RunWith(RobolectricTestRunner::class)
class ForcedUpdateTest {
    @get:Rule val app = AppRule()

    @After fun clearRemoteConfig() { FirebaseRemoteConfig.getInstance().setDefaultsAsync(emptyMap()) }

    @Test
    fun aMinimumVersionAboveThisBuildShowsTheBlockingDialog() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("android_min_supported_version" to 614L))
        val activity = app.start(MainActivity::class.java)
        val title = activity.getString(R.string.version_not_supported_title)
        assertTrue(waitFor { latestDialogTexts().contains(title) })
        assertTrue(!shadowOf(latestDialog()).isCancelable)
    }
}
