/*
 * Turns the GetTeammatesQuery data object into Data and back by passing its single stat key
 * through FootballEntryAdapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeammatesQuery.Data
import com.valvorix.core.core_network.GetTeammatesQuery.Stat

object GetTeammatesDataAdapter : Adapter<Data> {
    private val RESPONSE_NAMES = listOf(
        "stat"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var stat: Stat? = null
        while(true) {
          // Any result other than 0 ends the loop, and this is its only exit. A repeated stat key
          // is parsed again, and the later value is kept.
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> stat = FootballEntryAdapter.obj().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // stat is non-null in Data, so if the key is absent, missingField throws instead of
        // returning a partial object.
        return Data(
          stat = stat ?: missingField(reader, "stat")
        )
      }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Data
    ) {
        writer.name("stat")
        FootballEntryAdapter.obj().toJson(writer, customScalarAdapters, value.stat)
      }
}
