/*
 * Turns a polymorphic match event into one value that holds __typename plus one optional fragment
 * for each event kind. Reading takes __typename first and requires it, then tests it against six
 * possibleTypes conditions. For each condition that matches, the reader is rewound to the object's
 * start and that fragment adapter parses the whole object again. Each condition names a different
 * type, so a given typename fills at most one fragment and leaves the other five null. Writing
 * emits __typename and then the fields of whichever fragments are non-null, using the same writer.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes

public object MatchEventsFragmentAdapter : Adapter<ImageQueries.MatchEvents> {
  private val RESPONSE_KEYS = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ImageQueries.MatchEvents {
    var redCardEvent: ImageQueries.RedCardEvent? = null
    var yellowCardEvent: ImageQueries.YellowCardEvent? = null
    var yellowRedCardEvent: ImageQueries.TypenameFragment? = null
    var scoreChangeEvent: ImageQueries.ScoreChangeEvent? = null
    var substitutionEvent: ImageQueries.SubstitutionEvent? = null
    var penaltyShootoutEvent: ImageQueries.PenaltyShootoutEvent? = null
    var typename: String? = null
    // Any result other than 0 ends the loop, so typename keeps the last value read or stays null.
    while (reader.selectName(RESPONSE_KEYS) == 0) {
      typename = StringAdapter.fromJson(reader, customScalarAdapters)
    }
    // Unlike the missingField calls in the sibling adapters, check throws an IllegalStateException
    // with this message, and it does so before any fragment is attempted.
    check(typename != null) { "__typename was not found" }

    // evaluate receives typename along with the false-variable set and the deferred fragment ids
    // from customScalarAdapters. For example, typename "statRedCard" makes this test true and
    // every later test false.
    if (possibleTypes("statRedCard").evaluate(
            customScalarAdapters.falseVariables,
            typename,
            customScalarAdapters.deferredFragmentIdentifiers,
            null,
        )
    ) {
      // The rewind is needed because the selectName loop has already moved the reader past the
      // fields that the fragment adapter must see.
      reader.rewind()
      redCardEvent = TypenameAndFragmentAdapter.fromJson(reader, customScalarAdapters)
    }

    if (possibleTypes("statYellowCard").evaluate(
            customScalarAdapters.falseVariables,
            typename,
            customScalarAdapters.deferredFragmentIdentifiers,
            null,
        )
    ) {
      reader.rewind()
      yellowCardEvent = TypedFragmentAdapter.fromJson(reader, customScalarAdapters)
    }

    if (possibleTypes("statYellowRedCard").evaluate(
            customScalarAdapters.falseVariables,
            typename,
            customScalarAdapters.deferredFragmentIdentifiers,
            null,
        )
    ) {
      reader.rewind()
      yellowRedCardEvent = TypenameFragmentAdapter8.fromJson(reader, customScalarAdapters)
    }

    if (possibleTypes("statScoreChange").evaluate(
            customScalarAdapters.falseVariables,
            typename,
            customScalarAdapters.deferredFragmentIdentifiers,
            null,
        )
    ) {
      reader.rewind()
      scoreChangeEvent = RequiredTypedFragmentAdapter.fromJson(reader, customScalarAdapters)
    }

    if (possibleTypes("statSubstitution").evaluate(
            customScalarAdapters.falseVariables,
            typename,
            customScalarAdapters.deferredFragmentIdentifiers,
            null,
        )
    ) {
      reader.rewind()
      substitutionEvent = TypenameValueAdapter.fromJson(reader, customScalarAdapters)
    }

    if (possibleTypes("statPenaltyShootout").evaluate(
            customScalarAdapters.falseVariables,
            typename,
            customScalarAdapters.deferredFragmentIdentifiers,
            null,
        )
    ) {
      reader.rewind()
      penaltyShootoutEvent = TypenameAdapter4.fromJson(reader, customScalarAdapters)
    }

    return ImageQueries.MatchEvents(
      __typename = typename,
      redCardEvent = redCardEvent,
      yellowCardEvent = yellowCardEvent,
      yellowRedCardEvent = yellowRedCardEvent,
      scoreChangeEvent = scoreChangeEvent,
      substitutionEvent = substitutionEvent,
      penaltyShootoutEvent = penaltyShootoutEvent
    )
  }

  /**
   * No beginObject or endObject is written here, so the caller must already have opened the object
   * before writer.name can be used.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ImageQueries.MatchEvents) {
    writer.name("__typename")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // These null checks mirror the read side: only fragments set during fromJson are written back,
    // so a value that is read and then written keeps at most one fragment.
    if (value.redCardEvent != null) {
      TypenameAndFragmentAdapter.toJson(writer, customScalarAdapters, value.redCardEvent)
    }
    if (value.yellowCardEvent != null) {
      TypedFragmentAdapter.toJson(writer, customScalarAdapters, value.yellowCardEvent)
    }
    if (value.yellowRedCardEvent != null) {
      TypenameFragmentAdapter8.toJson(writer, customScalarAdapters, value.yellowRedCardEvent)
    }
    if (value.scoreChangeEvent != null) {
      RequiredTypedFragmentAdapter.toJson(writer, customScalarAdapters, value.scoreChangeEvent)
    }
    if (value.substitutionEvent != null) {
      TypenameValueAdapter.toJson(writer, customScalarAdapters, value.substitutionEvent)
    }
    if (value.penaltyShootoutEvent != null) {
      TypenameAdapter4.toJson(writer, customScalarAdapters, value.penaltyShootoutEvent)
    }
  }
}
