/*
 * Request parameters: a required placement string and a nullable state.
 */
package com.renvivex.sports.fantasy.repository

data class GamblingPartnerRequest(
    val placement: String,
    val state: String?
)
