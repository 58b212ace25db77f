/*
 * Converts the brackets object of the tournament table query, pairing the object's __typename with
 * a fragment read by LayersFragmentAdapter. fromJson reads __typename, rewinds to the object's
 * start so the fragment adapter can read the fields itself, and then enforces __typename. toJson
 * writes __typename and lets the fragment adapter add its fields to the same object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTableByTournamentIdQuery
import com.valvorix.core.core_network.fragment.LayersFragmentAdapter

internal object TypenameAndOtherFragmentAdapter : Adapter<GetTableByTournamentIdQuery.BracketsV2> {
    /**
     * Only __typename is listed, so the fragment's keys are left for LayersFragmentAdapter to read
     * after the rewind.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetTableByTournamentIdQuery.BracketsV2 {
        var __typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment fields are read from the same object again
        reader.rewind()
        // This call reads from the rewound position, so it depends on a reader that can replay the
        // current object.
        val bracketFragment = LayersFragmentAdapter.fromJson(reader, customScalarAdapters)
        // __typename is checked after the fragment is parsed, so an error inside
        // LayersFragmentAdapter is raised before a missing __typename is reported.
        if (__typename == null) {
            missingField(reader, "__typename")
        }
        return GetTableByTournamentIdQuery.BracketsV2(
            __typename = __typename,
            bracketFragment = bracketFragment,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTableByTournamentIdQuery.BracketsV2,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The fragment's fields are written without a name of their own, directly after __typename
        // in the same object.
        LayersFragmentAdapter.toJson(
            writer,
            customScalarAdapters,
            value.bracketFragment,
        )
    }
}
