/*
 * Writes the variables of GetMatchShortInfoQuery into the object the writer currently has open:
 * matchId every time, and source only when it is set.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.valvorix.core.core_network.GetMatchShortInfoQuery
import com.valvorix.core.core_network.type.adapter.StatSourceListAdapter

object MatchInputAdapter2 {
    fun write(writer: JsonWriter, value: GetMatchShortInfoQuery, customScalarAdapters: CustomScalarAdapters, includeOptional: Boolean) {
        writer.name("matchId")
        StringAdapter.toJson(writer, customScalarAdapters, value.matchId)
        // "source" is only written when the optional value is present
        if (value.source is Optional.Present) {
            writer.name("source")
            // With Present(null) the nullable wrapper writes "source": null, while Absent writes
            // no key at all.
            StatSourceListAdapter.nullable().present().toJson(writer, customScalarAdapters, value.source)
        }
    }
}
