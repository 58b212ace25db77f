/*
 * Reads and writes TeamShortInformationWidgetFragment.Roster: a required role string and an
 * optional career object parsed by PlayerAdapter2. fromJson records each field as its name comes
 * up and builds the Roster when selectName finds no more listed names; toJson writes role, then
 * career.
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

object RoleCareerAdapter : Adapter<TeamShortInformationWidgetFragment.Roster> {
  private val RESPONSE_NAMES: List<String> = listOf(
      "role",
      "career"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TeamShortInformationWidgetFragment.Roster {
    var role: String? = null
    var career: Career? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> role = StringAdapter.fromJson(reader, customScalarAdapters)
        // obj() wraps PlayerAdapter2 with the object's opening and closing, and nullable() lets a
        // JSON null through. Career therefore stays null both when absent and when null; only role
        // is required.
        1 -> career =
            PlayerAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> return TeamShortInformationWidgetFragment.Roster(
            role = role ?: missingField(reader, "role"),
            career = career
        )
      }
    }
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TeamShortInformationWidgetFragment.Roster
  ) {
    writer.name("role")
    StringAdapter.toJson(writer, customScalarAdapters, value.role)
    writer.name("career")
    PlayerAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.career)
  }
}
