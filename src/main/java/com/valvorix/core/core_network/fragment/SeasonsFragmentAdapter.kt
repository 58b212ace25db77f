/*
 * Maps an object holding a name and a list of seasons to HomeTournamentTeamSeasonRaw and back.
 * Each list element is read and written through TypedFragmentAdapter4, wrapped by obj(true) and
 * list(). Both fields are required, so fromJson throws through missingField when either key is
 * absent.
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

object SeasonsFragmentAdapter : Adapter<HomeTournamentAndSeasonFragment.HomeTournamentTeamSeasonRaw> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      HomeTournamentAndSeasonFragment.HomeTournamentTeamSeasonRaw {
    var name: String? = null
    var seasons: List<Season>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        // list() reads a JSON array. An empty array gives an empty list, which passes the null
        // check below. obj(true) asks for each element to be buffered before TypedFragmentAdapter4
        // reads it.
        1 -> seasons = TypedFragmentAdapter4.obj(true).list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The checks run in order, so an object missing both keys is reported for name.
    if (name == null) {
      missingField(reader, "name")
    }
    if (seasons == null) {
      missingField(reader, "seasons")
    }
    return HomeTournamentAndSeasonFragment.HomeTournamentTeamSeasonRaw(
        name = name,
        seasons = seasons
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: HomeTournamentAndSeasonFragment.HomeTournamentTeamSeasonRaw
  ) {
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    // Both keys are written without opening or closing an object; the caller owns the enclosing
    // braces.
    writer.name("seasons")
    TypedFragmentAdapter4.obj(true).list().toJson(writer, customScalarAdapters, value.seasons)
  }

  private val RESPONSE_NAMES: List<String> = listOf("name", "seasons")
}
