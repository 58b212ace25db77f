/*
 * Writes the variables of the players rank stats query as name and value pairs into a writer whose
 * object is already open. seasonId is written on every call, as a list of strings. Each of the
 * four Optional variables depends on its own Present check.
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

/**
 * Writes the variables of GetPlayersRankStatsQuery; Absent optionals are left out.
 */
object GetPlayersRankStatsQuery_VariablesAdapter {
    fun serializeVariables(writer: JsonWriter, value: GetPlayersRankStatsQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name("seasonId")
        StringAdapter.list().toJson(writer, customScalarAdapters, value.seasonId)
        if (value.limit is Optional.Present) {
            writer.name("limit")
            // present() unwraps the Optional, and the nullable Int adapter lets
            // Optional.Present(null) go out as an explicit JSON null, which is not the same as
            // leaving limit out.
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.limit)
        }
        if (value.attributes is Optional.Present) {
            writer.name("attributes")
            // The chain reads from the inside out: StatRankingAttributeAdapter converts each
            // element, list() builds the array, nullable() allows a null list, and present()
            // unwraps the Optional.
            StatRankingAttributeAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.attributes)
        }
        if (value.goalkeeperAttributes is Optional.Present) {
            writer.name("goalkeeperAttributes")
            StatRankingAttributeAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.goalkeeperAttributes)
        }
        if (value.teams is Optional.Present) {
            writer.name("teams")
            StringAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.teams)
        }
    }
}
