/*
 * Builds MatchEventsFragment.OnStatScoreChange from an object that has a __typename plus
 * score-change fields, in two passes over the same object. The first pass reads only __typename;
 * after the rewind, GoalEventAdapter reads the object from its start. toJson mirrors this by
 * writing __typename and then letting GoalEventAdapter add its keys into the same object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TypenameFragmentAdapter13 : Adapter<MatchEventsFragment.OnStatScoreChange> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchEventsFragment.OnStatScoreChange {
    var typename: String? = null
    // Only the index 0 result ("__typename") is handled; any other result ends this first pass.
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      typename = StringAdapter.fromJson(reader, customScalarAdapters)
    }
    // The fragment fields are read from the same object again
    reader.rewind()
    // rewind requires the object to be buffered, as obj(true) provides. Because the fragment is
    // parsed before the check below, a missing __typename fails only after GoalEventAdapter has
    // finished.
    val scoreChangeFragment = GoalEventAdapter.fromJson(reader, customScalarAdapters)
    if (typename == null) {
      missingField(reader, "__typename")
    }
    return MatchEventsFragment.OnStatScoreChange(
        typename = typename,
        scoreChangeFragment = scoreChangeFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MatchEventsFragment.OnStatScoreChange
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    // GoalEventAdapter writes its own keys next to __typename, with no wrapping key or nested
    // object.
    GoalEventAdapter.toJson(writer, customScalarAdapters, value.scoreChangeFragment)
  }

  private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
