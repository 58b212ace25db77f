/*
 * Converts the reaction counts returned by the add reaction mutation between JSON and
 * AddReactionMutationObject. fromJson collects both integers in any order, then checks each one.
 * toJson writes them back as plain numbers in the order likeCount, dislikeCount.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.AddReactionMutation.AddReactionMutationObject

/**
 * likeCount and dislikeCount are required. A response without one, or with null, fails the parse
 * instead of producing a default such as 0.
 */
internal object LikeCountAdapter : Adapter<AddReactionMutationObject> {
    /**
     * Position matters: selectName returns 0 for likeCount and 1 for dislikeCount, matching the
     * when branches below.
     */
    private val RESPONSE_NAMES: List<String> = listOf<String>("likeCount", "dislikeCount")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddReactionMutationObject {
        var likeCount: Int? = null
        var dislikeCount: Int? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> likeCount = IntAdapter.fromJson(reader, customScalarAdapters)
                1 -> dislikeCount = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Kotlin evaluates these arguments left to right, so when both counts are absent the error
        // names likeCount. For input {"likeCount": 3, "dislikeCount": 1} the result holds 3 and 1.
        return AddReactionMutationObject(
            likeCount = likeCount?:
                    missingField(reader, "likeCount"),
            dislikeCount = dislikeCount ?: missingField(reader, "dislikeCount"),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AddReactionMutationObject,
    ) {
        writer.name("likeCount")
        IntAdapter.toJson(writer, customScalarAdapters, value.likeCount)
        writer.name("dislikeCount")
        IntAdapter.toJson(writer, customScalarAdapters, value.dislikeCount)
    }
}
