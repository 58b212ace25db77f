/*
 * Converts a bracket match's home entry between JSON and BracketMatchFragment.Home. Reading takes
 * "__typename", rewinds, and passes the same JSON object to TeamInfoAdapter4 for the
 * PairTeamFragment fields. Writing does the same in reverse, putting "__typename" and the
 * fragment's fields into one object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object CustomTabAdapter: Adapter<BracketMatchFragment.Home> {

  private val RESPONSE_FIELDS = listOf(
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BracketMatchFragment.Home {
    var _typename: String? = null
    while(true) {
      // The loop ends when selectName returns anything other than 0, which is the index of
      // "__typename" in RESPONSE_FIELDS.
      when (reader.selectName(RESPONSE_FIELDS)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Read the same object again for the fragment's fields
    reader.rewind()
    // Because of the rewind, TeamInfoAdapter4 starts at the object's first key and not at the
    // point where the loop above stopped.
    val _readForpairTeamFragment: PairTeamFragment = TeamInfoAdapter4.fromJson(reader, customScalarAdapters)
    // If "__typename" is absent, missingField throws and no Home is built.
    return BracketMatchFragment.Home(
      __typename = _typename ?: missingField(reader, "__typename"),
      pairTeamFragment = _readForpairTeamFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: BracketMatchFragment.Home,
  ) {

    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // This adapter opens no object of its own, so the fragment's keys are written at the same
    // level as "__typename".
    TeamInfoAdapter4.toJson(writer, customScalarAdapters, value.pairTeamFragment)
  }
}
