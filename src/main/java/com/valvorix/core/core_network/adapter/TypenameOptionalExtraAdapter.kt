/*
 * Decodes an Extra whose content depends on its runtime type. fromJson reads __typename, and only
 * when that type matches TagTournamentExtra does it rewind and parse the type-specific fields
 * through InterfaceTitleAdapter3. toJson mirrors this by writing those fields only when they are
 * present.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes
import com.valvorix.core.core_network.IdSourceData

object TypenameOptionalExtraAdapter : Adapter<IdSourceData.Extra> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IdSourceData.Extra {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Unlike the required fields in the other adapters, a missing __typename throws
        // IllegalStateException here, because the type check below cannot run without it.
        val condition =
            __typename ?: throw IllegalStateException("__typename was not found")

        var onTagTournamentExtra: IdSourceData.OnTagTournamentExtra? = null
        // With __typename "TagTournamentExtra" this check passes and onTagTournamentExtra is
        // filled. Any other type name leaves it null, and the Extra carries only its typename.
        if (
            possibleTypes("TagTournamentExtra").evaluate(
                customScalarAdapters.falseVariables,
                condition,
                customScalarAdapters.deferredFragmentIdentifiers,
                null
            )
        ) {
            reader.rewind()
            onTagTournamentExtra = InterfaceTitleAdapter3.fromJson(reader, customScalarAdapters)
        }

        return IdSourceData.Extra(
            __typename = condition,
            onTagTournamentExtra = onTagTournamentExtra
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IdSourceData.Extra) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // A null onTagTournamentExtra writes nothing beyond __typename.
        value.onTagTournamentExtra?.let { InterfaceTitleAdapter3.toJson(writer, customScalarAdapters, it) }
    }
}
