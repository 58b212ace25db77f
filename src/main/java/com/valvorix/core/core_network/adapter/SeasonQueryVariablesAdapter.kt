/*
 * Serializes the variables of the players per-game rank stats query into JSON. It writes the
 * required seasonId list first, then each optional variable only if it was supplied. It only
 * writes, so it has no RESPONSE_NAMES or fromJson.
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
import com.valvorix.core.core_network.GetPlayersPerGameRankStatsQuery
import com.valvorix.core.core_network.type.adapter.PositionAdapter
import com.valvorix.core.core_network.type.adapter.StatRankingAttributeAdapter

object SeasonQueryVariablesAdapter {
    /**
     * Writes names and values into an object the caller has already opened. The output order is
     * seasonId, limit, attributes, amplua, teams.
     */
    fun toJson(writer: JsonWriter, value: GetPlayersPerGameRankStatsQuery, customScalarAdapters: CustomScalarAdapters, emitDefaultValues: Boolean) {
        writer.name("seasonId")
        // seasonId is a plain list, not an Optional, so it is always written, as [] when empty.
        StringAdapter.list().toJson(writer, customScalarAdapters, value.seasonId)
        // Optional variables are written only when present
        if (value.limit is Optional.Present) {
            writer.name("limit")
            // present() unwraps the Optional, and NullableIntAdapter lets Optional.Present(null)
            // go out as an explicit null. For example, Present(10) writes limit: 10, while Absent
            // writes nothing.
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.limit)
        }

        if (value.attributes is Optional.Present) {
            writer.name("attributes")
            // The list variables follow the same pattern. Present(null) writes null,
            // Present(emptyList()) writes [], and each element goes through
            // StatRankingAttributeAdapter.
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
