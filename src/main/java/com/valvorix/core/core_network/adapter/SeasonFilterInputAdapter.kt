/*
 * Turns a GetPlayersFullRankStatsQuery into its JSON variables. seasonId, a required list of
 * strings, is always written first. limit, attributes, amplua and teams follow in that fixed
 * order.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.valvorix.core.core_network.GetPlayersFullRankStatsQuery
import com.valvorix.core.core_network.type.adapter.PositionAdapter
import com.valvorix.core.core_network.type.adapter.StatRankingAttributeAdapter

internal object SeasonFilterInputAdapter {
    // Optional variables are only written when they are present.
    fun serializeVariables(
        writer: JsonWriter,
        value: GetPlayersFullRankStatsQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        writer.name("seasonId")
        StringAdapter.list().toJson(writer, customScalarAdapters, value.seasonId)
        // An Absent limit leaves the key out of the JSON. Present(null) still enters this branch
        // and writes limit: null, so the two states reach the server differently.
        if (value.limit is Optional.Present) {
            writer.name("limit")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.limit)
        }
        if (value.attributes is Optional.Present) {
            writer.name("attributes")
            // present() unwraps the Optional, nullable() allows a null list, and list() writes
            // each element through StatRankingAttributeAdapter. The same chain is used for amplua
            // and teams.
            StatRankingAttributeAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.attributes)
        }
        if (value.amplua is Optional.Present) {
            writer.name("amplua")
            PositionAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.amplua)
        }
        if (value.teams is Optional.Present) {
            writer.name("teams")
            StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.teams)
        }
    }
}
