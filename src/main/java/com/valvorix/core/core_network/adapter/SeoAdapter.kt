/*
 * Reads and writes GetTagCustomTabContentQuery.GetCustomTab, whose only field is an optional seo
 * object handled by TextAdapter. Both directions wrap TextAdapter as an unbuffered, nullable
 * object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTagCustomTabContentQuery

object SeoAdapter : Adapter<GetTagCustomTabContentQuery.GetCustomTab> {
    private val RESPONSE_NAMES = listOf(
        "seo",
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetTagCustomTabContentQuery.GetCustomTab {
        var seo: GetTagCustomTabContentQuery.Seo? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // nullable() lets a JSON null through as a null seo. Otherwise TextAdapter reads
                // the nested object without buffering.
                0 -> seo =
                    TextAdapter.obj().nullable().fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // A missing seo key is not an error, and the result simply carries null.
        return GetTagCustomTabContentQuery.GetCustomTab(
            seo = seo
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTagCustomTabContentQuery.GetCustomTab
    ) {
        // A null seo is written as a JSON null under the seo key rather than being left out.
        writer.name("seo")
        TextAdapter.obj().nullable()
            .toJson(writer, customScalarAdapters, value.seo)
    }
}
