/*
 * Signs users in through GraphQL mutations over the supplied Apollo client and turns the replies
 * into Result2 values. Each sign-in method runs one mutation, hands the nested authResult to
 * UserMapper, and passes the mapped value plus only the first GraphQL error to
 * checkErrorForEmailVerifiedError, which picks the outcome. Any exception thrown on the way
 * becomes Result2.Error. Adding an email to an account works differently: it returns nothing and
 * reports failure by throwing AuthException.
 */
package com.valvorix.core.core_network.source.impl

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Error
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.errors.AuthException
import com.valvorix.common.common_models.domain.errors.EmailNotVerifiedException
import com.valvorix.common.common_models.domain.errors.EmptyServerDataException
import com.valvorix.core.core_network.AddEmailToAccountMutation
import com.valvorix.core.core_network.AuthWhenFirebaseFailedMutation
import com.valvorix.core.core_network.FacebookAuthMutation
import com.valvorix.core.core_network.FirebaseAuthMutation
import com.valvorix.core.core_network.GoogleAuthMutation
import com.valvorix.core.core_network.mapper.UserMapper
import com.valvorix.core.core_network.models.AuthResponse
import com.valvorix.core.core_network.source.UserListSource

class AuthNetworkSourceImpl(
    private val apolloClient: ApolloClient,
    private val userMapper: UserMapper,
): UserListSource {
    override suspend fun googleAuth(authToken: String): Result2<AuthResponse> {
        return try {
            val response = apolloClient.mutation(
                GoogleAuthMutation(
                    authToken = authToken,
                )
            ).execute()
            val auth = userMapper.map(response.data?.authMutations?.googleSignin?.authResult)
            // The mapped result is passed even when errors exist, so a reply carrying both data
            // and an error that is not about verification still counts as success.
            checkErrorForEmailVerifiedError(auth, response.errors?.firstOrNull())
        } catch (e: Exception) {
            Result2.Error(e)
        }
    }

    override suspend fun facebookAuth(authToken: String): Result2<AuthResponse> {
        return try {
            val response = apolloClient.mutation(
                FacebookAuthMutation(
                    authToken = authToken
                )
            ).execute()
            checkErrorForEmailVerifiedError(
                userMapper.map(response.data?.authMutations?.facebookSignin?.authResult),
                response.errors?.firstOrNull()
            )
        } catch (e: Exception) {
            Result2.Error(e)
        }
    }

    /**
     * Unlike the sign-in methods, this one has no try block. Exceptions from execute reach the
     * caller unchanged, and a false or missing recreateEmailAuthForUser flag ends in a thrown
     * AuthException.
     */
    override suspend fun addEmailToAuthAccount(khorosId: String) {
        val response = apolloClient.mutation(AddEmailToAccountMutation(khorosId)).execute()
        val r = response.data?.authMutations?.recreateEmailAuthForUser
        if (r == true) return
        // Matches text inside the first error's message only. A message containing statusCode:
        // ALREADY_EXISTS gives type ALREADY_EXISTS, while no error at all, or any other message,
        // falls through to UNKNOWN.
        if (response.errors?.firstOrNull()?.message.orEmpty().contains("statusCode: ALREADY_EXISTS")) {
            throw AuthException(AuthException.Type.ALREADY_EXISTS)
        }
        throw AuthException(AuthException.Type.UNKNOWN)
    }

    override suspend fun firebaseAuth(idToken: String): Result2<AuthResponse> {
        return try {
            val response = apolloClient.mutation(
                FirebaseAuthMutation(
                    idToken = idToken
                )
            ).execute()
            checkErrorForEmailVerifiedError(
                userMapper.map(response.data?.authMutations?.firebaseSignin?.authResult),
                response.errors?.firstOrNull()
            )
        } catch (e: Exception) {
            Result2.Error(e)
        }
    }

    /**
     * Sends the email and password through the mutation's passsword argument and resolves the
     * reply exactly as the token-based sign-ins do.
     */
    override suspend fun signInWhenFirebaseFailed(email: String, password: String): Result2<AuthResponse> {
        return try {
            val response = apolloClient.mutation(
                AuthWhenFirebaseFailedMutation(
                    email = email,
                    passsword = password
                )
            ).execute()
            checkErrorForEmailVerifiedError(
                userMapper.map(response.data?.authMutations?.emailPasswordSignin?.authResult),
                response.errors?.firstOrNull()
            )
        } catch (e: Exception) {
            Result2.Error(e)
        }
    }

    // An "email not verified" error wins; otherwise a missing result is reported with the error's message.
    private fun checkErrorForEmailVerifiedError(auth: AuthResponse?, error: Error?): Result2<AuthResponse> {
        // Matched by substring on the first error only, and case matters: a message such as email
        // not verified for this user matches, but Email Not Verified does not.
        if (error != null && error.message?.contains("email not verified") == true) {
            return Result2.Error(EmailNotVerifiedException(error.message))
        }
        // With no auth and no error, the exception gets an empty message.
        return if (auth == null) {
            Result2.Error(EmptyServerDataException(error?.message.orEmpty()))
        } else {
            Result2.Success(auth)
        }
    }
}
