/*
 * Checks that the Moshi instance from NetworkModule.provideMoshi reads loosely typed server JSON
 * into Player, PlayerStats and data-table models without stopping at stray types. Each test feeds
 * a literal payload to an adapter taken from that one instance and checks it field by field.
 * Together the checks spell out the adapters' coercion rules: numbers and booleans become strings,
 * several truthy forms become booleans, and mismatched values are marked or nulled. Data-table
 * columns take their class from settings.data_type.
 */
package com.renvivex.sports.fantasy.data.adapters

import android.app.Application
import com.renvivex.sports.fantasy.data.common.Player
import com.renvivex.sports.fantasy.data.datatable.DataTableBody
import com.renvivex.sports.fantasy.data.datatable.NumberColumn
import com.renvivex.sports.fantasy.data.datatable.PlayerColumn
import com.renvivex.sports.fantasy.hilt.NetworkModule
import com.squareup.moshi.Types
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Payloads read through the Moshi instance the app's Retrofit uses (hilt/NetworkModule). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppMoshiAdaptersTest {
    /**
     * Built once per test instance from the app's provider, so every adapter registered there is
     * in play here.
     */
    private val moshi = NetworkModule.provideMoshi()

    @Test
    fun playerReadsLooseStringsAndItsStatsBlock() {
        val player = moshi.adapter(Player::class.java).fromJson("""{"id":30123,"fullname":{"first":"Pat"},
            "lastname":null,"photo":"https://img.example/30123.png","is_locked":"1","pro_team":"KC",
            "stats":{"first_game":"{\"opponent\":\"DEN\",\"week\":\"3\"}","injury":"Questionable",
              "eligible_positions":["QB","SF"],"owned_by_team":{"id":"3","name":"Mine"},
              "pass_yds":287,"td":"2","on_bye":true}}""")!!
        // The numeric id 30123 comes back as the string "30123".
        assertEquals("30123", player.id)
        // An object where a string belongs is marked and the rest of the player still parses.
        assertEquals("#error", player.fullname)
        assertNull(player.lastname)
        assertEquals("https://img.example/30123.png", player.photo)
        // The string "1" reads as true.
        assertTrue(player.isLocked)
        assertEquals("KC", player.proTeam)

        val stats = player.stats!!
        // first_game arrives as a string holding escaped JSON and is decoded into a map of its
        // keys.
        assertEquals(mapOf("opponent" to "DEN", "week" to "3"), stats.first_game)
        // The plain string injury lands in injuryString, while the structured injury field stays
        // null.
        assertEquals("Questionable", stats.injuryString)
        assertNull(stats.injury)
        assertEquals(listOf("QB", "SF"), stats.eligiblePositions)
        assertEquals("Mine", stats.ownedByTeam!!.name)
        // Unknown stat keys go into statsMap as strings, so the number 287 reads back as "287".
        assertEquals("287", stats.getStat("pass_yds"))
        assertEquals("2", stats.getStat("td"))
        // A boolean stat value is left out of statsMap rather than stored.
        assertFalse(stats.statsMap.containsKey("on_bye"))
    }

    @Test
    fun looseValuesInAPlayerKeepItsParseGoing() {
        val player = moshi.adapter(Player::class.java).fromJson("""{"pro_team":true,"stats":{"first_game":null,"td":"2"}}""")!!
        // A boolean where a string belongs becomes its text, "true".
        assertEquals("true", player.proTeam)
        assertNull(player.stats!!.first_game)
        assertEquals("2", player.stats!!.getStat("td"))
    }

    @Test
    fun booleansAcceptTheServersLooseForms() {
        val players = moshi.adapter<List<Player>>(Types.newParameterizedType(List::class.java, Player::class.java)).fromJson("""[
            {"is_locked":1,"no_longer_eligible_for_il":"true","no_longer_eligible_for_ml":2},
            {"is_locked":"TRUE","no_longer_eligible_for_il":null,"no_longer_eligible_for_ml":true}]""")!!
        // Traced in order: 1 and "true" read true, 2 reads false, "TRUE" and null read false, and
        // true reads true.
        assertEquals(listOf(true, true, false, false, false, true),
            players.flatMap { listOf(it.isLocked, it.isNoLongerEligibleForIL, it.isNoLongerEligibleForML) })
        // Writing goes the other way: true is written as the string "1".
        assertEquals("\"1\"", moshi.adapter(Boolean::class.java).toJson(true))
    }

    @Test
    fun dataTableColumnsTakeTheirClassFromSettingsDataType() {
        val body = moshi.adapter(DataTableBody::class.java).fromJson("""{"structured_table_data":{"columns":[
            {"values":["12.5","9"],"settings":{"title":"Pts","data_type":"number"}},
            {"settings":{"data_type":"player","title":"Player"},"values":[{"id":"30123","fullname":"Pat Q","is_locked":1}]},
            {"settings":{"data_type":"sparkline"},"values":[[1,2]]},
            {"settings":null,"values":[]},
            "not a column"]}}""")!!
        val columns = body.structured_table_data!!.columns
        // Every array element keeps a slot, so the list length matches the JSON even for columns
        // that do not parse.
        assertEquals(5, columns.size)
        val points = columns[0] as NumberColumn
        assertEquals(listOf("12.5", "9"), points.values)
        assertEquals("Pts", points.settings!!.title)
        val players = columns[1] as PlayerColumn
        assertEquals("Pat Q", players.values!!.single().fullname)
        assertTrue(players.values!!.single().isLocked)
        // An unknown data_type, null settings and a bare string each leave a null entry instead of
        // failing the whole body.
        assertNull(columns[2])
        assertNull(columns[3])
        assertNull(columns[4])
    }
}
