package com.renvivex.sports.fantasy.ui

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper (and time) on until [done] holds or [timeout] passes, as the app waits for the stand-in server. */
fun waitFor(timeout: Duration = Duration.ofSeconds(20), done: () -> Boolean): Boolean {
    val end = System.nanoTime() + timeout.toNanos()
    while (System.nanoTime() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (done()) return true
        Thread.sleep(20)
    }
    return done()
}

/** The texts a user sees on the activity's screen: shown TextViews and Compose text, in layout order. */
fun visibleTexts(activity: Activity): List<String> {
    val out = mutableListOf<String>()
    fun compose(node: SemanticsNode) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        node.children.forEach { compose(it) }
    }
    fun walk(v: View) {
        if (!v.isShown) return
        if (v is TextView && !v.text.isNullOrBlank()) out += v.text.toString()
        if (v is ViewRootForTest) runCatching { compose(v.semanticsOwner.unmergedRootSemanticsNode) }
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(activity.window.decorView)
    return out.map { it.trim() }.filter { it.isNotEmpty() }
}

/** Every fragment the activity holds, nested ones included. */
fun fragments(activity: androidx.fragment.app.FragmentActivity): List<androidx.fragment.app.Fragment> {
    fun all(fm: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> =
        fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }
    return all(activity.supportFragmentManager)
}
