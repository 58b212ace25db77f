/*
 * Converts the Data of GetBlogInfoQuery to and from JSON. fromJson scans the object for the
 * blogsQueries key and passes its value to GetAdapter4, wrapped so that it accepts either a JSON
 * object or null. toJson writes the same key back through the same wrapped adapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetBlogInfoQuery.BlogsQueries
import com.valvorix.core.core_network.GetBlogInfoQuery.Data

object BlogsQueriesAdapter : Adapter<Data> {
    private val RESPONSE_NAMES = listOf("blogsQueries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        // Stays null when the key is absent or its value is JSON null, and neither case raises an
        // error here, unlike the required fields handled by the other adapters.
        var blogsQueries: BlogsQueries? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->
                    blogsQueries = GetAdapter4.obj()
                        .nullable()
                        .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Data(
        blogsQueries = blogsQueries
    )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("blogsQueries")
        GetAdapter4.obj()
            .nullable()
            .toJson(writer, customScalarAdapters, value.blogsQueries)
    }
}
