/*
 * Writes the variables of MainFeedFirstLoadQuery as JSON fields and has no reading counterpart.
 * Each Optional field is written only when it is Optional.Present, so an Absent value leaves its
 * key out entirely. The two page sizes are written unconditionally.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.valvorix.core.core_network.MainFeedFirstLoadQuery
import com.valvorix.core.core_network.type.adapter.LanguageAdapter
import com.valvorix.core.core_network.type.adapter.SportIdAdapter

object FeedFilterInputAdapter {
  public fun write(
    writer: JsonWriter,
    value: MainFeedFirstLoadQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // A Present value holding null still writes "sport": null, which differs from leaving the key
    // out. present() unwraps the Optional before the list adapter sees it.
    if (value.sport is Optional.Present) {
      writer.name("sport")
      SportIdAdapter.list().nullable().present().toJson(writer,
          customScalarAdapters, value.sport)
    }
    if (value.language is Optional.Present) {
      writer.name("language")
      LanguageAdapter.nullable().present().toJson(writer,
          customScalarAdapters, value.language)
    }
    // Both page sizes are plain Ints and are always written, so they must be set on every query
    // instance.
    writer.name("postsPageSize")
    IntAdapter.toJson(writer, customScalarAdapters, value.postsPageSize)
    writer.name("newsPageSize")
    IntAdapter.toJson(writer, customScalarAdapters, value.newsPageSize)
    // Same Present check as above; e.g. isMain = Optional.Present(false) writes "isMain": false,
    // while Optional.Absent writes nothing.
    if (value.isMain is Optional.Present) {
      writer.name("isMain")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.isMain)
    }
    if (value.isMainInSection is Optional.Present) {
      writer.name("isMainInSection")
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters,
          value.isMainInSection)
    }
  }
}
