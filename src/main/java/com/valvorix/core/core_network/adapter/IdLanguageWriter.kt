/*
 * Writes the id and language variables of the short tournament list query into a JSON object the
 * caller has opened. id goes first as a string, and language follows through LanguageAdapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.valvorix.core.core_network.type.adapter.LanguageAdapter

public object IdLanguageWriter {

    fun writeIdLanguage(
        writer: com.apollographql.apollo.api.json.JsonWriter,
        value: com.valvorix.core.core_network.GetShortTournamentListByCountryIdQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ){
        writer.name("id")
        com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("language")
        LanguageAdapter.toJson(writer, customScalarAdapters, value.language)
    }
}
