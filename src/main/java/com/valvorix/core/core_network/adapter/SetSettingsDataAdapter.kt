/*
 * Reads and writes SendPushSettingsSocialMutation.NotificationsMutations, the result object that
 * holds the required setSettings field of this mutation. The nested setSettings object is parsed
 * and serialized by ContentSocialAdapter wrapped with obj(), and the outer adapter only picks the
 * key and checks that it arrived.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.SendPushSettingsSocialMutation

internal object SetSettingsDataAdapter : Adapter<SendPushSettingsSocialMutation.NotificationsMutations> {
    private val RESPONSE_NAMES = listOf("setSettings")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): SendPushSettingsSocialMutation.NotificationsMutations {
        var _setSettings: SendPushSettingsSocialMutation.SetSettings? = null
        reader.let {
            while (true) {
                // Index 0 is setSettings. Any other selectName result ends the loop, after which
                // only the collected value matters.
                when (it.selectName(RESPONSE_NAMES)) {
                    0 -> _setSettings = ContentSocialAdapter.obj().fromJson(it, customScalarAdapters)
                    else -> break
                }
            }
            val setSettings = _setSettings
            // If the response had no setSettings key, missingField throws and no
            // NotificationsMutations is created.
            if (setSettings == null) {
                missingField(it, "setSettings")
            } else {
                return SendPushSettingsSocialMutation.NotificationsMutations(
                    setSettings = setSettings,
                )
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SendPushSettingsSocialMutation.NotificationsMutations,
    ) {
        // Only this single key is written, and the caller owns the surrounding object.
        writer.name("setSettings")
        ContentSocialAdapter.obj().toJson(writer, customScalarAdapters, value.setSettings)
    }
}
