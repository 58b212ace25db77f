/*
 * Writes the variables of the matches-by-country query: a single "id" key holding the query's
 * locale string, inside an object that the caller opens and closes.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetMatchesByCountryQuery

object VariablesIdAdapter {
    fun write(writer: JsonWriter, value: GetMatchesByCountryQuery, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.locale)
    }
}
