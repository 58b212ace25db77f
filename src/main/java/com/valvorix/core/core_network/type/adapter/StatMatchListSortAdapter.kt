/*
 * Converts StatMatchListSort between JSON strings and values; the object keeps no state, so the
 * single instance can be shared across requests.
 */
package com.valvorix.core.core_network.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.type.StatMatchListSort

object StatMatchListSortAdapter : Adapter<StatMatchListSort> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatMatchListSort {
        // Reads one string token, and a null result makes the !! throw a NullPointerException.
        return StatMatchListSort.safeValueOf(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StatMatchListSort) {
        writer.value(value.rawValue)
    }
}
