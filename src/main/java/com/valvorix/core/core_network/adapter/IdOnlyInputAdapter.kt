/*
 * Writes the variables of a GetTeamTypeQuery as JSON: its id string goes under the key "id",
 * written as one name followed directly by its value.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetTeamTypeQuery

object IdOnlyInputAdapter {

    fun toJson(writer: JsonWriter, value: GetTeamTypeQuery, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
