/*
 * Converts PlayerFinancialInsightsFragment.OnStatMoneyPlayerInsightClub to and from JSON. fromJson
 * collects cost, clubInsightType and value by key, in any order, and then rejects the object if
 * any of them is absent. toJson writes the same three keys back in a fixed order. Neither method
 * opens or closes the enclosing JSON object, so the caller must already have placed the reader or
 * writer inside it.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.type.StatMoneyPlayerInsightClubType
import com.valvorix.core.core_network.type.adapter.StatMoneyPlayerInsightClubTypeAdapter

object ClubInsightCostAdapter : Adapter<PlayerFinancialInsightsFragment.OnStatMoneyPlayerInsightClub> {
  /**
   * Each key's position in this list is the number selectName returns for it, so any reordering
   * here must be matched in the when branches below.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "cost",
    "clubInsightType",
    "value"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerFinancialInsightsFragment.OnStatMoneyPlayerInsightClub {
    var cost: kotlin.Int? = null
    var clubInsightType: StatMoneyPlayerInsightClubType? = null
    var value: kotlin.Int? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> cost = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> clubInsightType = StatMoneyPlayerInsightClubTypeAdapter.fromJson(reader, customScalarAdapters)
        2 -> value = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // missingField returns Nothing, so after these checks all three locals are smart-cast to
    // non-null; when several keys are absent, the first one in this order is reported.
    if (cost == null) missingField(reader, "cost")

    if (clubInsightType == null) missingField(reader, "clubInsightType")

    if (value == null) missingField(reader, "value")

    return PlayerFinancialInsightsFragment.OnStatMoneyPlayerInsightClub(
      cost = cost,
      clubInsightType = clubInsightType,
      value = value
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: PlayerFinancialInsightsFragment.OnStatMoneyPlayerInsightClub) {
    writer.name("cost")
    IntAdapter.toJson(writer, customScalarAdapters, value.cost)
    writer.name("clubInsightType")
    StatMoneyPlayerInsightClubTypeAdapter.toJson(writer, customScalarAdapters, value.clubInsightType)
    writer.name("value")
    IntAdapter.toJson(writer, customScalarAdapters, value.value)
  }
}
