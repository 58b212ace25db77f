/*
 * Decodes the display author of a post feed item, PostContentFeedFragment.DisplayAuthor, from a
 * single JSON object. First __typename is read, then the reader is rewound and
 * UserFragmentAdapter3 parses the same object into authorShortInfoFragment. toJson mirrors this by
 * writing the typename and delegating the rest to UserFragmentAdapter3 without opening a new
 * object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object StatisticsAdapter : Adapter<PostContentFeedFragment.DisplayAuthor> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): PostContentFeedFragment.DisplayAuthor {
        var typename: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // The fragment is read from the same object again
        reader.rewind()
        val authorShortInfoFragment = UserFragmentAdapter3.fromJson(reader, customScalarAdapters)
        // missingField throws when __typename was never found, so a partial object fails here
        // instead of yielding an empty typename.
        return PostContentFeedFragment.DisplayAuthor(
            typename = typename ?: missingField(reader, "__typename"),
            authorShortInfoFragment = authorShortInfoFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PostContentFeedFragment.DisplayAuthor,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        UserFragmentAdapter3.toJson(writer, customScalarAdapters, value.authorShortInfoFragment)
    }
}
