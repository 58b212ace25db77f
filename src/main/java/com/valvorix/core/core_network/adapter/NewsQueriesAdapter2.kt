/*
 * Parses and writes the top-level Data of NewsByIdQuery, whose single required field newsQueries
 * is a nested object handled by GetAdapter8.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.NewsByIdQuery

object NewsQueriesAdapter2: Adapter<NewsByIdQuery.Data> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): NewsByIdQuery.Data {
        var newsQueries: NewsByIdQuery.NewsQueries? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() consumes the braces of the nested object, so GetAdapter8 sees only its
                // fields. Since there is no nullable() here, a JSON null is not mapped to a Kotlin
                // null.
                0 -> newsQueries = GetAdapter8.obj().fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // An absent key leaves newsQueries null and missingField throws, so Data is never built
        // without it.
        if (newsQueries == null) missingField(reader, "newsQueries")

        return NewsByIdQuery.Data(newsQueries)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsByIdQuery.Data) {
        writer.name("newsQueries")

        GetAdapter8.obj().toJson(writer, customScalarAdapters, value.newsQueries)
    }

    private val RESPONSE_NAMES = listOf("newsQueries")
}
