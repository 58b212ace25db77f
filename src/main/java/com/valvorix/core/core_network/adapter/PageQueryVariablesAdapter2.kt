/*
 * Writes the variables of the popular posts feed query as JSON fields. pageNumber and pageSize are
 * always written. language, sport and tagId are written only when they are Optional.Present, so an
 * Absent value leaves the field out of the request entirely.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.valvorix.core.core_network.PostsFeedPopularQuery
import com.valvorix.core.core_network.type.adapter.HruSearchInputAdapter
import com.valvorix.core.core_network.type.adapter.LanguageAdapter
import com.valvorix.core.core_network.type.adapter.SportIdAdapter

internal object PageQueryVariablesAdapter2 {
    fun write(
        writer: JsonWriter,
        value: PostsFeedPopularQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        writer.name("pageNumber")
        IntAdapter.toJson(writer, customScalarAdapters, value.pageNumber)
        writer.name("pageSize")
        IntAdapter.toJson(writer, customScalarAdapters, value.pageSize)
        // Present(null) still writes the name, with a JSON null value, which differs from leaving
        // the field out. present() unwraps the Optional before nullable() handles the null.
        if (value.language is Optional.Present) {
            writer.name("language")
            LanguageAdapter.nullable().present().toJson(writer, customScalarAdapters,
                value.language)
        }
        if (value.sport is Optional.Present) {
            writer.name("sport")
            SportIdAdapter.nullable().present().toJson(writer, customScalarAdapters,
                value.sport)
        }
        if (value.tagId is Optional.Present) {
            writer.name("tagId")
            // tagId is an input object, so obj() writes the braces around the fields that
            // HruSearchInputAdapter emits.
            HruSearchInputAdapter.obj().nullable().present().toJson(writer,
                customScalarAdapters, value.tagId)
        }
    }
}
