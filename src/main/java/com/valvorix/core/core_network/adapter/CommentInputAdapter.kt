/*
 * Writes the variables of a PostsByIdQuery as JSON name/value pairs into an object the caller has
 * already opened on the JsonWriter. The id, childrenCount and commentsForLoad fields are always
 * written. The language, childrenCursor and superTagForComments fields are Optional and are
 * written only when Present. An Absent value leaves its key out entirely, while Present(null)
 * writes an explicit JSON null.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.valvorix.core.core_network.PostsByIdQuery
import com.valvorix.core.core_network.type.adapter.LanguageAdapter

object CommentInputAdapter {
  fun toJson(writer: JsonWriter, `value`: PostsByIdQuery, customScalarAdapters: CustomScalarAdapters, withDefaults: kotlin.Boolean) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    // The enum adapter is wrapped in nullable() and then present(), so Present(null) comes out as
    // null. Absent never reaches it because of this check.
    if (value.language is Optional.Present) {
      writer.name("language")
      LanguageAdapter.nullable().present().toJson(writer, customScalarAdapters, value.language)
    }
    if (value.childrenCursor is Optional.Present) {
      writer.name("childrenCursor")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.childrenCursor)
    }
    // Counts go through IntAdapter with no range check, so zero or negative values are sent
    // unchanged.
    writer.name("childrenCount")
    IntAdapter.toJson(writer, customScalarAdapters, value.childrenCount)
    writer.name("commentsForLoad")
    IntAdapter.toJson(writer, customScalarAdapters, value.commentsForLoad)
    if (value.superTagForComments is Optional.Present) {
      writer.name("superTagForComments")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.superTagForComments)
    }
  }
}
