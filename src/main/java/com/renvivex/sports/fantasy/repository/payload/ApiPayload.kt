/*
 * Lets subclasses serialise themselves to JSON with Moshi's reflective Kotlin adapter.
 */
package com.renvivex.sports.fantasy.repository.payload

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

open class ApiPayload {
	/*
	 * Convert the ApiPayload to Json String
	 * */
	fun toJsonString() : String{
		val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
		// javaClass is the runtime subclass, so that subclass's own properties are written.
		return moshi.adapter(javaClass).toJson(this)
	}
}
