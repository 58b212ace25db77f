/*
 * Maps the team header's TagTeamExtra object. It has three optional nested objects (city,
 * interfaceTitle and region) and a required country, each parsed by its own adapter inside obj().
 * fromJson collects the fields in any order, validates country, then builds the value. toJson
 * emits all four keys in list order.
 */
package com.valvorix.core.core_network.adapter

import com.valvorix.core.core_network.adapter.DefaultValueAdapter29
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTagTeamHeaderDataByIdQuery

object LocationAdapter : Adapter<GetTagTeamHeaderDataByIdQuery.TagTeamExtra> {
  /**
   * Each name's position here is the number matched in the when branches below. Inserting or
   * reordering names without renumbering those branches would store values in the wrong fields.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
      "city",
      "interfaceTitle",
      "region",
      "country"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetTagTeamHeaderDataByIdQuery.TagTeamExtra {
    var city: GetTagTeamHeaderDataByIdQuery.DefaultValueData2? = null
    var interfaceTitle: GetTagTeamHeaderDataByIdQuery.DefaultValueData3? = null
    var region: GetTagTeamHeaderDataByIdQuery.DefaultValue? = null
    var country: GetTagTeamHeaderDataByIdQuery.Country? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // nullable() lets a JSON null for city, interfaceTitle or region arrive as Kotlin null.
        // country's adapter has no such wrapper.
        0 -> city = DefaultValueAdapter29.obj().nullable().fromJson(reader, customScalarAdapters)
        1 -> interfaceTitle = DefaultValueAdapter33.obj().nullable().fromJson(reader, customScalarAdapters)
        2 -> region = DefaultValueAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
        3 -> country = PictureAdapter7.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Only country is required: an absent key makes missingField throw.
    if (country == null) {
      missingField(reader, "country")
    }

    return GetTagTeamHeaderDataByIdQuery.TagTeamExtra(
      city = city,
      interfaceTitle = interfaceTitle,
      region = region,
      country = country
    )
  }

  /**
   * Writes city, interfaceTitle and region even when they are null, with nullable() emitting a
   * JSON null for them.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTagTeamHeaderDataByIdQuery.TagTeamExtra) {
    writer.name("city")
    DefaultValueAdapter29.obj().nullable().toJson(writer, customScalarAdapters, value.city)
    writer.name("interfaceTitle")
    DefaultValueAdapter33.obj().nullable().toJson(writer, customScalarAdapters, value.interfaceTitle)
    writer.name("region")
    DefaultValueAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.region)
    writer.name("country")
    PictureAdapter7.obj().toJson(writer, customScalarAdapters, value.country)
  }
}
