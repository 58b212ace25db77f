/*
 * Converts the PageType enum to and from its raw GraphQL string, reading one string token and
 * writing rawValue back.
 */
package com.valvorix.core.core_network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.type.PageType

internal object PageTypeAdapter : Adapter<PageType> {
    /**
     * nextString() may return null, and the !! turns a JSON null here into a NullPointerException
     * before fromRawValue runs.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageType = PageType.fromRawValue(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageType) {
        writer.value(value.rawValue)
    }
}
