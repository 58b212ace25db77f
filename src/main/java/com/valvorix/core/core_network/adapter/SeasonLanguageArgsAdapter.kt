/*
 * Writes the variables of GetTableByTournamentIdQuery as name/value pairs: seasonId as a JSON
 * array of strings through StringAdapter.list(), then language through LanguageAdapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetTableByTournamentIdQuery
import com.valvorix.core.core_network.type.adapter.LanguageAdapter

object SeasonLanguageArgsAdapter {
    fun writeVariables(
        writer: JsonWriter,
        value: GetTableByTournamentIdQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ){
        // No object is opened here, so the caller must already have a JSON object open on the
        // writer.
        writer.name("seasonId")
        StringAdapter.list().toJson(writer, customScalarAdapters, value.seasonId)
        writer.name("language")
        LanguageAdapter.toJson(writer, customScalarAdapters, value.language)
    }
}
