/*
 * Parses a polymorphic Extra by reading __typename first. When that type is TagTournamentExtra, it
 * replays the same object through InterfaceTitleAdapter to fill onTagTournamentExtra. Writing
 * emits __typename and then, if present, the fragment's fields in the same object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes
import com.valvorix.core.core_network.GetPlayerSeasonsForStatQuery.Extra

object TagTournamentAdapter2 : Adapter<Extra> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Extra {
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Without __typename the object cannot be classified, so parsing throws instead of
        // guessing.
        val __typename = typename
            ?: throw IllegalStateException("__typename was not found")

        // Rewind and read the same object again as the TagTournamentExtra fragment
        val onTagTournamentExtra = if (possibleTypes("TagTournamentExtra").evaluate(
                customScalarAdapters.falseVariables,
                __typename,
                customScalarAdapters.deferredFragmentIdentifiers,
                null
            )
        ) {
            // rewind needs a buffered reader, so this adapter must be reached through a buffered
            // obj wrapper.
            reader.rewind()
            InterfaceTitleAdapter.fromJson(reader, customScalarAdapters)
        } else null

        // Example: a __typename of "TagTournamentExtra" sets both fields, and any other name
        // leaves onTagTournamentExtra null.
        return Extra(
            __typename = __typename,
            onTagTournamentExtra = onTagTournamentExtra
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Extra
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        if (value.onTagTournamentExtra != null) {
            // No nested name is written, so the fragment fields sit beside __typename.
            InterfaceTitleAdapter.toJson(writer, customScalarAdapters, value.onTagTournamentExtra)
        }
    }
}
