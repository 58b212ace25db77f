/*
 * Converts the transfers list container, which has one required array, list. Each element is an
 * object read and written by TransferListItemAdapter, wrapped first in obj() and then in list().
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTagTeamTransfersQuery.ListData
import com.valvorix.core.core_network.GetTagTeamTransfersQuery.ListItem

object ListDataAdapter : Adapter<ListData> {
    private val RESPONSE_NAMES = listOf("list")
    /**
     * The adapter chain works outside-in. list() walks the JSON array, and obj() opens each
     * element before the item adapter reads its fields. An empty array therefore gives an empty
     * list, not an error.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ListData {
        var _list: List<ListItem>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _list =
                    TransferListItemAdapter.obj().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only an absent list key reaches missingField, which throws.
        return ListData(
            list = _list ?: missingField(reader, "list")
        )
    }

    /**
     * Writes the list back through the same obj().list() chain, so element order is kept.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ListData) {
        writer.name("list")
        TransferListItemAdapter.obj().list().toJson(writer, customScalarAdapters, value.list)
    }
}
