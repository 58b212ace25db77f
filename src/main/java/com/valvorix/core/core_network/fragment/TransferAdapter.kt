/*
 * Converts transfer records between JSON and CostPlayerCareerFragment. fromJson collects six
 * fields by name, rejects the object if role, transferValue, transferType or transferCurrency is
 * missing, and builds the fragment; toJson writes the fields back in list order. The nested player
 * goes through PlayerFragmentAdapter4 and the transfer type through TransferTypeAdapter.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.type.TransferType
import com.valvorix.core.core_network.type.adapter.TransferTypeAdapter

object TransferAdapter : Adapter<CostPlayerCareerFragment> {
    /**
     * Each name's position is the index matched by the when branches in fromJson, so the list and
     * the branches must change together.
     */
    private val TRANSFER_FIELDS = listOf<String>(
        "player",
        "role",
        "startDate",
        "transferValue",
        "transferType",
        "transferCurrency"
    )

    override fun fromJson(
        `reader`: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): CostPlayerCareerFragment {
        var player: PlayerFragment.CareerPlayer? = null
        var role: String? = null
        var startDate: String? = null
        var transferValue: String? = null
        var transferType: TransferType? = null
        var transferCurrency: String? = null

        while (true) {
            when (reader.selectName(TRANSFER_FIELDS)) {
                // player may be JSON null or missing, and then it stays null; its nested object is
                // read by PlayerFragmentAdapter4 through obj().
                0 -> player = PlayerFragmentAdapter4.obj().nullable().fromJson(reader, customScalarAdapters)

                1 -> role = StringAdapter.fromJson(reader, customScalarAdapters)
                // Apart from player, startDate is the only optional field; the other scalars go
                // through non-null adapters.
                2 -> startDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> transferValue = StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> transferType = TransferTypeAdapter.fromJson(reader, customScalarAdapters)
                5 -> transferCurrency = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Each check throws through missingField, so an object with role, transferValue and
        // transferType but no transferCurrency fails. Afterwards the four locals are smart-cast to
        // non-null for the constructor.
        role ?: missingField(reader, "role")

        transferValue ?: missingField(reader, "transferValue")

        transferType ?: missingField(reader, "transferType")

        transferCurrency ?: missingField(reader, "transferCurrency")

        return CostPlayerCareerFragment(
            player = player,
            role = role,
            startDate = startDate,
            transferValue = transferValue,
            transferType = transferType,
            transferCurrency = transferCurrency
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CostPlayerCareerFragment
    ) {
        // Writes bare name/value pairs, and the enclosing object comes from the caller. A null
        // player is written as JSON null.
        writer.name("player")
        PlayerFragmentAdapter4.obj().nullable().toJson(writer, customScalarAdapters, value.player)

        writer.name("role")
        StringAdapter.toJson(writer, customScalarAdapters, value.role)

        writer.name("startDate")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.startDate)

        writer.name("transferValue")
        StringAdapter.toJson(writer, customScalarAdapters, value.transferValue)

        writer.name("transferType")
        TransferTypeAdapter.toJson(writer, customScalarAdapters, value.transferType)

        writer.name("transferCurrency")
        StringAdapter.toJson(writer, customScalarAdapters, value.transferCurrency)
    }
}
