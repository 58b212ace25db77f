/*
 * Writes the variables of GetMatchTableTabDataQuery, always emitting matchId and emitting source
 * only when it was explicitly given. This keeps an omitted source apart from one explicitly set to
 * null.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.valvorix.core.core_network.GetMatchTableTabDataQuery
import com.valvorix.core.core_network.type.adapter.StatSourceListAdapter

object MatchVariablesWriter {
    fun writeVariables(
        writer: JsonWriter,
        value: GetMatchTableTabDataQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        writer.name("matchId")
        StringAdapter.toJson(writer, customScalarAdapters, value.matchId)
        // An Absent source writes no key at all, while Present(null) reaches the adapter below and
        // is written as source: null.
        if (value.source is Optional.Present) {
            writer.name("source")
            // present() unwraps the Optional, and nullable() lets a null list be written as JSON
            // null.
            StatSourceListAdapter.nullable().present().toJson(writer, customScalarAdapters, value.source)
        }
    }
}
