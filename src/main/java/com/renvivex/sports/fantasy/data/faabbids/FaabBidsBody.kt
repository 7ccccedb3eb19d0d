/*
 * Response body wrapping the FAAB bid data, which may be null.
 */
package com.renvivex.sports.fantasy.data.faabbids

import com.renvivex.sports.fantasy.data.ApiResponseBody

class FaabBidsBody : ApiResponseBody() {
    var faab_bids : FaabBids ?= null
}
