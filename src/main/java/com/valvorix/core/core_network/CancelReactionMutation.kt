/*
 * Describes the CancelReaction GraphQL mutation for Apollo. Its constructor properties become the
 * $objectId, $objectClass and $reactionType variables, which ReactionInputAdapter writes.
 * ReactionsMutationsAdapter2 reads the reply into the nested Data classes, down to
 * LikeCountObject. The document text, name and fixed id below all describe one operation, so any
 * change to the selection has to be matched in the Data classes and in the adapter.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.ReactionInputAdapter
import com.valvorix.core.core_network.adapter.ReactionsMutationsAdapter2
import com.valvorix.core.core_network.type.RatingLikesObjectClass
import com.valvorix.core.core_network.type.ReactionTypeInput

data class CancelReactionMutation(
    val objectId: String,
    val objectClass: RatingLikesObjectClass,
    val reactionType: ReactionTypeInput
) : Mutation<CancelReactionMutation.Data> {

    /**
     * Hands the whole instance to ReactionInputAdapter, which writes the variables, and passes
     * withDefaultValues through unchanged.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) = ReactionInputAdapter.writeInput(writer, this, customScalarAdapters, withDefaultValues)

    override fun adapter(): Adapter<Data> = ReactionsMutationsAdapter2.obj()

    override fun name(): String = "CancelReaction"

    override fun document(): String = MutationText.queryText

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    override fun id(): String = "5e27cf6ddaf0ab6707ea626c0b17e3538fc945ef5ff6e85c49de880aae14e477"

    data class Data(val reactionsMutations: ReactionsMutations) : Mutation.Data

    data class ReactionsMutations(val remove: Remove)

    /**
     * The backtick name stands for the object field that the document selects under remove, which
     * returns likeCount and dislikeCount.
     */
    data class Remove(val `_object`: LikeCountObject)

    data class LikeCountObject(val likeCount: Int, val dislikeCount: Int)

    companion object MutationText {
        val queryText: String
            get() = "mutation CancelReaction(\$objectId: ID!, \$objectClass: RatingLikesObjectClass!, \$reactionType: ReactionTypeInput!) { reactionsMutations { remove(input: { objectID: \$objectId objectClass: \$objectClass reactionType: \$reactionType } ) { object { likeCount dislikeCount } } } }"
    }
}
