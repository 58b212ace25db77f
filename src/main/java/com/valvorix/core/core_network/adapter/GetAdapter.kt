/*
 * Converts PostsByIdQuery.PostQueries, whose required get object is delegated to
 * TopLevelCommentsResultAdapter in both directions.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.PostsByIdQuery

internal object GetAdapter : Adapter<PostsByIdQuery.PostQueries> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): PostsByIdQuery.PostQueries {
        var get: PostsByIdQuery.PostGet? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers the nested object before parsing it, so the nested adapter may
                // rewind inside it. There is no nullable(), so get must be an object.
                0 -> get = TopLevelCommentsResultAdapter.obj(true)
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // missingField throws when no get key was found, so PostQueries is only built with a
        // value.
        if (get == null) {
            missingField(reader, "get")
        }

        return PostsByIdQuery.PostQueries(
            get = get,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PostsByIdQuery.PostQueries
    ) {
        // The object wrapper opens and closes the braces around the nested value.
        writer.name("get")
        TopLevelCommentsResultAdapter.obj(true)
            .toJson(writer, customScalarAdapters, value.get)
    }

    private val RESPONSE_NAMES = listOf("get")
}
