/*
 * Maps an object with a single optional currentNational field to Career.Player and back. The
 * nested value is passed to TeamTypeFragmentAdapter wrapped in obj() and nullable(), so a JSON
 * null gives a null field.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object CurrentNationalAdapter : Adapter<Career.Player> {
    private val RESPONSE_NAMES = listOf("currentNational")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Career.Player {
        var currentNational: TeamTypeFragment.CurrentNational? = null

        // The loop ends as soon as selectName returns anything other than 0. If currentNational
        // never appears, it stays null and no error is raised.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> currentNational = TeamTypeFragmentAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Career.Player(
            currentNational = currentNational
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Career.Player) {
        writer.name("currentNational")
        TeamTypeFragmentAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.currentNational)
    }
}
