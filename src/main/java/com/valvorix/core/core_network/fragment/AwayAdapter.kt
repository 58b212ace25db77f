/*
 * Converts a Blog between Apollo JSON and its Kotlin form. The object carries its own __typename
 * plus the fields of a fragment that ChannelAdapter handles. Reading takes __typename first, then
 * rewinds so ChannelAdapter can parse the same object. Writing emits __typename and then lets
 * ChannelAdapter add its fields to that same object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.fragment.BlogInfoFragment.Blog

object AwayAdapter : Adapter<Blog> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Blog {
        var typename: String? = null
        while (true) {
            // Index 0 is __typename, and any other selectName result ends the loop, so typename
            // stays null if the name never appears.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // the fragment's fields are read again from the same object
        reader.rewind()
        val blogShortInfoFragment = ChannelAdapter.fromJson(reader, customScalarAdapters)
        // A missing __typename reaches missingField only after ChannelAdapter has already read the
        // fragment.
        return Blog(
            __typename = typename ?: missingField(reader, "__typename"),
            blogShortInfoFragment = blogShortInfoFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Blog) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // No name is written before this call, so the fragment's fields land beside __typename in
        // one object.
        ChannelAdapter.toJson(writer, customScalarAdapters, value.blogShortInfoFragment)
    }
}
