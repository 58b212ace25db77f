/*
 * Maps a JSON object with one required string field "main" to
 * TagPlayerRecommendationInfoFragment.LogoMain and back. Neither method opens or closes the
 * object, so the caller must do that around these calls.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RemoveRedundantQualifierName", "RedundantExplicitType", "ImplicitNullableNothingType", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier", "RedundantUnitReturnType", "CanBeVal", "RedundantSetter", "PropertyName")
object MainAdapter5 : Adapter<TagPlayerRecommendationInfoFragment.LogoMain> {
  private val RESPONSE_NAMES = listOf("main")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TagPlayerRecommendationInfoFragment.LogoMain {
    var main: String? = null
    loop@ while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // StringAdapter yields a non-null String, so main is only set when a string value is read.
        0 -> main = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // If "main" never appeared, missingField throws and no LogoMain is built: {} fails, while
    // {"main":"x"} gives LogoMain(main = "x").
    if (main == null) {
      missingField(reader, "main")
    }
    return TagPlayerRecommendationInfoFragment.LogoMain(
      main = main
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TagPlayerRecommendationInfoFragment.LogoMain
  ) {
    writer.name("main")
    StringAdapter.toJson(writer, customScalarAdapters, value.main)
  }
}
