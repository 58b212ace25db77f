/*
 * Maps LastMatchResultFragment to and from JSON. match is a required nested object read through
 * IdScheduledAtAdapter, and result is an optional StatResult that may be null or absent.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.type.StatResult
import com.valvorix.core.core_network.type.adapter.StatResultAdapter

object MatchResultFragmentAdapter : Adapter<LastMatchResultFragment> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "match",
    "result"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LastMatchResultFragment {
    var match: Match? = null
    var result: StatResult? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> match = IdScheduledAtAdapter.obj().fromJson(reader, customScalarAdapters)
        // result is not passed to missingField below, so an object with no result key still
        // decodes, with result left null.
        1 -> result = StatResultAdapter.nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    if (match == null) missingField(reader, "match")

    return LastMatchResultFragment(
      match = match,
      result = result
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LastMatchResultFragment) {
    writer.name("match")
    // toJson always writes both keys, so a null result comes out as an explicit JSON null rather
    // than an omitted key.
    IdScheduledAtAdapter.obj().toJson(writer, customScalarAdapters, value.match)
    writer.name("result")
    StatResultAdapter.nullable().toJson(writer, customScalarAdapters, value.result)
  }
}
