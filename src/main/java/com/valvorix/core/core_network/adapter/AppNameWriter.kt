/*
 * Writes the appName field of a GetChatsQuery into a JSON object that the caller has already
 * opened, and does not close it afterwards.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetChatsQuery

object AppNameWriter {
    fun write(
        writer: JsonWriter,
        value: GetChatsQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
        writer.name("appName")
        StringAdapter.toJson(writer, customScalarAdapters, value.appName)
    }
}
