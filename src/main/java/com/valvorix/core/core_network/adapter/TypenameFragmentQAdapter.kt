/*
 * Converts PostsByIdQuery.TopLevelComments, an object that carries __typename and the fields of a
 * comments-feed fragment, to and from JSON. Reading makes two passes over the same object:
 * __typename first, then, after a rewind, PaginatedItemsAdapter parses the fragment. Writing emits
 * __typename and then the fragment's fields, with no nested object between them.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.fragment.PaginatedItemsAdapter
import com.valvorix.core.core_network.PostsByIdQuery

object TypenameFragmentQAdapter : Adapter<PostsByIdQuery.TopLevelComments> {

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): PostsByIdQuery.TopLevelComments {
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment's fields live in the same object, so read it again from the start
        reader.rewind()
        // The rewind works only on a reader that can replay the current object, such as the
        // buffered one that obj(true) gives.
        val commentsFeedFragment = PaginatedItemsAdapter.fromJson(reader, customScalarAdapters)
        // __typename is checked after the fragment has been parsed, so an object without it throws
        // here through missingField.
        return PostsByIdQuery.TopLevelComments(
            typename = typename ?: missingField(reader, "__typename"),
            commentsFeedFragment = commentsFeedFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PostsByIdQuery.TopLevelComments
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        PaginatedItemsAdapter.toJson(writer, customScalarAdapters, value.commentsFeedFragment)
    }

    private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
