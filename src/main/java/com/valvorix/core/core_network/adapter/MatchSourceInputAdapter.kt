/*
 * Writes the variables of a GetMatchBroadcastQuery into the writer. matchId is always written as a
 * string, then source only when the caller supplied it. The surrounding object is opened and
 * closed by the caller.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.valvorix.core.core_network.GetMatchBroadcastQuery
import com.valvorix.core.core_network.type.adapter.StatSourceListAdapter

public object MatchSourceInputAdapter {
    public fun write(
        writer: JsonWriter,
        value: GetMatchBroadcastQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        writer.name("matchId")
        StringAdapter.toJson(writer, customScalarAdapters, value.matchId)
        // Absent leaves the source key out. Present(null) writes an explicit JSON null, and
        // Present with a value writes it through StatSourceListAdapter.
        if (value.source is Optional.Present) {
            writer.name("source")
            StatSourceListAdapter.nullable().present().toJson(writer, customScalarAdapters, value.source)
        }
    }
}
