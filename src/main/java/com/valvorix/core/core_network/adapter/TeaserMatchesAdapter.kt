/*
 * Reads and writes the TeaserAndLastFiveModel of TeamSettingsInput, an object with two optional
 * nested objects under the keys teaserMatches and last_five. Each nested object goes through its
 * own adapter, TeaserDataAdapter or LastFiveAdapter4, wrapped so that a JSON null maps to a Kotlin
 * null.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.TeamSettingsInput

internal object TeaserMatchesAdapter : Adapter<TeamSettingsInput.TeaserAndLastFiveModel> {
    /**
     * Index 0 is teaserMatches and index 1 is last_five; the JSON key teaserMatches fills the
     * teaserData property.
     */
    private val RESPONSE_NAMES = listOf("teaserMatches", "last_five")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): TeamSettingsInput.TeaserAndLastFiveModel {
        var teaserData: TeamSettingsInput.TeaserData? = null
        var lastFive: TeamSettingsInput.LastFive? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() without buffering hands the nested object straight to TeaserDataAdapter;
                // there is no missingField check, so an absent key just leaves teaserData null.
                0 -> teaserData = TeaserDataAdapter.obj().nullable().fromJson(reader,
                    customScalarAdapters)
                1 -> lastFive = LastFiveAdapter4.obj().nullable().fromJson(reader,
                    customScalarAdapters)
                else -> break
            }
        }
        return TeamSettingsInput.TeaserAndLastFiveModel(
            teaserData = teaserData,
            lastFive = lastFive
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TeamSettingsInput.TeaserAndLastFiveModel,
    ) {
        // Both keys are always written, with JSON null for a null property, so the output never
        // leaves out either field.
        writer.name("teaserMatches")
        TeaserDataAdapter.obj().nullable().toJson(writer, customScalarAdapters,
            value.teaserData)
        writer.name("last_five")
        LastFiveAdapter4.obj().nullable().toJson(writer, customScalarAdapters,
            value.lastFive)
    }

}
