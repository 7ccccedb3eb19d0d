package com.renvivex.sports.fantasy.ui.commissionertools.createleague

/**
 * Holder for the create-league event types; each carries data only and defines no behavior.
 */
class Events {

    /**
     * Emitted when initiating a create league call.
     */
    class OnCreateLeagueEvent(
            val payload: String
    )

    /**
     * Event that starts the commissioner tools.
     */
    class OnStartCommishTools

    /**
     * Event that starts creating a league for a sport.
     */
    class OnStartCreateLeagueEvent(val sport: String)

    /**
     * Event that starts the login.
     */
    class OnStartLoginEvent

    class OnLoginEvent

    /**
     * Generic RemindMe notification event.
     */
    class OnRemindMeEvent(val sport: String, val registrationOpenDate: String?)
}
