/*
 * Declares the single method Hilt calls to inject dependencies into a ScheduleFragment.
 */
package com.renvivex.sports.fantasy.ui.league.schedule;

public interface ScheduleFragment_GeneratedInjector {
  void injectScheduleFragment(ScheduleFragment scheduleFragment);
}
