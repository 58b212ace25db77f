/*
 * Serializes the variables of a FootballTeamTagNewsFeedQuery into a JSON object the caller has
 * already opened. teamId, pageSize and tagId are always written, and language only when it is set.
 * No beginObject or endObject is called here, so the caller opens and closes the object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.valvorix.core.core_network.FootballTeamTagNewsFeedQuery
import com.valvorix.core.core_network.type.adapter.HruSearchInputAdapter
import com.valvorix.core.core_network.type.adapter.LanguageAdapter

object TeamPageVariablesWriter {
  fun writeVariables(
    writer: JsonWriter,
    value: FootballTeamTagNewsFeedQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
        writer.name("teamId")
    StringAdapter.toJson(writer, customScalarAdapters, value.teamId)

    writer.name("pageSize")
    IntAdapter.toJson(writer, customScalarAdapters, value.pageSize)

    writer.name("tagId")
    // tagId is a nested object, and obj() adds its braces around HruSearchInputAdapter's fields.
    HruSearchInputAdapter.obj().toJson(writer, customScalarAdapters, value.tagId)

    // The language is only written when it was set
    if (value.language is Optional.Present) {
        writer.name("language")
      // present() unwraps the Optional, and nullable() lets Optional.Present(null) go out as an
      // explicit JSON null instead of being dropped.
      LanguageAdapter.nullable().present().toJson(writer, customScalarAdapters, value.language)
    }
  }
}
