// Part of the stand-in server (see StubServer.kt): the state it serves, loaded from data/fantasy.json and changed by writes.
package fantasy.stubserver

import com.squareup.moshi.JsonReader
import okio.buffer
import okio.source

@Suppress("UNCHECKED_CAST")
object Store {
    /** The whole data file as a mutable JSON tree. */
    lateinit var data: MutableMap<String, Any?>
        private set

    fun reset() {
        val stream = Store::class.java.getResourceAsStream("/data/fantasy.json") ?: error("data/fantasy.json is not on the class path")
        data = mutable(stream.source().buffer().use { JsonReader.of(it).readJsonValue() }) as MutableMap<String, Any?>
    }

    private fun mutable(v: Any?): Any? = when (v) {
        is Map<*, *> -> v.entries.associateTo(LinkedHashMap<String, Any?>()) { it.key as String to mutable(it.value) }
        is List<*> -> v.mapTo(ArrayList()) { mutable(it) }
        else -> v
    }

    fun map(key: String): MutableMap<String, Any?> = data[key] as MutableMap<String, Any?>
    fun list(key: String): MutableList<Any?> = data[key] as MutableList<Any?>
}
