/*
 * Reads and writes the Logo object of GetCommentsSuperTagsConfigQuery. Its single url field is an
 * untyped value handled by AnyAdapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetCommentsSuperTagsConfigQuery

object UrlAdapter2 : Adapter<GetCommentsSuperTagsConfigQuery.Logo> {
    private val RESPONSE_NAMES = listOf("url")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCommentsSuperTagsConfigQuery.Logo {
        var url: Any? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // AnyAdapter returns whatever JSON value is present, whether a string, number, map
                // or list, which is why url is typed Any?.
                0 -> url = AnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the url key never appears, the variable stays null and missingField fails the parse
        // instead of building a Logo.
        return GetCommentsSuperTagsConfigQuery.Logo(
            url = url ?: missingField(reader, "url")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCommentsSuperTagsConfigQuery.Logo) {
        writer.name("url")
        // The value is written back as whatever type it holds, through AnyAdapter.
        AnyAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}
