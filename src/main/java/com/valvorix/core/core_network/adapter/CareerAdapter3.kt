/*
 * Converts the JSON object for an AnnualGrossPlayerEntry, which holds a single optional "career"
 * field, to and from its Kotlin class. Reading scans names with selectName and passes the "career"
 * value to TeamTypenameFragmentAdapter through a buffered wrapper that tolerates null. Writing
 * emits the same key through the same wrapper.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTournamentCostTabDataQuery.AnnualGrossPlayerEntry
import com.valvorix.core.core_network.GetTournamentCostTabDataQuery.CareerByAnnualGross

object CareerAdapter3 : Adapter<AnnualGrossPlayerEntry> {
    private val RESPONSE_NAMES = listOf("career")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnnualGrossPlayerEntry {
        var _career: CareerByAnnualGross? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers the nested object so that the inner adapter can read it more
                // than once; nullable() turns a JSON null into a Kotlin null.
                0 -> _career = TeamTypenameFragmentAdapter.obj(true).nullable()
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return AnnualGrossPlayerEntry(
            career = _career
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AnnualGrossPlayerEntry) {
        writer.name("career")
        TeamTypenameFragmentAdapter.obj(true).nullable()
            .toJson(writer, customScalarAdapters, value.career)
    }
}
