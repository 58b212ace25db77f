/*
 * Reads an object's "__typename" and, when that type matches TagPersonExtra, reads the same object
 * again through PersonAdapter into onTagPersonExtra. Writing emits the type name first.
 * PersonAdapter then adds its fields to the same JSON object, so both parts share one set of keys.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes

object TagPersonOptionalAdapter : Adapter<TagPersonFullInfoFragment.Extra> {
  /**
   * Only the type name is picked out on the first pass. All other keys are left for PersonAdapter.
   */
  private val FIELD_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TagPersonFullInfoFragment.Extra {
    var typename: String? = null
    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without a type name the type condition cannot be evaluated, so reading fails here with an
    // IllegalStateException instead of through missingField.
    val __typename = typename ?: throw IllegalStateException("__typename was not found")
    return TagPersonFullInfoFragment.Extra(
      __typename = __typename,
      // The inline fragment is read only when the object is a TagPersonExtra
      onTagPersonExtra = if (possibleTypes("TagPersonExtra").evaluate(
          customScalarAdapters.falseVariables, __typename,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The first pass has already consumed the object's keys, so PersonAdapter needs the reader
        // back at the object's start. When the type does not match, no rewind happens and
        // onTagPersonExtra stays null.
        reader.rewind()
        PersonAdapter.fromJson(reader, customScalarAdapters)
      } else null
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: TagPersonFullInfoFragment.Extra) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // A null onTagPersonExtra writes only __typename.
    value.onTagPersonExtra?.let { PersonAdapter.toJson(writer, customScalarAdapters, it) }
  }
}
