/*
 * Supplies the navigation action from the first modal demo screen to the second, as a directions
 * object with no arguments.
 */
package com.renvivex.sports.fantasy.ui.demo.modal

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.renvivex.sports.fantasy.R

public class ModalDemoFirstFragmentDirections private constructor() {
  public companion object {
    /**
     * Only the action id is passed, so the destination gets no arguments.
     */
    public fun actionModalDemoFirstToModalDemoSecond(): NavDirections =
        ActionOnlyNavDirections(R.id.action_modal_demo_first_to_modal_demo_second)
  }
}
