/*
 * Converts an object holding an optional events array to and from MatchEvents; neither method
 * opens or closes that object, so the caller must already be inside it.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object EventsAdapter : Adapter<MatchEvents> {

    private val EVENTS_NAMES = listOf("events")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): MatchEvents {
        var events: List<MatchTimelineFragment.Event?>? = null

        // Stops once selectName returns anything but 0, meaning the object ended or an unlisted
        // key came up; an empty object yields null events.
        loop@ while (true) {
            when (reader.selectName(EVENTS_NAMES)) {
                // Read the wrappers inside out: each element is an object that may be null, inside
                // an array that may itself be null.
                0 -> events = StatOutcomeAdapter
                    .obj()
                    .nullable()
                    .list()
                    .nullable()
                    .fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return MatchEvents(
            events = events
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MatchEvents,
    ) {
        writer.name("events")
        StatOutcomeAdapter
            .obj()
            .nullable()
            .list()
            .nullable()
            .toJson(writer, customScalarAdapters, value.events)
    }
}
