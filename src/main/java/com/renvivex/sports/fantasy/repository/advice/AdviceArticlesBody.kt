package com.renvivex.sports.fantasy.repository.advice

import com.renvivex.sports.fantasy.data.ApiResponseBody

/**
 * This is the body inside the Advice Articles Api.
 */
data class AdviceArticlesBody(

        val articles: List<AdviceArticle>? = listOf()
) : ApiResponseBody()
