/*
 * Reads a penalty shootout event in two passes over one JSON object. The first pass keeps only
 * __typename. The reader then rewinds, and PenaltyShootoutAdapter parses the whole object again
 * into penaltyFragment. toJson writes __typename and then lets PenaltyShootoutAdapter add its
 * fields to the same object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

/**
 * @see [com.apollographql.apollo.api.Adapter]
 */
internal object TypenameAdapter4 : Adapter<ImageQueries.PenaltyShootoutEvent> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ImageQueries.PenaltyShootoutEvent {
        var __typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment fields are read again from the start of the same object.
        reader.rewind()

        // This needs a reader that can rewind to the object's start, and the __typename presence
        // check runs only after the fragment has been parsed.
        val penaltyFragment = PenaltyShootoutAdapter.fromJson(reader, customScalarAdapters)

        return ImageQueries.PenaltyShootoutEvent(
            __typename = __typename ?: missingField(reader, "__typename"),
            penaltyFragment = penaltyFragment,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ImageQueries.PenaltyShootoutEvent,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // No beginObject or endObject is called here, because the caller owns the object bounds,
        // so both writes land in one object.
        PenaltyShootoutAdapter.toJson(writer, customScalarAdapters, value.penaltyFragment)
    }
}
