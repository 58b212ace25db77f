/*
 * Parses a timeline Event from a JSON object with id, type, outcome and value, and writes it back.
 * Only id and type are required. outcome uses the nullable string adapter and value a nullable,
 * buffered object adapter, so either one may be JSON null or missing and then stays null. type
 * goes through StatEnumTypeTimelineAdapter, which converts the JSON value to StatEnumTypeTimeline.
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
import com.valvorix.core.core_network.fragment.MatchTimelineFragment.Event
import com.valvorix.core.core_network.type.StatEnumTypeTimeline
import com.valvorix.core.core_network.type.adapter.StatEnumTypeTimelineAdapter

object StatOutcomeAdapter : Adapter<Event> {

    /**
     * The order of these keys fixes the indexes 0 to 3 matched in fromJson.
     */
    private val RESPONSE_KEYS = listOf("id", "type", "outcome", "value")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Event {
        var id: String? = null
        var type: StatEnumTypeTimeline? = null
        var outcome: String? = null
        var value: Value? = null

        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> type = StatEnumTypeTimelineAdapter.fromJson(reader, customScalarAdapters)
                2 -> outcome = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // nullable() passes a JSON null through as null; obj(true) buffers the object so
                // that MatchEventAdapter4 can rewind over it.
                3 -> value = MatchEventAdapter4.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField throws. outcome and value are not checked, so an absent key leaves them
        // null instead of failing.
        if (id == null) {
            missingField(reader, "id")
        } else if (type == null) {
            missingField(reader, "type")
        }

        return Event(id = id, type = type, outcome = outcome, value = value)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Event
    ) {
        // value.value is the Event's own field, not the toJson parameter of the same name; both
        // nullable fields are written even when they are null.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("type")
        StatEnumTypeTimelineAdapter.toJson(writer, customScalarAdapters, value.type)
        writer.name("outcome")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.outcome)
        writer.name("value")
        MatchEventAdapter4.obj(true).nullable().toJson(writer, customScalarAdapters, value.value)
    }
}
