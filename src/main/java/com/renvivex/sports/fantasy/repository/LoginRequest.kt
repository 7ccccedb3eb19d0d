/*
 * Carries the nullable user id and password for a login request.
 */
package com.renvivex.sports.fantasy.repository

data class LoginRequest(val userId: String?, val password: String?)
