/*
 * Converts PostContentFeedFragment.Blog to and from JSON. The reader takes __typename first, then
 * rewinds so ChannelAdapter can read blogShortInfoFragment from the same object. The writer puts
 * __typename ahead of ChannelAdapter's fields, all in one flat object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TypenameWrapperAdapter5 : Adapter<PostContentFeedFragment.Blog> {

    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PostContentFeedFragment.Blog {
        var __typename: String? = null
        // The loop ends on the first selectName result other than 0, so __typename can stay null.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // the fragment reads its fields from the same object again
        reader.rewind()
        // The rewind lets ChannelAdapter see the fields that the loop above has already passed.
        val blogShortInfoFragment = ChannelAdapter.fromJson(reader, customScalarAdapters)

        // A null __typename at this point fails through missingField, so no Blog is built without
        // it.
        return PostContentFeedFragment.Blog(
            __typename = __typename ?: missingField(reader, "__typename"),
            blogShortInfoFragment = blogShortInfoFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PostContentFeedFragment.Blog) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        ChannelAdapter.toJson(writer, customScalarAdapters, value.blogShortInfoFragment)
    }
}
