/*
 * Writes the variables of GetPlayersCareerQuery: playerId goes out under the JSON name "id",
 * followed by "language" through LanguageAdapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetPlayersCareerQuery
import com.valvorix.core.core_network.type.adapter.LanguageAdapter

internal object IdLanguageAdapter {

    fun serializeVariables(writer: JsonWriter, value: GetPlayersCareerQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // The variable name sent is "id", not the property name playerId.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.playerId)
        writer.name("language")
        LanguageAdapter.toJson(writer, customScalarAdapters, value.language)
    }

}
