/*
 * Maps MatchTournamentFragment.Logo to and from a JSON object {"url": value}, with the value kept
 * as Any and read and written through AnyAdapter on both sides.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

internal object UrlHolderAdapter: com.apollographql.apollo.api.Adapter<MatchTournamentFragment.Logo> {
  private val RESPONSE_NAMES: List<String> = listOf("url")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchTournamentFragment.Logo {
    var url: kotlin.Any? = null

    // Only index 0, "url", is stored; the loop ends on any other selectName result.
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> url = AnyAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // missingField throws, so a JSON object lacking "url" never produces a Logo.
    if (url == null) {
      com.apollographql.apollo.api.missingField(reader, "url")
    }

    return MatchTournamentFragment.Logo(
      url = url
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: MatchTournamentFragment.Logo
  ) {
    writer.name("url")
    AnyAdapter.toJson(writer, customScalarAdapters, value.url)
  }
}
