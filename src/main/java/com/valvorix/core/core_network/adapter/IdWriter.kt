/*
 * Writes the id of a GetTeamRosterYearsQuery as an "id" name and string value into a JSON object
 * that the caller has already opened; it writes no other field.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetTeamRosterYearsQuery

object IdWriter {

    fun writeId(writer: JsonWriter, value: GetTeamRosterYearsQuery, customScalarAdapters: CustomScalarAdapters, isSport: Boolean) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
