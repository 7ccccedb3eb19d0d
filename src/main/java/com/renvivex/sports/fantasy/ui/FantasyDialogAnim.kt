/*
 * Lists the window animations that FantasyDialogFragment maps to dialog styles.
 */
package com.renvivex.sports.fantasy.ui

enum class FantasyDialogAnim {
    POP,
    FADE,
    PUSH
}
