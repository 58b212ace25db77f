/*
 * Describes a GraphQL mutation that records a vote in a match's who-wins poll and reads back the
 * updated poll. The match id and the chosen MatchPollOption are its only variables. They are
 * written into an inline input object in the document. The response is parsed through
 * PollMutationsAdapter into Data, and the poll state arrives as MatchPollFragment.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.PollMutationsAdapter
import com.valvorix.core.core_network.adapter.VoteInputAdapter
import com.valvorix.core.core_network.fragment.MatchPollFragment
import com.valvorix.core.core_network.type.MatchPollOption

/**
 * Both values are required, matching ID! and MatchPollOption! in the document.
 */
data class VoteMatchPollMutation(
    val matchId: String,
    val chosenOption: MatchPollOption,
) : Mutation<VoteMatchPollMutation.Data> {
    override fun adapter(): Adapter<Data> = PollMutationsAdapter.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
        // Writing the variables is handed to VoteInputAdapter together with this mutation
        // instance.
        VoteInputAdapter.write(writer, this, customScalarAdapters, withDefaults)
    }

    override fun document(): String = Document.document()

    override fun name(): String = "VoteMatchPoll"

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()


    override fun id(): String = "b68efac15d4d261a275b070792925e096ef0f1be28b40ba78272014840f8edbc"

    data class Data(
        val pollMutations: PollMutations?,
    ) : Mutation.Data

    data class PollMutations(
        val voteWhoWins: VoteWhoWins,
    )

    data class VoteWhoWins(
        val __typename: String,
        val matchPollFragment: MatchPollFragment,
    )

    companion object Document {
        fun document(): String =
            """
            mutation VoteMatchPoll(${'$'}matchId: ID!, ${'$'}chosenOption: MatchPollOption!) { pollMutations { voteWhoWins(input: { chosenOption: ${'$'}chosenOption matchID: ${'$'}matchId } ) { __typename ...MatchPollFragment } } }  fragment MatchPollFragment on MatchPoll { status chosenOption pollResult { drawVotes awayTeamVotes homeTeamVotes } }
                """.trimIndent()
    }
}
