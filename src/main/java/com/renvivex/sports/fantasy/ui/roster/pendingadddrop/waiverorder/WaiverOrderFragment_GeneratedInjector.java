/*
 * Declares how a WaiverOrderFragment instance receives its injected dependencies.
 */
package com.renvivex.sports.fantasy.ui.roster.pendingadddrop.waiverorder;

public interface WaiverOrderFragment_GeneratedInjector {
  void injectWaiverOrderFragment(WaiverOrderFragment waiverOrderFragment);
}
