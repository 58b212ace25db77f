/*
 * Reads GetPlayerLastMatchStatInfoQuery.Match in two passes over the same JSON object. The first
 * pass reads its __typename; then, after rewinding, MatchFragmentAdapter2 reads the fields of the
 * match fragment. toJson writes __typename and lets the fragment adapter add its fields to the
 * same open object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetPlayerLastMatchStatInfoQuery
import com.valvorix.core.core_network.fragment.MatchFragmentAdapter2

object TypenameFragmentAdapter46 : Adapter<GetPlayerLastMatchStatInfoQuery.Match> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPlayerLastMatchStatInfoQuery.Match {
        var __typename: String? = null
        // Only __typename is listed here, so every other name is left for the fragment pass.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // Read the same object again for the fragment fields
        reader.rewind()
        // MatchFragmentAdapter2 parses the whole object rather than a nested key, because the
        // fragment's fields sit beside __typename in the same JSON object.
        val playerMatchStatInfoFragment = MatchFragmentAdapter2.fromJson(reader, customScalarAdapters)
        return GetPlayerLastMatchStatInfoQuery.Match(
            typename =
                __typename ?: missingField(
                    reader,
                    "__typename"
                ),
            playerMatchStatInfoFragment = playerMatchStatInfoFragment,
            )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPlayerLastMatchStatInfoQuery.Match) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // No name is written before the fragment, so its fields land in the same object as
        // __typename.
        MatchFragmentAdapter2.toJson(writer, customScalarAdapters, value.playerMatchStatInfoFragment)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )
}
