/*
 * Writes the variables of MainFeedFirstLoadWithSportsQuery as JSON. The optional variables sport,
 * language, isMain and isMainInSection are written only when they are Optional.Present, so an
 * absent one produces no key at all. The two page sizes are required ints and are always written.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.valvorix.core.core_network.MainFeedFirstLoadWithSportsQuery
import com.valvorix.core.core_network.type.adapter.LanguageAdapter
import com.valvorix.core.core_network.type.adapter.SportIdAdapter

object SettingsInputAdapter2 {
  fun write(
    writer: JsonWriter,
    `value`: MainFeedFirstLoadWithSportsQuery,
    customScalarAdapters: CustomScalarAdapters,
    emitDefaults: Boolean,
  ) {
    val `$sport` = value.sport
    // A present value may still hold null, and nullable() writes it as JSON null, which differs
    // from leaving the key out; for sport, list() writes each element through SportIdAdapter.
    if (`$sport` is Optional.Present) {
      writer.name("sport")
      SportIdAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, `$sport`)
    }

    val `$language` = value.language
    if (`$language` is Optional.Present) {
      writer.name("language")
      LanguageAdapter.nullable().present().toJson(writer, customScalarAdapters,
          `$language`)
    }

    writer.name("postsPageSize")
    IntAdapter.toJson(writer, customScalarAdapters, value.postsPageSize)

    writer.name("newsPageSize")
    IntAdapter.toJson(writer, customScalarAdapters, value.newsPageSize)

    val `$isMain` = value.isMain
    if (`$isMain` is Optional.Present) {
      writer.name("isMain")
      // BooleanAdapter has no nullable() layer here, so a present isMain must hold a non-null
      // Boolean.
      BooleanAdapter.present().toJson(writer, customScalarAdapters, `$isMain`)
    }

    val `$isMainInSection` = value.isMainInSection
    if (`$isMainInSection` is Optional.Present) {
      writer.name("isMainInSection")
      BooleanAdapter.present().toJson(writer, customScalarAdapters,
          `$isMainInSection`)
    }
  }
}
