/*
 * Parses and writes the pageQueries object of the page share URL response, whose single string
 * field is named get. The value is read and written directly with StringAdapter, without an obj()
 * wrapper, because it is a scalar.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetPageShareUrlQuery

/** The pageQueries object of GetPageShareUrlQuery: its one required field, the share link. */
internal object GetFieldAdapter : Adapter<GetPageShareUrlQuery.PageQueries> {
    private val RESPONSE_NAMES = listOf("get")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPageShareUrlQuery.PageQueries {
        var get: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> get = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If get never appeared, the local stays null and missingField raises an error, so no
        // PageQueries is built without its string.
        return GetPageShareUrlQuery.PageQueries(get = get ?: missingField(reader, "get"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPageShareUrlQuery.PageQueries) {
        writer.name("get")
        StringAdapter.toJson(writer, customScalarAdapters, value.get)
    }
}
