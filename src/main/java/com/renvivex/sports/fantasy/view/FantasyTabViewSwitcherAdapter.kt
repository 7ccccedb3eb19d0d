/*
 * Shows one fragment at a time in a container, tracking each by the tag
 * "FantasyTabViewSwitcher_<position>". Subclasses supply the item count, titles and fragments. On
 * a first visit, showFragmentAtPosition creates and adds the fragment; on later visits it shows
 * the existing one. In both cases it hides the previous fragment in the same transaction.
 * Construction hides every fragment the manager already holds.
 */
package com.renvivex.sports.fantasy.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

abstract class FantasyTabViewSwitcherAdapter(private val fragmentManager: FragmentManager) {
    /**
     * -1 means nothing is shown yet. No position-created fragment carries its tag, so the first
     * call always continues.
     */
    var shownFragmentPosition: Int = -1
        private set

    companion object {
        const val TAG = "FantasyTabViewSwitcher"
    }

    init {
        hideAllFragments()
    }

    abstract fun getItemCount(): Int

    abstract fun getTitleForPosition(position: Int): String

    private fun getTagForPosition(position: Int): String = "${TAG}_$position"

    fun showFragmentAtPosition(position: Int, containerView: FragmentContainerView) {
        val currentTag = getTagForPosition(shownFragmentPosition)
        val newTag = getTagForPosition(position)
        // Asking for the position already shown returns without a transaction.
        if (newTag == currentTag) {
            return
        }
        var fragment = fragmentManager
            .findFragmentByTag(newTag)

        if (fragment == null) {
            fragment = createFragment(position)
            val transaction = fragmentManager
                .beginTransaction()
                .add(containerView.id, fragment, newTag)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            // The container's current fragment is hidden too, which covers a fragment that
            // currentTag does not track.
            containerView.getFragment<Fragment>()?.let {
                transaction.hide(it)
                (it as? FantasyTabVisibilityListener)?.onFragmentTabHidden()
            }
            fragmentManager.findFragmentByTag(currentTag)?.let {
                transaction.hide(it)
                (it as? FantasyTabVisibilityListener)?.onFragmentTabHidden()
            }
            // The shown callback waits until the commit runs, while the hidden callbacks above
            // fire at once, before the transaction executes.
            transaction.runOnCommit { (fragment as? FantasyTabVisibilityListener)?.onFragmentTabShown() }
            transaction.commit()
        } else {
            val transaction = fragmentManager.beginTransaction().show(fragment)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            fragmentManager.findFragmentByTag(currentTag)?.let {
                transaction.hide(it)
                (it as? FantasyTabVisibilityListener)?.onFragmentTabHidden()
            }
            transaction.runOnCommit { (fragment as? FantasyTabVisibilityListener)?.onFragmentTabShown() }
            transaction.commit()
        }
        // Set right after commit, so it records the requested position even before the transaction
        // has run.
        shownFragmentPosition = position
    }

    abstract fun createFragment(position: Int): Fragment

    private fun hideAllFragments() {
        // Each fragment is hidden in its own committed transaction, and its hidden callback runs
        // on that commit.
        fragmentManager.fragments.forEach { fragment ->
            fragmentManager
                .beginTransaction()
                .hide(fragment)
                .runOnCommit { (fragment as? FantasyTabVisibilityListener)?.onFragmentTabHidden() }
                .commit()
        }
    }
}
