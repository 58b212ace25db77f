/*
 * Decodes an Extra object whose content depends on its __typename. The type name is read first,
 * then the same JSON object is read again through InterfaceTitleFragmentAdapter, but only when
 * that type matches TagTournamentExtra. toJson mirrors this by writing the type name, then the
 * inline fragment's fields, if present, into the same object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes
import com.valvorix.core.core_network.fragment.TournamentTagExtraFragment.Extra

object TournamentTagAdapter : Adapter<Extra> {
    private val RESPONSE_KEYS = listOf("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Extra {
        var typename: String? = null
        var onTagTournamentExtra: TagTournamentInfoFragment.OnTagTournamentExtra? = null
        loop@while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // The inline-fragment decision below needs the type name, so a missing __typename throws
        // IllegalStateException here.
        check(typename != null) {
            "__typename was not found"
        }
        // The inline fragment is only read when the object's type matches it.
        if (possibleTypes("TagTournamentExtra").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            // The first pass has already consumed the names, so the reader goes back to the start
            // of the object before the fragment adapter reads its own keys.
            reader.rewind()
            onTagTournamentExtra = InterfaceTitleFragmentAdapter.fromJson(reader, customScalarAdapters)
        }
        return Extra(
            typename = typename,
            onTagTournamentExtra = onTagTournamentExtra,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Extra) {
        writer.name("__typename")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.typename)
        value.onTagTournamentExtra?.let { InterfaceTitleFragmentAdapter.toJson(writer, customScalarAdapters, it) }
    }
}
