/*
 * Reads and writes an avatar object whose only member is the string under the JSON key "main"; the
 * model names that value avatar.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTeamLineUpLoanPlayersQuery

object MainAdapter8 : Adapter<GetTeamLineUpLoanPlayersQuery.Avatar> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamLineUpLoanPlayersQuery.Avatar {
    var avatar: String? = null

    while(true) {
      when (reader.selectName(NAMES)) {
        0 -> avatar = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The error names the JSON key "main", not the model's avatar; missingField throws, so the
    // model is built only when the string was present.
    if (avatar == null) {
      missingField(reader, "main")
    }
    return GetTeamLineUpLoanPlayersQuery.Avatar(
      avatar = avatar
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetTeamLineUpLoanPlayersQuery.Avatar,
  ) {
    writer.name("main")
    StringAdapter.toJson(writer, customScalarAdapters, value.avatar)
  }

  private val NAMES: List<String> = listOf("main")
}
