/*
 * Converts GetMatchShortInfoQuery's Football, which has one nullable field "stat_match" handled by
 * MatchTabsAdapter. An absent or null key leaves statMatch null, and toJson always writes the key,
 * null included.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetMatchShortInfoQuery.Football
import com.valvorix.core.core_network.GetMatchShortInfoQuery.StatMatch

public object StatMatchDataAdapter : Adapter<Football> {
  private val RESPONSE_NAMES: List<String> = listOf("stat_match")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Football {
    var statMatch: StatMatch? = null

    while (true) {
      // The JSON name "stat_match" maps to the Kotlin property statMatch; selectName skips names
      // not in RESPONSE_NAMES.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 ->  statMatch = MatchTabsAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return Football(statMatch)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Football,
  ) {
    writer.name("stat_match")
    // nullable() writes JSON null when statMatch is null instead of calling MatchTabsAdapter.
    MatchTabsAdapter.obj().nullable().toJson(writer,
        customScalarAdapters, value.statMatch)
  }
}
