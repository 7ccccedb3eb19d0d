// Part of the stand-in server (see StubServer.kt): the state it serves, loaded from data/fantasy.json and changed by writes.
package fantasy.stubserver

import com.squareup.moshi.JsonReader
import okio.buffer
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters
import okio.source

@Suppress("UNCHECKED_CAST")
object Store {
    /** The whole data file as a mutable JSON tree. */
    lateinit var data: MutableMap<String, Any?>
        private set

    @Synchronized
    fun reset() {
        val stream = Store::class.java.getResourceAsStream("/data/fantasy.json") ?: error("data/fantasy.json is not on the class path")
        data = mutable(stream.source().buffer().use { JsonReader.of(it).readJsonValue() }) as MutableMap<String, Any?>
        val today = (data["today"] as? String)?.let { LocalDate.parse(it) }
        if (today != null) {
            val thisWeek = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
            val days = ChronoUnit.WEEKS.between(today, thisWeek) * 7
            shift(data, days)
            data["today"] = today.plusDays(days).toString()
        }
    }

    private val DATE_KEYS = setOf("start", "date", "timestamp", "created", "modified", "start_utime", "process_date", "pubDate")

    /**
     * The data is written as of its "today" (a Monday). Every date and time in it moves on by the whole weeks from then
     * to this week, so the seasons are as far along, and the news as fresh, whenever the server runs.
     */
    private fun shift(v: Any?, days: Long) {
        when (v) {
            is MutableMap<*, *> -> for (e in (v as MutableMap<String, Any?>).entries) {
                if (e.key in DATE_KEYS) e.setValue(shifted(e.value, days)) else shift(e.value, days)
            }
            is List<*> -> v.forEach { shift(it, days) }
        }
    }

    private fun shifted(v: Any?, days: Long): Any? = when {
        v is Long -> v + days * 86400
        v !is String -> v
        Regex("\\d{4}-\\d{2}-\\d{2}").matches(v) -> LocalDate.parse(v).plusDays(days).toString()
        Regex("\\d{8}").matches(v) -> LocalDate.parse(v, DateTimeFormatter.BASIC_ISO_DATE).plusDays(days).format(DateTimeFormatter.BASIC_ISO_DATE)
        Regex("\\d{9,10}").matches(v) -> (v.toLong() + days * 86400).toString()
        else -> v
    }

    /** Maps and lists become mutable; whole numbers become Long so they are written back without ".0". */
    private fun mutable(v: Any?): Any? = when (v) {
        is Map<*, *> -> v.entries.associateTo(LinkedHashMap<String, Any?>()) { it.key as String to mutable(it.value) }
        is List<*> -> v.mapTo(ArrayList()) { mutable(it) }
        is Double -> if (v == Math.rint(v) && !v.isInfinite()) v.toLong() else v
        else -> v
    }

    fun map(key: String): MutableMap<String, Any?> = data[key] as MutableMap<String, Any?>
    fun list(key: String): MutableList<Any?> = data[key] as MutableList<Any?>
}
