/*
 * Response body that carries a glossary under the JSON key glossary, alongside the fields
 * ApiResponseBody adds.
 */
package com.renvivex.sports.fantasy.repository

import com.renvivex.sports.fantasy.data.ApiResponseBody
import com.squareup.moshi.Json

data class GlossaryBody(
        @Json(name = "glossary")
        val glossary: Glossary? = null
                       ) : ApiResponseBody()
