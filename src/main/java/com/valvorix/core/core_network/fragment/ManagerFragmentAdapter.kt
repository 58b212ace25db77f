/*
 * Reads and writes MatchSquadTeamFragment.StartingLineup, whose own fields sit beside the fields
 * of a spread fragment handled by SquadAdapter. fromJson first picks out __typename, previous and
 * manager, then rewinds so that SquadAdapter parses the same object a second time. toJson writes
 * the three own fields and then lets SquadAdapter add its keys to the same open object, without a
 * name of its own.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object ManagerFragmentAdapter : Adapter<MatchSquadTeamFragment.StartingLineup> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename",
    "previous",
    "manager"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchSquadTeamFragment.StartingLineup {
    var typename: kotlin.String? = null
    var previous: kotlin.Boolean? = null
    var manager: Manager? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> previous = BooleanAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) buffers the nested object, and nullable() accepts a JSON null. manager is
        // never passed to missingField, so a missing key also leaves it null.
        2 -> manager = TypedFragmentWithStatAdapter.obj(true).nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }

    // The fragment adapter reads the same object again from its start
    reader.rewind()
    // The first loop consumed every key, so without the rewind SquadAdapter would start at the end
    // of the object and find none of its fields.
    val matchSquadLineUpListFragment = SquadAdapter.fromJson(reader, customScalarAdapters)

    if (typename == null) missingField(reader, "__typename")

    if (previous == null) missingField(reader, "previous")

    return MatchSquadTeamFragment.StartingLineup(
      typename = typename,
      previous = previous,
      manager = manager,
      matchSquadLineUpListFragment = matchSquadLineUpListFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchSquadTeamFragment.StartingLineup) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    writer.name("previous")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.previous)
    writer.name("manager")
    TypedFragmentWithStatAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.manager)
    SquadAdapter.toJson(writer, customScalarAdapters, value.matchSquadLineUpListFragment)
  }
}
