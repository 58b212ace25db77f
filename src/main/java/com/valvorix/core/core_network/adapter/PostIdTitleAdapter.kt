/*
 * Converts the OnPost object of DiscussionMainInfoQuery, holding a required id and an optional
 * postTitle object. postTitle is handled by DefaultValueAdapter17 wrapped in obj().nullable(), so
 * a null or absent title is accepted; only a missing id aborts reading.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.DiscussionMainInfoQuery

object PostIdTitleAdapter : Adapter<DiscussionMainInfoQuery.OnPost> {
    /**
     * Index 0 is id and index 1 is postTitle, matching the when branches below.
     */
    private val RESPONSE_NAMES = listOf("id", "postTitle")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DiscussionMainInfoQuery.OnPost {
        var id: String? = null
        var postTitle: DiscussionMainInfoQuery.PostTitle? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // obj() handles the nested object's braces and nullable() passes a JSON null
                // through as a null postTitle.
                1 -> postTitle = DefaultValueAdapter17.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // postTitle is left unchecked; {"id":"p1"} gives OnPost(id = "p1", postTitle = null).
        if (id == null) missingField(reader, "id")
        return DiscussionMainInfoQuery.OnPost(
            id = id,
            postTitle = postTitle
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DiscussionMainInfoQuery.OnPost) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("postTitle")
        // A null postTitle is written as an explicit JSON null, not omitted.
        DefaultValueAdapter17.obj().nullable().toJson(writer, customScalarAdapters, value.postTitle)
    }
}
