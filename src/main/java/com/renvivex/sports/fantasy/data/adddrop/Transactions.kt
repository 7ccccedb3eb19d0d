/*
 * Wraps the optional add/drop settings held under a rules object's transactions.
 */
package com.renvivex.sports.fantasy.data.adddrop

class Transactions {
    var add_drops: AddDrops? = null
}
