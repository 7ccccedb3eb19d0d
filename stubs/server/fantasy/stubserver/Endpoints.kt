// Part of the stand-in server (see StubServer.kt): the endpoints the app's jobs call, served from Store.
package fantasy.stubserver

object Endpoints {
    fun register(s: StubServer) {
        AccountEndpoints.register(s)
        LeagueEndpoints.register(s)
        RosterEndpoints.register(s)
        TransactionEndpoints.register(s)
        PlayerEndpoints.register(s)
        ResearchEndpoints.register(s)
        ScoringPages.register(s)
        ContentEndpoints.register(s)
        MessageEndpoints.register(s)
        CommishEndpoints.register(s)
        DraftRoom.register(s)
        OlderEndpoints.register(s)
        OlderScoringEndpoints.register(s)
        TradeBlockEndpoints.register(s)
        OlderCommishEndpoints.register(s)
    }
}
