/*
 * Declares one method that takes a FantasyApp instance and returns nothing.
 */
package com.renvivex.sports.fantasy;

public interface FantasyApp_GeneratedInjector {
  void injectFantasyApp(FantasyApp fantasyApp);
}
