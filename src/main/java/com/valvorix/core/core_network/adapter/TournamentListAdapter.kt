/*
 * Wraps the single list field of GetTagTournamentTransfersQuery.Careers. fromJson reads the array,
 * applying TransferAdapter2 to each element object, and fails through missingField if the field
 * never appears. writeValue writes the list back with the same element adapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTagTournamentTransfersQuery

object TournamentListAdapter :
    com.apollographql.apollo.api.Adapter<GetTagTournamentTransfersQuery.Careers> {
    private val RESPONSE_NAMES = listOf("list")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
    ): GetTagTournamentTransfersQuery.Careers {
        var list: List<GetTagTournamentTransfersQuery.CareerEntry>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Elements are read through obj(false).list(), so each array entry is expected to
                // be an object, and an empty array yields Careers with an empty list.
                0 ->
                    list =
                        TransferAdapter2.obj(false).list()
                            .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Throws when "list" is absent, so Careers built here always holds a list, though it may
        // be empty.
        list ?: com.apollographql.apollo.api.missingField(reader, "list")
        return GetTagTournamentTransfersQuery.Careers(
            list,
        )
    }

    override fun toJson(
        writer: com.apollographql.apollo.api.json.JsonWriter,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
        value: GetTagTournamentTransfersQuery.Careers,
    ) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(
        writer: com.apollographql.apollo.api.json.JsonWriter,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
        value: GetTagTournamentTransfersQuery.Careers,
    ) {
        writer.name("list")
        TransferAdapter2.obj(false).list().toJson(writer, customScalarAdapters, value.list)
    }
}
