/*
 * Abstract list-row base that forwards its item id to ListItem.
 */
package com.valvorix.feature.feature_profile.presentation.screen.profile.comments.model

import com.valvorix.common.common_models.domain.ListItem

abstract class ProfileCommentListItem(itemId: String) : ListItem(itemId)
