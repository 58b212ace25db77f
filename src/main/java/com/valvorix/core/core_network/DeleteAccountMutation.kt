/*
 * Describes the account-deletion GraphQL mutation for Apollo. The companion holds the operation
 * text, and the overrides give Apollo its name, a fixed identifier, the root field and the
 * response adapter. The nested Data and AuthMutations classes hold the parsed result. Apollo calls
 * serializeVariables, sends the document, then reads the reply through adapter() into Data. In
 * Data, authMutations may be null, while its delete flag is a non-null Boolean.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.AuthMutationsPayloadAdapter

class DeleteAccountMutation : Mutation<DeleteAccountMutation.Data> {

    companion object {
        val OPERATION_DOCUMENT: String
            get() = "mutation DeleteAccount { authMutations { delete } }"
    }

    /**
     * The root field is named data and has the Mutation type, matching the top-level object that
     * adapter() reads.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    /**
     * A fixed string, not derived from OPERATION_DOCUMENT at run time, so editing the document
     * text leaves it unchanged.
     */
    override fun id(): String = "b46f46023ad83055277525714c46e9361c1bc56c3e973e6672da9b5b1eb2b604"

    override fun name(): String = "DeleteAccount"

    override fun document(): String = OPERATION_DOCUMENT

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // The mutation takes no variables.
    }

    override fun adapter(): Adapter<Data> = AuthMutationsPayloadAdapter.obj()

    /**
     * The mutation carries no fields, so every instance equals every other and all share the class
     * hash code; an instance of a subclass would not match because the classes differ.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == DeleteAccountMutation::class
    override fun hashCode(): Int = DeleteAccountMutation::class.hashCode()

    class Data(
        val authMutations: AuthMutations?
    ) : Mutation.Data {
        override fun toString(): String = "Data(authMutations=$authMutations)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (authMutations != other.authMutations) return false

            return true
        }

        override fun hashCode(): Int {
            return authMutations?.hashCode() ?: 0
        }
    }

    class AuthMutations(
        val delete: Boolean
    ) {
        override fun toString(): String = "AuthMutations(delete=$delete)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AuthMutations) return false

            if (delete != other.delete) return false

            return true
        }

        override fun hashCode(): Int {
            return delete.hashCode()
        }
    }
}
