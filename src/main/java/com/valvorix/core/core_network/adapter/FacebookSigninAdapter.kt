/*
 * Converts the JSON body of a Facebook sign-in mutation response to a FacebookAuthMutations value
 * and back. The value holds one required field, facebookSignin. Reading hands the nested object to
 * TypenameFragmentAdapter53 through a buffered obj wrapper, and fails when the key never appears.
 * Writing emits the same key through the same wrapper.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.FacebookAuthMutation

object FacebookSigninAdapter : Adapter<FacebookAuthMutation.FacebookAuthMutations> {
    /**
     * The position in this list is the index selectName returns, so branch 0 below means
     * facebookSignin.
     */
    private val RESPONSE_NAMES = listOf("facebookSignin")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): FacebookAuthMutation.FacebookAuthMutations {
        var facebookSignin: FacebookAuthMutation.FacebookSignin? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> facebookSignin = TypenameFragmentAdapter53.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField returns Nothing, so after this check the compiler treats facebookSignin as
        // non-null when it is passed to the constructor.
        if (facebookSignin == null) {
            missingField(reader, "facebookSignin")
        }

        return FacebookAuthMutation.FacebookAuthMutations(
            facebookSignin = facebookSignin
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FacebookAuthMutation.FacebookAuthMutations
    ) {  
        writer.name("facebookSignin")
        TypenameFragmentAdapter53.obj(true).toJson(writer, customScalarAdapters, value.facebookSignin)
    }
}
