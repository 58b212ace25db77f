/*
 * Converts a red card event between JSON and ImageQueries.RedCardEvent, pairing the __typename
 * with an event that MatchEventAdapter3 reads from the same JSON object. fromJson reads
 * __typename, rewinds, then lets MatchEventAdapter3 parse the object again. toJson writes
 * __typename followed by that adapter's fields, without opening a new object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object TypenameAndFragmentAdapter : com.apollographql.apollo.api.Adapter<ImageQueries.RedCardEvent> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ImageQueries.RedCardEvent {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename =
                com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // Read the same object again for the fragment spread
        reader.rewind()
        val matchEvent = MatchEventAdapter3.fromJson(reader, customScalarAdapters)
        // An object without __typename throws through missingField, even when the event fields
        // parse.
        return ImageQueries.RedCardEvent(
            typename = __typename ?: com.apollographql.apollo.api.missingField(reader, "__typename"),
            event = matchEvent
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ImageQueries.RedCardEvent
    ) {
        writer.name("__typename")
        com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // The event's fields go into the same object as __typename, matching how fromJson reads
        // both from one object.
        MatchEventAdapter3.toJson(writer, customScalarAdapters, value.event)
    }
}
