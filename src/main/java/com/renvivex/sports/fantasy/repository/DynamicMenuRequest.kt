/*
 * Selects which file getDynamicMenu fetches: the live file by default, or the test file.
 */
package com.renvivex.sports.fantasy.repository

data class DynamicMenuRequest(
	val useTestXml: Boolean = false
)
