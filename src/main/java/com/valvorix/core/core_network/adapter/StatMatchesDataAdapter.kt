/*
 * Maps IdSourceData.Football to and from JSON with two optional nested objects, stat_match_lite
 * and stat_match. They are named in snake case in the JSON and in camel case in Kotlin. Each
 * value's index in RESPONSE_NAMES decides which variable receives it, so the order of the list
 * must match the when branches.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.IdSourceData

object StatMatchesDataAdapter : Adapter<IdSourceData.Football> {
    private val RESPONSE_NAMES = listOf("stat_match_lite", "stat_match")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): IdSourceData.Football {
        var _statMatchLite: IdSourceData.StatMatchLite? = null
        var _statMatch: IdSourceData.StatMatch? = null
        reader.let {
            loop@ while (true) {
                when (it.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers the stat_match_lite object before its inner adapter reads
                    // it, while stat_match uses the plain obj() wrapper.
                    0 -> _statMatchLite = TypenameFragmentAdapter30.obj(true).nullable().fromJson(it, customScalarAdapters)
                    1 -> _statMatch = MatchAdapter3.obj().nullable().fromJson(it, customScalarAdapters)
                    else -> break@loop
                }
            }
            val statMatchLite = _statMatchLite
            // Neither field is required: a key that is absent or null leaves that property null.
            return IdSourceData.Football(
                statMatchLite = statMatchLite,
                statMatch = _statMatch,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: IdSourceData.Football,
    ) {
        // Both keys are written on every call in this order, so a null property comes out as an
        // explicit JSON null.
        writer.name("stat_match_lite")
        TypenameFragmentAdapter30.obj(true).nullable().toJson(writer, customScalarAdapters, value.statMatchLite)
        writer.name("stat_match")
        MatchAdapter3.obj().nullable().toJson(writer, customScalarAdapters, value.statMatch)
    }
}
