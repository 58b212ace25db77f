/*
 * Parses and writes the top-level Data of the squad statistics query, whose one required field
 * "stat" is an object handed to FootballDataAdapter9.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamSquadStatisticsQuery

object StatHolderAdapter5 : Adapter<GetTeamSquadStatisticsQuery.Data> {

    private val RESPONSE_NAMES = listOf("stat")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamSquadStatisticsQuery.Data {
        var stat: GetTeamSquadStatisticsQuery.Stat? = null

        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // obj() opens and closes the nested object around FootballDataAdapter9, so that
            // adapter sees only the object's own fields.
            0 -> stat = FootballDataAdapter9.obj().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        // There is no nullable() on this field, so a response without "stat" fails through
        // missingField.
        return GetTeamSquadStatisticsQuery.Data(
            stat = stat ?: missingField(reader, "stat")
        )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetTeamSquadStatisticsQuery.Data
    ) {

        writer.name("stat")
        FootballDataAdapter9.obj().toJson(writer, customScalarAdapters, value.stat)
    }
}
