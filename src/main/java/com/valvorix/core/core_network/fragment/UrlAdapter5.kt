/*
 * Maps AuthorFullInfoFragment.Avatar to and from a JSON object with one required "url" value. The
 * value is read and written through AnyAdapter, so it is kept as an untyped value and not as a
 * String. If no "url" key is matched before selectName stops, missingField throws.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object UrlAdapter5 : Adapter<AuthorFullInfoFragment.Avatar> {
    private val RESPONSE_KEYS = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthorFullInfoFragment.Avatar {
        var url: Any? = null

        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> url = AnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return AuthorFullInfoFragment.Avatar(
            url = url ?: missingField(reader, "url")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AuthorFullInfoFragment.Avatar) {
        writer.name("url")
        AnyAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}
