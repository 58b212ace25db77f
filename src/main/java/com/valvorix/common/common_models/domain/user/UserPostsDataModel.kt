/*
 * Pairs untyped user posts with a hasMore flag; this is not a data class.
 */
package com.valvorix.common.common_models.domain.user

class UserPostsDataModel(val posts: List<Any>, val hasMore: Boolean)
