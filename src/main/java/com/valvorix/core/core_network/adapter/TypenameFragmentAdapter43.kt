/*
 * Reads and writes the Get object of GetBlogInfoQuery, which pairs a required __typename with the
 * ChannelAdapter fragment's fields taken from the same JSON object. The first loop reads only
 * __typename, then the reader rewinds so the fragment adapter can read the object from its start.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetBlogInfoQuery
import com.valvorix.core.core_network.fragment.ChannelAdapter

internal object TypenameFragmentAdapter43 : Adapter<GetBlogInfoQuery.Get> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBlogInfoQuery.Get {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment fields are read from the start of the same object
        reader.rewind()
        // This second pass depends on the reader supporting rewind, as a buffered one does.
        val blogShortInfoFragment = ChannelAdapter.fromJson(reader, customScalarAdapters)

        return GetBlogInfoQuery.Get(
            typename = typename ?: missingField(reader, "__typename"),
            blogShortInfoFragment = blogShortInfoFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetBlogInfoQuery.Get) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // The fragment's fields are written right after __typename into the same object, with no
        // key of their own.
        ChannelAdapter.toJson(writer, customScalarAdapters, value.blogShortInfoFragment)
    }
}
