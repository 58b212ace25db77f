/*
 * Reads and writes SearchQuery.Data, whose single searchQueries field is a required object parsed
 * by SearchAdapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.SearchQuery

object SearchQueriesAdapter : Adapter<SearchQuery.Data> {

    private val RESPONSE_NAMES = listOf<String>("searchQueries")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): SearchQuery.Data {
        var searchQueries: SearchQuery.SearchQueries? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // There is no nullable() wrapper here, so a JSON null is not turned into Kotlin
                // null the way an optional field would be.
                0 -> searchQueries = SearchAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // A response without the key makes fromJson throw through missingField instead of
        // returning an empty Data.
        if (searchQueries == null) {
            missingField(reader, "searchQueries")
        }
        return SearchQuery.Data(searchQueries)
    }


    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchQuery.Data) {
        writer.name("searchQueries")
        // The same obj() wrapper as in fromJson is used, so the nested object is written with its
        // own braces under the key.
        SearchAdapter.obj().toJson(writer, customScalarAdapters, value.searchQueries)
    }

}
