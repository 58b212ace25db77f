/*
 * Translates a match event object to and from ImageQueries.Event. fromJson collects four fields by
 * their position in RESPONSE_NAMES, enforces the two required ones, then builds the event; toJson
 * writes the same four keys in the same order, handing the enum and the nested event payload to
 * their own adapters.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object MatchEventAdapter2 : Adapter<ImageQueries.Event> {
    /**
     * These positions are the numbers the when branches below match on, so reordering this list
     * without renumbering the branches would store values in the wrong variables.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "type", "outcome", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ImageQueries.Event {
        var id: String? = null
        var type: com.valvorix.core.core_network.type.StatEnumTypeTimeline? = null
        var outcome: String? = null
        var value: ImageQueries.MatchEvents? = null
        // Loops until selectName returns something other than 0 to 3, then leaves through the
        // break.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> type = com.valvorix.core.core_network.type.adapter.StatEnumTypeTimelineAdapter.fromJson(reader, customScalarAdapters)
                2 -> outcome = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // value is read through a buffered object wrapper that also accepts JSON null,
                // giving a null value.
                3 -> value = MatchEventsFragmentAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only id and type are checked; outcome and value may stay null when absent.
        if (id == null) {
            missingField(reader, "id")
        }
        if (type == null) {
            missingField(reader, "type")
        }
        return ImageQueries.Event(
            id = id,
            type = type,
            outcome = outcome,
            value = value
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ImageQueries.Event) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("type")
        com.valvorix.core.core_network.type.adapter.StatEnumTypeTimelineAdapter.toJson(writer, customScalarAdapters, value.type)
        writer.name("outcome")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.outcome)
        writer.name("value")
        MatchEventsFragmentAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.value)
    }
}
