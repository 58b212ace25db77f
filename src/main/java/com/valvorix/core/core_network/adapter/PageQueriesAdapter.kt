/*
 * Converts the data of the page share-URL query to and from JSON. The lone pageQueries field is an
 * optional object handled by GetFieldAdapter under obj() and nullable(). Being internal, the
 * adapter is visible only within its module.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetPageShareUrlQuery

internal object PageQueriesAdapter : Adapter<GetPageShareUrlQuery.Data> {
    private val RESPONSE_NAMES = listOf(
        "pageQueries",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPageShareUrlQuery.Data {
        var pageQueries: GetPageShareUrlQuery.PageQueries? = null

        // The loop runs until selectName returns something other than 0, and a repeated
        // pageQueries key overwrites the earlier value.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> pageQueries = GetFieldAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // pageQueries may be null here, either from a JSON null or because the key never appeared.
        return GetPageShareUrlQuery.Data(pageQueries)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPageShareUrlQuery.Data) {
        write(writer = writer, customScalarAdapters = customScalarAdapters, value = value)
    }

    /**
     * Produces just the "pageQueries" entry and leaves opening and closing the surrounding object
     * to the caller.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPageShareUrlQuery.Data) = with(writer) {
        name("pageQueries")
        GetFieldAdapter.obj().nullable().toJson(this, customScalarAdapters, value.pageQueries)
    }
}
