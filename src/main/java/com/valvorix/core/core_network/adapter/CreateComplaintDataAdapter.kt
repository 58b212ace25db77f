/*
 * Converts the createComplaint result of ComplaintMutation between JSON and
 * ComplaintMutation.ComplaintsMutations. fromJson collects the nested object through
 * ComplaintStatusAdapter wrapped in obj(), then insists it was found; toJson writes the same
 * single key back.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.ComplaintMutation

object CreateComplaintDataAdapter : Adapter<ComplaintMutation.ComplaintsMutations> {
    /**
     * The position of each name is the number selectName returns, so index 0 here has to stay
     * aligned with the 0 branch of the when below.
     */
    private val RESPONSE_NAMES = listOf("createComplaint")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ComplaintMutation.ComplaintsMutations {
        var createComplaint: ComplaintMutation.CreateComplaint? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> createComplaint = ComplaintStatusAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // missingField never returns normally, which is what lets createComplaint be passed on as
        // non-null; a response without this key fails here instead of yielding a result.
        if (createComplaint == null) missingField(reader, "createComplaint")
        return ComplaintMutation.ComplaintsMutations(
            createComplaint = createComplaint
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ComplaintMutation.ComplaintsMutations) {
        writer.name("createComplaint")
        ComplaintStatusAdapter.obj().toJson(writer, customScalarAdapters, value.createComplaint)
    }
}
