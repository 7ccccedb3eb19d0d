/*
 * Gives this host its own names for the component demo graph's modal actions, each returning the
 * matching ComponentDemoNavGraphDirections action, with the private constructor leaving the
 * companion as the only way in.
 */
package com.renvivex.sports.fantasy.ui.demo.modal

import androidx.navigation.NavDirections
import com.renvivex.sports.fantasy.ComponentDemoNavGraphDirections

class ModalDemoHostFragmentDirections private constructor() {
  companion object {
    fun actionShowModalFlow(): NavDirections =
        ComponentDemoNavGraphDirections.actionShowModalFlow()

    fun actionShowSimpleModal(): NavDirections =
        ComponentDemoNavGraphDirections.actionShowSimpleModal()

    fun actionShowSimpleModalAsFragment(): NavDirections =
        ComponentDemoNavGraphDirections.actionShowSimpleModalAsFragment()
  }
}
