/*
 * A GraphQL mutation with no variables that asks the server for an avatar upload URL. The picture
 * type AVATAR is written into the document itself. PicturesMutationsAdapter, wrapped by obj(),
 * parses the result into Data, then PicturesMutations, then UploadByFile. Since the mutation holds
 * no state, every instance is equal and shares one hash.
 */
package com.valvorix.core.core_network

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.adapter.PicturesMutationsAdapter

class UploadAvatarMutation : Mutation<UploadAvatarMutation.Data> {

    override fun document(): String = document

    /**
     * The root type is Mutation, not Query.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()


    override fun id(): String = "9ba0638cc55266f17210589ad74cd87045fa0c3c2372915a60e02c949ba71abc"

    override fun name(): String = "UploadAvatar"

    override fun adapter(): Adapter<Data> = PicturesMutationsAdapter.obj()

    /**
     * Nothing is written because the only input is a literal inside the document.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {}

    override fun hashCode(): Int = UploadAvatarMutation::class.hashCode()

    override fun equals(other: Any?): Boolean = other != null && other::class.java == UploadAvatarMutation::class.java

    /**
     * picturesMutations is nullable, so callers must handle a missing result.
     */
    data class Data(
        val picturesMutations: PicturesMutations?,
    ) : Mutation.Data

    data class PicturesMutations(
        val uploadByFile: UploadByFile,
    )

    /**
     * uploadURL is typed Any, so callers get no compile-time type for it and must check or convert
     * the value themselves.
     */
    data class UploadByFile(
        val uploadURL: Any,
    )

    companion object {

        /**
         * Because type AVATAR is fixed in the text, asking for any other picture type needs a
         * different operation.
         */
        val document: String
            get() = "mutation UploadAvatar { picturesMutations { uploadByFile(input: { type: AVATAR } ) { uploadURL } } }"
    }
}
