/*
 * Converts a timeline event of IdSourceData, with a required id and type and an optional outcome
 * and value, between JSON and its model. The type goes through the enum adapter
 * StatEnumTypeTimelineAdapter and outcome through NullableStringAdapter. value goes through
 * StatScoreChangeAdapter, buffered by obj(true) and made nullable. toJson emits every key, writing
 * null for an absent outcome or value.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.IdSourceData
import com.valvorix.core.core_network.type.StatEnumTypeTimeline
import com.valvorix.core.core_network.type.adapter.StatEnumTypeTimelineAdapter

object StatEntryAdapter : Adapter<IdSourceData.Event> {

    private val STAT_ENTRY_NAMES = listOf("id", "type", "outcome", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            IdSourceData.Event {

        var id: String? = null
        var type: StatEnumTypeTimeline? = null
        var outcome: String? = null
        var value: IdSourceData.EventValue? = null

        // The label only names the loop that break@loop leaves; any result from selectName other
        // than 0 to 3 ends the read.
        loop@ while (true) {
            when (reader.selectName(STAT_ENTRY_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> type = StatEnumTypeTimelineAdapter.fromJson(reader, customScalarAdapters)
                2 -> outcome = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> value = StatScoreChangeAdapter
                    .obj(true)
                    .nullable()
                    .fromJson(reader, customScalarAdapters)

                else -> break@loop
            }
        }

        // For example, {"id":"e1","type":...,"outcome":null} gives an Event with outcome and value
        // both null. If type is left out instead, missingField throws; outcome and value are never
        // checked.
        return IdSourceData.Event(
            id = id ?: missingField(reader, "id"),
            type = type ?: missingField(reader, "type"),
            outcome = outcome,
            value = value
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: IdSourceData.Event
    ) {

        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("type")
        StatEnumTypeTimelineAdapter.toJson(writer, customScalarAdapters, value.type)
        writer.name("outcome")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.outcome)
        writer.name("value")
        StatScoreChangeAdapter
            .obj(true)
            .nullable()
            .toJson(writer, customScalarAdapters, value.value)
    }
}
