/*
 * A fixed set of player profile actions, with NONE meaning no action.
 */
package com.renvivex.sports.fantasy.ui.profile

enum class PlayerProfileAction {
    ADD, DROP, TRADE, QUEUE, DEQUEUE, DRAFT, NONE
}
