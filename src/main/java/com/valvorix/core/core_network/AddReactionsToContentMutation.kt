/*
 * Defines an Apollo GraphQL mutation that submits a reaction of a given type and integer value for
 * one object and reads back that object's objectID. The constructor's four properties are the
 * operation variables: ReactionAdapter writes them into the request, and
 * ReactionsMutationsWrapperAdapter reads the response into the nested Data, ReactionsMutations and
 * React classes.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.ReactionAdapter
import com.valvorix.core.core_network.adapter.ReactionsMutationsWrapperAdapter
import com.valvorix.core.core_network.type.RatingLikesObjectClass
import com.valvorix.core.core_network.type.ReactionTypeInput

/**
 * All four properties map to variables the document declares with !, so each is required, and none
 * is wrapped in Optional.
 */
data class AddReactionsToContentMutation(
    val id: String,
    val reactionType: ReactionTypeInput,
    val objectType: RatingLikesObjectClass,
    val value: Int,
) : Mutation<AddReactionsToContentMutation.Data> {

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()


    override fun id(): String = "721fa57e3997bc06603d936bc44bc6543917cd9838736a57ac1b9e537dcf2761"

    override fun document(): String = QueryDocument.getQuery()

    override fun name(): String = "AddReactionsToContent"

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
        // ReactionAdapter has to write each property under the variable name the document declares
        // ($id, $reactionType, $objectType, $value); an unset required variable makes a GraphQL
        // request invalid.
        ReactionAdapter.write(writer, this, customScalarAdapters, withDefaults)
    }

    override fun adapter(): Adapter<Data> = ReactionsMutationsWrapperAdapter.obj()

    companion object QueryDocument {
        // Names change on the way into the react input: id fills objectID and objectType fills
        // objectClass, while reactionType and value keep their names.
        fun getQuery(): String =
            "mutation AddReactionsToContent(\$id: ID!, \$reactionType: ReactionTypeInput!, \$objectType: RatingLikesObjectClass!, \$value: Int!) { reactionsMutations { react(input: { reactionType: \$reactionType value: \$value objectID: \$id objectClass: \$objectType } ) { objectID } } }"
    }

    data class Data(
        val reactionsMutations: ReactionsMutations,
    ) : Mutation.Data

    data class ReactionsMutations(
        val react: React,
    )

    /**
     * objectID is the only field the document selects under react, so it is all this class
     * carries.
     */
    data class React(
        val objectID: String,
    )
}
