/*
 * Writes the variables of GetTeamsPerGameRankStatsQuery into a JSON object the caller has opened.
 * seasonId, a required list of strings, is written on every call. limit and attributes are written
 * only when set as Optional.Present, so an Absent value drops the key while Present(null) sends an
 * explicit null.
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
import com.valvorix.core.core_network.GetTeamsPerGameRankStatsQuery
import com.valvorix.core.core_network.type.adapter.StatRankingTeamAttributeAdapter

internal object SeasonFilterWriter {
    fun toJson(
        writer: JsonWriter,
        value: GetTeamsPerGameRankStatsQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        writer.name("seasonId")
        StringAdapter.list().toJson(writer, customScalarAdapters, value.seasonId)
        if (value.limit is Optional.Present) {
            writer.name("limit")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.limit)
        }
        if (value.attributes is Optional.Present) {
            writer.name("attributes")
            // attributes is a nullable list whose elements StatRankingTeamAttributeAdapter writes.
            // present() unwraps the Optional first.
            StatRankingTeamAttributeAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.attributes)
        }
    }
}
