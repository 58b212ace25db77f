/*
 * Converts an object with one required url field of any JSON type to and from LogoUrl, using
 * AnyAdapter so the value may be a string, number, list or map.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object UrlAdapter4 : Adapter<LogoUrl> {

    private val URL_NAMES = listOf("url")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): LogoUrl {
        var url: Any? = null

        // Ends on the first name other than url or at the object's end.
        loop@ while (true) {
            when (reader.selectName(URL_NAMES)) {
                0 -> url = AnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // If url is absent, url stays null and missingField throws.
        return LogoUrl(
            url = url ?: missingField(
                reader,
                "url"
            )
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: LogoUrl,
    ) {
        writer.name("url")
        AnyAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}
