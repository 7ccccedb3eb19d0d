package com.brileren.android.consent;

/**
 * The user's consent per category. The consent platform is not reached, so no choice has been
 * recorded and every category stands at its opt-out default: consented.
 */
public class Consent {

    public boolean getConsent(ConsentCategory category) {
        return true;
    }
}
