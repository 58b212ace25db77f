/*
 * Writes the GetTeamTopPlayersStatsQuery variables as JSON into an object the caller has opened.
 * teamId and stringTeamId are always written. limit and attributes are written only when their
 * Optional is Present.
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
import com.valvorix.core.core_network.GetTeamTopPlayersStatsQuery
import com.valvorix.core.core_network.type.adapter.StatRankingAttributeAdapter

object TeamIdInputAdapter2 {
  fun toJson(writer: JsonWriter, `value`: GetTeamTopPlayersStatsQuery, customScalarAdapters: CustomScalarAdapters, withDefaults: kotlin.Boolean) {
    writer.name("teamId")
    StringAdapter.toJson(writer, customScalarAdapters, value.teamId)
    writer.name("stringTeamId")
    StringAdapter.toJson(writer, customScalarAdapters, value.stringTeamId)
    // Present(null) writes an explicit null for limit, while Absent leaves the key out.
    if (value.limit is Optional.Present) {
      writer.name("limit")
      NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.limit)
    }
    // attributes is a nullable list of enum values, each written by StatRankingAttributeAdapter.
    // The list itself may be null, but its elements may not.
    if (value.attributes is Optional.Present) {
      writer.name("attributes")
      StatRankingAttributeAdapter.list().nullable().present().toJson(writer, customScalarAdapters, value.attributes)
    }
  }
}
