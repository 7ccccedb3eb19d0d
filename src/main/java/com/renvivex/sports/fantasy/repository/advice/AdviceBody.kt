/*
 * A response body extending ApiResponseBody that carries a single nullable Advice value.
 */
package com.renvivex.sports.fantasy.repository.advice

import com.renvivex.sports.fantasy.data.ApiResponseBody

data class AdviceBody(val advice: Advice?) : ApiResponseBody()
