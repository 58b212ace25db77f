/*
 * Decodes the "extra" object of a tagged person in GetTagTournamentTransfersQuery. It reads
 * "__typename", and only when that type matches TagPersonExtra does it reread the object through
 * DateDeathAdapter to fill the inline fragment. Encoding writes the typename and then, when the
 * fragment is present, its fields in the same object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes
import com.valvorix.core.core_network.GetTagTournamentTransfersQuery

internal object TaggedPersonExtraAdapter : Adapter<GetTagTournamentTransfersQuery.Extra> {
    private val RESPONSE_KEYS = listOf<String>(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTagTournamentTransfersQuery.Extra {
        var typename: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // The typename decides whether the fragment applies, so its absence is an error rather
        // than a null.
        val __typename = typename ?: throw IllegalStateException("__typename was not found")

        var onTagPersonExtra: GetTagTournamentTransfersQuery.OnTagPersonExtra? = null
        // For any other typename, onTagPersonExtra stays null and the reader is not rewound.
        if (possibleTypes("TagPersonExtra").evaluate(customScalarAdapters.falseVariables, __typename,
                customScalarAdapters.deferredFragmentIdentifiers, null)) {
            // The inline fragment is read from the start of the same object
            reader.rewind()
            onTagPersonExtra = DateDeathAdapter.fromJson(reader, customScalarAdapters)
        }
        // The arguments are positional: the typename comes first, then the fragment.
        return GetTagTournamentTransfersQuery.Extra(
            __typename, onTagPersonExtra
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTagTournamentTransfersQuery.Extra) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // A null fragment adds nothing, so the written object then holds only "__typename".
        if (value.onTagPersonExtra != null) {
            DateDeathAdapter.toJson(writer, customScalarAdapters, value.onTagPersonExtra)
        }
    }
}
