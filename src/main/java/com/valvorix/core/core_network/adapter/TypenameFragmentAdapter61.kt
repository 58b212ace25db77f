/*
 * Converts the career entry of the team cost query, combining __typename with fields from
 * TransferAdapter. Reading takes two passes over one object: first for __typename, then, after
 * rewind, for the fragment, which therefore sees every key, including those the first pass read.
 * Writing emits __typename and then the fragment fields into the same object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTeamCostQuery
import com.valvorix.core.core_network.fragment.TransferAdapter

internal object TypenameFragmentAdapter61: Adapter<GetTeamCostQuery.Career> {
    /**
     * Holds only "__typename"; fragment fields are not listed because TransferAdapter reads them
     * itself.
     */
    private val RESPONSE_NAMES = listOf("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamCostQuery.Career {
        var _typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 ->
                    _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else ->
                    break
            }
        }
        // Read the same object again for the fragment fields
        reader.rewind()
        val costPlayerCareerFragment = TransferAdapter.fromJson(reader, customScalarAdapters)
        // Throws via missingField when __typename is absent; the fragment is built first.
        return GetTeamCostQuery.Career(__typename = _typename ?: missingField(reader, "__typename"), costPlayerCareerFragment = costPlayerCareerFragment)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamCostQuery.Career) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        TransferAdapter.toJson(writer, customScalarAdapters, value.costPlayerCareerFragment)
    }

}
