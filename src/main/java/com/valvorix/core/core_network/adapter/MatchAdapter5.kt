/*
 * Maps GetPlayerLastMatchStatInfoQuery.LastMatch to and from JSON; its one field, match, is
 * optional and goes through TypenameFragmentAdapter46 inside the obj(true) wrapper, with
 * nullable() mapping a JSON null to a null match.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetPlayerLastMatchStatInfoQuery

object MatchAdapter5 : Adapter<GetPlayerLastMatchStatInfoQuery.LastMatch> {
  private val FIELD_NAMES = listOf("match")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPlayerLastMatchStatInfoQuery.LastMatch {
    var _match: GetPlayerLastMatchStatInfoQuery.Match? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // obj(true) reads the nested object in buffered form, which an inner adapter needs if it
        // rewinds the reader.
        0 -> _match = TypenameFragmentAdapter46.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // There is no missingField check here, so an absent or null match key both give a LastMatch
    // with match = null.
    return GetPlayerLastMatchStatInfoQuery.LastMatch(
      match = _match
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPlayerLastMatchStatInfoQuery.LastMatch) {
    writer.name("match")
    TypenameFragmentAdapter46.obj(true).nullable().toJson(writer, customScalarAdapters, value.match)
  }
}
