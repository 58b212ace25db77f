/*
 * Writes the three variables of GetTagInfoQuery as JSON name/value pairs, in the order id, idType,
 * language. All three are written every time, with no Optional checks. No object is opened here,
 * so the caller must wrap the output.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetTagInfoQuery
import com.valvorix.core.core_network.type.adapter.LanguageAdapter
import com.valvorix.core.core_network.type.adapter.TagIdTypeAdapter

object IdLanguageInputAdapter {
    fun serializeVariables(
        writer: JsonWriter,
        value: GetTagInfoQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("idType")
        TagIdTypeAdapter.toJson(writer, customScalarAdapters, value.idType)
        writer.name("language")
        LanguageAdapter.toJson(writer, customScalarAdapters, value.language)
    }
}
