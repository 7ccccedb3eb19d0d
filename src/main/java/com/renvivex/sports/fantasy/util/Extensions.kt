/*
 * Extension helpers that turn failures into null or a logged no-op: typed attribute reads, loose
 * boolean parsing, a team check, guarded navigation and a lookup of a Toolbar's navigation icon
 * view. Each function stands alone and none shares state with another.
 */
package com.renvivex.sports.fantasy.util

import android.content.res.TypedArray
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.annotation.IdRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.getIntOrThrow
import androidx.core.content.res.getResourceIdOrThrow
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

import com.renvivex.sports.fantasy.data.team.FantasyTeam
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Returns null instead of throwing when the attribute holds no resource id; any exception from the
 * read is caught, not only the undefined case.
 */
fun TypedArray.getResourceIdOrNull(attr: Int): Int? {
    return try {
        this.getResourceIdOrThrow(attr)
    } catch (e: Exception) {
        null
    }
}

/**
 * @return null if [attr] is not defined.
 */
fun TypedArray.getEnumIntValueOrNull(attr: Int): Int? {
    return try {
        this.getIntOrThrow(attr)
    } catch (e: Exception) {
        null
    }
}

/**
 * Only "1", "1.0" or "true", in any letter case, give true; null, empty and every other text give
 * false, so " true" with a space is false.
 */
fun String?.parseBoolean(): Boolean {
    return !TextUtils.isEmpty(this) && ("1".equals(this, ignoreCase = true)
            || "1.0".equals(this, ignoreCase = true)
            || "true".equals(this, ignoreCase = true))
}

fun FantasyTeam?.isNullOrDummyLeague(): Boolean {
    return this == null || isDummyLeague
}

/**
 * A failed navigation is logged and recorded to Crashlytics but not rethrown, so the caller gets
 * no signal that it did not happen.
 */
fun NavController.safeNavigate(directions: NavDirections) {
    try {
        navigate(directions)
    } catch (e: Exception) {
        Logger.d("Failed to navigate: ", e)
        FirebaseCrashlytics.getInstance().recordException(e)
    }
}

fun NavController.safeNavigate(
    @IdRes resId: Int,
    args: Bundle? = null,
    navOptions: NavOptions? = null,
    navigatorExtras: Navigator.Extras? = null
) {
    try {
        navigate(resId, args, navOptions, navigatorExtras)
    } catch (e: Exception) {
        Logger.d("Failed to navigate: ", e)
        FirebaseCrashlytics.getInstance().recordException(e)
    }
}

/**
 * Finds the navigation icon view of the Toolbar by temporarily tagging it with a content
 * description, so a listener can be set on that view directly.
 *
 * Usage:
 * ```
 * findViewById<Toolbar>(R.id.toolbar).navigationIconView?.setOnClickListener { /* do smth */ }
 * ```
 */
val Toolbar.navigationIconView: View?
    get() {
        // findViewsWithText can only match by text or content description, so an empty description
        // is swapped for a temporary key and cleared after the search; an existing description is
        // kept and used as the key itself.
        val previousDescription = navigationContentDescription
        val tag = if (TextUtils.isEmpty(previousDescription)) {
            "navigationIcon"
        } else {
            previousDescription
        }

        navigationContentDescription = tag

        val result = ArrayList<View>()

        findViewsWithText(
            result,
            tag,
            View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION
        )

        if (TextUtils.isEmpty(previousDescription)) {
            navigationContentDescription = null
        }

        return result.firstOrNull()
    }
