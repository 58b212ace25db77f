/*
 * Writes the two variables of GetCommentsSuperTagsQuery, objectClass through ObjectClassAdapter
 * and objectId as a string, with no reading side.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetCommentsSuperTagsQuery
import com.valvorix.core.core_network.type.adapter.ObjectClassAdapter

public object ObjectIdInputAdapter {
  public fun write(
    writer: JsonWriter,
    `value`: GetCommentsSuperTagsQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Both fields are written every time, with no Optional check.
    writer.name("objectClass")
    ObjectClassAdapter.toJson(writer, customScalarAdapters, value.objectClass)
    writer.name("objectId")
    StringAdapter.toJson(writer, customScalarAdapters, value.objectId)
  }
}
