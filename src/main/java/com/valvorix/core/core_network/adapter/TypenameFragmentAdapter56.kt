/*
 * Builds the OnPlayer variant of GetTagsRecommendationsQuery from JSON by reading __typename and
 * then parsing the same object a second time with TagFragmentAdapter. Writing is the reverse:
 * __typename first, then the fragment's own fields in the same object, with no nested key.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTagsRecommendationsQuery
import com.valvorix.core.core_network.fragment.TagFragmentAdapter

internal object TypenameFragmentAdapter56 : Adapter<GetTagsRecommendationsQuery.OnPlayer> {
    private val RESPONSE_NAMES = listOf("__typename")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetTagsRecommendationsQuery.OnPlayer {
        var typename: String? = null
        while (true) {
            // Only __typename is selected here; the loop ends at the first result other than 0,
            // and the fragment fields are left for the second pass.
            if (reader.selectName(RESPONSE_NAMES) != 0) break
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // The fragment is read from the start of the same object
        reader.rewind()
        val searchTagModelFragment = TagFragmentAdapter.fromJson(reader, customScalarAdapters)
        // The __typename check comes after the fragment read, so a failure inside
        // TagFragmentAdapter surfaces before a missing __typename does.
        if (typename == null) {
            missingField(reader, "__typename")
        }
        return GetTagsRecommendationsQuery.OnPlayer(
            __typename = typename,
            searchTagModelFragment = searchTagModelFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTagsRecommendationsQuery.OnPlayer,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.__typename
        )

        TagFragmentAdapter.toJson(writer, customScalarAdapters, value.searchTagModelFragment)
    }

}
