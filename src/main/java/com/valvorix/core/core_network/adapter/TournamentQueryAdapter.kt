/*
 * Serializes the variables of GetTournamentTopPlayersStatsQuery into the JSON writer. tournamentId
 * is written every time, while limit, attributes and goalkeeperAttributes are written only when
 * they hold Optional.Present.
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
import com.valvorix.core.core_network.GetTournamentTopPlayersStatsQuery
import com.valvorix.core.core_network.type.adapter.StatRankingAttributeAdapter

object TournamentQueryAdapter {

    fun write(
        writer: JsonWriter,
        value: GetTournamentTopPlayersStatsQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
        writer.name("tournamentId")
        StringAdapter.toJson(writer, customScalarAdapters, value.tournamentId)
        // For example, limit = Optional.Present(10) writes "limit": 10, Optional.Present(null)
        // writes "limit": null, and Optional.Absent writes no limit key at all.
        if (value.limit is Optional.Present) {
            writer.name("limit")
            NullableIntAdapter.present().toJson(
                writer,
                customScalarAdapters,
                value.limit
            )
        }
        if (value.attributes is Optional.Present) {
            writer.name("attributes")
            // The adapters compose from the inside out: present() unwraps the Optional, nullable()
            // permits a null list, and list() writes a JSON array with each element encoded by
            // StatRankingAttributeAdapter.
            StatRankingAttributeAdapter.list().nullable().present().toJson(
                writer,
                customScalarAdapters,
                value.attributes
            )
        }
        if (value.goalkeeperAttributes is Optional.Present) {
            // This uses the same composition as attributes under its own key, so the two lists are
            // sent independently of each other.
            writer.name("goalkeeperAttributes")
            StatRankingAttributeAdapter.list().nullable().present().toJson(
                writer,
                customScalarAdapters,
                value.goalkeeperAttributes
            )
        }
    }
}
