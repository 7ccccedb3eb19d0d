/*
 * Gives fragments a shared loading indicator and ties EventBus registration to the resume and
 * pause cycle. Subclasses call doViewBinding with their root view to look up the optional
 * swipe-refresh and progress views by id. After that, showProgressIndicator drives whichever of
 * those views exist.
 */
package com.renvivex.sports.fantasy.ui

import android.view.View
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.renvivex.sports.fantasy.R
import org.greenrobot.eventbus.EventBus

abstract class BaseFragment : Fragment() {
    var refreshLayout: SwipeRefreshLayout? = null
    var progressBar: ProgressBar? = null

    protected open fun showProgressIndicator(show: Boolean) {
        // Either view may be missing from the layout, so each one is updated only if it was found.
        if (refreshLayout != null) refreshLayout!!.isRefreshing = show
        if (progressBar != null) progressBar!!.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onResume() {
        super.onResume()
        // Paired with unregister in onPause, so registerOnEventBus must return the same value in
        // both calls.
        if (registerOnEventBus()) EventBus.getDefault().register(this)
    }

    override fun onPause() {
        super.onPause()
        if (refreshLayout != null) {
            refreshLayout!!.clearAnimation()
        }
        if (registerOnEventBus()) EventBus.getDefault().unregister(this)
    }

    protected fun doViewBinding(rootView: View?) {
        rootView?.let {
            refreshLayout = it.findViewById(R.id.refresh_layout)
            progressBar = it.findViewById(R.id.progress_bar)
        }
    }

    override fun onStop() {
        super.onStop()
        // Clears the spinner so it is not left running when the fragment comes back.
        if (refreshLayout != null) refreshLayout!!.isRefreshing = false
    }

    protected fun hasValidBaseActivity(): Boolean {
        return activity != null && activity is BaseActivity && !isDetached
    }

    fun getBaseActivity(): BaseActivity? {
        // Returns null when detached, and throws ClassCastException if the host activity is not a
        // BaseActivity.
        return activity as BaseActivity?
    }

    /** [getBaseActivity], for the callers that read it as a property. */
    @get:JvmName("baseActivityOrNull")
    val baseActivity: BaseActivity?
        get() = getBaseActivity()

    /**
     * Override in fragment to unregister from EventBus. True by default
     * @return Register on eventBus.
     */
    protected open fun registerOnEventBus(): Boolean = true
}
