/*
 * Declares the single call that loads a fantasy article by story id, wrapped in DataOrError.
 */
package com.renvivex.sports.fantasy.repository

import com.renvivex.sports.fantasy.data.fly.FlyFantasyArticle

interface FlyRepository {
    suspend fun getFantasyArticle(
            request: FantasyArticleRequest
    ): DataOrError<FlyFantasyArticle>
}
