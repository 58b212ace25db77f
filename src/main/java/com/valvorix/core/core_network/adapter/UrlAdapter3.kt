/*
 * Converts the CardLogo object of a GetTagPersonHeaderDataByIdQuery response to and from JSON. Its
 * single required url field is read and written by AnyAdapter, so it is not tied to one JSON type.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTagPersonHeaderDataByIdQuery

object UrlAdapter3 : Adapter<GetTagPersonHeaderDataByIdQuery.CardLogo> {

    private val RESPONSE_NAMES = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTagPersonHeaderDataByIdQuery.CardLogo {
        // The Any? type lets the code tell a key that was never read, which leaves url null, from
        // a value that was read.
        var url: Any? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> url = AnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the url key was never read, missingField throws instead of returning a CardLogo.
        return GetTagPersonHeaderDataByIdQuery.CardLogo(
            url = url ?: missingField(reader, "url")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTagPersonHeaderDataByIdQuery.CardLogo) {
        writer.name("url")
        AnyAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}
