/*
 * Sets the type on the inherited draft settings payload from a creation argument, choosing either
 * to wait for draft settings ("none") or to skip them ("skip"). newInstance stores the choice in
 * the arguments bundle, onCreate reads it back, and the fragment supplies no view of its own.
 */
package com.renvivex.sports.fantasy.ui.commissionertools.draft

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class SimpleDraftSettingFragment : BaseDraftFragment() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // A missing bundle, a missing key or any unknown value falls back to "none"; only
    // SKIP_DRAFT_SETTING yields "skip".
    when ((arguments ?: Bundle.EMPTY).getInt(USE_SETTING_ARG, WAIT_TO_SET_DRAFT_SETTING)) {
      WAIT_TO_SET_DRAFT_SETTING -> mDraftSettingsPayload.type = "none"
      SKIP_DRAFT_SETTING -> mDraftSettingsPayload.type = "skip"
      else -> mDraftSettingsPayload.type = "none"
    }
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    // Returning null leaves the fragment without a view.
    return null
  }

  companion object {
    const val WAIT_TO_SET_DRAFT_SETTING = 0
    const val SKIP_DRAFT_SETTING = 1
    protected const val USE_SETTING_ARG = "SimpleDraftSettingFragment.use_setting"

    fun newInstance(useDraftSetting: Int): SimpleDraftSettingFragment {
      val fragment = SimpleDraftSettingFragment()
      val b = Bundle()
      b.putInt(USE_SETTING_ARG, useDraftSetting)
      fragment.arguments = b
      return fragment
    }
  }
}
