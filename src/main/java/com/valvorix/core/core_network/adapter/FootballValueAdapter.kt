/*
 * Converts two query result shapes between JSON and Kotlin objects: FootballValue holds an
 * optional stat_team object, and GetShortTournamentListByCountryIdQuery.Stat holds a required
 * football object. In each adapter, fromJson loops over the object's keys and hands the value of a
 * matching key to a nested adapter. It builds the result once the loop ends. toJson writes the
 * same key back through the same nested adapter, so output from toJson can be read again by
 * fromJson.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTagTeamTransfersQuery.FootballValue
import com.valvorix.core.core_network.GetTagTeamTransfersQuery.StatTeam
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetShortTournamentListByCountryIdQuery

object FootballValueAdapter : Adapter<FootballValue> {
    /**
     * The branch indexes in fromJson follow the order of this list, so "stat_team" must stay at
     * index 0.
     */
    private val RESPONSE_NAMES = listOf(
        "stat_team"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FootballValue {
        var statTeam: StatTeam? = null
        while(true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // obj() wraps TagTypeCareersAdapter so it reads the fields of the surrounding JSON
            // object, and nullable() lets a JSON null through as a null statTeam.
            0 -> statTeam = TagTypeCareersAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // A missing stat_team key gives the same null as an explicit null, so this field needs no
        // missingField check.
        return FootballValue(
          statTeam = statTeam
        )
      }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FootballValue
    ) {
        writer.name("stat_team")
        TagTypeCareersAdapter.obj().nullable().toJson(writer, customScalarAdapters,
                value.statTeam)
      }
}

object ShortTournamentListStatAdapter : Adapter<GetShortTournamentListByCountryIdQuery.Stat> {
  private val FIELD_NAMES = listOf("football")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetShortTournamentListByCountryIdQuery.Stat {
    var _football: GetShortTournamentListByCountryIdQuery.Football? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // There is no nullable() step here, so the football value has to be a JSON object.
        0 -> _football = StatCountryAdapter2.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // missingField throws when football never appeared, so a Stat without it is never built.
    return GetShortTournamentListByCountryIdQuery.Stat(
      football = _football ?: missingField(reader, "football")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetShortTournamentListByCountryIdQuery.Stat) {
    writer.name("football")
    StatCountryAdapter2.obj().toJson(writer, customScalarAdapters, value.football)
  }
}
