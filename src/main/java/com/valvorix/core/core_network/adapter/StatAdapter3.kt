/*
 * Reads and writes the career query's PlayersCareerData wrapper, whose single required stat object
 * is handed to FootballAdapter5 through obj(). fromJson loops until selectName returns anything
 * but 0, then rejects a missing stat via missingField. toJson writes stat back unconditionally.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetPlayersCareerQuery

object StatAdapter3 : Adapter<GetPlayersCareerQuery.PlayersCareerData> {
  private val RESPONSE_NAMES: List<String> = listOf(
      "stat"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetPlayersCareerQuery.PlayersCareerData {
    // Stays null until the stat key is read. A second stat key would overwrite the first.
    var stat: GetPlayersCareerQuery.Stat? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> stat = FootballAdapter5.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    if (stat == null) {
      missingField(reader, "stat")
    }

    return GetPlayersCareerQuery.PlayersCareerData(
      stat = stat
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPlayersCareerQuery.PlayersCareerData) {
    writer.name("stat")
    FootballAdapter5.obj().toJson(writer, customScalarAdapters, value.stat)
  }
}
