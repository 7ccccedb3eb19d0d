/*
 * Declares the hook a Hilt component implements to inject a ManageTeamsFragment instance.
 */
package com.renvivex.sports.fantasy.ui.manageteams;

public interface ManageTeamsFragment_GeneratedInjector {
  void injectManageTeamsFragment(ManageTeamsFragment manageTeamsFragment);
}
