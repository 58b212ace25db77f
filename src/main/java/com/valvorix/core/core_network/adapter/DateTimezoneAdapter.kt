/*
 * Writes the date and timezone variables of a MatchCenterQuery as two string fields. It emits only
 * names and values, so the caller must already have opened the enclosing JSON object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.MatchCenterQuery

object DateTimezoneAdapter {

    fun writeValue(
        writer: JsonWriter,
        `value`: MatchCenterQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean
    ) {

        writer.name("date")
        StringAdapter.toJson(writer, customScalarAdapters, value.date)

        writer.name("timezone")
        StringAdapter.toJson(writer, customScalarAdapters, value.timezone)
    }

}
