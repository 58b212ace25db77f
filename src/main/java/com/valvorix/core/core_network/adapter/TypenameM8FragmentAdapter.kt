/*
 * Converts the OnTag branch of SearchQuery: fromJson takes __typename in a first pass over the
 * object and then lets TagFragmentAdapter read that object from its start, while toJson writes
 * __typename followed by the fragment's fields at the same level.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.SearchQuery
import com.valvorix.core.core_network.fragment.TagFragmentAdapter

internal object TypenameM8FragmentAdapter : Adapter<SearchQuery.OnTag> {
    private val RESPONSE_NAMES = listOf("__typename")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): SearchQuery.OnTag {
        var typename: String? = null
        while (true) {
            // A later __typename key overwrites an earlier one; the loop stops at the first
            // selectName result other than 0.
            if (reader.selectName(RESPONSE_NAMES) != 0) break
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // The fragment is read from the start of the same object
        reader.rewind()
        val searchTagModelFragment = TagFragmentAdapter.fromJson(reader, customScalarAdapters)
        // missingField throws, so a null typename never reaches SearchQuery.OnTag; the constructor
        // parameter here is typename rather than __typename.
        if (typename == null) {
            missingField(reader, "__typename")
        }
        return SearchQuery.OnTag(
            typename = typename,
            searchTagModelFragment = searchTagModelFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SearchQuery.OnTag,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.typename
        )

        TagFragmentAdapter.toJson(writer, customScalarAdapters, value.searchTagModelFragment)
    }

}
