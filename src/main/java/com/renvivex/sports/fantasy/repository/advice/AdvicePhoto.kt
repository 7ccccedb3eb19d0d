/*
 * Wraps an optional image source string for advice content.
 */
package com.renvivex.sports.fantasy.repository.advice

data class AdvicePhoto(
val src: String? = null
)
