/*
 * Checks that Robolectric resolves the app's resources: a string gives its text, and R.id.toolbar
 * has the same upper 16 bits as the id literal.
 */
package com.renvivex.sports.fantasy

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SmokeTest {
    @Test
    fun resources() {
        assertEquals("Light", RuntimeEnvironment.getApplication().getString(R.string.account_theme_light))
        assertEquals(0x7f0a0001 and 0xffff0000.toInt(), R.id.toolbar and 0xffff0000.toInt())
    }
}
