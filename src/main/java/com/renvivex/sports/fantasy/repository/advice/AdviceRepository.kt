/*
 * Defines suspend calls that fetch the advice overview, an article list and one article, each
 * wrapped in DataOrError.
 */
package com.renvivex.sports.fantasy.repository.advice

import com.renvivex.sports.fantasy.repository.DataOrError

interface AdviceRepository {

suspend fun getAdvice(request: AdviceRequest): DataOrError<AdviceBody>
suspend fun getAdviceArticles(request: AdviceArticlesRequest): DataOrError<AdviceArticlesBody>
suspend fun getAdviceArticle(request: AdviceArticleRequest): DataOrError<AdviceArticleBody>
}
