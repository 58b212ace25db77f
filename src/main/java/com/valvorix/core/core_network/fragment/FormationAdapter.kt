/*
 * Maps TeamMostPopularLineupFragment, a formation string plus a list of lineup entries, to and
 * from JSON. Both keys are required, and the lineup array is handled element by element through
 * LineupAdapter2, wrapped first as an object and then as a list.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object FormationAdapter : Adapter<TeamMostPopularLineupFragment> {
  private val RESPONSE_NAMES: List<String> = listOf("formation", "lineup")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeamMostPopularLineupFragment {
    var formation: String? = null
    var lineup: List<TeamMostPopularLineupFragment.Lineup>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> formation = StringAdapter.fromJson(reader, customScalarAdapters)
        // list() reads a JSON array and obj() makes each element a nested object. An empty array
        // gives an empty list, which passes the missingField check below because it is not null.
        1 -> lineup = LineupAdapter2.obj().list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return TeamMostPopularLineupFragment(
      formation = formation ?: missingField(reader, "formation"),
      lineup = lineup ?: missingField(reader, "lineup")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TeamMostPopularLineupFragment,
  ) {
    writer.name("formation")
    StringAdapter.toJson(writer, customScalarAdapters, value.formation)
    writer.name("lineup")
    // Writes the lineup as a JSON array using the same obj().list() wrapper chain as fromJson.
    LineupAdapter2.obj().list().toJson(writer, customScalarAdapters, value.lineup)
  }
}
