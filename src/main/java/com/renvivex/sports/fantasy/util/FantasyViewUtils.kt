package com.renvivex.sports.fantasy.util

import android.app.Activity
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.annotation.DrawableRes

import com.renvivex.sports.fantasy.R
import com.google.android.material.snackbar.Snackbar

object FantasyViewUtils {
    const val EM_DASH = "—"

    /**
     * Adding 0.5 before truncation rounds to the nearest pixel; 4dp at density 2.625 is 10.5,
     * which becomes 11.
     */
    fun convertDpToPx(ctx: Context, dpValue: Float) =
        (TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dpValue, ctx.resources.displayMetrics
        ) + 0.5f).toInt()

    /**
     * Convert pixels to dps
     */
    fun convertPxToDps(context: Context, pxValue: Int): Float {
        // Not rounded; 100px at density 2.0 gives 50.0dp.
        val scale = context.resources.displayMetrics.density
        return pxValue / scale
    }

    fun getScreenWidthInPixels(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun getScreenWidthInDps(context: Context): Float = getScreenWidthInPixels(context) / context.resources.displayMetrics.density

    fun getScreenHeightInPixels(context: Context): Int = context.resources.displayMetrics.heightPixels

    fun getScreenHeightInDps(context: Context): Float = getScreenHeightInPixels(context) / context.resources.displayMetrics.density

    /**
     * Uses the current width, so rotating a device can change the result.
     */
    fun isTablet(context: Context): Boolean = getScreenWidthInDps(context) >= 600


    fun getThemeColor(context: Context, color: Int): Int {
        // Get current theme color instead of using existing color variables
        val tv = TypedValue()
        // If the attribute does not resolve or the theme is null, tv.data stays 0 and 0 is
        // returned.
        context.theme?.resolveAttribute(color, tv, true)
        return tv.data
    }

    fun getThemeDimen(context: Context, dimen: Int): Int {
        // Get current theme dimension instead of using existing variables
        val tv = TypedValue()
        context.theme?.resolveAttribute(dimen, tv, true)
        // The attribute must resolve to a dimension; the result is truncated to whole pixels.
        return TypedValue.complexToDimensionPixelOffset(tv.data, context.resources.displayMetrics)
    }

    fun dismissKeyboard(view: View) {
        val inputMethodManager =
            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides the keyboard only while the input method accepts text; otherwise nothing is
        // called.
        if (inputMethodManager.isAcceptingText) {
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    fun showKeyboard(view: View) {
        val inputMethodManager =
            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(view, 0)
    }

    /**
     * Builds a linear gradient Drawable running from bottom-left to top-right through the given
     * color values, with rounded bottom corners.
     * @param stepColors The set of Color values ranging from first color value to the last.
     */
    fun customDiagonalGradient(context: Context, vararg stepColors: Int): GradientDrawable {
        val gradientDrawable = GradientDrawable()
        // The copy keeps later changes to the passed array out of the drawable.
        gradientDrawable.colors = stepColors.copyOf()
        gradientDrawable.orientation = GradientDrawable.Orientation.BL_TR
        gradientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
        gradientDrawable.shape = GradientDrawable.RECTANGLE

        //4dp bottom corners
        val cornerRadius = convertDpToPx(context, 4f).toFloat()
        // Radii come in x,y pairs clockwise from top-left; only the last two pairs, bottom-right
        // and bottom-left, are rounded.
        gradientDrawable.cornerRadii =
            floatArrayOf(0f, 0f, 0f, 0f, cornerRadius, cornerRadius, cornerRadius, cornerRadius)
        return gradientDrawable
    }

    @DrawableRes
    @Throws(IllegalArgumentException::class)
    fun getSportIconResource(sport: String, isExpired: Boolean): Int {
        // Any sport other than these four lower-case names throws.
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
        // Nothing is shown if the content view is missing.
        var view: View? = ctx.window.decorView.findViewById(android.R.id.content)
        if (view != null) {
            // Use the single child of the content view as the snackbar anchor
            if (view is ViewGroup && view.childCount == 1) view = view.getChildAt(0)
            // A null message throws here.
            val snackbar = Snackbar.make(view, message!!, duration)
            val action = ctx.getString(R.string.snackbar_action_close)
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
        override fun onClick(v: View) {
            mSnackbar.dismiss()
        }
    }

}
