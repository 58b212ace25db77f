/*
 * Reads a SeasonTournamentFragment Extra by first taking its __typename. Only when evaluate
 * accepts that name for TagTournamentExtra does it rewind and parse the same object again with
 * InterfaceTitleAdapter3. The reader passed in must therefore support rewind, which needs buffered
 * input such as an obj(true) wrapper. toJson writes __typename and then the matched fields, if
 * any.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.possibleTypes
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object TagTournamentAdapter3 : Adapter<SeasonTournamentFragment.Extra> {
    private val RESPONSE_NAMES = listOf(
        "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeasonTournamentFragment.Extra {
        var __typename: String? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            __typename = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        }
        // check throws IllegalStateException when __typename is absent or null, before any type
        // matching.
        check(__typename != null) { "__typename was not found" }

        // For example, a __typename of TagTournamentExtra makes evaluate true and fills
        // onTagTournamentExtra. Any other type name leaves it null.
        val onTagTournamentExtra = if (possibleTypes("TagTournamentExtra").evaluate(
                customScalarAdapters.falseVariables,
                __typename,
                customScalarAdapters.deferredFragmentIdentifiers,
                null,
            )
        ) {
            reader.rewind()
            InterfaceTitleAdapter3.fromJson(reader, customScalarAdapters)
        } else {
            null
        }
        return SeasonTournamentFragment.Extra(
            __typename = __typename,
            onTagTournamentExtra = onTagTournamentExtra,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SeasonTournamentFragment.Extra,
    ) {
        writer.name("__typename")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // check for type TagTournamentExtra
        if (value.onTagTournamentExtra != null) {
            // InterfaceTitleAdapter3 writes its fields into the same JSON object after __typename,
            // without opening a nested one.
            InterfaceTitleAdapter3.toJson(writer, customScalarAdapters, value.onTagTournamentExtra)
        }
    }
}
