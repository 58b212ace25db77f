/*
 * Converts between JSON and PostQueries, whose single field currentUserFeed may be absent or null.
 * fromJson reads the keys listed in FIELD_NAMES and passes the feed object to
 * TypenameStatsAdapter. toJson writes the same key back through the identically wrapped adapter,
 * so a value survives a write and read unchanged in shape.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.PostsDraftsByUserIdQuery.CurrentUserFeed
import com.valvorix.core.core_network.PostsDraftsByUserIdQuery.PostQueries

object CurrentUserFeedAdapter : Adapter<PostQueries> {
    private val FIELD_NAMES = listOf("currentUserFeed")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PostQueries {
        var currentUserFeed: CurrentUserFeed? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // obj(true) buffers the object before TypenameStatsAdapter reads it, and
                // nullable() maps a JSON null to null. A response without the key leaves
                // currentUserFeed null without raising an error.
                0 -> currentUserFeed = TypenameStatsAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return PostQueries(
            currentUserFeed = currentUserFeed
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PostQueries) {
        writer.name("currentUserFeed")
        // The key is written even for a null feed; nullable() then emits a JSON null.
        TypenameStatsAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.currentUserFeed)
    }
}
