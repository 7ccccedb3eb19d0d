package com.renvivex.sports.fantasy.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import com.renvivex.sports.fantasy.ui.whatsnew.WhatsNewFragment
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The README's start command (`mvn -B test -Dtest=StartApp`; not a test, its name keeps it out of `mvn test`):
 * starts FantasyApp and MainActivity from the launcher against the server stand-in, waits for the first screen
 * (What's New over the sport tabs on a fresh install) and prints its visible texts; on x86-64, where Robolectric's
 * native graphics library exists, it also saves the screen as target/start-screen.png.
 */
@RunWith(StartApp.Runner::class)
class StartApp {
    class Runner(type: Class<*>) : RobolectricTestRunner(type) {
        override fun isIgnored(child: FrameworkMethod) = child.name == "screenshot" &&
            System.getProperty("os.arch") !in setOf("amd64", "x86_64")
    }

    @get:Rule val app = AppRule()

    private fun launch(): MainActivity {
        val activity = app.start(MainActivity::class.java)
        waitFor { fragments(activity).any { it is LoggedOutFragment || it is LoggedInFragment } &&
            fragments(activity).any { it is WhatsNewFragment } }
        waitFor(Duration.ofSeconds(2)) { false }
        return activity
    }

    @Test
    fun start() {
        val activity = launch()
        println("===== first screen: " + fragments(activity).joinToString { it.javaClass.simpleName })
        visibleTexts(activity).forEach { println("  $it") }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun screenshot() {
        val views = windows(launch())
        val bitmap = Bitmap.createBitmap(views[0].width, views[0].height, Bitmap.Config.ARGB_8888)
        views.forEach { it.draw(Canvas(bitmap)) }
        val file = File("target/start-screen.png").absoluteFile
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("===== screenshot: $file")
    }
}
