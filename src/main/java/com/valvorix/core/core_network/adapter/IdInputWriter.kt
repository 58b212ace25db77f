/*
 * Serialises the two variables of the tag tournament transfers query into a JSON object the caller
 * has opened. id goes first as a plain string, then input as a nested object produced by
 * TransfersStatsInputAdapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.type.adapter.TransfersStatsInputAdapter

public object IdInputWriter {

    fun writeIdInput(writer: com.apollographql.apollo.api.json.JsonWriter, value: com.valvorix.core.core_network.GetTagTournamentTransfersQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean){
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("input")
        // obj() supplies the braces around the fields TransfersStatsInputAdapter writes for input.
        TransfersStatsInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    }
    
}
