/*
 * Reads and writes FragmentWithTypenameModels.Reactions, which pairs the object's __typename with
 * a fragment that ReactionCountsAdapter parses from the same JSON object. The first pass picks out
 * only __typename, and the second pass gives the whole object to ReactionCountsAdapter.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TypenameFragmentAdapter15 : Adapter<FragmentWithTypenameModels.Reactions> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FragmentWithTypenameModels.Reactions {
    var typename_: String? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename_ = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // The same object is read a second time as the reactions fragment
    reader.rewind()
    // Runs after the rewind, so ReactionCountsAdapter starts at the object's first name and sees
    // every field, not just those left after the first loop.
    val reactionsFragment = ReactionCountsAdapter.fromJson(reader, customScalarAdapters)
    // __typename is checked only after both passes, so a missing one still throws through
    // missingField even when the fragment parsed.
    return FragmentWithTypenameModels.Reactions(__typename = typename_ ?: missingField(reader, "__typename"),
        reactionsFragment = reactionsFragment)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FragmentWithTypenameModels.Reactions
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, `value`.__typename)
    // No new object is opened here, so the fragment's fields land in the same JSON object right
    // after __typename.
    ReactionCountsAdapter.toJson(writer, customScalarAdapters, value.reactionsFragment)
  }
}
