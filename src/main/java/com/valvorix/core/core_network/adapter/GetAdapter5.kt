/*
 * Reads and writes MatchHomeTabDataQuery.BroadcastQueries, whose one optional field is named get
 * and is escaped with backticks in Kotlin.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.MatchHomeTabDataQuery

object GetAdapter5 : Adapter<MatchHomeTabDataQuery.BroadcastQueries> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchHomeTabDataQuery.BroadcastQueries {
        var `get`: MatchHomeTabDataQuery.Get? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            // obj(true) buffers the nested object before TypenameRefFragmentAdapter parses it, so
            // that adapter may rewind within it; nullable() lets get be JSON null.
            `get` = TypenameRefFragmentAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        }
        return MatchHomeTabDataQuery.BroadcastQueries(`get` = `get`)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchHomeTabDataQuery.BroadcastQueries) {
        // The get key is always written, and a null value becomes JSON null.
        writer.name("get")
        TypenameRefFragmentAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.`get`)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
        "get"
    )
}
