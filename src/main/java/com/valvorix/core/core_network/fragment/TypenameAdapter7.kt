/*
 * Builds PostContentFeedFragment.Author by reading the same JSON object twice: first for its
 * "__typename" string, then, after rewind, through UserFragmentAdapter3 for the fragment's fields.
 * The reader must support rewinding, and the __typename loop must finish before rewind. toJson
 * writes __typename, then UserFragmentAdapter3, which is not wrapped in obj(), adds its fields
 * into the same object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TypenameAdapter7 : Adapter<PostContentFeedFragment.Author> {
    private val RESPONSE_KEYS = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PostContentFeedFragment.Author {
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Read the same object again for the fragment's own fields
        reader.rewind()
        val authorShortInfoFragment = UserFragmentAdapter3.fromJson(reader, customScalarAdapters)

        // The typename check runs after the fragment is parsed, so a missing __typename is
        // reported only once UserFragmentAdapter3 has succeeded.
        return PostContentFeedFragment.Author(
            typename = typename ?: missingField(reader, "__typename"),
            authorShortInfoFragment = authorShortInfoFragment,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PostContentFeedFragment.Author) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        UserFragmentAdapter3.toJson(writer, customScalarAdapters, value.authorShortInfoFragment)
    }
}
