/*
 * Reads and writes GetPersonCostTabDataQuery.StatPlayer, an object that mixes its own fields with
 * those of a fragment. fromJson first scans the object for the six listed fields, then rewinds and
 * hands the whole object to PlayerFragmentAdapter7. As a result, the same JSON feeds both the
 * direct fields and playerInformationFragment. Only __typename and fieldPosition are required; the
 * club, the money stat and the two EUR amounts may be null. toJson writes the direct fields and
 * then lets the fragment adapter add its fields to the same object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetPersonCostTabDataQuery
import com.valvorix.core.core_network.type.Position
import com.valvorix.core.core_network.type.adapter.PositionAdapter
import com.valvorix.core.core_network.fragment.PlayerFragmentAdapter7

public object PlayerFieldAdapter : Adapter<GetPersonCostTabDataQuery.StatPlayer> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetPersonCostTabDataQuery.StatPlayer {
    var __typename_: String? = null
    var fieldPosition_: Position? = null
    var currentClub_: GetPersonCostTabDataQuery.CurrentClub? = null
    var moneyStat_: GetPersonCostTabDataQuery.MoneyStat? = null
    var annualGrossEUR_: Int? = null
    var marketValueEUR_: Int? = null

    while(true) {
      // Branch numbers follow the order of RESPONSE_NAMES, and any other result ends the scan.
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename_ = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> fieldPosition_ = PositionAdapter.fromJson(reader, customScalarAdapters)
        // nullable() turns a JSON null into a null currentClub instead of a failure, and moneyStat
        // below works the same way.
        2 -> currentClub_ = HomeTournamentAdapter2.obj().nullable().fromJson(reader,
            customScalarAdapters)
        3 -> moneyStat_ = TournamentInsightsAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        // Both EUR amounts go through NullableIntAdapter, so a null stays null and is not checked
        // later.
        4 -> annualGrossEUR_ = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        5 -> marketValueEUR_ = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Go back to the start of the object so the fragment adapter reads it again
    reader.rewind()
    // This read runs after the rewind, so it sees the object from its start. Rewinding needs a
    // reader that can go back over this object, so the caller must supply one, for example through
    // obj(true).
    val playerInformationFragment = PlayerFragmentAdapter7.fromJson(reader, customScalarAdapters)
    val __typename = __typename_
    if (__typename == null) {
      missingField(reader, "__typename")
    }
    val fieldPosition = fieldPosition_
    if (fieldPosition == null) {
      missingField(reader, "fieldPosition")
    }
    return GetPersonCostTabDataQuery.StatPlayer(
      typename = __typename,
      fieldPosition = fieldPosition,
      currentClub = currentClub_,
      moneyStat = moneyStat_,
      annualGrossEUR = annualGrossEUR_,
      marketValueEUR = marketValueEUR_,
      playerInformationFragment = playerInformationFragment
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetPersonCostTabDataQuery.StatPlayer,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    writer.name("fieldPosition")
    PositionAdapter.toJson(writer, customScalarAdapters, value.fieldPosition)
    writer.name("currentClub")
    HomeTournamentAdapter2.obj().nullable().toJson(writer, customScalarAdapters,
        value.currentClub)
    writer.name("moneyStat")
    TournamentInsightsAdapter.obj().nullable().toJson(writer, customScalarAdapters,
        value.moneyStat)
    writer.name("annualGrossEUR")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.annualGrossEUR)
    writer.name("marketValueEUR")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.marketValueEUR)
    // No name is written before this call, so the fragment's fields land in the same object after
    // marketValueEUR.
    PlayerFragmentAdapter7.toJson(writer, customScalarAdapters, value.playerInformationFragment)
  }

  private val RESPONSE_NAMES: List<String> = listOf("__typename", "fieldPosition", "currentClub",
      "moneyStat", "annualGrossEUR", "marketValueEUR")
}
