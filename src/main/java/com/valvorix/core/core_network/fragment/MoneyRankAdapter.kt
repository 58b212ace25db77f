/*
 * Decodes and encodes the country variant of StatMoneyInsightFragment: a money type enum, a
 * country object, and a rank alongside totalRanks. The enum goes through StatMoneyTypeAdapter, the
 * country through TeamRefAdapter and both integers through IntAdapter. All four keys are required
 * on read and are written back in the same order.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.type.StatMoneyType
import com.valvorix.core.core_network.type.adapter.StatMoneyTypeAdapter

object MoneyRankAdapter : Adapter<StatMoneyInsightFragment.OnStatMoneyPlayerInsightCountry> {
  /**
   * Index order here fixes the when branches: 0 is moneyType, 1 is country, 2 is rank and 3 is
   * totalRanks.
   */
  private val RESPONSE_NAMES: List<String> = listOf("moneyType", "country", "rank", "totalRanks")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatMoneyInsightFragment.OnStatMoneyPlayerInsightCountry {
    var moneyType: StatMoneyType? = null
    var country: MoneyPlayerInsight.Country? = null
    var rank: Int? = null
    var totalRanks: Int? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> moneyType = StatMoneyTypeAdapter.fromJson(reader, customScalarAdapters)
        // Unlike the other obj() calls shown here, this one passes true, which selects the
        // wrapper's buffered form. toJson passes the same flag, so both directions treat country
        // alike.
        1 -> country = TeamRefAdapter.obj(true).fromJson(reader, customScalarAdapters)
        // rank and totalRanks are each read and stored as given; no relation between the two is
        // checked here.
        2 -> rank = IntAdapter.fromJson(reader, customScalarAdapters)
        3 -> totalRanks = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Missing fields are checked in the order moneyType, country, rank, totalRanks, and the first
    // null one throws through missingField.
    return StatMoneyInsightFragment.OnStatMoneyPlayerInsightCountry(
      moneyType = moneyType ?: missingField(reader, "moneyType"),
      country = country ?: missingField(reader, "country"),
      rank = rank ?: missingField(reader, "rank"),
      totalRanks = totalRanks ?: missingField(reader, "totalRanks")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StatMoneyInsightFragment.OnStatMoneyPlayerInsightCountry,
  ) {
    writer.name("moneyType")
    StatMoneyTypeAdapter.toJson(writer, customScalarAdapters, value.moneyType)
    writer.name("country")
    TeamRefAdapter.obj(true).toJson(writer, customScalarAdapters, value.country)
    writer.name("rank")
    IntAdapter.toJson(writer, customScalarAdapters, value.rank)
    writer.name("totalRanks")
    IntAdapter.toJson(writer, customScalarAdapters, value.totalRanks)
  }
}
