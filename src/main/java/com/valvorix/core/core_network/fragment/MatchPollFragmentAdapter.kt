/*
 * Parses and writes a match poll: a required status, an optional chosen option and an optional
 * nested vote result, each handled by its own type adapter. Keys may arrive in any order, because
 * the loop dispatches on the index selectName returns and stops at the first result that is not 0,
 * 1 or 2.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.type.MatchPollOption
import com.valvorix.core.core_network.type.MatchPollStatus
import com.valvorix.core.core_network.type.adapter.MatchPollStatusAdapter
import com.valvorix.core.core_network.type.adapter.MatchPollOptionAdapter

object MatchPollFragmentAdapter : Adapter<MatchPollFragment> {
    private val RESPONSE_NAMES: List<String> = listOf("status", "chosenOption", "pollResult")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchPollFragment {
        var status: MatchPollStatus? = null
        var chosenOption: MatchPollOption? = null
        var pollResult: MatchVotes? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> status = MatchPollStatusAdapter.fromJson(reader, customScalarAdapters)
                // With nullable(), a JSON null leaves chosenOption null, just as an absent key
                // does.
                1 -> chosenOption = MatchPollOptionAdapter.nullable().fromJson(reader, customScalarAdapters)
                2 -> pollResult = MatchVotesAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only status is required; for example {"status": ...} alone yields a poll with
        // chosenOption and pollResult both null.
        if (status == null) {
            missingField(reader, "status")
        }
        return MatchPollFragment(
            status, chosenOption, pollResult
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MatchPollFragment,
    ) {
        // All three keys are always written, with nulls emitted as JSON null, so the output never
        // omits a field.
        writer.name("status")
        MatchPollStatusAdapter.toJson(writer, customScalarAdapters, value.status)
        writer.name("chosenOption")
        MatchPollOptionAdapter.nullable().toJson(writer, customScalarAdapters, value.chosenOption)
        writer.name("pollResult")
        MatchVotesAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.pollResult)
    }
}
