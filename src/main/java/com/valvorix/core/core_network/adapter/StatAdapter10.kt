/*
 * Builds the top-level Data of GeTournamentTransferWindowsQuery from the response JSON and writes
 * it back. Its only field, stat, is a required nested object handled by FootballDataAdapter3
 * wrapped in obj(). fromJson loops over the keys, delegates when it meets stat, and throws through
 * missingField if that key never came. toJson emits the stat key and passes the nested value to
 * the same wrapped adapter, so both directions use one field layout.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GeTournamentTransferWindowsQuery

internal object StatAdapter10 : Adapter<GeTournamentTransferWindowsQuery.Data> {
    private val RESPONSE_NAMES = listOf("stat")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GeTournamentTransferWindowsQuery.Data {
        var stat: GeTournamentTransferWindowsQuery.Stat? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> stat = FootballDataAdapter3.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        if (stat == null) {
            missingField(reader, "stat")
        }

        return GeTournamentTransferWindowsQuery.Data(
          stat = stat
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GeTournamentTransferWindowsQuery.Data) {
        writer.name("stat")
        FootballDataAdapter3.obj().toJson(writer, customScalarAdapters, value.stat)
    }
}
