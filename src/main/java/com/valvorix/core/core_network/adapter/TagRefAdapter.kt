/*
 * Writes the single variable of the news tags query into an open JSON object, as a non-null string
 * named id.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetNewsTagsQuery

/**
 * Writes GetNewsTagsQuery's one variable, id.
 */
object TagRefAdapter {
    fun serializeVariables(
        writer: JsonWriter,
        value: GetNewsTagsQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // There is no Optional check: id is written on every call.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
