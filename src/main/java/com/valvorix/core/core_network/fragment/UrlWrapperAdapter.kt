/*
 * Converts MatchTeamLiteDataFragment.Logo to and from a JSON object whose only field, "url", may
 * hold any JSON value and is read and written through AnyAdapter.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

internal object UrlWrapperAdapter: com.apollographql.apollo.api.Adapter<MatchTeamLiteDataFragment.Logo> {
  private val RESPONSE_NAMES: List<String> = listOf("url")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchTeamLiteDataFragment.Logo {
    var url: kotlin.Any? = null

    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> url = AnyAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // If no "url" key was matched, url is still null and missingField throws instead of building
    // the Logo; past this point url is non-null.
    if (url == null) {
      com.apollographql.apollo.api.missingField(reader, "url")
    }

    return MatchTeamLiteDataFragment.Logo(
      url = url
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: MatchTeamLiteDataFragment.Logo
  ) {
    writer.name("url")
    AnyAdapter.toJson(writer, customScalarAdapters, value.url)
  }
}
