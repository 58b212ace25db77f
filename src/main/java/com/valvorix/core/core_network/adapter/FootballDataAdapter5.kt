/*
 * Converts Stat, an object with one required field "football", handing the nested object to
 * StatMatchesDataAdapter in both directions. fromJson throws through missingField when the key is
 * absent. toJson writes the key first and then lets the delegate write the value.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.IdSourceData.Football
import com.valvorix.core.core_network.IdSourceData.Stat

public object FootballDataAdapter5 : Adapter<Stat> {
  private val RESPONSE_NAMES: List<String> = listOf("football")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Stat {
    var football: Football? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj() is unbuffered here, so the delegate reads the nested object straight from the
        // stream.
        0 ->  football = StatMatchesDataAdapter.obj().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // football stays null only when the key never appeared in the object.
    return Stat(
      football = football ?: missingField(reader, "football")
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Stat,
  ) {
    writer.name("football")
    StatMatchesDataAdapter.obj().toJson(writer,
        customScalarAdapters, value.football)
  }
}
