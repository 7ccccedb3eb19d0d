/*
 * Same shape as Wildcards: one nullable salary value kept as a string.
 */
package com.renvivex.sports.fantasy.data.transactions.pending

class Wildcards_ {
    var salary: String? = null
}
