/*
 * Reads and writes the Data of GetShortTournamentListByCountryIdQuery, a JSON object whose only
 * required key is stat. ShortTournamentListStatAdapter handles the nested object inside obj(), and
 * toJson writes the same key through the same wrapped adapter, so fromJson can read the output
 * back.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetShortTournamentListByCountryIdQuery.Data
import com.valvorix.core.core_network.GetShortTournamentListByCountryIdQuery.Stat

object StatsWrapperAdapter2 : Adapter<Data> {
    private val RESPONSE_NAMES = listOf("stat")

    /**
     * The single stat object is parsed by ShortTournamentListStatAdapter, and unknown keys end the loop.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var stat: Stat? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> stat = ShortTournamentListStatAdapter.obj()
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField throws instead of returning, so a stat that is still null after the loop
        // never reaches the Data constructor.
        if (stat == null) {
            missingField(reader, "stat")
        }
        return Data(
        stat = stat
    )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("stat")
        ShortTournamentListStatAdapter.obj()
            .toJson(writer, customScalarAdapters, value.stat)
    }
}
