/*
 * Converts an ItemExtra, an object whose kind is named by __typename, between JSON and its model.
 * Reading first scans for __typename only, then checks through possibleTypes whether the object is
 * a TagTeamExtra. If it is, the reader is rewound and LocationAdapter reads the same object again
 * into tagTeamExtra. Writing emits __typename and, when tagTeamExtra is set, LocationAdapter's
 * fields into the same JSON object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes
import com.valvorix.core.core_network.GetTagTeamHeaderDataByIdQuery.ItemExtra
import com.valvorix.core.core_network.GetTagTeamHeaderDataByIdQuery.TagTeamExtra

object TagTeamExtraAdapter : Adapter<ItemExtra> {
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ItemExtra,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // LocationAdapter writes into the open object right after __typename, with no nested key. When
    // tagTeamExtra is null, only __typename is written.
    if(value.tagTeamExtra != null) { LocationAdapter.toJson(writer, customScalarAdapters,
        value.tagTeamExtra) }
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ItemExtra {
    var tagTeamExtra: TagTeamExtra? = null
    var typename: String? = null
    while(true) {
      when(reader.selectName(responseNames)) {
        // Only __typename is captured in this pass, and any other fields are left for the type
        // check below.
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    var tagTeamExtra_condition: Boolean
    // An absent __typename throws IllegalStateException here, before any type check, instead of
    // going through missingField.
    if (typename == null) throw IllegalStateException("__typename was not found")
    // The do/while(false) runs once and gives break a block to leave. Here it holds a single type
    // check.
    do {
      // The TagTeamExtra fields are only read when the typename matches
      tagTeamExtra_condition = possibleTypes("TagTeamExtra").evaluate(
              customScalarAdapters.falseVariables, typename,
              customScalarAdapters.deferredFragmentIdentifiers, null)
      // When typename names some other type, the condition is false and tagTeamExtra stays null in
      // the result.
      if(tagTeamExtra_condition) {
        // Goes back to the start of the object, because the first loop has already consumed it.
        reader.rewind()
        // tagTeamExtra is still null at this point, so LocationAdapter always runs when the
        // condition holds.
        tagTeamExtra = tagTeamExtra?: LocationAdapter.fromJson(reader, customScalarAdapters)
      }
      break
    } while(false)
    return ItemExtra(
      __typename = typename,
      tagTeamExtra = tagTeamExtra
    )
  }

  private val responseNames: List<String> = listOf("__typename")
}
