/*
 * Converts TeamFullInfoFragment to and from a team object holding id, name, type, a tag and a home
 * tournament. fromJson collects fields by index, requires the three strings, and leaves tag and
 * homeTournament null when they are absent or null. toJson writes the five names back in the same
 * order.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

public object TournamentFragmentAdapter2 : Adapter<TeamFullInfoFragment> {
  private val FIELD_NAMES: List<String> = listOf("id", "name", "type", "tag", "homeTournament")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TeamFullInfoFragment {
    var id: String? = null
    var name: String? = null
    var type: String? = null
    var tag: TeamFullInfoFragment.Tag? = null
    var homeTournament: HomeTournament? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
        // tag is read through obj(true), which buffers the nested object first, while
        // homeTournament below uses an unbuffered obj().
        3 -> tag = ThreadCommentAdapter.obj(
            true).nullable().fromJson(reader, customScalarAdapters)
        4 -> homeTournament = PlayerNameTagAdapter.obj(
            ).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Checks run in id, name, type order and missingField throws, so only the first absent field
    // is reported; a team object holding only name fails on id.
    if (id == null) {
      missingField(reader, "id")
    }
    if (name == null) {
      missingField(reader, "name")
    }
    if (type == null) {
      missingField(reader, "type")
    }
    return TeamFullInfoFragment(
      id = id,
      name = name,
      type = type,
      tag = tag,
      homeTournament = homeTournament
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TeamFullInfoFragment,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("type")
    StringAdapter.toJson(writer, customScalarAdapters, value.type)
    // A missing tag is written as null rather than skipped, so every output object carries all
    // five keys.
    writer.name("tag")
    ThreadCommentAdapter.obj(
        true).nullable().toJson(writer, customScalarAdapters, value.tag)
    writer.name("homeTournament")
    PlayerNameTagAdapter.obj(
        ).nullable().toJson(writer, customScalarAdapters, value.homeTournament)
  }
}
