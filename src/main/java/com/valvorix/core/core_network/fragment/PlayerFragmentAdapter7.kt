/*
 * Parses and writes a PlayerInformationFragment as a JSON object with seven keys. fromJson accepts
 * the keys in any order and stores each in a nullable local. Before building the result it calls
 * missingField for the five required keys, while countryOfBirth and careersGroup may stay null.
 * Nested values go through their own adapters: GoalsFragmentAdapter, NameAdapter2,
 * TournamentAdapter5 and ClubListAdapter. toJson writes all seven keys, nulls included, in the
 * order of RESPONSE_NAMES.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

internal object PlayerFragmentAdapter7 : com.apollographql.apollo.api.Adapter<PlayerInformationFragment> {
  /**
   * Order matters here. selectName returns a position in this list, and the when branches below
   * are keyed by those positions, so inserting a name shifts every later index.
   */
  private val RESPONSE_NAMES: List<String> = listOf("id", "type", "totalStat",
      "placeOfBirth", "countryOfBirth", "trophies", "careersGroup")

  override fun fromJson(reader: JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): PlayerInformationFragment {
    var id: String? = null
    var type: String? = null
    var totalStat: GoalsFragment.TotalStat? = null
    var placeOfBirth: String? = null
    var countryOfBirth: List<PlayerInformationFragment.CountryOfBirth?>? = null
    var trophies: List<TagFragment.Trophy>? = null
    var careersGroup: DdbTagItemFragment.CareersGroup? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> type = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> totalStat = GoalsFragmentAdapter.obj().fromJson(reader, customScalarAdapters)
        3 -> placeOfBirth = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
        // The outer nullable() lets the whole list be null, and the inner nullable() lets each
        // element be null. A JSON null gives null, and [null, {...}] gives a two-element list
        // whose first item is null.
        4 ->
            countryOfBirth =
            NameAdapter2.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
        // Unlike countryOfBirth, this chain has no nullable(), so neither the list nor its items
        // are typed as nullable.
        5 -> trophies =
            TournamentAdapter5.obj().list().fromJson(reader, customScalarAdapters)
        6 ->
            careersGroup = ClubListAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Each missingField call returns Nothing, so parsing ends at the first absent required key.
    // countryOfBirth and careersGroup are not checked and may be null in the result.
    if (id == null) com.apollographql.apollo.api.missingField(reader, "id")
    if (type == null) com.apollographql.apollo.api.missingField(reader, "type")
    if (totalStat == null) com.apollographql.apollo.api.missingField(reader, "totalStat")
    if (placeOfBirth == null) com.apollographql.apollo.api.missingField(reader, "placeOfBirth")
    if (trophies == null) com.apollographql.apollo.api.missingField(reader, "trophies")

    return PlayerInformationFragment(
        id = id,
        type = type,
        totalStat = totalStat,
        placeOfBirth = placeOfBirth,
        countryOfBirth = countryOfBirth,
        trophies = trophies,
        careersGroup = careersGroup
    )
  }

  override fun toJson(
    writer: com.apollographql.apollo.api.json.JsonWriter,
    customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
    value: PlayerInformationFragment
  ) {
    writer.name("id")
    com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("type")
    com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.type)

    writer.name("totalStat")
    GoalsFragmentAdapter.obj().toJson(writer, customScalarAdapters, value.totalStat)

    writer.name("placeOfBirth")
    com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.placeOfBirth)

    writer.name("countryOfBirth")
    NameAdapter2.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.countryOfBirth)

    writer.name("trophies")
    TournamentAdapter5.obj().list().toJson(writer, customScalarAdapters, value.trophies)

    writer.name("careersGroup")
    ClubListAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.careersGroup)
  }
}
