/*
 * Parses GetTableBySeasonIdQuery.BracketsV2 by reading __typename and then always rewinding to
 * read the same object again with LayersFragmentAdapter, which supplies bracketFragment. No type
 * check decides whether the fragment applies. Writing puts __typename and the fragment's fields
 * into one object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTableBySeasonIdQuery
import com.valvorix.core.core_network.fragment.LayersFragmentAdapter

internal object TypenameFragmentAdapter51 : Adapter<GetTableBySeasonIdQuery.BracketsV2> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetTableBySeasonIdQuery.BracketsV2 {
        var __typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Checked only after the fragment has been read, so a missing __typename throws through
        // missingField after LayersFragmentAdapter has already run.
        val __typename_ = __typename

        // The fragment fields are read from the same object again
        reader.rewind()
        val bracketFragment = LayersFragmentAdapter.fromJson(
            reader,
            customScalarAdapters
        )

        return GetTableBySeasonIdQuery.BracketsV2(
            typename = __typename_ ?: missingField(reader, "__typename"),
            bracketFragment = bracketFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTableBySeasonIdQuery.BracketsV2
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // Fragment fields follow __typename directly in the same object, without a nested name.
        LayersFragmentAdapter.toJson(writer, customScalarAdapters, value.bracketFragment)
    }

    private val RESPONSE_NAMES = listOf("__typename")
}
