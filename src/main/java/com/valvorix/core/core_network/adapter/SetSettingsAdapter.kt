/*
 * Converts the MatchNotificationsMutations object of a SendPushSettingsMatchMutation response to
 * and from JSON. Its single required field, setSettings, is a nested MatchSetSettings object
 * handled by ContentAdapter wrapped with obj().
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.SendPushSettingsMatchMutation.MatchNotificationsMutations
import com.valvorix.core.core_network.SendPushSettingsMatchMutation.MatchSetSettings

public object SetSettingsAdapter : Adapter<MatchNotificationsMutations> {
    private val RESPONSE_NAMES: List<String> =
        listOf(
            "setSettings",
        )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchNotificationsMutations {
        var setSettings: MatchSetSettings? = null
        // The adapter chain has no nullable() wrapper, so setSettings is read as a non-null nested
        // object and cast straight to MatchSetSettings.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            setSettings = ContentAdapter.obj().fromJson(reader, customScalarAdapters) as MatchSetSettings
        }
        // If the setSettings key never appeared, missingField reports it rather than building the
        // result with null.
        if (setSettings == null) {
            missingField(reader, "setSettings")
        }
        return MatchNotificationsMutations(setSettings)
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MatchNotificationsMutations,
    ) {
        writer.name("setSettings")
        ContentAdapter.obj().toJson(writer, customScalarAdapters, value.setSettings)
    }
}
