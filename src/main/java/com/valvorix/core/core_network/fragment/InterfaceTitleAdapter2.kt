/*
 * Reads and writes TournamentInformationWidgetFragment.OnTagTournamentExtra, whose only field,
 * interfaceTitle, is a nested object handed to DefaultValueFragmentAdapter3. Since nothing is
 * required, fromJson never calls missingField, and an empty object or an explicit null both give
 * interfaceTitle = null.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object InterfaceTitleAdapter2 :
    Adapter<TournamentInformationWidgetFragment.OnTagTournamentExtra> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): TournamentInformationWidgetFragment.OnTagTournamentExtra {
        var interfaceTitle: TournamentInformationWidgetFragment.InterfaceTitle? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() opens and closes the nested object around DefaultValueFragmentAdapter3,
                // and nullable() turns a JSON null into a Kotlin null without invoking it.
                0 -> interfaceTitle = DefaultValueFragmentAdapter3
                    .obj()
                    .nullable()
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return com.valvorix.core.core_network.fragment.TournamentInformationWidgetFragment.OnTagTournamentExtra(
            interfaceTitle = interfaceTitle
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TournamentInformationWidgetFragment.OnTagTournamentExtra
    ) = write(
        writer,
        customScalarAdapters,
        value
    )

    fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TournamentInformationWidgetFragment.OnTagTournamentExtra
    ) {
        // The key is written even when interfaceTitle is null, so an input that lacked it comes
        // back out as "interfaceTitle": null.
        writer.name("interfaceTitle")
        DefaultValueFragmentAdapter3.obj().nullable().toJson(
            writer,
            customScalarAdapters,
            value.interfaceTitle
        )
    }

    private val RESPONSE_NAMES = listOf("interfaceTitle")
}
