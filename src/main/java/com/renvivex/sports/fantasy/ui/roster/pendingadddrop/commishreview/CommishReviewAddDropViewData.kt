/*
 * Builds the list model for the commissioner review screen from the fetched pending records, keyed
 * by group. Under PRIORITY sort, records are grouped by their priority string; under
 * DATE_SUBMITTED, all of them go into one group keyed "0". Each row takes its decision from
 * decidedIds, so choices made earlier survive a refetch or a sort change.
 */
package com.renvivex.sports.fantasy.ui.roster.pendingadddrop.commishreview

import android.content.Context
import com.renvivex.sports.fantasy.repository.roster.PendingAddDrop

data class CommishReviewAddDropViewData(
    val pendingApprovals : Map<String, List<AddDropInfoForCommishReview>>,
    val sortType : CommishReviewSortType
) {
    companion object {
        fun buildViewData(pendingData: List<PendingAddDrop>?, commishReviewSortType: CommishReviewSortType,
                          decidedIds: Map<String?, CommishDecisionType>, context: Context, sport : String?): CommishReviewAddDropViewData {

                return CommishReviewAddDropViewData(

                    pendingApprovals =
                        if (commishReviewSortType == CommishReviewSortType.PRIORITY) {
                                // A missing priority becomes "0", so those records share a group
                                // with priority "0" records. groupBy keeps keys in first-seen
                                // order and keeps fetch order within each group: for priorities
                                // "2", "1", "2" the result is {"2": [a, c], "1": [b]}.
                                pendingData?.map { data ->
                                    AddDropInfoForCommishReview(teamName = data.team?.name.orEmpty(),
                                        data.priority ?: "0",
                                        AddDropInfoForCommishReview.buildAddDropInfo(data, context, sport),
                                        commishDecision = decidedIds[data.id] ?: CommishDecisionType.UNDECIDED)
                                }.orEmpty().groupBy { info -> info.priority }
                        } else {
                            val list = pendingData?.map { data ->
                                AddDropInfoForCommishReview(teamName = data.team?.name.orEmpty(),
                                    data.priority ?: "0",
                                    AddDropInfoForCommishReview.buildAddDropInfo(data, context, sport),
                                    commishDecision = decidedIds[data.id] ?: CommishDecisionType.UNDECIDED)
                            }.orEmpty()
                            // With null pendingData this branch still yields a single "0" key with
                            // an empty list, whereas the priority branch yields an empty map.
                            mapOf("0" to list) },

                    sortType = commishReviewSortType
                )
        }
    }
}
