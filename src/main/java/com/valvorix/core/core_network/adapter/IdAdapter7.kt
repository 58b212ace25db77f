/*
 * Writes the id variable of GetPlayerInformationQuery as a non-null string into a JSON object the
 * caller has already begun.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetPlayerInformationQuery

object IdAdapter7 {

    // Serializes the query's variables.
    fun writeId(writer: JsonWriter, value: GetPlayerInformationQuery, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        // withDefaults is not read, so the output is the same either way.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
