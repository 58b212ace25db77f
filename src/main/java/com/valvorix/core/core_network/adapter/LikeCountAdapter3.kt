/*
 * Reads and writes the two integer counters of a CancelReactionMutation.LikeCountObject, matching
 * keys by their positions in RESPONSE_NAMES. fromJson accepts the keys in any order and then
 * requires both. toJson writes likeCount before dislikeCount and leaves the enclosing braces to
 * its caller.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.CancelReactionMutation

/**
 * "likeCount" and "dislikeCount" are required. An absent key fails the parse instead of defaulting
 * to a value.
 */
object LikeCountAdapter3 : Adapter<com.valvorix.core.core_network.CancelReactionMutation.LikeCountObject> {

    private val RESPONSE_NAMES = listOf<String>(
                    "likeCount",
                    "dislikeCount",
                )

    override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
    ): com.valvorix.core.core_network.CancelReactionMutation.LikeCountObject {
        var likeCount: Int? = null
        var dislikeCount: Int? = null
        // For {"dislikeCount":1,"likeCount":4,"x":0}, selectName yields 1 and then 0, skips "x",
        // and returns -1, so the loop ends with likeCount 4 and dislikeCount 1. If a key is
        // repeated in the input, its last value wins.
        while (true) {
            when (
                    reader.selectName(
                            RESPONSE_NAMES,
                    )
            ) {
                0 -> likeCount = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> dislikeCount = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both checks throw through missingField. likeCount is tested first, so when both keys are
        // absent the error names likeCount. The if smart-casts likeCount and the elvis does the
        // same for dislikeCount.
        if (likeCount == null) missingField(reader, "likeCount");return CancelReactionMutation.LikeCountObject(
                likeCount = likeCount
,
                dislikeCount = dislikeCount ?: missingField(reader, "dislikeCount"),
        )
    }

    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.valvorix.core.core_network.CancelReactionMutation.LikeCountObject,
    ) {

        writer.name("likeCount")
            IntAdapter.toJson(writer, customScalarAdapters, value.likeCount)
            writer.name("dislikeCount")
            IntAdapter.toJson(writer, customScalarAdapters, value.dislikeCount)

    }
}
