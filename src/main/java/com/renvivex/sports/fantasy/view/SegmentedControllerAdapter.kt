package com.renvivex.sports.fantasy.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

/**
 * Keeps one fragment per position, tagged "SegmentedController_<position>". Switching hides
 * fragments rather than removing them, so each keeps its state.
 */
abstract class SegmentedControllerAdapter(private val fragmentManager: FragmentManager) {

    companion object {
        const val TAG = "SegmentedController"
    }

    abstract val itemCount: Int
    abstract fun getTitleForPosition(position: Int) : String?
    abstract fun createFragment(position: Int): Fragment
    /**
     * -1 means nothing is shown yet. Its tag "SegmentedController_-1" matches no fragment, so the
     * first show hides nothing.
     */
    private var shownFragmentPosition = -1

    private fun getTagForPosition(position: Int): String {
        return "${TAG}_$position"
    }

    /**
     * Runs at construction and removes every fragment the manager holds, not only ones this
     * adapter made.
     */
    init {
        clearAllFragments()
    }

    /**
     * Shows the fragment at [position] and hides the current shown fragment. If the fragment
     * doesn't already exist then it creates a new one using [createFragment] at [position].
     *
     * [containerView] will be used as the parent view for the fragment.
     */
    fun showFragmentAtPosition(position: Int, containerView: FragmentContainerView) {
        val prevFragmentTag = getTagForPosition(shownFragmentPosition)
        val newFragmentTag = getTagForPosition(position)
        fragmentManager.executePendingTransactions()
        val fragmentAtPosition = fragmentManager.findFragmentByTag(newFragmentTag)
        if (fragmentAtPosition == null) {
            // Need to create a new fragment
            val newFragment = createFragment(position)
            fragmentManager.beginTransaction().apply {
                // Hide the current
                val prevFragment = fragmentManager.findFragmentByTag(prevFragmentTag)
                if (prevFragment != null) {
                    hide(prevFragment)
                    // The hidden callback runs at once, before the commit, while the shown
                    // callback waits for runOnCommit.
                    if (prevFragment is FantasyTabVisibilityListener) {
                        prevFragment.onFragmentTabHidden()
                    }
                }

                // Show the new fragment
                add(containerView.id, newFragment, newFragmentTag)
                setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)

                runOnCommit {
                    if (newFragment is FantasyTabVisibilityListener) {
                        newFragment.onFragmentTabShown()
                    }
                }
            }.commit()
        } else {
            // Fragment already exists and can just be shown and current can be hidden
            fragmentManager.beginTransaction().apply {
                // Hide the current
                val prevFragment = fragmentManager.findFragmentByTag(prevFragmentTag)
                if (prevFragment != null) {
                    hide(prevFragment)
                    if (prevFragment is FantasyTabVisibilityListener) {
                        prevFragment.onFragmentTabHidden()
                    }
                }

                // Show the new fragment
                show(fragmentAtPosition)
                setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)

                runOnCommit {
                    if (fragmentAtPosition is FantasyTabVisibilityListener) {
                        fragmentAtPosition.onFragmentTabShown()
                    }
                }
            }.commit()
        }
        // Recorded right after commit() is queued, so the next call hides this position even if
        // the transaction has not yet run.
        shownFragmentPosition = position
    }

    /**
     * Removes all the fragments referenced by [fragmentManager]. These fragments must have been
     * added to the [fragmentManager] before this adapter was created.
     */
    private fun clearAllFragments() {
        for (fragment in fragmentManager.fragments) {
            // commitNow finishes each removal before construction ends, so no old tagged fragment
            // is found by showFragmentAtPosition.
            fragmentManager.beginTransaction().remove(fragment).commitNow()
        }
    }
}
