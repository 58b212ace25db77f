/*
 * Writes the variables of GetPlayerSeasonsForStatQuery, putting the query's id as a string under
 * the name "id", inside an object that the caller has already opened.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetPlayerSeasonsForStatQuery

object IdVariableAdapter {

    fun toJson(writer: JsonWriter, value: GetPlayerSeasonsForStatQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        writer.name(RESPONSE_NAME_ID)
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }

    private const val RESPONSE_NAME_ID: String = "id"
}
