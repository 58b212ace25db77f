/*
 * Maps the CommentReactions object of GetUserCommentsQuery to and from JSON. Both "dislikeCount"
 * and "likeCount" are required integers, handled by IntAdapter. fromJson collects them in whatever
 * order they arrive and fails if either is absent. toJson writes them in the fixed order
 * dislikeCount, then likeCount.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetUserCommentsQuery

internal object LikeCountsAdapter : Adapter<GetUserCommentsQuery.CommentReactions> {

    /**
     * The position of each name here selects the when branch in fromJson: 0 means dislikeCount and
     * 1 means likeCount, so reordering this list swaps the two counts.
     */
    private val RESPONSE_NAMES = listOf("dislikeCount", "likeCount")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetUserCommentsQuery.CommentReactions {
        var dislikeCount: Int? = null
        var likeCount: Int? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> dislikeCount = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> likeCount = IntAdapter.fromJson(reader, customScalarAdapters)

                else -> break@loop
            }
        }

        // A missing count throws through missingField; for example, a body holding only likeCount
        // 5 fails on dislikeCount.
        return GetUserCommentsQuery.CommentReactions(
            dislikeCount =
            dislikeCount ?: missingField(reader, "dislikeCount"),
            likeCount = likeCount ?: missingField(reader, "likeCount")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetUserCommentsQuery.CommentReactions
    ) {
        writer.name("dislikeCount")
        IntAdapter.toJson(writer, customScalarAdapters, value.dislikeCount)
        writer.name("likeCount")
        IntAdapter.toJson(writer, customScalarAdapters, value.likeCount)
    }
}
