package com.renvivex.sports.fantasy.ui

/**
 * Used with any class being hosted in a ViewPager for common setup tasks.
 */
@Deprecated("Functionality is now part of ViewPager2")
abstract class BaseViewPagerFragment : BaseFragment() {
    /**
     * Starts true so a fragment that never gets a visibility hint still reports visible on resume.
     */
    private var mIsUserVisible = true

    /**
     * Called when the fragment becomes visible in a ViewPager.
     */
    protected abstract fun onBecomeUserVisible()

    override fun onResume() {
        super.onResume()
        if (mIsUserVisible) {
            onBecomeUserVisible()
        }
    }

    /**
     * See [Fragment.setUserVisibleHint]
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        mIsUserVisible = isVisibleToUser
        // The hint can arrive before the view exists; onResume then makes the call instead.
        if (isVisibleToUser && view != null) {
            onBecomeUserVisible()
        }
    }
}
