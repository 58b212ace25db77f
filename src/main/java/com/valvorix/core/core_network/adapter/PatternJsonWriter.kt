/*
 * Writes a SearchQuery's pattern as a string field named pattern into a JSON object that the
 * caller has already opened.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.SearchQuery

object PatternJsonWriter {
    fun writePattern(writer: JsonWriter, value: SearchQuery, customScalarAdapters: CustomScalarAdapters, isJson: Boolean) {
        // The writer pairs this name with the next value written, which is the pattern string.
        writer.name("pattern")
        StringAdapter.toJson(writer, customScalarAdapters, value.pattern)
    }
}
