/*
 * Declares the method Hilt calls to fill the injected fields of a WhatsNewFragment.
 */
package com.renvivex.sports.fantasy.ui.whatsnew;

public interface WhatsNewFragment_GeneratedInjector {
  void injectWhatsNewFragment(WhatsNewFragment whatsNewFragment);
}
