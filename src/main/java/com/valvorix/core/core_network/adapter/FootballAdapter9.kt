/*
 * Reads and writes GetTeamCostQuery.Stat, whose only field, football, is a required object handled
 * by StatTeamAdapter3 wrapped with obj().
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamCostQuery

object FootballAdapter9 : Adapter<GetTeamCostQuery.Stat> {
  /**
   * football starts null and is set only when selectName returns 0. If the loop ends without that
   * name, missingField(reader, "football") raises an error, so a returned Stat always holds a
   * football value.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamCostQuery.Stat {
    var football: GetTeamCostQuery.Football? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> football = StatTeamAdapter3.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetTeamCostQuery.Stat(
      football = football ?: missingField(reader, "football")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamCostQuery.Stat) {
    writeValue(writer, customScalarAdapters, value)
  }

  private val FIELD_NAMES = listOf(
    "football"
  )

  /**
   * Emits the football key followed by the nested object, which is the same shape fromJson
   * expects.
   */
  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamCostQuery.Stat) {
    writer.name("football")
    StatTeamAdapter3.obj().toJson(writer, customScalarAdapters, value.football)
  }
}
