/*
 * Maps the football object of the person cost tab query, which has one optional stat_player field,
 * to and from JSON.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetPersonCostTabDataQuery

object StatPlayerAdapter:Adapter<GetPersonCostTabDataQuery.Football>{
    private val RESPONSE_NAMES = listOf("stat_player")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPersonCostTabDataQuery.Football {
        var _statPlayer: GetPersonCostTabDataQuery.StatPlayer? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers the nested object before the inner adapter reads it, which
                // Apollo needs when that adapter rewinds. nullable() accepts a JSON null, and an
                // absent key simply leaves the variable null.
                0 -> _statPlayer = PlayerFieldAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return GetPersonCostTabDataQuery.Football(
            statPlayer = _statPlayer
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPersonCostTabDataQuery.Football) {
        writer.name("stat_player")
        // This uses the same obj(true).nullable() chain as reading, so a null statPlayer is
        // written as a JSON null.
        PlayerFieldAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.statPlayer)
    }

}
