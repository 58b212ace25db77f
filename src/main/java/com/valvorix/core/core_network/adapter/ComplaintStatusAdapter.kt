/*
 * Converts the "status" object of the complaint mutation response between JSON and
 * ComplaintMutation.CreateComplaint, and hands the enum value itself to
 * ComplaintContentStatusAdapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.ComplaintMutation
import com.valvorix.core.core_network.type.ComplaintContentStatus
import com.valvorix.core.core_network.type.adapter.ComplaintContentStatusAdapter

internal object ComplaintStatusAdapter : Adapter<ComplaintMutation.CreateComplaint> {
    private val RESPONSE_KEYS = listOf<String>(
        "status"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ComplaintMutation.CreateComplaint {
        var status: ComplaintContentStatus? = null
        // Keeps reading until selectName finds no more keys from RESPONSE_KEYS; a repeated
        // "status" key overwrites the earlier value.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> status = ComplaintContentStatusAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // A response without "status" fails through missingField rather than building an object
        // with a null status.
        return ComplaintMutation.CreateComplaint(
            status = status ?: missingField(reader, "status")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: ComplaintMutation.CreateComplaint
    ) {
        // The field name is written first so that the enum value is attached to it.
        writer.name("status")
        ComplaintContentStatusAdapter.toJson(writer, customScalarAdapters, value.status)
    }
}
