/*
 * Groups the payload classes that the draft-room screens post and receive over EventBus; the outer
 * Events class holds no state and serves only as a namespace, as in Events.StartDraftEvent().
 * EventBus delivers an event by its class, so the classes without fields carry meaning through
 * their type alone. The others carry player or team ids, positions, messages or a DraftRoom
 * snapshot.
 */
package com.renvivex.sports.fantasy.ui.draftroom

import com.renvivex.sports.fantasy.model.draftroom.DraftRoom

class Events {

    class Empty()

    class HideKeyboardEvent()

    class PlayerSearchEvent()

    class CollapseDraftBoard()

    class ExpandDraftBoard()

    class ShowPlayerProfileEvent(val playerId: String?,
                                 val isDrafted: Boolean,
                                 val isInQueue: Boolean,
                                 val teamAbbr: String?)

    class OnTeamLogoClickEvent(val teamId: String?)

    class CollapsePlayerView(val position: Int)

    class EnqueuePlayerEvent(val playerId: String?)

    /**
     * The list order is the new queue order to apply.
     */
    class ReorderPlayerQueueEvent(val playerIds: List<String>)

    class DequeuePlayerEvent(val playerId: String?)

    class PickPlayerEvent(val playerId: String?)

    class ShowMoveToDialogEvent(val playerId: String,
                                val pos: String,
                                val rosterPos: String,
                                val eligiblePos: String)

    class MoveToEvent(val teamId: String?,
                      val playerId: String?,
                      val newStatus: String,
                      val newPos: String?)

    class RollbackLastPickEvent()

    class SkipPickEvent()

    /**
     * Posted by the settings autopilot switch with its new checked value.
     */
    class SetAutopilotEvent(val newValue: Boolean)

    /**
     * This event and the next two are posted by the settings start button, depending on the
     * remembered draft state.
     */
    class StartDraftEvent()

    class SuspendDraftEvent()
    class ResumeDraftEvent()

    class WebsocketDisconnectedEvent()

    class UserOnTheClockEvent(val enableDraft: Boolean)
    class UserOnTheDeckEvent()

    class LastPickEvent(val text: String)

    class PingEvent()

    class DraftRoomServerMessageEvent(val message: String)

    class DraftRoomNewStateEvent(val draftRoom: DraftRoom)

    class OnAutoPilotEvent(val draftRoom: DraftRoom)

    class BootstrapErrorEvent(val reasonMsg: String)

    class ShowLoadingViewEvent

    class HideLoadingViewEvent(val sport: String, val leagueId: String)
}
