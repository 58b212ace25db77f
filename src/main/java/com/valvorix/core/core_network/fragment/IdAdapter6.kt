/*
 * Converts StatTeamFragment.OnStatTeam, an object holding only a string id, between JSON and
 * Kotlin, and fails through missingField when no id is read.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object IdAdapter6 : Adapter<StatTeamFragment.OnStatTeam> {
  private val RESPONSE_NAMES: List<String> = listOf("id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StatTeamFragment.OnStatTeam {
    var id: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Any selectName result other than 0 ends the loop, which leaves id null if the key never
        // matched.
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // An empty string id is kept as it is; only a null id reaches missingField, which throws.
    return StatTeamFragment.OnStatTeam(
      id = id ?: missingField(reader, "id")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StatTeamFragment.OnStatTeam,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
