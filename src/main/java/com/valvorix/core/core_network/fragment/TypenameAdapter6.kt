/*
 * Converts an object that carries __typename plus the fields of a tournament fragment to and from
 * CareerTransfer.Tag. fromJson makes two passes over the same object: one for __typename, then,
 * after rewinding, one by TournamentFragmentAdapter. toJson writes both parts into a single
 * object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TypenameAdapter6 : Adapter<CareerTransfer.Tag> {

    private val TYPENAME_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): CareerTransfer.Tag {
        var typename: String? = null

        loop@ while (true) {
            when (reader.selectName(TYPENAME_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Read the same object again to parse the fragment's fields
        reader.rewind()
        // tournamentInfo is read from the rewound reader, so its adapter sees every field of the
        // object, not just those after __typename.
        val tournamentInfo =
            TournamentFragmentAdapter.fromJson(reader, customScalarAdapters)
        // Arguments are positional: the type name comes first, the fragment data second.
        return CareerTransfer.Tag(
            typename ?: missingField(
                reader,
                "__typename"
            ),
            tournamentInfo
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CareerTransfer.Tag,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        TournamentFragmentAdapter.toJson(writer, customScalarAdapters, value.tournamentInfo)
    }
}
