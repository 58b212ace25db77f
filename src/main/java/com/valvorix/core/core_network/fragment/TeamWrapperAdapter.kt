/*
 * Reads and writes a Home as a JSON object with one optional key, team, parsed by
 * TypedMatchFragmentAdapter into a MatchTeamsNextMatchFragment.HomeTeam. An absent or null team
 * gives Home(team = null).
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

internal object TeamWrapperAdapter : com.apollographql.apollo.api.Adapter<Home> {
  private val RESPONSE_NAMES: List<String> = listOf("team")

  override fun fromJson(reader: JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): Home {
    var team: MatchTeamsNextMatchFragment.HomeTeam? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) selects the buffered form of the object adapter. toJson passes the same flag,
        // so both directions use the same wrapper.
        0 -> team = TypedMatchFragmentAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return Home(
        team = team
    )
  }

  override fun toJson(
    writer: com.apollographql.apollo.api.json.JsonWriter,
    customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
    value: Home
  ) {
    writer.name("team")
    TypedMatchFragmentAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.team)
  }
}
