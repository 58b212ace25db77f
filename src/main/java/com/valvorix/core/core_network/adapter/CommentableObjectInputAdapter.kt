/*
 * Serializes the variables of a CommentListQuery into JSON name/value pairs for an outgoing
 * request. It writes only pairs and never opens or closes an object, so the caller must have begun
 * the enclosing JSON object before calling write and must end it afterwards. The required values
 * are written on every call in a fixed order, while the cursors and superTag are written only when
 * they are present.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import com.valvorix.core.core_network.CommentListQuery
import com.valvorix.core.core_network.type.adapter.CommentsSortAdapter
import com.valvorix.core.core_network.type.adapter.ObjectClassAdapter

internal object CommentableObjectInputAdapter {
  fun write(
    writer: JsonWriter,
    value: CommentListQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("objectClass")
    ObjectClassAdapter.toJson(writer, customScalarAdapters, value.objectClass)
    writer.name("objectId")
    StringAdapter.toJson(writer, customScalarAdapters, value.objectId)
    writer.name("commentsCount")
    IntAdapter.toJson(writer, customScalarAdapters, value.commentsCount)
    // An Optional.Absent cursor leaves the key out entirely, whereas Optional.Present(null) writes
    // "commentsCursor": null. present() unwraps the Optional before the string adapter runs.
    if (value.commentsCursor is Optional.Present) {
      writer.name("commentsCursor")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.commentsCursor)
    }
    if (value.childrenCursor is Optional.Present) {
      writer.name("childrenCursor")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.childrenCursor)
    }
    writer.name("childrenCount")
    IntAdapter.toJson(writer, customScalarAdapters, value.childrenCount)
    writer.name("sort")
    CommentsSortAdapter.toJson(writer, customScalarAdapters, value.sort)
    // superTag follows the same rule, so an absent value produces no superTag key at all.
    if (value.superTag is Optional.Present) {
      writer.name("superTag")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.superTag)
    }
  }
}
