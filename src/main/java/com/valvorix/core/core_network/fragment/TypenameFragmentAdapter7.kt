/*
 * Builds SeasonPlayerRankingStatFragment.Player by reading __typename and then parsing the whole
 * object again with StatRankingItemsAdapter into a PlayersStatFragment. This fragment has no type
 * condition, so it is parsed for every object. toJson writes __typename and then the fragment's
 * fields into the same object, leaving the braces to the caller.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RemoveRedundantQualifierName", "RedundantExplicitType", "ImplicitNullableNothingType", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier", "RedundantUnitReturnType", "CanBeVal", "RedundantSetter", "PropertyName")
object TypenameFragmentAdapter7 : Adapter<SeasonPlayerRankingStatFragment.Player> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SeasonPlayerRankingStatFragment.Player {
    var typename: String? = null
    // It has no initializer because the unconditional call after the loop always assigns it.
    var _playersStatFragment: PlayersStatFragment?
    loop@ while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // The fragment reads the same object again from the start
    reader.rewind()
    _playersStatFragment = StatRankingItemsAdapter.fromJson(reader, customScalarAdapters)
    // The __typename check runs after the fragment parse, so an object without __typename is still
    // read in full before missingField throws.
    if (typename == null) {
      missingField(reader, "__typename")
    }
    return SeasonPlayerRankingStatFragment.Player(
      typename = typename,
      playersStatFragment = _playersStatFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SeasonPlayerRankingStatFragment.Player
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    StatRankingItemsAdapter.toJson(writer, customScalarAdapters, value.playersStatFragment)
  }
}
