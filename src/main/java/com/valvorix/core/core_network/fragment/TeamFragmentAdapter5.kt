/*
 * Reads and writes a team entry for the tournament information widget. fromJson fills id, name,
 * tag and logo by key index, requires id, name and logo, and leaves tag null when it is absent or
 * JSON null. toJson writes the four keys in that same order. The tag object is delegated to
 * IdAdapter4 and the logo object to MainFieldAdapter, both wrapped by obj() without the buffered
 * flag.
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

object TeamFragmentAdapter5 : Adapter<TournamentInformationWidgetFragment.Team> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TournamentInformationWidgetFragment.Team {
    var id: String? = null
    var name: String? = null
    var tag: TagFragment.Tag1? = null
    var logo: Logo? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        // tag is the only optional field here: nullable() turns a JSON null into a null tag.
        2 -> tag = IdAdapter4.obj().nullable().fromJson(reader, customScalarAdapters)
        // logo has no nullable() wrapper and is checked below, so a team without a logo key is
        // rejected.
        3 -> logo = MainFieldAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // missingField throws, so these three checks guarantee non-null id, name and logo for the
    // constructor.
    if (id == null) {
      missingField(reader, "id")
    }
    if (name == null) {
      missingField(reader, "name")
    }
    if (logo == null) {
      missingField(reader, "logo")
    }
    return TournamentInformationWidgetFragment.Team(
        id = id,
        name = name,
        tag = tag,
        logo = logo
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TournamentInformationWidgetFragment.Team
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("tag")
    // A null tag is still written under "tag", as an explicit JSON null.
    IdAdapter4.obj().nullable().toJson(writer, customScalarAdapters, value.tag)
    writer.name("logo")
    MainFieldAdapter.obj().toJson(writer, customScalarAdapters, value.logo)
  }

  /**
   * Indexes 0 to 3 here must line up with the when branches in fromJson.
   */
  private val RESPONSE_NAMES: List<String> = listOf("id", "name", "tag", "logo")
}
