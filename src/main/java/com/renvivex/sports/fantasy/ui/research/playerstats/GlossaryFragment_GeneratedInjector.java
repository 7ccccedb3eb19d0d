/*
 * Declares one members-injection method that supplies a GlossaryFragment's dependencies from the
 * component.
 */
package com.renvivex.sports.fantasy.ui.research.playerstats;

public interface GlossaryFragment_GeneratedInjector {
  void injectGlossaryFragment(GlossaryFragment glossaryFragment);
}
