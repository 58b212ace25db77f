/*
 * Writes the variables of the person cost tab query. The single personId string goes into a JSON
 * object the caller has already opened, since this method emits only the name and its value.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetPersonCostTabDataQuery

object PersonIdInputAdapter {

    fun toJson(
        writer: JsonWriter,
        value: GetPersonCostTabDataQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        writer.name("personId")
        StringAdapter.toJson(writer, customScalarAdapters, value.personId)
    }
}
