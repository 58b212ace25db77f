/*
 * Converts GetMatchBroadcastQuery.StatMatch between JSON and its model: a __typename, a match
 * status, a penalties flag and the fields of the events fragment. fromJson reads the three named
 * fields in one pass, rewinds, and hands the whole object to EventsAdapter. toJson writes the
 * three names and then lets EventsAdapter add its fields to the same object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetMatchBroadcastQuery
import com.valvorix.core.core_network.fragment.EventsAdapter
import com.valvorix.core.core_network.type.MatchStatus
import com.valvorix.core.core_network.type.adapter.MatchStatusAdapter

object MatchStatusInfoAdapter : Adapter<GetMatchBroadcastQuery.StatMatch> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchBroadcastQuery.StatMatch {
        var typename: String? = null
        var matchStatus: MatchStatus? = null
        var hadPenalties: Boolean? = null

        while (true) {
            // Indices follow FIELD_NAMES, where 0 is __typename, 1 is matchStatus and 2 is
            // hadPenalties; any other result ends the scan.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> matchStatus = MatchStatusAdapter.fromJson(reader, customScalarAdapters)
                2 -> hadPenalties = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment is read again from the start of the same object
        reader.rewind()
        val matchEvents = EventsAdapter.fromJson(reader, customScalarAdapters)

        // All three named fields are required: if, say, hadPenalties never appeared, missingField
        // throws before the object is built.
        return GetMatchBroadcastQuery.StatMatch(
            typename = typename ?: missingField(reader, "__typename"),
            matchStatus = matchStatus ?: missingField(reader, "matchStatus"),
            hadPenalties = hadPenalties ?: missingField(reader, "hadPenalties"),
            matchEvents = matchEvents,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchBroadcastQuery.StatMatch) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        writer.name("matchStatus")
        MatchStatusAdapter.toJson(writer, customScalarAdapters, value.matchStatus)
        writer.name("hadPenalties")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.hadPenalties)
        // No writer.name precedes this call because EventsAdapter writes its own keys into the
        // open object.
        EventsAdapter.toJson(writer, customScalarAdapters, value.matchEvents)
    }

    /**
     * The order here must match the when branches in fromJson, since the index selectName returns
     * picks the decoder.
     */
    private val FIELD_NAMES =
        listOf(
            "__typename",
            "matchStatus",
            "hadPenalties",
        )
}
