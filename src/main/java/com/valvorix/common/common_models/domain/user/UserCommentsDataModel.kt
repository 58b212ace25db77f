/*
 * Pairs a user's comments, typed as Any, with a hasMore flag.
 */
package com.valvorix.common.common_models.domain.user

data class UserCommentsDataModel(val comments: List<Any>, val hasMore: Boolean)
