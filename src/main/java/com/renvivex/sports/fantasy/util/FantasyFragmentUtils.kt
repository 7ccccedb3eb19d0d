/*
 * Walks up a fragment's parent chain to the nearest enclosing fragment of one kind, or null at the
 * top of the chain. The two finders skip the fragment itself, while findDialogTag checks it first
 * and counts a FantasyDialogFragment only while it is showing as a dialog.
 */
package com.renvivex.sports.fantasy.util

import androidx.fragment.app.Fragment
import com.renvivex.sports.fantasy.ui.FantasyDialogFlowHostFragment
import com.renvivex.sports.fantasy.ui.FantasyDialogFragment
import com.renvivex.sports.fantasy.ui.LoggedInFragment

internal fun Fragment.findLoggedInFragment(): LoggedInFragment? {
  var parentFragment = this.parentFragment
  while (parentFragment != null) {
    if (parentFragment is LoggedInFragment) {
      return parentFragment
    }
    parentFragment = parentFragment.parentFragment
  }
  return null
}

internal fun Fragment.findModalFlowHostFragment(): FantasyDialogFlowHostFragment? {
  var parentFragment = this.parentFragment
  while (parentFragment != null) {
    if (parentFragment is FantasyDialogFlowHostFragment) {
      return parentFragment
    }
    parentFragment = parentFragment.parentFragment
  }
  return null
}

internal fun Fragment.findDialogTag(): String? {
  // A dialog fragment shown embedded is skipped, so the search goes on to its parents.
  if (this is FantasyDialogFragment && this.showingAsDialog) {
    return this.dialogTag
  }
  var parentFragment = this.parentFragment
  while (parentFragment != null) {
    if (parentFragment is FantasyDialogFragment && parentFragment.showingAsDialog) {
      return parentFragment.dialogTag
    }
    parentFragment = parentFragment.parentFragment
  }
  return null
}
