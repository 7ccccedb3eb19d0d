/*
 * Builds a snapshot of which ranking sources have an overall ranking and which positions each
 * source has ranked, for one sport and league, by running content provider queries. getInstance
 * creates an instance and fills both collections once through update, after which
 * hasOverallRanking and isPositionRanked only read them. A single AuthorRankingQuery is reset
 * before every resolver call, so each query method must run right before the resolver.query that
 * uses its contentUri, projection, selection and order.
 */
package com.renvivex.sports.fantasy.model.draftroom

import android.content.ContentResolver

import com.renvivex.sports.fantasy.provider.query.AuthorRankingQuery

@Suppress("PrivatePropertyName")
class RankingSourceManifest private constructor() {
    /*
        Ranking Source (Author) Identifiers
     */
    private val mRankingSourcesThatRankedOverall: MutableSet<String>

    /*
        Positions Ranking Sources Have Ranked (i.e. Map<Author, Positions>)
     */
    private val mPositionsRankedBySources: MutableMap<String, HashSet<String>>
    /**
     * Both collections are cleared first, so the result replaces any earlier contents instead of
     * merging with them.
     */
    private fun update(resolver: ContentResolver, sport: String, leagueId: String) {
        val query = AuthorRankingQuery(sport, leagueId)
        mRankingSourcesThatRankedOverall.clear()
        mPositionsRankedBySources.clear()
        updateAuthorsThatHaveOverallRankings(resolver, query)
        updatePositionsThatAuthorsHaveRanked(resolver, query)
    }

    private fun updateAuthorsThatHaveOverallRankings(resolver: ContentResolver, query: AuthorRankingQuery) {
        query.queryRankingSourcesWithOverallRank()
        // The !! throws if the provider returns a null cursor. Only column 0 is read, so the
        // projection must put the author first.
        val c = resolver.query(query.contentUri, query.projection, query.selection, query.selectionArgs, query.orderBy)!!
        if (c.moveToFirst()) {
            do {
                val author = c.getString(0)
                mRankingSourcesThatRankedOverall.add(author)
            } while (c.moveToNext())
        }
        c.close()
    }

    private fun updatePositionsThatAuthorsHaveRanked(resolver: ContentResolver, query: AuthorRankingQuery) {
        // first collect all ranking sources, then query the ranked positions per source
        val sources = ArrayList<String>()
        query.queryRankingSources()
        var c = resolver.query(query.contentUri, query.projection, query.selection, query.selectionArgs, query.orderBy)!!
        if (c.moveToFirst()) {
            do {
                val source = c.getString(0)
                sources.add(source)
            } while (c.moveToNext())
        }
        c.close()
        for (source in sources) {
            // Overwrites the query's selection for this source; the earlier source list cursor is
            // already closed at this point.
            query.queryPositionsRankingSourceHasRanked(source)
            c = resolver.query(query.contentUri, query.projection, query.selection, query.selectionArgs, query.orderBy)!!
            if (c.moveToFirst()) {
                do {
                    val position = c.getString(0)
                    addToPositionsRankedBySource(source, position)
                } while (c.moveToNext())
            }
            c.close()
        }
    }

    /**
     * Creates a source's set on its first position. Because it is a HashSet, a duplicate position
     * row is stored once.
     */
    private fun addToPositionsRankedBySource(source: String, position: String) {
        var positions = mPositionsRankedBySources[source]
        if (positions == null) {
            positions = HashSet()
            mPositionsRankedBySources[source] = positions
        }
        positions.add(position)
    }

    fun hasOverallRanking(rankingSource: String): Boolean {
        return mRankingSourcesThatRankedOverall.contains(rankingSource)
    }

    /**
     * An unknown source returns false rather than throwing.
     */
    fun isPositionRanked(rankingSource: String, position: String): Boolean {
        val positions = mPositionsRankedBySources[rankingSource]
        return positions != null && positions.contains(position)
    }

    companion object {
        fun getInstance(resolver: ContentResolver, sport: String, leagueId: String): RankingSourceManifest {
            val instance = RankingSourceManifest()
            instance.update(resolver, sport, leagueId)
            return instance
        }
    }

    /**
     * Linked collections keep entries in the order the cursors returned them.
     */
    init {
        mRankingSourcesThatRankedOverall = LinkedHashSet()
        mPositionsRankedBySources = LinkedHashMap()
    }
}
