/*
 * Writes only the id of GetTagTournamentHeaderDataByIdQuery, as a name followed by a string value.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetTagTournamentHeaderDataByIdQuery

object IdWriter2 {
    fun write(writer: JsonWriter, value: GetTagTournamentHeaderDataByIdQuery, customScalarAdapters: CustomScalarAdapters, isEncodingDefaults: Boolean) {
        // No braces are written, so the writer must already be inside an open JSON object.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
