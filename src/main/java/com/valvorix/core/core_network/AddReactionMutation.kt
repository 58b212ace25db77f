package com.valvorix.core.core_network

import com.valvorix.core.core_network.adapter.ReactionInputAdapter2
import com.valvorix.core.core_network.adapter.ReactionsMutationsAdapter
import com.valvorix.core.core_network.type.RatingLikesObjectClass
import com.valvorix.core.core_network.type.ReactionTypeInput

data class AddReactionMutation(
    val objectId: String,
    val objectClass: RatingLikesObjectClass,
    val reactionType: ReactionTypeInput,
) : com.apollographql.apollo.api.B {
    companion object AddReactionMutationCompanion {
        /**
         * value is fixed at 1 inside the input object, so callers choose only the object, its
         * class and the reaction type. The \$ escapes keep the dollar signs as GraphQL variables.
         * The response carries nothing but the object's likeCount.
         */
        const val query = "mutation AddReaction(\$objectId: ID!, \$objectClass: RatingLikesObjectClass!, \$reactionType: " +
                "ReactionTypeInput!) { reactionsMutations { react(input: { objectID: \$objectId objectClass: " +
                "\$objectClass reactionType: \$reactionType value: 1 } ) { object { likeCount } } } }"
    }

    data class React(
        val `object`: Object,
    )

    data class Data(
        val reactionsMutations: ReactionsMutations,
    ) : com.apollographql.apollo.api.E.a

    /**
     * likeCount is a non-null Int, taken from the mutation's response rather than counted on the
     * client.
     */
    data class Object(
        val likeCount: Int,
    )

    data class ReactionsMutations(
        val react: React,
    )

    override fun a(
        writer: com.apollographql.apollo.api.json.f,
        customScalarAdapters: com.apollographql.apollo.api.p,
        withKeys: Boolean,
    ) {
        ReactionInputAdapter2.write(writer, this, customScalarAdapters, withKeys)
    }

    override fun adapter(): com.apollographql.apollo.api.a =
        com.apollographql.apollo.api.b.d(ReactionsMutationsAdapter, false, 1, null)

    override fun b(): String = "AddReaction"

    override fun c(): String = query

    override fun id(): String = "d34b060d4596c11e401c7e7aedcb6d1a9c8fb05717e268c88ad0fe985d10284b"
}
