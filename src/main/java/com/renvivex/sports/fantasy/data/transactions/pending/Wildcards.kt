/*
 * Holds a single nullable salary value, kept as a string.
 */
package com.renvivex.sports.fantasy.data.transactions.pending

class Wildcards {
    var salary: String? = null
}
