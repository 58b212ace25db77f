/*
 * Reads and writes BestPostsQuery.Reactions, whose only field is a required integer named
 * likeCount.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.BestPostsQuery

internal object LikeCountAdapter2 : Adapter<BestPostsQuery.Reactions> {
    private val RESPONSE_NAMES = listOf("likeCount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BestPostsQuery.Reactions {
        // Starts as null, so a response lacking likeCount reaches missingField below and throws
        // instead of defaulting to zero.
        var likeCount: Int? = null
        // Loops until selectName reports that no listed field remains. With a single-field list,
        // only index 0 can match.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> likeCount = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return BestPostsQuery.Reactions(
            likeCount = likeCount ?: missingField(reader, "likeCount")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BestPostsQuery.Reactions) {
        writer.name("likeCount")
        IntAdapter.toJson(writer, customScalarAdapters, value.likeCount)
    }
}
