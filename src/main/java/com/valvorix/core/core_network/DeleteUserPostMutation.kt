package com.valvorix.core.core_network

import com.apollographql.apollo.api.B
import com.apollographql.apollo.api.E
import com.apollographql.apollo.api.b
import com.apollographql.apollo.api.json.f
import com.apollographql.apollo.api.p
import com.valvorix.core.core_network.adapter.IdFieldWriter
import com.valvorix.core.core_network.adapter.PostMutationsAdapter2

/**
 * The only variable is id, declared ID! in the document, so every instance sends a non-null id.
 */
data class DeleteUserPostMutation(val id: String) :
    B<DeleteUserPostMutation.Data> {

    override fun id(): String =
        "8bea052c59b842bba6132a2c0ed224d892988071b867b3a345d874238b68a2cf"

    // Operation document
    override fun c(): String = document()

    // Operation name
    override fun b(): String = "DeleteUserPost"

    // Writes the operation variables
    override fun a(writer: f, customScalarAdapters: p, withDefaults: Boolean) {
        IdFieldWriter.write(writer, this, customScalarAdapters, withDefaults)
    }

    override fun adapter(): com.apollographql.apollo.api.a<Data> = b.d(PostMutationsAdapter2, false)

    /**
     * Both postMutations and delete are nullable, so callers must handle a response with no
     * deleted post.
     */
    data class Data(val postMutations: PostMutations?) : E.a

    data class PostMutations(val delete: Delete?)

    data class Delete(val id: String)

    companion object Companion {
        fun document(): String {
            // Only the deleted post's id is selected, which is why Delete holds nothing else.
            return "mutation DeleteUserPost(\$id: ID!) { postMutations { delete(input: { id: \$id } ) { id } } }"
        }
    }
}
