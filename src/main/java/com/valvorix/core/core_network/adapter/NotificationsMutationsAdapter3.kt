/*
 * Converts SendPushSettingsSocialData, which has one required field, notificationsMutations. Its
 * nested object is read and written by SetSettingsDataAdapter wrapped in obj().
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.SendPushSettingsSocialMutation.NotificationsMutations
import com.valvorix.core.core_network.SendPushSettingsSocialMutation.SendPushSettingsSocialData

object NotificationsMutationsAdapter3 : Adapter<SendPushSettingsSocialData> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "notificationsMutations"
  )

  /**
   * Keys other than notificationsMutations end the loop without being assigned.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendPushSettingsSocialData {
    var notificationsMutations: NotificationsMutations? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> notificationsMutations = SetSettingsDataAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // If the key never appears, missingField throws instead of returning data with a null field.
    // Callers can therefore rely on notificationsMutations being set.
    if (notificationsMutations == null) missingField(reader, "notificationsMutations")

    return SendPushSettingsSocialData(
      notificationsMutations = notificationsMutations
    )
  }

  /**
   * Only the single key is written, and the caller must open and close the enclosing object.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SendPushSettingsSocialData) {
    writer.name("notificationsMutations")
    SetSettingsDataAdapter.obj().toJson(writer, customScalarAdapters, value.notificationsMutations)
  }
}
