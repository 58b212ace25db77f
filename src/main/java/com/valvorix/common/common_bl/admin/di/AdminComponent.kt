/*
 * Lists the moderation interactors the admin module hands out; AdminComponentImpl creates each one
 * on demand over a single shared repository.
 */
package com.valvorix.common.common_bl.admin.di

import com.valvorix.common.common_bl.admin.domain.AddReactionsToContentInteractor
import com.valvorix.common.common_bl.admin.domain.DeleteUserCommentInteractor
import com.valvorix.common.common_bl.admin.domain.DeleteUserPostInteractor
import com.valvorix.common.common_bl.admin.domain.PermanentlyBanUserInteractor
import com.valvorix.common.common_bl.admin.domain.TemporaryBanUserInteractor

/** The moderators' interactors: bans, deleting posts and comments, adding reactions. */
interface AdminComponent {
    fun temporaryBanUserInteractor(): TemporaryBanUserInteractor
    fun permanentlyBanUserInteractor(): PermanentlyBanUserInteractor
    fun deleteUserPostInteractor(): DeleteUserPostInteractor
    /**
     * Identifies a comment by content id, comment id and content type, unlike post deletion, which
     * takes one id.
     */
    fun deleteUserCommentInteractor(): DeleteUserCommentInteractor
    fun addReactionsToContentInteractor(): AddReactionsToContentInteractor
}
