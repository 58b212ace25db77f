/*
 * Writes the MatchHomeTabDataQuery variables as JSON fields. matchId and languageID are written on
 * every call, while source and language are written only when their Optional is Present.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.valvorix.core.core_network.MatchHomeTabDataQuery
import com.valvorix.core.core_network.type.adapter.LanguageAdapter
import com.valvorix.core.core_network.type.adapter.LanguageIdAdapter
import com.valvorix.core.core_network.type.adapter.StatSourceListAdapter

public object MatchInputAdapter {
  public fun writeInput(
    writer: JsonWriter,
    `value`: MatchHomeTabDataQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("matchId")
    StringAdapter.toJson(writer, customScalarAdapters, value.matchId)
    // Optional variables are written only when present
    if(value.source is Optional.Present) {
      writer.name("source")
      // Optional.Absent leaves the key out entirely, while Optional.Present(null) writes source as
      // JSON null through nullable(); present() unwraps the Present value before writing it.
      StatSourceListAdapter.nullable().present().toJson(writer, customScalarAdapters, value.source)
    }
    if(value.language is Optional.Present) {
      writer.name("language")
      LanguageAdapter.nullable().present().toJson(writer, customScalarAdapters, value.language)
    }
    // languageID has no Optional check, so it is written even when language was skipped above.
    writer.name("languageID")
    LanguageIdAdapter.toJson(writer, customScalarAdapters, value.languageID)
    }
}
