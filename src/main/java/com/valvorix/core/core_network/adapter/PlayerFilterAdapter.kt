/*
 * Serializes the input variables of GetPlayersRankStatsQuery into a JSON writer. seasonId is
 * always written. limit, attributes, goalkeeperAttributes and teams are written only when they are
 * Optional.Present, so absent variables are left out of the JSON entirely rather than sent as
 * null.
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
import com.valvorix.core.core_network.GetPlayersRankStatsQuery
import com.valvorix.core.core_network.type.adapter.StatRankingAttributeAdapter

object PlayerFilterAdapter {

    fun writeVariables(
        writer: JsonWriter,
        value: GetPlayersRankStatsQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean
    ) {
        // seasonId goes through a plain list adapter with no nullable() or present() wrapper, so
        // it must always hold a list.
        writer.name("seasonId")
        StringAdapter.list().toJson(writer, customScalarAdapters, value.seasonId)
        // Optional.Absent skips both the name and the value. Optional.Present(null) writes the
        // name followed by JSON null.
        if(value.limit is Optional.Present) {
            writer.name("limit")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.limit)
        }
        if(value.attributes is Optional.Present) {
            writer.name("attributes")
            // present() unwraps the Optional, and nullable() lets the list itself be null. The
            // list elements are written by StatRankingAttributeAdapter and cannot be null.
            StatRankingAttributeAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.attributes)
        }
        if(value.goalkeeperAttributes is Optional.Present) {
            writer.name("goalkeeperAttributes")
            StatRankingAttributeAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.goalkeeperAttributes)
        }
        if(value.teams is Optional.Present) {
            writer.name("teams")
            StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.teams)
        }
    }
}
