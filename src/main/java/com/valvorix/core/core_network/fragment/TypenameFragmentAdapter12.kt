/*
 * Converts MatchEvents.OnStatPenaltyShootout to and from JSON. fromJson reads __typename, rewinds
 * to the start of the same object and passes it to PenaltyShootoutAdapter to build
 * penaltyFragment. toJson writes __typename and then lets PenaltyShootoutAdapter add its fields to
 * that same object, so both parts share one flat JSON object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TypenameFragmentAdapter12 : Adapter<MatchEvents.OnStatPenaltyShootout> {

    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchEvents.OnStatPenaltyShootout {
        var __typename: String? = null
        // Only index 0 is handled; any other result from selectName ends the loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // the fragment reads its fields from the same object again
        reader.rewind()
        val penaltyFragment = PenaltyShootoutAdapter.fromJson(reader, customScalarAdapters)

        // A missing __typename throws through missingField after the fragment has already been
        // read.
        return MatchEvents.OnStatPenaltyShootout(
            __typename = __typename ?: missingField(reader, "__typename"),
            penaltyFragment = penaltyFragment
        )
    }

    /**
     * The object's begin and end are not written here, so the fragment's fields land beside
     * __typename.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchEvents.OnStatPenaltyShootout) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        PenaltyShootoutAdapter.toJson(writer, customScalarAdapters, value.penaltyFragment)
    }
}
