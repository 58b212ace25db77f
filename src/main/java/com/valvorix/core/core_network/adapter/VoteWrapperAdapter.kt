/*
 * Reads and writes VoteMatchPollMutation.PollMutations, whose one required field, voteWhoWins,
 * goes to TypenameAndFragmentYAdapter. The nested object is wrapped with obj(true), which buffers
 * it so that the inner adapter can rewind over it.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.VoteMatchPollMutation

object VoteWrapperAdapter : Adapter<VoteMatchPollMutation.PollMutations> {

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): VoteMatchPollMutation.PollMutations {
        var voteWhoWins: VoteMatchPollMutation.VoteWhoWins? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // There is no nullable() wrapper, so voteWhoWins is read as a required object and
                // never as an optional value.
                0 -> voteWhoWins = TypenameAndFragmentYAdapter.obj(true)
                    .fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // If the key never appears, missingField throws and does not return a PollMutations
        // without a vote result.
        return VoteMatchPollMutation.PollMutations(
            voteWhoWins = voteWhoWins ?: missingField(reader, "voteWhoWins")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: VoteMatchPollMutation.PollMutations
    ) {
        // toJson uses the same buffered wrapper as fromJson, so both directions go through one
        // adapter shape.
        writer.name("voteWhoWins")
        TypenameAndFragmentYAdapter.obj(true)
            .toJson(writer, customScalarAdapters, value.voteWhoWins)
    }

    private val RESPONSE_NAMES: List<String> = listOf("voteWhoWins")
}
