/*
 * Converts a club object between JSON and ClubLogoFragment.CurrentClub, which carries only a logo.
 * Reading walks the object's keys and passes the logo's nested object to MainAdapter5. Writing
 * emits that same single key.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.fragment.ClubLogoFragment.CurrentClub

@Suppress("NAME_SHADOWING")
object LogoAdapter3 : Adapter<CurrentClub> {
  private val RESPONSE_NAMES = listOf("logo")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentClub {
    var logo: TagPlayerRecommendationInfoFragment.LogoMain? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj() makes MainAdapter5 open and close the nested JSON object around its own field
        // reads.
        0 -> logo = MainAdapter5.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return CurrentClub(

      logo = logo ?: missingField(reader, "logo")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentClub) {
    writer.name("logo")
    MainAdapter5.obj().toJson(writer, customScalarAdapters, value.logo)
  }
}
