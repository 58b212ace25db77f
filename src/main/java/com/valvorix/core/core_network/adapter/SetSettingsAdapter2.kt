/*
 * Reads and writes SendPushSettingsNewsMutation.NewsNotificationsMutations. Its one required
 * setSettings object is handled by ContentAdapter3 in both directions.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.SendPushSettingsNewsMutation

object SetSettingsAdapter2 : Adapter<SendPushSettingsNewsMutation.NewsNotificationsMutations> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "setSettings"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendPushSettingsNewsMutation.NewsNotificationsMutations {
    var setSettings: SendPushSettingsNewsMutation.NewsSetSettings? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // ContentAdapter3 is wrapped in obj() without nullable, so setSettings has to arrive as a
        // JSON object.
        0 -> setSettings = ContentAdapter3.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return SendPushSettingsNewsMutation.NewsNotificationsMutations(
      setSettings = setSettings ?: missingField(reader, "setSettings")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SendPushSettingsNewsMutation.NewsNotificationsMutations,
  ) {
    writer.name("setSettings")
    ContentAdapter3.obj().toJson(writer, customScalarAdapters, value.setSettings)
  }
}
