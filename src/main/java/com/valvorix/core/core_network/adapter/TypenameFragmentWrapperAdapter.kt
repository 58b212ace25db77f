/*
 * Converts GetPlayersFullRankStatsQuery.RankingPlayerStat, whose only direct field is __typename
 * and whose other content belongs to a players stat fragment. fromJson reads __typename, rewinds
 * to the start of the object, and gives it to StatRankingItemsAdapter for playersStatFragment.
 * toJson writes __typename and then the fragment's fields with no name in between, so both share
 * one object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetPlayersFullRankStatsQuery
import com.valvorix.core.core_network.fragment.StatRankingItemsAdapter

public object TypenameFragmentWrapperAdapter : Adapter<GetPlayersFullRankStatsQuery.RankingPlayerStat>
    {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetPlayersFullRankStatsQuery.RankingPlayerStat {
    var __typename_: String? = null

    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename_ = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Go back to the start of the object so the fragment adapter reads it again
    reader.rewind()
    // rewind only works on a reader that can go back over this object, so this adapter relies on
    // its caller passing a reader that has buffered it.
    val playersStatFragment = StatRankingItemsAdapter.fromJson(reader, customScalarAdapters)
    val __typename = __typename_
    if (__typename == null) {
      missingField(reader, "__typename")
    }
    return GetPlayersFullRankStatsQuery.RankingPlayerStat(
      __typename = __typename,
      playersStatFragment = playersStatFragment
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetPlayersFullRankStatsQuery.RankingPlayerStat,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    StatRankingItemsAdapter.toJson(writer, customScalarAdapters, value.playersStatFragment)
  }

  private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
