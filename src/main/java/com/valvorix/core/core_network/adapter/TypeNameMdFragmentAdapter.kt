/*
 * Builds TransferWindow from a JSON object in two passes. The first picks out __typename, then the
 * reader is rewound and TransfersWindowAdapter reads the same object as a fragment. toJson writes
 * __typename and then hands the writer to the fragment adapter, so both sets of fields go into one
 * object.
 */
package com.valvorix.core.core_network.adapter

import com.valvorix.core.core_network.GetTransfersWidgetTopTournamentsQuery
import com.valvorix.core.core_network.fragment.TransfersWindowAdapter

object TypeNameMdFragmentAdapter : com.apollographql.apollo.api.Adapter<GetTransfersWidgetTopTournamentsQuery.TransferWindow> {
    /**
     * Only __typename is selected here, and all other fields are left for the fragment pass.
     */
    private val responseNames = listOf("__typename")

    override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): GetTransfersWidgetTopTournamentsQuery.TransferWindow  {
        var typename: kotlin.String? = null

        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> typename = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Rewinding returns to the first field of the current object, so the fragment adapter sees
        // the fields the first loop skipped.
        reader.rewind()
        val transferWindowFragment = TransfersWindowAdapter.fromJson(reader, customScalarAdapters)
        // The model property is typename, while the JSON key stays __typename, which is the name
        // missingField reports.
        return GetTransfersWidgetTopTournamentsQuery.TransferWindow(
            typename = typename ?: com.apollographql.apollo.api.missingField(reader, "__typename"),
            transferWindowFragment
        )
    }

    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: GetTransfersWidgetTopTournamentsQuery.TransferWindow) {
        writer.name("__typename")
        com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        TransfersWindowAdapter.toJson(writer, customScalarAdapters, value.transferWindowFragment)
    }
}
