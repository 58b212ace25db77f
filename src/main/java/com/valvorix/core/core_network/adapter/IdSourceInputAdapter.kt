/*
 * Writes the variables of a GetMatchStatisticsTabDataQuery into the writer. id is always written
 * as a string, and source is written only when it was supplied. The caller opens and closes the
 * surrounding JSON object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.present
import com.valvorix.core.core_network.GetMatchStatisticsTabDataQuery
import com.valvorix.core.core_network.type.adapter.StatSourceListAdapter

public object IdSourceInputAdapter {
    public fun write(
        writer: JsonWriter,
        value: GetMatchStatisticsTabDataQuery,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        // An Optional.Absent source leaves the key out entirely. A Present holding null is still
        // written, as JSON null, through the nullable wrapper.
        if (value.source is Optional.Present) {
            writer.name("source")
            StatSourceListAdapter.nullable().present().toJson(writer, customScalarAdapters, value.source)
        }
    }
}
