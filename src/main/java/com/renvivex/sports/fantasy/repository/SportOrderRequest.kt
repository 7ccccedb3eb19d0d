/*
 * An empty, plain class rather than a data class, so two instances compare by identity.
 */
package com.renvivex.sports.fantasy.repository

class SportOrderRequest
