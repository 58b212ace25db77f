/*
 * Converts the object holding the single required "create" field between JSON and
 * CommentsMutations. fromJson scans the fields and hands "create" to TypedFragmentAdapter3. toJson
 * writes the same field back through that adapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.CreateCommentMutation.CommentsMutations
import com.valvorix.core.core_network.CreateCommentMutation.Create

public object CreateDataAdapter : Adapter<CommentsMutations> {
  private val RESPONSE_NAMES: List<String> = listOf("create")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CommentsMutations {
    var create: Create? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the nested object first, so the delegate can rewind over it if it has
        // to read it more than once.
        0 ->  create = TypedFragmentAdapter3.obj(true).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // If "create" never appeared, create is still null and missingField throws instead of building
    // a partial result.
    return CommentsMutations(
      create = create ?: missingField(reader, "create")
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CommentsMutations,
  ) {
    writer.name("create")
    TypedFragmentAdapter3.obj(true).toJson(writer,
        customScalarAdapters, value.create)
  }
}
