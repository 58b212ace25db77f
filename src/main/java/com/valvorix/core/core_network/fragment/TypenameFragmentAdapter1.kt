/*
 * Reads PostContentFeedFragment.Reactions in two passes over one object: first it picks out
 * __typename, then it rewinds and lets ReactionCountsAdapter read the same object as the reactions
 * fragment. toJson writes __typename and then the fragment's fields into that same object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TypenameFragmentAdapter1 : Adapter<PostContentFeedFragment.Reactions> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PostContentFeedFragment.Reactions {
        var typename: String? = null
        // Keeps reading while the next listed name is __typename, the only entry and so always
        // index 0. Any other result ends the first pass.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // Needs a reader that can rewind; the second pass starts again at the object's first
        // field.
        reader.rewind()
        val reactionsFragment = ReactionCountsAdapter.fromJson(reader, customScalarAdapters)
        return PostContentFeedFragment.Reactions(
            __typename = typename ?: missingField(reader, "__typename"),
            reactionsFragment = reactionsFragment,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PostContentFeedFragment.Reactions) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        ReactionCountsAdapter.toJson(writer, customScalarAdapters, value.reactionsFragment)
    }
}
