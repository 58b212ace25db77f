/*
 * Writes the four variables of ClubMainFeedQuery as name and value pairs in the fixed order tagId,
 * language, pageSize, pageNumber, into an object the caller has already opened, because no
 * beginObject is written here.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.ClubMainFeedQuery
import com.valvorix.core.core_network.type.adapter.HruSearchInputAdapter
import com.valvorix.core.core_network.type.adapter.LanguageAdapter

object TagFeedVariablesWriter {
    fun writeVariables(
        writer: JsonWriter,
        value: ClubMainFeedQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean
    ) {
        writer.name("tagId")
        // tagId is written through obj(), so its fields go into a nested JSON object of their own.
        HruSearchInputAdapter.obj().toJson(writer, customScalarAdapters, value.tagId)
        writer.name("language")
        LanguageAdapter.toJson(writer, customScalarAdapters, value.language)
        writer.name("pageSize")
        // pageSize and pageNumber both go through IntAdapter and are written as JSON numbers.
        IntAdapter.toJson(writer, customScalarAdapters, value.pageSize)
        writer.name("pageNumber")
        IntAdapter.toJson(writer, customScalarAdapters, value.pageNumber)
    }
}
