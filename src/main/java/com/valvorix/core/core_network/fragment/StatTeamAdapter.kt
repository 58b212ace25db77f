/*
 * Reads and writes RecommendationListClubsFragment.StatObject, whose __typename decides whether
 * the statTeam inline fragment is present. fromJson reads __typename first and, only on a type
 * match, rewinds so UrlNameAdapter can parse the same object into OnStatTeam. toJson mirrors this
 * by writing __typename and then the fragment's fields into the same object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RemoveRedundantQualifierName", "RedundantExplicitType", "ImplicitNullableNothingType", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier", "RedundantUnitReturnType", "CanBeVal", "RedundantSetter", "PropertyName")
object StatTeamAdapter : Adapter<RecommendationListClubsFragment.StatObject> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RecommendationListClubsFragment.StatObject {
    var typename: String? = null
    var _onStatTeam: RecommendationListClubsFragment.OnStatTeam? = null
    loop@ while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // A missing __typename throws IllegalStateException with this message, since the type check
    // below needs it.
    checkNotNull(typename) { "__typename was not found" }
    // The inline fragment is read only when the type condition matches
    if (possibleTypes("statTeam").evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      // The reader must be able to return to the start of the current object, as a buffered reader
      // can; without the rewind UrlNameAdapter would start after __typename. With
      // "__typename":"statTeam" onStatTeam is filled; for other types it stays null.
      reader.rewind()
      _onStatTeam = UrlNameAdapter.fromJson(reader, customScalarAdapters)
    }
    return RecommendationListClubsFragment.StatObject(
      typename = typename,
      onStatTeam = _onStatTeam
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: RecommendationListClubsFragment.StatObject
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    value.onStatTeam?.let { UrlNameAdapter.toJson(writer, customScalarAdapters, it) }
  }
}
