/*
 * Parses LastSeasonsFragment.LastSeasonsGroup in two passes over one JSON object. The first pass
 * reads only __typename; the reader is then rewound and WrappedFragmentAdapter reads the whole
 * object into matchBestPlayersFragment. Writing follows the same shape: __typename comes first,
 * then WrappedFragmentAdapter adds its fields to the same object. toJson casts its value to
 * LastSeasonsGroup, so any other type throws.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TypedFragmentAdapter6 : Adapter<Any> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        writeValue(writer, customScalarAdapters, value as LastSeasonsFragment.LastSeasonsGroup)
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): LastSeasonsFragment.LastSeasonsGroup {
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment fields are read from the same object again
        reader.rewind()
        val matchBestPlayersFragment = WrappedFragmentAdapter.fromJson(reader, customScalarAdapters)
        // missingField throws if the first pass found no __typename, so the group is built only
        // when both passes succeed.
        return LastSeasonsFragment.LastSeasonsGroup(
            typename = typename ?: missingField(reader, "__typename"),
            matchBestPlayersFragment = matchBestPlayersFragment
        )
    }

    fun writeValue(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: LastSeasonsFragment.LastSeasonsGroup
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        WrappedFragmentAdapter.toJson(writer, customScalarAdapters, value.matchBestPlayersFragment)
    }
}
