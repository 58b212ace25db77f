/*
 * Maps the top-level data of the complaint mutation to and from JSON and hands the nested
 * complaintsMutations object to CreateComplaintDataAdapter. obj() adds the object's braces around
 * that adapter, and nullable() lets a JSON null pass through as a Kotlin null.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.ComplaintMutation

internal object ComplaintsMutationsFieldAdapter: Adapter<ComplaintMutation.Data> {

    private val KEYS = listOf("complaintsMutations")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ComplaintMutation.Data {
        var _complaintsMutations: ComplaintMutation.ComplaintsMutations? = null
        while(true) {
            when(reader.selectName(KEYS)) {
                0 -> {
                    _complaintsMutations = CreateComplaintDataAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                }
                else -> break
            }
        }
        // There is no missingField check here, so a missing key and an explicit null both produce
        // Data with a null complaintsMutations.
        return ComplaintMutation.Data(
            complaintsMutations = _complaintsMutations
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ComplaintMutation.Data) {
        writer.name("complaintsMutations")
        CreateComplaintDataAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.complaintsMutations)
    }


}
