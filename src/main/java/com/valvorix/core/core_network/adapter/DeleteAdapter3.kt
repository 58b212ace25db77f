/*
 * Converts the CommentsMutations object of a DeleteCommentMutation response between JSON and its
 * model. Its only field, delete, is handed to IdInputAdapter16, wrapped as a nested object that
 * may be null.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.DeleteCommentMutation

object DeleteAdapter3 : Adapter<DeleteCommentMutation.CommentsMutations> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DeleteCommentMutation.CommentsMutations {
    // Starts null and stays null unless a delete key is read.
    var delete: DeleteCommentMutation.Delete? = null
    while(true) {
      // selectName yields 0 for delete, and any other result ends the loop.
      when(reader.selectName(responseNames)) {
        // The nullable() wrapper lets a JSON null here become a null delete.
        0 -> delete = IdInputAdapter16.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // There is no missingField check, so an absent delete key also gives null instead of an error.
    return DeleteCommentMutation.CommentsMutations(
      delete = delete
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DeleteCommentMutation.CommentsMutations,
  ) {
    writer.name("delete")
    // Writes a JSON null when value.delete is null.
    IdInputAdapter16.obj().nullable().toJson(writer, customScalarAdapters, value.delete)
  }

  private val responseNames: List<String> = listOf("delete")
}
