/*
 * Converts an Author between JSON and PostMainFeedFragment.Author in two passes over one object.
 * The first pass picks out __typename, then the reader is rewound and UserFragmentAdapter3 reads
 * the whole object again as the author fragment. Writing mirrors this: __typename and the
 * fragment's fields go into one object, and no key is written for the fragment itself.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object AuthorAdapter : Adapter<PostMainFeedFragment.Author> {
    private val TYPE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PostMainFeedFragment.Author {
        var authorShortInfoFragment: AuthorShortInfoFragment? = null

        var typename: String? = null

        // Only index 0 is stored; any other result from selectName ends the loop.
        while (true) {
            when (reader.selectName(TYPE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment is read again from the start of the same object
        reader.rewind()
        authorShortInfoFragment = UserFragmentAdapter3.fromJson(reader, customScalarAdapters)

        return PostMainFeedFragment.Author(
            typename = typename ?: missingField(reader, "__typename"),
            authorShortInfoFragment = authorShortInfoFragment)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PostMainFeedFragment.Author) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        UserFragmentAdapter3.toJson(writer, customScalarAdapters, value.authorShortInfoFragment)
    }
}
