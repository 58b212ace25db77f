/*
 * Builds BestPostsQuery.Tag from one JSON object in two passes. The first pass picks out
 * "__typename". The reader then rewinds, and TagFragmentAdapter3 reads the same object again for
 * the fragment's fields. Writing mirrors this: __typename comes first, then the fragment adapter
 * adds its fields to the same object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.BestPostsQuery
import com.valvorix.core.core_network.fragment.TagFragmentAdapter3

object TypenameFragmentAdapter36 : Adapter<BestPostsQuery.Tag> {
    private val RESPONSE_NAMES = listOf("__typename")

    /**
     * Decode a [BestPostsQuery.Tag] from the reader
     * The returned object has all its nested objects read from the reader
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): BestPostsQuery.Tag {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Without rewinding, the fragment adapter would start at the end of the object and find no
        // fields. The reader must be able to go back to the start of the current object.
        reader.rewind()
        val bestPostsTagsFragment = TagFragmentAdapter3.fromJson(reader, customScalarAdapters)
        // The missingField check runs only after the fragment has been parsed. A missing
        // __typename is therefore reported only if that parse succeeds.
        return BestPostsQuery.Tag(
            typename = __typename ?: missingField(reader, "__typename"),
            bestPostsTagsFragment = bestPostsTagsFragment,
        )
    }

    /**
     * Encode the given [value] as JSON and write it to the [writer]
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: BestPostsQuery.Tag,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        TagFragmentAdapter3.toJson(writer, customScalarAdapters, value.bestPostsTagsFragment)
    }
}
