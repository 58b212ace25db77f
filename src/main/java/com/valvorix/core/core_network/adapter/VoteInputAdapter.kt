/*
 * Writes the two variables of VoteMatchPollMutation, matchId and chosenOption, as JSON pairs into
 * an object the caller has already opened. Both are written on every call, and chosenOption is
 * encoded by MatchPollOptionAdapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.VoteMatchPollMutation
import com.valvorix.core.core_network.type.adapter.MatchPollOptionAdapter

internal object VoteInputAdapter {
  fun write(
    writer: JsonWriter,
    value: VoteMatchPollMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("matchId")
    StringAdapter.toJson(writer, customScalarAdapters, value.matchId)
    writer.name("chosenOption")
    MatchPollOptionAdapter.toJson(writer, customScalarAdapters, value.chosenOption)
  }
}
