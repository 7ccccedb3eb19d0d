/*
 * Reads and writes SportsSeasonBody JSON through Moshi's streaming reader and writer, covering
 * inventory plus the errors, exceptions and warnings fields it inherits. The init block fetches
 * the nested adapters from the Moshi instance once. fromJson collects each known key into a local
 * with a set flag, then builds the body and assigns only keys that appeared, so absent keys keep
 * the constructor's defaults. toJson always emits all four names in a fixed order.
 */
package com.renvivex.sports.fantasy.data.commissionertools

import com.renvivex.sports.fantasy.data.ApiResponseBody
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SportsSeasonBodyJsonAdapter(moshi: Moshi) : JsonAdapter<SportsSeasonBody>() {
    /**
     * This order fixes the indexes selectName returns: 0 inventory, 1 errors, 2 exceptions, 3
     * warnings. Reordering it requires matching changes to the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("inventory", "errors", "exceptions", "warnings")
    private val nullableInventoryAdapter: JsonAdapter<SportsSeasonBody.Inventory?>
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?>
    private val nullableListOfApiTypedMsgAdapter: JsonAdapter<List<ApiResponseBody.ApiTypedMsg>?>

    override fun toString(): String {
        return "GeneratedJsonAdapter(SportsSeasonBody)"
    }

    override fun fromJson(reader: JsonReader): SportsSeasonBody {
        reader.beginObject()
        var inventory: SportsSeasonBody.Inventory? = null
        var errors: List<String>? = null
        var exceptions: List<ApiResponseBody.ApiTypedMsg>? = null
        var warnings: List<ApiResponseBody.ApiTypedMsg>? = null
        var inventorySet = false
        var errorsSet = false
        var exceptionsSet = false
        var warningsSet = false
        // Keys may arrive in any order; a repeated key overwrites the earlier value, so the last
        // one read wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well keeps the reader positioned at the next name;
                    // skipping only the name would leave the value to be read as a key.
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null yields null here yet still marks the key as set, so
                    // the body gets null rather than its default.
                    inventory = nullableInventoryAdapter.fromJson(reader)
                    inventorySet = true
                }
                1 -> {
                    errors = nullableListOfStringAdapter.fromJson(reader)
                    errorsSet = true
                }
                2 -> {
                    exceptions = nullableListOfApiTypedMsgAdapter.fromJson(reader)
                    exceptionsSet = true
                }
                3 -> {
                    warnings = nullableListOfApiTypedMsgAdapter.fromJson(reader)
                    warningsSet = true
                }
            }
        }
        reader.endObject()
        // Fields are assigned after construction because the body class takes no constructor
        // arguments.
        val result = SportsSeasonBody()
        if (inventorySet) {
            result.inventory = inventory
        }
        if (errorsSet) {
            result.errors = errors
        }
        if (exceptionsSet) {
            result.exceptions = exceptions
        }
        if (warningsSet) {
            result.warnings = warnings
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: SportsSeasonBody?) {
        // Null values are refused here; wrapping the adapter with nullSafe lets a null body be
        // written as JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("inventory")
        nullableInventoryAdapter.toJson(writer, value_.inventory)
        writer.name("errors")
        nullableListOfStringAdapter.toJson(writer, value_.errors)
        writer.name("exceptions")
        nullableListOfApiTypedMsgAdapter.toJson(writer, value_.exceptions)
        writer.name("warnings")
        nullableListOfApiTypedMsgAdapter.toJson(writer, value_.warnings)
        writer.endObject()
    }

    init {
        nullableInventoryAdapter = moshi.adapter<SportsSeasonBody.Inventory?>(SportsSeasonBody.Inventory::class.java,
                emptySet(), "inventory")
        nullableListOfStringAdapter = moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java),
                emptySet(), "errors")
        // One adapter serves both exceptions and warnings because they share the element type.
        nullableListOfApiTypedMsgAdapter = moshi.adapter<List<ApiResponseBody.ApiTypedMsg>?>(Types.newParameterizedType(List::class.java, ApiResponseBody.ApiTypedMsg::class.java),
                emptySet(), "exceptions")
    }
}
