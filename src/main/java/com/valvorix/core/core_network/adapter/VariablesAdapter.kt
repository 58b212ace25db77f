/*
 * Serialises the id, seasonId and language variables of GetPlayerStatisticsBySeasonIdQuery as
 * named JSON values, in that order. The output goes into an object the caller has already opened.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetPlayerStatisticsBySeasonIdQuery
import com.valvorix.core.core_network.type.adapter.LanguageAdapter

object VariablesAdapter {

    fun write(writer: JsonWriter, value: GetPlayerStatisticsBySeasonIdQuery, customScalarAdapters: CustomScalarAdapters, sendDefaults: Boolean) {
        writer.name("id")
        // id and seasonId are both written with StringAdapter, as non-null strings.
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("seasonId")
        StringAdapter.toJson(writer, customScalarAdapters, value.seasonId)

        writer.name("language")
        // language is serialised by LanguageAdapter from the type adapter package rather than by
        // StringAdapter.
        LanguageAdapter.toJson(writer, customScalarAdapters, value.language)

    }
}
