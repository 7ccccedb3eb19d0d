/*
 * A plain class with no fields, not a data class, so instances compare by identity.
 */
package com.renvivex.sports.fantasy.repository

class UserDetailsRequest
