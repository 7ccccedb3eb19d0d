/*
 * Shared view helpers for unit conversion, theme lookups, the soft keyboard, snackbars and
 * football position colours, plus View extensions that react to window insets. Every inset
 * extension goes through doOnApplyWindowInsets, which records the view's padding and margins once,
 * installs a listener and requests insets; each callback then sets padding or margin to that
 * recorded base plus the current inset, so repeated inset passes replace the old value instead of
 * piling up. Position colours flow from theme attributes in getFootballGradientColors, through
 * getThemeColor, into a SweepGradient shader on a TextView's paint.
 */
package com.renvivex.sports.fantasy.util

import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment

import com.renvivex.sports.fantasy.R
import com.renvivex.sports.fantasy.view.FantasyToastHandler
import com.renvivex.sports.fantasy.view.ToastInfo
import com.google.android.material.snackbar.Snackbar

object FantasyViewUtils {
    const val EM_DASH = "—"

    /**
     * Adding 0.5 before truncating rounds non-negative results to the nearest pixel: 10dp at
     * density 2.625 is 26.25, plus 0.5 is 26.75, which truncates to 26.
     */
    fun convertDpToPx(ctx: Context, dpValue: Float) =
        (TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dpValue, ctx.resources.displayMetrics
        ) + 0.5f).toInt()

    fun convertDpToPx(ctx: Context, dpValue: Int) = convertDpToPx(ctx, dpValue.toFloat())

    /**
     * Convert pixels to dps
     */
    fun convertPxToDps(context: Context, pxValue: Int): Float {
        // Plain division with no rounding, so 27 px at density 2.625 gives about 10.29 dp.
        val scale = context.resources.displayMetrics.density
        return pxValue / scale
    }

    fun getScreenWidthInPixels(context: Context): Int = context.resources.displayMetrics.widthPixels

    /**
     * Width in dp is pixels over density; 1080 px at density 2.625 gives about 411.4 dp.
     */
    fun getScreenWidthInDps(context: Context): Float = getScreenWidthInPixels(context) / context.resources.displayMetrics.density

    fun getScreenHeightInPixels(context: Context): Int = context.resources.displayMetrics.heightPixels

    fun getScreenHeightInDps(context: Context): Float = getScreenHeightInPixels(context) / context.resources.displayMetrics.density

    /**
     * Uses the current screen width, so the result can change with orientation; a 2340 px
     * landscape width at density 2.625 is about 891 dp and counts as a tablet.
     */
    fun isTablet(context: Context): Boolean = getScreenWidthInDps(context) >= 600


    fun getThemeColor(context: Context, color: Int): Int {
        // Get current theme color instead of using existing color variables
        val tv = TypedValue()
        // resolveAttribute with resolveRefs true follows references to the final colour; if the
        // theme is null or the attribute is missing, tv.data keeps its default of 0.
        context.theme?.resolveAttribute(color, tv, true)
        return tv.data
    }

    fun getThemeDimen(context: Context, dimen: Int): Int {
        // Get current theme dimension instead of using existing variables
        val tv = TypedValue()
        context.theme?.resolveAttribute(dimen, tv, true)
        // The resolved value is still packed dimension data, so complexToDimensionPixelOffset
        // unpacks it and converts it to whole pixels; an unresolved attribute yields 0.
        return TypedValue.complexToDimensionPixelOffset(tv.data, context.resources.displayMetrics)
    }

    fun dismissKeyboard(view: View) {
        val inputMethodManager =
            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Only asks the keyboard to hide while an editor is connected to the input method.
        if (inputMethodManager.isAcceptingText) {
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    fun showKeyboard(view: View) {
        val inputMethodManager =
            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flags of 0 make this an explicit show request rather than SHOW_IMPLICIT.
        inputMethodManager.showSoftInput(view, 0)
    }

    /**
     * Builds a linear gradient Drawable running from bottom-left to top-right through the given
     * color values, with rounded bottom corners.
     * @param stepColors The set of Color values ranging from first color value to the last.
     */
    fun customDiagonalGradient(context: Context, vararg stepColors: Int): GradientDrawable {
        val gradientDrawable = GradientDrawable()
        // The drawable gets its own array, so later writes to the caller's array do not change its
        // colours.
        gradientDrawable.colors = stepColors.copyOf()
        gradientDrawable.orientation = GradientDrawable.Orientation.BL_TR
        gradientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        gradientDrawable.shape = GradientDrawable.RECTANGLE

        //4dp bottom corners
        val cornerRadius = convertDpToPx(context, 4f).toFloat()
        // cornerRadii takes x/y pairs for top-left, top-right, bottom-right and bottom-left; the
        // four zeros keep the top corners square and the last four values round the bottom ones.
        gradientDrawable.cornerRadii =
            floatArrayOf(0f, 0f, 0f, 0f, cornerRadius, cornerRadius, cornerRadius, cornerRadius)
        return gradientDrawable
    }

    @DrawableRes
    @Throws(IllegalArgumentException::class)
    fun getSportIconResource(sport: String, isExpired: Boolean): Int {
        // Matches exact lowercase keys only, so "Football" or any unlisted sport throws; expired
        // picks the unselected drawable, otherwise the gradient one.
        return when (sport) {
            "football" -> if (isExpired)
                R.drawable.football_unselected
            else
                R.drawable.football_icon_gradient

            "baseball" -> if (isExpired)
                R.drawable.baseball_unselected
            else
                R.drawable.baseball_icon_gradient

            "basketball" -> if (isExpired)
                R.drawable.basketball_unselected
            else
                R.drawable.basketball_icon_gradient

            "hockey" -> if (isExpired)
                R.drawable.hockey_unselected
            else
                R.drawable.hockey_icon_gradient

            else -> throw IllegalArgumentException("Sport not supported: $sport")
        }
    }

    /**
     * Show Snackbar message, which you can swipe to dismiss or click on the action to dismiss
     *
     * @param ctx       the activity context
     * @param message   the snackbar message
     * @param duration  the snackbar length, in milliseconds, -1 = SHORT, 0 = LONG, -2 = INDEFINITE
     */
    fun showSnackbar(ctx: Activity, message: String?, duration: Int) {
        // Nothing is shown when the window has no content view.
        var view: View? = ctx.window.decorView.findViewById(android.R.id.content)
        if (view != null) {
            // Use the single child of the content view as the snackbar anchor
            if (view is ViewGroup && view.childCount == 1) view = view.getChildAt(0)
            // Precondition: message must not be null, since the !! throws NullPointerException.
            val snackbar = Snackbar.make(view, message!!, duration)
            val action = ctx.getString(R.string.snackbar_action_close)
            // The close action dismisses this same snackbar, and its text colour comes from the
            // current theme.
            snackbar.setAction(action, SnackbarDismisser(snackbar))
            val themeColor = getThemeColor(ctx, R.attr.textActionLinkPrimary)
            snackbar.setActionTextColor(themeColor)
            snackbar.show()
        }
    }

    /**
     * Custom OnClickListener to dismiss current snackbar when user clicks on the action
     */
    private class SnackbarDismisser(private val mSnackbar: Snackbar) : View.OnClickListener {
        /**
         * Dismisses the snackbar it was built with, whichever view was clicked.
         */
        override fun onClick(v: View) {
            mSnackbar.dismiss()
        }
    }

    /** Football slots that take several positions (FLEX, SUPERFLEX) show a sweep of their positions' colours. */
    fun isFootballGradientPosition(position: String?): Boolean = getFootballGradientColors(position.orEmpty()).size > 1

    /** The theme colour attrs of the positions a football slot takes, in sweep order. */
    fun getFootballGradientColors(position: String): List<Int> = when (position.trim().uppercase()) {
        "FLEX", "W/R/T", "RB/WR/TE" -> listOf("RB", "WR", "TE").map { footballPositionColorAttr(it) }
        "SUPERFLEX", "SFLEX", "OP", "Q/W/R/T" -> listOf("QB", "RB", "WR", "TE").map { footballPositionColorAttr(it) }
        "W/R", "WR/RB" -> listOf("WR", "RB").map { footballPositionColorAttr(it) }
        "W/T", "WR/TE" -> listOf("WR", "TE").map { footballPositionColorAttr(it) }
        else -> listOf(footballPositionColorAttr(position))
    }

    /** Evenly spread stops for the colours of [getFootballGradientColors], or null for a single colour. */
    fun getFootballGradientPositions(position: String?): FloatArray? {
        // Reuses getFootballGradientColors so the number of stops always equals the number of
        // colours; a null or single-position slot gives null.
        val count = getFootballGradientColors(position.orEmpty()).size
        // Stops run from 0 to 1 in equal steps: FLEX's three colours give 0, 0.5, 1 and
        // SUPERFLEX's four give 0, 1/3, 2/3, 1; the count check also keeps count - 1 from being
        // zero.
        return if (count < 2) null else FloatArray(count) { it / (count - 1).toFloat() }
    }

    /**
     * A null position becomes empty and so falls through to the uiElementActive colour.
     */
    fun getFootballPositionColor(context: Context, position: String?): Int =
        getThemeColor(context, footballPositionColorAttr(position.orEmpty()))

    /**
     * Trims and uppercases first, so " qb" maps like "QB"; TE and K share a colour, and any
     * unknown value gets uiElementActive.
     */
    private fun footballPositionColorAttr(position: String): Int = when (position.trim().uppercase()) {
        "QB" -> R.attr.graphicNegative
        "RB" -> R.attr.graphicPositive
        "WR" -> R.attr.graphicInformation
        "TE", "K" -> R.attr.graphicAlert
        "DST", "DEF", "D/ST" -> R.attr.graphicNeutral
        else -> R.attr.uiElementActive
    }

    /** Paints the text of a multi-position football slot with a sweep of its positions' colours. */
    fun applyAngularGradientToText(textView: TextView, position: String) {
        // Each attribute is resolved against the TextView's own theme.
        val colors = getFootballGradientColors(position).map { getThemeColor(textView.context, it) }.toIntArray()
        // The sweep is centred on half the measured text width and half the text size, not on the
        // view's bounds.
        val width = textView.paint.measureText(textView.text.toString())
        // A single colour clears the shader so the normal text colour shows; otherwise the stops
        // from getFootballGradientPositions match the colour array in length.
        textView.paint.shader = if (colors.size < 2) null else
            android.graphics.SweepGradient(width / 2, textView.textSize / 2, colors, getFootballGradientPositions(position))
        // Changing the paint does not trigger a redraw by itself, so invalidate is needed.
        textView.invalidate()
    }

    fun removeGradientFromText(textView: TextView) {
        // With no shader the paint falls back to the TextView's text colour.
        textView.paint.shader = null
        textView.invalidate()
    }
}

/**
 * A view's padding or margins as they were before any insets were applied.
 */
data class InitialDimensions(val left: Int, val top: Int, val right: Int, val bottom: Int)

/**
 * An extension method on [View] that will call the given function when a new
 * [WindowInsetsCompat] is dispatched to the view.
 *
 * This will also call [View.requestApplyInsets] to request that insets are dispatched.
 */
internal fun View.doOnApplyWindowInsets(f: (View, WindowInsetsCompat, InitialDimensions, InitialDimensions) -> Unit) {
  /**
   * Captured once at registration, before any inset is applied, so each callback adds insets to
   * the original values rather than to the previous result.
   */
  val initialPadding = recordInitialPaddingForView(this)
  val initialMargin = recordInitialMarginForView(this)

  // Set an actual OnApplyWindowInsetsListener which proxies to the given
  // lambda, also passing in the original padding and margins
  ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
    f(v, insets, initialPadding, initialMargin)
    // The insets are returned unconsumed.
    insets
  }

  // Finally make sure we request apply insets
  requestApplyInsetsWhenAttached()
}

internal fun View.requestApplyInsetsWhenAttached() {
  // Insets are only dispatched to a view in a window, so a detached view defers the request until
  // it is attached.
  if (isAttachedToWindow) {
    // We're already attached, just request as normal
    requestApplyInsets()
  } else {
    // We're not attached to the hierarchy, add a listener to request when we are
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
      override fun onViewAttachedToWindow(v: View) {
        // Removing the listener first makes the request one-shot; later re-attachments do not
        // request again.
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
 * Bottom margin is the recorded margin plus the keyboard height, or the navigation bar height when
 * the keyboard is closed, plus extraDps; with margin 8 px, keyboard 900 px and 16dp at density 2
 * that is 8 + 900 + 32 = 940. Views without margin params are left unchanged.
 */
fun View.addMarginForKeyboard(extraDps: Float = 0f) =
    this.doOnApplyWindowInsets { view, windowInsetsCompat, initialPadding, initialMargin ->
      if (this.layoutParams is ViewGroup.MarginLayoutParams) {
        // The extra dp is converted again on every inset pass.
        val dpToPx = FantasyViewUtils.convertDpToPx(this.context, extraDps)
        var bottomInset = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.ime()).bottom
        if (bottomInset <= 0) {
          bottomInset = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        }
        val layoutParam = this.layoutParams as ViewGroup.MarginLayoutParams
        layoutParam.bottomMargin =
            initialMargin.bottom + bottomInset + dpToPx
        // Assigning layoutParams back makes the view lay out again with the new margin.
        this.layoutParams = layoutParam
      }
    }

/**
 * Only the navigation bar's bottom inset is added, whether or not the keyboard is open.
 */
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

/**
 * Left and right margins each get the navigation bar's inset on that side plus the same extra
 * amount.
 */
fun View.addMarginForSideNavigation(extraDps: Float = 0f) =
    this.doOnApplyWindowInsets { view, windowInsetsCompat, initialPadding, initialMargin ->
      if (this.layoutParams is ViewGroup.MarginLayoutParams) {
        val dpToPx = FantasyViewUtils.convertDpToPx(this.context, extraDps)
        val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.leftMargin =
          initialMargin.left + windowInsetsCompat.getInsets(WindowInsetsCompat.Type.navigationBars()).left + dpToPx
        layoutParams.rightMargin =
          initialMargin.right + windowInsetsCompat.getInsets(WindowInsetsCompat.Type.navigationBars()).right + dpToPx

        this.layoutParams = layoutParams
      }
    }

/**
 * Unlike the margin helpers, the extra dp is converted once at registration, not on each pass.
 */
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

/**
 * Only the bottom padding changes; the other sides stay at their recorded values.
 */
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

/**
 * Precondition: the view's layoutParams must be MarginLayoutParams, since this cast has no type
 * check and throws otherwise.
 */
fun View.addMarginForStatusBar(extraDps: Float = 0f) {
  val dpToPx = FantasyViewUtils.convertDpToPx(this.context, extraDps)
  this.doOnApplyWindowInsets { view, windowInsetsCompat, initialPadding, initialMargin ->
    val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
    layoutParams.topMargin =
      initialMargin.top + windowInsetsCompat.getInsets(WindowInsetsCompat.Type.statusBars()).top + dpToPx

    this.layoutParams = layoutParams
  }
}

/**
 * Top padding becomes recorded top plus the status bar height plus extraDps.
 */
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

/**
 * Top and bottom take separate extra amounts, for the status bar and the navigation bar
 * respectively.
 */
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

/**
 * Adds the status bar height and the navigation bar height together at the bottom, keeping the
 * current side and top padding; base 0, status 63 and navigation 126 give 189.
 */
fun View.addBottomPaddingForStatusAndNavigationBars() = this.doOnApplyWindowInsets { view, windowInsetsCompat, initialPadding, initialMargin ->
    val statusBarInset = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.statusBars())
    val navBarInset = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.navigationBars())
    val bottomPadding = initialPadding.bottom + statusBarInset.top + navBarInset.bottom
    this.setPadding(
        this.paddingLeft,
        this.paddingTop,
        this.paddingRight,
        bottomPadding
    )
  }

/**
 * Same keyboard-or-navigation-bar choice as addMarginForKeyboard, applied to bottom padding while
 * the current left, top and right padding are kept.
 */
fun View.addPaddingForKeyboard(extraDps: Float = 0f) =
    this.doOnApplyWindowInsets { view, windowInsetsCompat, initialPadding, initialMargin ->
      var bottomInset = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.ime()).bottom
      if (bottomInset <= 0) {
        bottomInset = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
      }
      val bottomPadding = initialPadding.bottom + bottomInset +
          FantasyViewUtils.convertDpToPx(this.context, extraDps)

      this.setPadding(
          this.paddingLeft,
          this.paddingTop,
          this.paddingRight,
          bottomPadding
      )
    }


/**
 * Sets or clears only the strike-through bit; ANDing with the inverted flag leaves every other
 * paint flag as it was.
 */
internal fun strikethroughTextView(textView: TextView, strike: Boolean) {
  if (strike) {
    textView.paintFlags = textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
  } else {
    textView.paintFlags = textView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
  }
}

/**
 * Finds a toast handler in order: this fragment, then the nearest ancestor fragment, then the
 * activity; the first match wins, and when none exists the toast is dropped.
 */
internal fun Fragment.showToast(toastInfo: ToastInfo) {
  if (this is FantasyToastHandler) {
    this.showToast(toastInfo)
    return
  }
  var parentFragment = this.parentFragment
  while (parentFragment != null) {
    if ((parentFragment as? FantasyToastHandler) != null) {
      (parentFragment as? FantasyToastHandler)?.showToast(toastInfo)
      return
    }
    parentFragment = parentFragment.parentFragment
  }
  (this.activity as? FantasyToastHandler)?.showToast(toastInfo)
}
