package com.valvorix.core.core_network

import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.valvorix.core.core_network.adapter.ReactionInputAdapter2
import com.valvorix.core.core_network.adapter.ReactionsMutationsAdapter
import com.valvorix.core.core_network.type.RatingLikesObjectClass
import com.valvorix.core.core_network.type.ReactionTypeInput

data class AddReactionMutation(
    val objectId: String,
    val objectClass: RatingLikesObjectClass,
    val reactionType: ReactionTypeInput,
) : Mutation<AddReactionMutation.AddReactionMutationData> {
    companion object AddReactionMutationCompanion {
        /**
         * value is fixed at 1 inside the input object, so callers choose only the object, its
         * class and the reaction type. The \$ escapes keep the dollar signs as GraphQL variables.
         * The response carries nothing but the object's likeCount and dislikeCount.
         */
        const val query = "mutation AddReaction(\$objectId: ID!, \$objectClass: RatingLikesObjectClass!, \$reactionType: " +
                "ReactionTypeInput!) { reactionsMutations { react(input: { objectID: \$objectId objectClass: " +
                "\$objectClass reactionType: \$reactionType value: 1 } ) { object { likeCount dislikeCount } } } }"
    }

    data class AddReactionMutationReact(
        val `object`: AddReactionMutationObject,
    )

    data class AddReactionMutationData(
        val reactionsMutations: AddReactionMutationReactionsMutations,
    ) : Mutation.Data

    /**
     * likeCount and dislikeCount are non-null Ints, taken from the mutation's response rather than
     * counted on the client.
     */
    data class AddReactionMutationObject(
        val likeCount: Int,
        val dislikeCount: Int,
    )

    data class AddReactionMutationReactionsMutations(
        val react: AddReactionMutationReact,
    )

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withKeys: Boolean,
    ) {
        ReactionInputAdapter2.write(writer, this, customScalarAdapters, withKeys)
    }

    override fun adapter(): Adapter<AddReactionMutationData> =
        ReactionsMutationsAdapter.obj()

    override fun name(): String = "AddReaction"

    override fun document(): String = query

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()


    override fun id(): String = "42242946f4b6f7fd808bc39189f83b343cef4d428f21e29ecfad67b9a32e8d56"
}
