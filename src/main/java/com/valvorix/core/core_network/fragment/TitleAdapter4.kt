/*
 * Converts a tournament information widget's title between JSON and
 * TournamentInformationWidgetFragment.Title through a single optional "defaultValue" string.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object TitleAdapter4: Adapter<TournamentInformationWidgetFragment.Title> {

  private val RESPONSE_FIELDS = listOf(
    "defaultValue"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TournamentInformationWidgetFragment.Title {
    var _defaultValue: String? = null
    while(true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        // NullableStringAdapter accepts JSON null here, so a null defaultValue is stored as null
        // and does not cause a failure.
        0 -> _defaultValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // There is no missingField check, so an absent "defaultValue" also produces a Title whose
    // value is null.
    return TournamentInformationWidgetFragment.Title(
      defaultValue = _defaultValue
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TournamentInformationWidgetFragment.Title,
  ) {
    // The key is always written, and it holds JSON null when there is no value.
    writer.name("defaultValue")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultValue)
  }
}
