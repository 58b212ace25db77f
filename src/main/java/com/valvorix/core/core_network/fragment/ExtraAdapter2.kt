/*
 * Reads and writes the extra object of TournamentInformationWidgetFragment through Apollo's
 * Adapter interface. fromJson collects __typename and an optional onTagTournamentExtra parsed by
 * InterfaceTitleAdapter2, and toJson writes the same two names in the same order. Neither method
 * opens or closes the JSON object, so a caller must wrap this adapter, for example with obj().
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object ExtraAdapter2 : Adapter<TournamentInformationWidgetFragment.Extra> {
    private val RESPONSE_NAMES = listOf("__typename", "onTagTournamentExtra")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TournamentInformationWidgetFragment.Extra {
        var ___typename: String? = null
        var _onTagTournamentExtra: TournamentInformationWidgetFragment.OnTagTournamentExtra? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                // obj() opens and closes the nested object for InterfaceTitleAdapter2, and
                // nullable() turns a JSON null into a null field instead of reading an object.
                1 -> _onTagTournamentExtra = InterfaceTitleAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // __typename is required and fails through missingField when absent, while a missing
        // onTagTournamentExtra simply stays null.
        return TournamentInformationWidgetFragment.Extra(
            __typename = ___typename ?: missingField(reader, "__typename"),
            onTagTournamentExtra = _onTagTournamentExtra,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TournamentInformationWidgetFragment.Extra) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("onTagTournamentExtra")
        InterfaceTitleAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.onTagTournamentExtra)
    }
}
