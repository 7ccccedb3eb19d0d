// Part of the stand-in server (see StubServer.kt): the endpoints the app's jobs call, served from Store.
package fantasy.stubserver

object Endpoints {
    fun register(s: StubServer) {
    }
}
