/*
 * Writes the three GetTagCustomTabContentQuery variables, tagId, tabHru and language, as JSON
 * fields in that order. None of them has an Optional check, so all three are written on every
 * call.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetTagCustomTabContentQuery
import com.valvorix.core.core_network.type.adapter.LanguageAdapter

public object TagInputAdapter {
  public fun writeInput(
    writer: JsonWriter,
    `value`: GetTagCustomTabContentQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("tagId")
    StringAdapter.toJson(writer, customScalarAdapters, value.tagId)
    writer.name("tabHru")
    StringAdapter.toJson(writer, customScalarAdapters, value.tabHru)
    writer.name("language")
    // language is written through LanguageAdapter directly, without nullable().
    LanguageAdapter.toJson(writer, customScalarAdapters, value.language)
    }
}
