/*
 * Writes the three variables of GetTableBySeasonIdQuery in the order teamId, seasonId, language.
 * The first two are written as strings and the last through LanguageAdapter. Only name-value pairs
 * are emitted, so the caller supplies the enclosing object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetTableBySeasonIdQuery
import com.valvorix.core.core_network.type.adapter.LanguageAdapter

object TeamSeasonVariablesAdapter {

    fun writeVariables(
        writer: JsonWriter,
        value: GetTableBySeasonIdQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
        val teamIdAdapter = StringAdapter
        writer.name("teamId")
        teamIdAdapter.toJson(writer, customScalarAdapters, value.teamId)

        val seasonIdAdapter = StringAdapter
        writer.name("seasonId")
        seasonIdAdapter.toJson(writer, customScalarAdapters, value.seasonId)

        writer.name("language")
        LanguageAdapter.toJson(writer, customScalarAdapters, value.language)
    }

}
