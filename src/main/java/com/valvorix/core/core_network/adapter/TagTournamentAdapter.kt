/*
 * Reads and writes GetTagTournamentHeaderDataByIdQuery.Extra, a polymorphic object. Its inline
 * fragment applies only when __typename matches TagTournamentExtra. The reader collects __typename
 * first, decides from it whether the fragment applies, and then rewinds so that TitleWinnerAdapter
 * can read the fragment fields from the same object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes
import com.valvorix.core.core_network.GetTagTournamentHeaderDataByIdQuery

object TagTournamentAdapter : Adapter<GetTagTournamentHeaderDataByIdQuery.Extra> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetTagTournamentHeaderDataByIdQuery.Extra {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // check throws an IllegalStateException, unlike the missingField used in the other
        // adapters, when no __typename was read.
        check(typename != null) { "__typename was not found" }
        var onTagTournamentExtra: GetTagTournamentHeaderDataByIdQuery.OnTagTournamentExtra? = null
        // The inline fragment is only read for TagTournamentExtra objects
        if (possibleTypes("TagTournamentExtra").evaluate(
                customScalarAdapters.falseVariables,
                typename,
                customScalarAdapters.deferredFragmentIdentifiers,
                null,
            )
        ) {
            reader.rewind()
            onTagTournamentExtra = TitleWinnerAdapter.fromJson(reader, customScalarAdapters)
        }

        return GetTagTournamentHeaderDataByIdQuery.Extra(typename, onTagTournamentExtra)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTagTournamentHeaderDataByIdQuery.Extra,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // The fragment fields are written only when the inline fragment was read, so a
        // non-matching type serialises as __typename alone.
        value.onTagTournamentExtra?.let { TitleWinnerAdapter.toJson(writer, customScalarAdapters, it) }
    }
}
