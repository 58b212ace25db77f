/*
 * Writes the variables of PostsFeedWithSportsQuery into the request JSON. pageNumber and pageSize
 * are written every time; language, sport and tagId are written only when the query holds them as
 * Optional.Present.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.valvorix.core.core_network.PostsFeedWithSportsQuery
import com.valvorix.core.core_network.type.adapter.HruSearchInputAdapter
import com.valvorix.core.core_network.type.adapter.LanguageAdapter
import com.valvorix.core.core_network.type.adapter.SportIdAdapter

object PagedQueryVariablesAdapter2 {
    fun writeVariables(writer: JsonWriter, value: PostsFeedWithSportsQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("pageNumber")
        // The paging values are plain non-optional Ints and are emitted unconditionally.
        IntAdapter.toJson(writer, customScalarAdapters, value.pageNumber)

        writer.name("pageSize")
        IntAdapter.toJson(writer, customScalarAdapters, value.pageSize)

        // An Absent value skips both the name and the value, so the key is left out of the
        // variables. Present(null) still writes the key, with a JSON null, because of nullable().
        if (value.language is Optional.Present) {
            writer.name("language")
            LanguageAdapter.nullable().present().toJson(writer, customScalarAdapters, value.language)
        }

        if (value.sport is Optional.Present) {
            writer.name("sport")
            // sport is written as a JSON array of SportId values, or as null for Present(null).
            SportIdAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.sport)
        }

        if (value.tagId is Optional.Present) {
            writer.name("tagId")
            // tagId is written as a nested object through HruSearchInputAdapter.
            HruSearchInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.tagId)
        }
    }
}
