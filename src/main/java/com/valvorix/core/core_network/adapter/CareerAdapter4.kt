/*
 * Converts between JSON and MarketValuePlayerEntry, whose only field, career, may be absent or
 * null. fromJson reads the keys listed in FIELD_NAMES and passes the career object to
 * TypenameFragmentAdapter6. toJson writes the same key back through that same wrapped adapter, so
 * both directions use one nested shape.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTournamentCostTabDataQuery.CareerByMarketValue
import com.valvorix.core.core_network.GetTournamentCostTabDataQuery.MarketValuePlayerEntry

object CareerAdapter4 : Adapter<MarketValuePlayerEntry> {
    private val FIELD_NAMES = listOf("career")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MarketValuePlayerEntry {
        var career: CareerByMarketValue? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // obj(true) buffers the whole career object before TypenameFragmentAdapter6 reads
                // it, and nullable() turns a JSON null into null. If the key never appears, career
                // stays null and no error is raised.
                0 -> career = TypenameFragmentAdapter6.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return MarketValuePlayerEntry(
            career = career
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MarketValuePlayerEntry) {
        writer.name("career")
        // Always writes the "career" key, even when the value is null, because nullable() emits a
        // JSON null.
        TypenameFragmentAdapter6.obj(true).nullable().toJson(writer, customScalarAdapters, value.career)
    }
}
