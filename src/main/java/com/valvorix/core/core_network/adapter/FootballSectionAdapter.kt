/*
 * Converts between JSON and `GetTeamTeaserMatchesStat`, whose only field, the required `football`
 * object, is read and written by `StatTeamAdapter18`. `obj()` wraps that adapter so it opens and
 * closes the nested JSON object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamTeaserMatchesQuery

object FootballSectionAdapter: Adapter<GetTeamTeaserMatchesQuery.GetTeamTeaserMatchesStat> {
  private val FIELD_NAMES = listOf("football")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamTeaserMatchesQuery.GetTeamTeaserMatchesStat {
    var _football: GetTeamTeaserMatchesQuery.GetTeamTeaserMatchesFootball? = null
    while(true) {
      // Index 0 means the next name is "football"; any other result ends the loop, so the loop
      // stops once the object's names run out.
      when (reader.selectName(FIELD_NAMES)) {
        0 -> _football = StatTeamAdapter18.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If "football" was never seen, `_football` is still null and `missingField` fails the parse
    // instead of building a partial object.
    return GetTeamTeaserMatchesQuery.GetTeamTeaserMatchesStat(_football ?: missingField(reader, "football"))
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamTeaserMatchesQuery.GetTeamTeaserMatchesStat) {
    writer.name("football")
    StatTeamAdapter18.obj().toJson(writer, customScalarAdapters, value.football)
  }
}
