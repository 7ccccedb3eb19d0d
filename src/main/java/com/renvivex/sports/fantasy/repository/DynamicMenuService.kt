/*
 * Retrofit endpoints that return the raw menu XML body unparsed, one for the live file and one for
 * the test file, with no headers by default.
 */
package com.renvivex.sports.fantasy.repository

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.HeaderMap

interface DynamicMenuService {
	@GET("/xml/media/menu-items-android.xml")
	suspend fun getDynamicMenu(
		@HeaderMap headers: Map<String, String> = mapOf()
	): ResponseBody

	@GET("/xml/media/menu-items-android-test.xml")
	suspend fun getDynamicMenuTest(
		@HeaderMap headers: Map<String, String> = mapOf()
	): ResponseBody
}
