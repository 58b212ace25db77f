/*
 * Maps an object with one optional "get" field to BroadcastQueries, reading and writing that field
 * through TypenameFragmentAdapter3 wrapped as a buffered, nullable object. fromJson never calls
 * missingField, so an absent key and an explicit JSON null both leave get as null. toJson always
 * writes the "get" key, so a null value is emitted as null rather than dropped.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetMatchBroadcastQuery

object GetAdapter9 : Adapter<com.valvorix.core.core_network.GetMatchBroadcastQuery.BroadcastQueries> {

    private val RESPONSE_NAMES = listOf<String>(
                    "get",
                )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.valvorix.core.core_network.GetMatchBroadcastQuery.BroadcastQueries {
        var get: GetMatchBroadcastQuery.BroadcastGet? = null
        while (true) {
            when (
                    reader.selectName(
                            RESPONSE_NAMES,
                    )
            ) {
                // obj(true) buffers the nested object in memory so the inner adapter can read it
                // more than once, and nullable() lets a JSON null through as null.
                0 -> get = TypenameFragmentAdapter3.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetMatchBroadcastQuery.BroadcastQueries(
                get = get,
        )
    }

    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.valvorix.core.core_network.GetMatchBroadcastQuery.BroadcastQueries,
    ) {

        writer.name("get")
            TypenameFragmentAdapter3.obj(true).nullable().toJson(writer, customScalarAdapters, value.get)
    }
}
