/*
 * Holds the event type that carries a whole-number bid amount.
 */
package com.renvivex.sports.fantasy.ui.adddrop

class Events {
    class SubmitFaabBidEvent(var bidAmount: Int)
}
