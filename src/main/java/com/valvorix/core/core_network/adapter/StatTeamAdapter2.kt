/*
 * Converts between JSON and `GetTeamLineUpQuery.Football`, which holds one optional `stat_team`
 * object handled by `TeamRosterAdapter`. Unlike the other wrappers, a missing or null team does
 * not fail the parse.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamLineUpQuery

object StatTeamAdapter2: Adapter<GetTeamLineUpQuery.Football> {
  private val FIELD_NAMES = listOf("stat_team")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamLineUpQuery.Football {
    var _statTeam: GetTeamLineUpQuery.StatTeam? = null
    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        // `nullable()` returns null for a JSON null, and `obj()` opens the nested object when one
        // is present.
        0 -> _statTeam = TeamRosterAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // There is no `missingField` check: if "stat_team" is absent, `_statTeam` stays null and
    // `Football(null)` is returned.
    return GetTeamLineUpQuery.Football(_statTeam)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamLineUpQuery.Football) {
    // The key is always written, so a null team is written as an explicit "stat_team": null.
    writer.name("stat_team")
    TeamRosterAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.statTeam)
  }
}
