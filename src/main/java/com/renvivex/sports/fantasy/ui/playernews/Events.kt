/*
 * Holds bus event types; PlayerProfileAction carries an Intent to launch.
 */
package com.renvivex.sports.fantasy.ui.playernews

import android.content.Intent

class Events {
    class PlayerProfileAction(val target: Intent)
}
