package com.renvivex.sports.fantasy.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.ui.whatsnew.WhatsNewFragment
import com.renvivex.sports.fantasy.view.FantasyCollapsibleToolbar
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
 * starts FantasyApp and MainActivity from the launcher against the server stand-in and goes through the first
 * screens a user sees: on a fresh install What's New over the logged-out sport tabs, then the sport tabs; then, with
 * the stand-in's user logged in, each bottom tab and the lobby. It prints each screen's visible texts; on x86-64,
 * where Robolectric's native graphics library exists, it also saves each screen as target/start-NAME.png.
 */
@RunWith(StartApp.Runner::class)
class StartApp {
    class Runner(type: Class<*>) : RobolectricTestRunner(type) {
        override fun isIgnored(child: FrameworkMethod) = child.name == "screenshot" &&
            System.getProperty("os.arch") !in setOf("amd64", "x86_64")
    }

    @get:Rule val app = AppRule()

    /** Lets the screen load from the stand-in and settle. */
    private fun settle() = waitFor(Duration.ofSeconds(3)) { false }

    private fun tour(show: (String, MainActivity) -> Unit) {
        val first = app.start(MainActivity::class.java)
        waitFor { fragments(first).any { it is LoggedOutFragment } && fragments(first).any { it is WhatsNewFragment } }
        settle()
        show("first-screen", first)
        fragments(first).filterIsInstance<WhatsNewFragment>().single().requireView()
            .findViewById<FantasyCollapsibleToolbar>(R.id.toolbar).getNavigationIconView()!!.performClick()
        settle()
        show("logged-out", first)

        signIn()
        val activity = app.start(MainActivity::class.java)
        waitFor { fragments(activity).any { it is LoggedInFragment } }
        for ((name, tab) in listOf("roster" to R.id.roster_nav_graph, "matchup" to R.id.matchup_nav_graph,
                "research" to R.id.research_nav_graph, "advice" to R.id.advice_nav_graph, "league" to R.id.league_nav_graph)) {
            activity.findViewById<View>(tab).performClick()
            settle()
            show(name, activity)
        }
        activity.showLobby()
        settle()
        show("lobby", activity)
    }

    @Test
    fun start() = tour { name, activity ->
        println("===== $name: " + fragments(activity).filter { it.isResumed }.joinToString { it.javaClass.simpleName })
        visibleTexts(activity, onScreen = true).forEach { println("  $it") }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun screenshot() = tour { name, activity ->
        val views = windows(activity)
        val bitmap = Bitmap.createBitmap(views[0].width, views[0].height, Bitmap.Config.ARGB_8888)
        views.forEach { it.draw(Canvas(bitmap)) }
        val file = File("target/start-$name.png").absoluteFile
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("===== screenshot: $file")
    }
}
