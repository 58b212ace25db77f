/*
 * Converts the TagQueries object of GetTagInfoQuery between JSON and Kotlin. Its one field, "get",
 * is required and is passed to TypenameFragmentAdapter20. fromJson takes it from the stream, and
 * toJson writes it back under the same name.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTagInfoQuery

object GetAdapter2 : Adapter<GetTagInfoQuery.TagQueries> {
    /**
     * The loop keeps going while selectName finds "get" and ends on any other result. If "get"
     * never arrived, get is still null and missingField throws instead of returning a TagQueries.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTagInfoQuery.TagQueries {
        var get: GetTagInfoQuery.Get? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) first buffers the nested object, so the delegate adapter can rewind
                // over it.
                0 -> get = TypenameFragmentAdapter20.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetTagInfoQuery.TagQueries(
            get = get ?: missingField(reader, "get")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTagInfoQuery.TagQueries) {
        writer.name("get")
        TypenameFragmentAdapter20.obj(true).toJson(writer, customScalarAdapters, value.get)
    }

    private val RESPONSE_NAMES = listOf("get")
}
