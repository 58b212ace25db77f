/*
 * Reads and writes a Logo whose single url value is untyped: AnyAdapter accepts whatever JSON
 * value sits under the url key and writes the stored value back out.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object UrlFragmentAdapter2 : Adapter<TagPlayerRecommendationInfoFragment.Logo> {
    private val RESPONSE_NAMES = listOf("url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TagPlayerRecommendationInfoFragment.Logo {
        // Typed Any because AnyAdapter returns whatever JSON value it decodes.
        var url: Any? = null

        loop@while (true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> url = AnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // If url is still null after the loop, missingField fails the read instead of building a
        // Logo.
        return TagPlayerRecommendationInfoFragment.Logo(
                url = url ?: missingField(reader, "url"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TagPlayerRecommendationInfoFragment.Logo) {
        writer.name("url")
        AnyAdapter.toJson(writer, customScalarAdapters, value.url)
    }
}
