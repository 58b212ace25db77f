package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.PostsFeedEditorialQuery
import com.valvorix.core.core_network.type.adapter.HruSearchInputAdapter
import com.valvorix.core.core_network.type.adapter.LanguageAdapter
import com.valvorix.core.core_network.type.adapter.SportIdAdapter

/**
 * Writes variables for PostsFeedEditorialQuery in a fixed order: the two paging values first, then
 * the optional filters.
 */
object PageQueryVariablesAdapter {

    // Optional variables are only written when they are present.
    fun writeVariables(writer: JsonWriter, value: PostsFeedEditorialQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // pageNumber and pageSize are written on every call, even when every optional filter is
        // absent.
        writer.name("pageNumber")
        com.apollographql.apollo.api.b.b_4.toJson(writer, customScalarAdapters, value.pageNumber)
        writer.name("pageSize")
        com.apollographql.apollo.api.b.b_4.toJson(writer, customScalarAdapters, value.pageSize)
        if (value.language is Optional.Present) {
            writer.name("language")
            com.apollographql.apollo.api.b.e(com.apollographql.apollo.api.b.b(LanguageAdapter)).d(writer, customScalarAdapters, value.language)
        }
        if (value.sport is Optional.Present) {
            writer.name("sport")
            // sport wraps SportIdAdapter one layer deeper than language wraps LanguageAdapter.
            com.apollographql.apollo.api.b.e(com.apollographql.apollo.api.b.b(com.apollographql.apollo.api.b.a(SportIdAdapter))).d(writer, customScalarAdapters, value.sport)
        }
        if (value.tagId is Optional.Present) {
            writer.name("tagId")
            com.apollographql.apollo.api.b.e(com.apollographql.apollo.api.b.b(com.apollographql.apollo.api.b.d(HruSearchInputAdapter))).d(writer,
                customScalarAdapters, value.tagId)
        }
        if (value.isMain is Optional.Present) {
            writer.name("isMain")
            // isMain and isMainInSection go through the same adapter chain.
            com.apollographql.apollo.api.b.e(com.apollographql.apollo.api.b.l).d(writer, customScalarAdapters, value.isMain)
        }
        if (value.isMainInSection is Optional.Present) {
            writer.name("isMainInSection")
            com.apollographql.apollo.api.b.e(com.apollographql.apollo.api.b.l).d(writer, customScalarAdapters, value.isMainInSection)
        }
    }
}
