/*
 * Events carrying draft picks, as a list or a single DraftPicks.
 */
package com.renvivex.sports.fantasy.ui.draftresults

class Events {
  class HistoricalDraftResultsChangePicksListEvent(val picksList: List<DraftPicks>)
  class HistoricalDraftResultsChangePicksEvent(val picks: DraftPicks)
}
