/*
 * Reads and writes the ConfigQueries object of the comments super-tags config query, which carries
 * an optional list of super tags. The adapter chain is built inside out: obj() wraps each element
 * handled by ThemeAdapter, list() turns the elements into a JSON array, and nullable() lets the
 * whole array be null.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetCommentsSuperTagsConfigQuery

object SuperTagsAdapter : Adapter<GetCommentsSuperTagsConfigQuery.ConfigQueries> {

    private val RESPONSE_NAMES = listOf(
        "superTags"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCommentsSuperTagsConfigQuery.ConfigQueries {
        var _superTags: List<GetCommentsSuperTagsConfigQuery.SuperTag>? = null
        loop@while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _superTags = ThemeAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // An absent or null superTags key gives null, while an empty array [] gives an empty list.
        return GetCommentsSuperTagsConfigQuery.ConfigQueries(
            superTags = _superTags
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCommentsSuperTagsConfigQuery.ConfigQueries) {
        writer.name("superTags")
        ThemeAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.superTags)
    }
}
