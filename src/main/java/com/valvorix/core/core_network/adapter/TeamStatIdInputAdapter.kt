/*
 * Writes the single required GetTeamCostQuery variable, teamStatId, as a string entry in a JSON
 * object the caller has already opened.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetTeamCostQuery

object TeamStatIdInputAdapter {
  fun toJson(writer: JsonWriter, `value`: GetTeamCostQuery, customScalarAdapters: CustomScalarAdapters, withDefaults: kotlin.Boolean) {
    writer.name("teamStatId")
    StringAdapter.toJson(writer, customScalarAdapters, value.teamStatId)
  }
}
