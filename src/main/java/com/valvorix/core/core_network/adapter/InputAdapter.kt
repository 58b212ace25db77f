/*
 * Writes the variables of MultipleTagNewsFeedQuery into a JSON object that is already open. It
 * writes a single entry, input, whose value NewsFilterInputAdapter converts.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.MultipleTagNewsFeedQuery
import com.valvorix.core.core_network.type.adapter.NewsFilterInputAdapter

object InputAdapter {
    fun write(
        writer: JsonWriter,
        `value`: MultipleTagNewsFeedQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        writer.name("input")
        // obj() puts the opening and closing braces around the filter's fields.
        NewsFilterInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    }
}
