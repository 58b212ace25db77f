/*
 * Handles the two nested levels of a cancel-reaction mutation result. RemoveAdapter maps
 * ReactionsMutations and its required remove field, and CancelReactionRemoveAdapter maps that
 * Remove, whose required object field goes to LikeCountAdapter3. Parsing flows from
 * ReactionsMutations to remove to object, and each level throws through missingField if its field
 * is absent or null. Writing follows the same chain, with each obj() wrapper supplying the braces
 * around the nested fields.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.CancelReactionMutation
import com.valvorix.core.core_network.CancelReactionMutation.LikeCountObject
import com.valvorix.core.core_network.CancelReactionMutation.Remove

object RemoveAdapter : Adapter<CancelReactionMutation.ReactionsMutations> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancelReactionMutation.ReactionsMutations {
        var remove: CancelReactionMutation.Remove? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> remove = CancelReactionRemoveAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return CancelReactionMutation.ReactionsMutations(
            remove = remove ?: missingField(reader, "remove")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CancelReactionMutation.ReactionsMutations) {
        writer.name("remove")
        CancelReactionRemoveAdapter.obj().toJson(writer, customScalarAdapters, value.remove)
    }

    private val RESPONSE_NAMES: List<String> = listOf("remove")
}

object CancelReactionRemoveAdapter : Adapter<Remove> {

  private val RESPONSE_NAMES = listOf("object")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Remove {
    // The Kotlin variable is _object because object is a reserved word, while the JSON key read
    // and written stays object.
    var _object: LikeCountObject? = null
    loop@while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _object = LikeCountAdapter3.obj().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return Remove(
      _object = _object
      ?: missingField(reader, "object")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Remove
  ) {
    writeObject(writer, customScalarAdapters, value)
  }

  /**
   * toJson calls this public function. It writes only the object field and leaves the braces to
   * whatever obj() wrapper encloses this adapter.
   */
  fun writeObject(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      `value`: Remove) {
    writer.name("object")
    LikeCountAdapter3.obj().toJson(writer, customScalarAdapters, value._object)
  }
}
