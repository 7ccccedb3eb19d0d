/*
 * Keeps at most one FantasyTooltip on screen and holds later requests in a FIFO deque that refers
 * to their anchors weakly. A request goes from enqueue to processQueue, which throws away requests
 * whose anchor is gone or detached and shows the first usable one, but only while the lifecycle is
 * at least STARTED. When a tooltip is dismissed, its callback frees the current slot, runs the
 * caller's onDismiss and pulls the next request, and onStart also restarts the queue. Destruction
 * empties the queue, dismisses the current tooltip and unregisters the observer.
 */
package com.renvivex.sports.fantasy.view

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import java.lang.ref.WeakReference

/**
 * Queues [FantasyTooltip] requests and shows them one at a time.
 * Dismisses the current tooltip when its anchor detaches and follows the lifecycle.
 */
class TooltipQueue(private val lifecycle: Lifecycle) : DefaultLifecycleObserver {
    /**
     * While this is non-null, processQueue returns at once, which keeps a second tooltip from
     * showing.
     */
    private var currentTooltip: FantasyTooltip? = null
    /**
     * Weak anchor references keep queued requests from holding views in memory.
     */
    private val pending = ArrayDeque<PendingTooltip>()
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Once set, enqueue drops new requests and the dismiss callback skips its follow-up work.
     */
    private var isDestroyed = false

    private data class PendingTooltip(
        val anchorRef: WeakReference<View>,
        val title: String?,
        val message: String,
        val button1Text: String?,
        val button1Action: (() -> Unit)?,
        val button2Text: String?,
        val button2Action: (() -> Unit)?,
        val alignment: FantasyTooltipAlignment,
        val placement: FantasyTooltipPlacement,
        val overlapArrow: Boolean = false,
        val onDismiss: () -> Unit
    )

    init {
        /**
         * If the lifecycle is already started, adding the observer delivers onStart, which drains
         * the queue.
         */
        lifecycle.addObserver(this)
    }

    fun enqueue(
        anchorView: View,
        message: String,
        title: String? = null,
        button1Text: String? = null,
        button1Action: (() -> Unit)? = null,
        button2Text: String? = null,
        button2Action: (() -> Unit)? = null,
        alignment: FantasyTooltipAlignment = FantasyTooltipAlignment.LEFT,
        placement: FantasyTooltipPlacement = FantasyTooltipPlacement.BELOW,
        overlapArrow: Boolean = false,
        onDismiss: () -> Unit = {}
    ) {
        if (isDestroyed) return
        pending.addLast(
            PendingTooltip(
                anchorRef = WeakReference(anchorView),
                title = title,
                message = message,
                button1Text = button1Text,
                button1Action = button1Action,
                button2Text = button2Text,
                button2Action = button2Action,
                alignment = alignment,
                placement = placement,
                overlapArrow = overlapArrow,
                onDismiss = onDismiss
            )
        )
        // Shows the request at once if nothing is current and the lifecycle is started; otherwise
        // it waits for a dismiss or for onStart.
        processQueue()
    }

    /**
     * Only pending requests are removed; a visible tooltip stays up.
     */
    fun clear() {
        pending.clear()
    }

    private fun processQueue() {
        if (currentTooltip != null) return
        // Below STARTED, the requests stay queued and are not checked.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        while (pending.isNotEmpty()) {
            val next = pending.removeFirst()
            val anchor = next.anchorRef.get()
            // Unusable requests are discarded, not requeued; for a queue [A detached, B attached],
            // A is dropped and B is shown.
            if (anchor != null && anchor.isAttachedToWindow) {
                showTooltip(anchor, next)
                return
            }
        }
    }

    private fun showTooltip(anchor: View, request: PendingTooltip) {
        val context = anchor.context
        val tooltip = FantasyTooltip(
            context = context,
            title = request.title,
            message = request.message,
            button1Text = request.button1Text,
            button1Action = request.button1Action,
            button2Text = request.button2Text,
            button2Action = request.button2Action,
            anchorView = anchor,
            alignment = request.alignment,
            placement = request.placement,
            overlapArrow = request.overlapArrow,
            onDismiss = {
                if (!isDestroyed) {
                    onTooltipDismissed(request)
                }
            }
        )
        // The tooltip is set before show, so a throwing show can still be cleaned up.
        currentTooltip = tooltip
        anchor.addOnAttachStateChangeListener(anchorAttachListener)
        try {
            tooltip.show()
        } catch (_: Exception) {
            // If show throws, the slot is freed and the next request is tried, without calling the
            // failed request's onDismiss.
            cleanupCurrent()
            processQueue()
        }
    }

    private fun onTooltipDismissed(request: PendingTooltip) {
        cleanupCurrent()
        // The slot is already free here, so an enqueue made inside onDismiss shows at once, and
        // the later processQueue then returns early.
        request.onDismiss()
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            processQueue()
        }
    }

    private val anchorAttachListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {}
        override fun onViewDetachedFromWindow(v: View) {
            // Posted rather than run in the detach callback, so the dismiss runs on a later
            // main-loop pass and only hits the tooltip that was current at detach.
            val tooltip = currentTooltip
            // The identity check stops a late post from dismissing a tooltip shown after the
            // detach.
            mainHandler.post { if (tooltip != null && currentTooltip === tooltip) tooltip.dismiss() }
        }
    }

    private fun cleanupCurrent() {
        // The shared listener is detached from the anchor before the reference is dropped.
        currentTooltip?.anchorView?.removeOnAttachStateChangeListener(anchorAttachListener)
        currentTooltip = null
    }

    private fun forceDismissCurrent() {
        currentTooltip?.let { tt ->
            tt.exitTransition = null
            try {
                tt.dismiss()
            } catch (_: Exception) {}
        }
        cleanupCurrent()
    }

    override fun onCreate(owner: LifecycleOwner) {}
    override fun onStart(owner: LifecycleOwner) {
        processQueue()
    }
    override fun onResume(owner: LifecycleOwner) {}
    override fun onPause(owner: LifecycleOwner) {}
    override fun onStop(owner: LifecycleOwner) {}
    override fun onDestroy(owner: LifecycleOwner) {
        // The flag is set first, so the dismiss that forceDismissCurrent triggers skips
        // onTooltipDismissed and neither runs the caller's onDismiss nor drains the queue.
        isDestroyed = true
        pending.clear()
        forceDismissCurrent()
        lifecycle.removeObserver(this)
    }
}
