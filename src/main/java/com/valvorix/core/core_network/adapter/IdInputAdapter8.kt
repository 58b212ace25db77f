/*
 * Writes the variables of a GetTeamIconQuery as JSON, putting its teamId string under the key
 * "id".
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetTeamIconQuery

object IdInputAdapter8 {

    fun toJson(writer: JsonWriter, value: GetTeamIconQuery, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        // The JSON key is "id", not the Kotlin property name teamId.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.teamId)
    }
}
