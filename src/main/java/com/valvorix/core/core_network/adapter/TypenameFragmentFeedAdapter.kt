/*
 * Reads a Feed of CommentListThreadQuery in two passes over one JSON object. The first loop picks
 * out __typename; then the reader is rewound and ItemsPageAdapter parses the whole object again
 * into childThreadFragment, and both results go into one Feed. toJson writes __typename and then
 * lets ItemsPageAdapter write its fields into the same object, with no nesting key, mirroring how
 * the fragment was read.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.CommentListThreadQuery
import com.valvorix.core.core_network.fragment.ItemsPageAdapter

internal object TypenameFragmentFeedAdapter : Adapter<CommentListThreadQuery.Feed> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommentListThreadQuery.Feed {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment is read from the same object again
        reader.rewind()
        // Because of the rewind, this call starts at the object's first key instead of at the end,
        // where the __typename loop stopped.
        val childThreadFragment = ItemsPageAdapter.fromJson(reader, customScalarAdapters)
        // This check runs only after the fragment has been parsed, so a missing __typename is
        // reported after ItemsPageAdapter has consumed the object. missingField throws, which
        // makes typename non-null below.
        if (typename == null) {
            missingField(reader, "__typename")
        }

        return CommentListThreadQuery.Feed(
          __typename = typename,
          childThreadFragment = childThreadFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommentListThreadQuery.Feed) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        ItemsPageAdapter.toJson(writer, customScalarAdapters, value.childThreadFragment)
    }
}
