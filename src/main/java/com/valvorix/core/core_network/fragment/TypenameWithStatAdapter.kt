/*
 * Turns one JSON object into ChildThreadFragment.ChildThreadItem. __typename is read first, then
 * the reader returns to the object's start so CommentAdapter can read the comment fragment from
 * it. toJson flattens the two back into one object, with __typename leading.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TypenameWithStatAdapter :
    Adapter<ChildThreadFragment.ChildThreadItem> {

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ChildThreadFragment.ChildThreadItem {
        // Stays null unless a __typename key is read, and the error for its absence is deferred
        // until after the comment is parsed.
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment is read from the same object, so start over
        reader.rewind()
        // CommentAdapter gets the rewound reader and reads the same object's fields a second time.
        val commentFragment = CommentAdapter.fromJson(reader, customScalarAdapters)
        return ChildThreadFragment.ChildThreadItem(
            typename = typename ?: missingField(reader, "__typename"),
            commentFragment = commentFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ChildThreadFragment.ChildThreadItem
    ) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ChildThreadFragment.ChildThreadItem
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // The comment's fields are appended at the same level as __typename, with no nested object
        // between them.
        CommentAdapter.toJson(writer, customScalarAdapters, value.commentFragment)
    }

    private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
