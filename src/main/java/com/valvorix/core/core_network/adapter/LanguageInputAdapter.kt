/*
 * Writes the language variable of GetTournamentsRecommendationsQuery into the request's JSON
 * variables under the key "language".
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetTournamentsRecommendationsQuery

object LanguageInputAdapter {
    fun writeLanguage(
        writer: JsonWriter,
        value: GetTournamentsRecommendationsQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        writer.name("language")
        // The fully qualified name selects the adapter in the type.adapter package, which encodes
        // the value.
        com.valvorix.core.core_network.type.adapter.LanguageAdapter.toJson(writer, customScalarAdapters, value.language)
    }
}
