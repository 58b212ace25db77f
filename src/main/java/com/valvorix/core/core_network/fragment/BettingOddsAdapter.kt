/*
 * Converts the JSON of a betting-odds fragment into a MatchBettingOddsFragment and back, handing
 * each element of the bettingOdds list to BookmakerAdapter. Both methods work inside an object the
 * caller has already opened, so neither begins nor ends the object itself.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

public object BettingOddsAdapter : Adapter<MatchBettingOddsFragment> {
  private val RESPONSE_NAMES: List<String> = listOf("bettingOdds")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MatchBettingOddsFragment {
    var _bettingOdds: List<MatchBettingOddsFragment.BettingOdd>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // nullable() sits outside list(), so the list itself may be null while its elements may
        // not; an absent key also leaves null, because there is no missingField check.
        0 -> _bettingOdds =
            BookmakerAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return MatchBettingOddsFragment(
      bettingOdds = _bettingOdds
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MatchBettingOddsFragment
  ) {
    writer.name("bettingOdds")
    BookmakerAdapter.obj().list().nullable().toJson(writer, customScalarAdapters,
        value.bettingOdds)
  }
}
