package com.renvivex.sports.fantasy.util

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import com.renvivex.sports.fantasy.ui.FantasyDialogFlowHostFragment
import com.renvivex.sports.fantasy.ui.FantasyDialogFragment
import com.renvivex.sports.fantasy.ui.LoggedInFragment
import com.renvivex.sports.fantasy.view.FantasyToastHandler
import com.renvivex.sports.fantasy.view.ToastInfo

/**
 * An extension method on [View] that will call the given function when a new
 * [WindowInsetsCompat] is dispatched to the view.
 *
 * This will also call [View.requestApplyInsets] to request that insets are dispatched.
 */
internal fun View.doOnApplyWindowInsets(f: (View, WindowInsetsCompat, InitialDimensions, InitialDimensions) -> Unit) {
  // Padding and margins are captured once, before any insets arrive. Each dispatch then computes
  // from these values rather than from the current ones, so repeated dispatches don't keep adding
  // the inset.
  val initialPadding = recordInitialPaddingForView(this)
  val initialMargin = recordInitialMarginForView(this)

  // Set an actual OnApplyWindowInsetsListener which proxies to the given
  // lambda, also passing in the original padding and margins
  ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
    f(v, insets, initialPadding, initialMargin)
    // The insets are returned unconsumed, so they keep propagating to child views.
    insets
  }

  // Finally make sure we request apply insets
  requestApplyInsetsWhenAttached()
}

internal fun View.requestApplyInsetsWhenAttached() {
  // Insets are only dispatched to attached views, so a request made before attaching waits for the
  // attach.
  if (isAttachedToWindow) {
    // We're already attached, just request as normal
    requestApplyInsets()
  } else {
    // We're not attached to the hierarchy, add a listener to request when we are
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
      override fun onViewAttachedToWindow(v: View) {
        // The listener removes itself first, so the insets request fires on the first attach only.
        v.removeOnAttachStateChangeListener(this)
        v.requestApplyInsets()
      }

      override fun onViewDetachedFromWindow(v: View) {}
    })
  }
}

/**
 * Creates @see[InitialDimensions]
 */
private fun recordInitialPaddingForView(view: View): InitialDimensions = InitialDimensions(
    view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom
)

/**
 * Creates @see[InitialDimensions]
 */
private fun recordInitialMarginForView(view: View): InitialDimensions =
    InitialDimensions(
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
    )

/**
 * Each helper installs the view's only insets listener, which replaces any earlier one. If two
 * helpers are applied to the same view, only the last one has any effect.
 */
fun View.addMarginForKeyboard(extraDps: Float = 0f) =
    this.doOnApplyWindowInsets { view, windowInsetsCompat, initialPadding, initialMargin ->
      if (this.layoutParams is ViewGroup.MarginLayoutParams) {
        val dpToPx = FantasyViewUtils.convertDpToPx(this.context, extraDps)
        var bottomInset = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.ime()).bottom
        // While the keyboard is hidden, its bottom inset is 0, so the navigation bar inset is used
        // instead. For example, with no keyboard, a 48px bar and 8px extra, the margin becomes
        // initial + 48 + 8.
        if (bottomInset <= 0) {
          bottomInset = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        }
        val layoutParam = this.layoutParams as ViewGroup.MarginLayoutParams
        layoutParam.bottomMargin =
            initialMargin.bottom + bottomInset + dpToPx
        // The params are reassigned so the view requests a new layout; changing the field alone
        // would not.
        this.layoutParams = layoutParam
      }
    }

fun View.addMarginForNavigation(extraDps: Float = 0f) =
    this.doOnApplyWindowInsets { view, windowInsetsCompat, initialPadding, initialMargin ->
      if (this.layoutParams is ViewGroup.MarginLayoutParams) {
        val dpToPx = FantasyViewUtils.convertDpToPx(this.context, extraDps)
        val insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        val layoutParam = this.layoutParams as ViewGroup.MarginLayoutParams
        layoutParam.bottomMargin = initialMargin.bottom + insets + dpToPx
        this.layoutParams = layoutParam
      }
    }

fun View.addMarginForSideNavigation(extraDps: Float = 0f) =
    this.doOnApplyWindowInsets { view, windowInsetsCompat, initialPadding, initialMargin ->
      if (this.layoutParams is ViewGroup.MarginLayoutParams) {
        val dpToPx = FantasyViewUtils.convertDpToPx(this.context, extraDps)
        val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
        // The same extra dp is added to both the left and right sides.
        layoutParams.leftMargin =
          initialMargin.left + windowInsetsCompat.getInsets(WindowInsetsCompat.Type.navigationBars()).left + dpToPx
        layoutParams.rightMargin =
          initialMargin.right + windowInsetsCompat.getInsets(WindowInsetsCompat.Type.navigationBars()).right + dpToPx

        this.layoutParams = layoutParams
      }
    }

fun View.addPaddingForSideNavigation(extraDps: Float = 0f) {
  val dpToPx = FantasyViewUtils.convertDpToPx(this.context, extraDps)
  this.doOnApplyWindowInsets { view, windowInsetsCompat, initialPadding, initialMargin ->
    this.setPadding(
      initialPadding.left + windowInsetsCompat.getInsets(
        WindowInsetsCompat.Type.navigationBars()
      ).left + dpToPx,
      initialPadding.top,
      initialPadding.right + windowInsetsCompat.getInsets(
        WindowInsetsCompat.Type.navigationBars()
      ).right + dpToPx,
      initialPadding.bottom
    )
  }
}

fun View.addPaddingForNavigation(extraDps: Float = 0f) {
  val dpToPx = FantasyViewUtils.convertDpToPx(this.context, extraDps)
  this.doOnApplyWindowInsets { view, windowInsetsCompat, initialPadding, initialMargin ->
    this.setPadding(
      initialPadding.left,
      initialPadding.top,
      initialPadding.right,
      initialPadding.bottom + windowInsetsCompat.getInsets(
        WindowInsetsCompat.Type.navigationBars()
      ).bottom + dpToPx
    )
  }
}

fun View.addMarginForStatusBar(extraDps: Float = 0f) {
  val dpToPx = FantasyViewUtils.convertDpToPx(this.context, extraDps)
  this.doOnApplyWindowInsets { view, windowInsetsCompat, initialPadding, initialMargin ->
    val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
    layoutParams.topMargin =
      initialMargin.top + windowInsetsCompat.getInsets(WindowInsetsCompat.Type.statusBars()).top + dpToPx

    this.layoutParams = layoutParams
  }
}

fun View.addPaddingForStatusBar(extraDps: Float = 0f) =
  this.doOnApplyWindowInsets { view, windowInsetsCompat, initialPadding, initialMargin ->
      val dpToPx = FantasyViewUtils.convertDpToPx(this.context, extraDps)
      this.setPadding(
        initialPadding.left,
        initialPadding.top + windowInsetsCompat.getInsets(WindowInsetsCompat.Type.statusBars()).top + dpToPx,
        initialPadding.right,
        initialPadding.bottom
      )
    }

fun View.addPaddingForStatusAndNavigationBars(extraDpsTop: Float = 0f, extraDpsBottom: Float = 0f) {
  this.doOnApplyWindowInsets { view, windowInsetsCompat, initialPadding, initialMargin ->
      val dpToPxTop = FantasyViewUtils.convertDpToPx(this.context, extraDpsTop)
      val dpToPxBottom = FantasyViewUtils.convertDpToPx(this.context, extraDpsBottom)
      this.setPadding(
        initialPadding.left,
        initialPadding.top + windowInsetsCompat.getInsets(WindowInsetsCompat.Type.statusBars())
          .top + dpToPxTop,
        initialPadding.right,
        initialPadding.bottom + windowInsetsCompat.getInsets(
          WindowInsetsCompat.Type.navigationBars()
        ).bottom + dpToPxBottom
      )
    }
}

fun View.addBottomPaddingForStatusAndNavigationBars() = this.doOnApplyWindowInsets { view, windowInsetsCompat, initialPadding, initialMargin ->
    val statusBarInset = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.statusBars())
    val navBarInset = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.navigationBars())
    // The status bar's top inset is added to the bottom padding together with the navigation bar's
    // bottom inset. For example, 0 + 24 + 48 gives 72. The other sides keep their current padding,
    // not the initial padding.
    val bottomPadding = initialPadding.bottom + statusBarInset.top + navBarInset.bottom
    this.setPadding(
        this.paddingLeft,
        this.paddingTop,
        this.paddingRight,
        bottomPadding
    )
  }

fun View.addPaddingForKeyboard(extraDps: Float = 0f) =
    this.doOnApplyWindowInsets { view, windowInsetsCompat, initialPadding, initialMargin ->
      var bottomInset = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.ime()).bottom
      if (bottomInset <= 0) {
        bottomInset = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
      }
      // The result is rebuilt from the initial bottom padding on each dispatch, so it shrinks back
      // when the keyboard closes.
      val bottomPadding = initialPadding.bottom + bottomInset

      this.setPadding(
          this.paddingLeft,
          this.paddingTop,
          this.paddingRight,
          bottomPadding
      )
    }


internal fun strikethroughTextView(textView: TextView, strike: Boolean) {
  if (strike) {
    // The strike-through bit is OR-ed in, so other paint flags are kept.
    textView.paintFlags = textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
  } else {
    // Masking with the inverse clears only the strike-through bit.
    textView.paintFlags = textView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
  }
}

internal fun findLoggedInFragment(currentFragment: Fragment): LoggedInFragment? {
  // The search starts at the parent, so the given fragment itself is never returned. The nearest
  // matching ancestor wins, and the result is null at the top of the chain.
  var parentFragment = currentFragment.parentFragment
  while (parentFragment != null) {
    if (parentFragment is LoggedInFragment) {
      return parentFragment
    }
    parentFragment = parentFragment.parentFragment
  }
  return null
}

internal fun findModalFlowHostFragment(currentFragment: Fragment): FantasyDialogFlowHostFragment? {
  var parentFragment = currentFragment.parentFragment
  while (parentFragment != null) {
    if (parentFragment is FantasyDialogFlowHostFragment) {
      return parentFragment
    }
    parentFragment = parentFragment.parentFragment
  }
  return null
}

internal fun findDialogTag(currentFragment: Fragment): String? {
  // Unlike the ancestor lookups, this one checks the fragment itself first. Only fragments
  // currently showing as a dialog count; embedded ones are skipped.
  if (currentFragment is FantasyDialogFragment && currentFragment.showingAsDialog) {
    return currentFragment.dialogTag
  }
  var parentFragment = currentFragment.parentFragment
  while (parentFragment != null) {
    if (parentFragment is FantasyDialogFragment && parentFragment.showingAsDialog) {
      return parentFragment.dialogTag
    }
    parentFragment = parentFragment.parentFragment
  }
  return null
}

internal fun showToast(currentFragment: Fragment, toastInfo: ToastInfo) {
  // Lookup order: the fragment itself, then the nearest ancestor handler, then the activity. If
  // none of them handles toasts, the toast is dropped.
  if (currentFragment is FantasyToastHandler) {
    currentFragment.showToast(toastInfo)
    return
  }
  var parentFragment = currentFragment.parentFragment
  while (parentFragment != null) {
    if ((parentFragment as? FantasyToastHandler) != null) {
      (parentFragment as? FantasyToastHandler)?.showToast(toastInfo)
      return
    }
    parentFragment = parentFragment.parentFragment
  }
  (currentFragment.activity as? FantasyToastHandler)?.showToast(toastInfo)
}
