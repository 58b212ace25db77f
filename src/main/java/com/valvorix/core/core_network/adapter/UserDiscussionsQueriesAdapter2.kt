/*
 * Reads and writes Data, the top-level result of the current user discussions query. Its single
 * field, userDiscussionsQueries, is handed to CurrentUserDiscussionsAdapter inside obj() and
 * nullable(). A response missing that field, or holding null there, yields Data with a null
 * userDiscussionsQueries instead of an error. toJson always writes the field name, with null when
 * the value is null.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.CurrentUserDiscussionsQuery.Data
import com.valvorix.core.core_network.CurrentUserDiscussionsQuery.UserDiscussionsQueries

internal object UserDiscussionsQueriesAdapter2 : Adapter<Data> {
    private val RESPONSE_NAMES: List<String> = listOf<String>("userDiscussionsQueries")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var userDiscussionsQueries: UserDiscussionsQueries? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A repeated occurrence of the name overwrites the earlier value, so only the last
                // one is kept.
                0 -> userDiscussionsQueries = CurrentUserDiscussionsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Data(
            userDiscussionsQueries = userDiscussionsQueries
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Data,
    ) {
        writer.name("userDiscussionsQueries")
        CurrentUserDiscussionsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.userDiscussionsQueries)
    }
}
