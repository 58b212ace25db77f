/*
 * Converts a JSON object with an optional "defaultValue" string into
 * TournamentInformationWidgetFragment.InterfaceTitle and back. fromJson loops over the object's
 * names and builds the value once selectName reports no more listed names, while toJson writes the
 * single field.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object DefaultValueFragmentAdapter3 : Adapter<TournamentInformationWidgetFragment.InterfaceTitle> {

    private val RESPONSE_NAMES = listOf("defaultValue")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): TournamentInformationWidgetFragment.InterfaceTitle {
        var defaultValue: String? = null

        // If "defaultValue" is absent or JSON null, the field stays null. If the key is repeated,
        // the last value read is kept, because each match overwrites the variable.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> defaultValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return TournamentInformationWidgetFragment.InterfaceTitle(
            defaultValue = defaultValue,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TournamentInformationWidgetFragment.InterfaceTitle,
    ) {
        writer.name("defaultValue")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.defaultValue)
    }
}
