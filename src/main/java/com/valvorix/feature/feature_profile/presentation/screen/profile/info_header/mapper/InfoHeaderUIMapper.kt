package com.valvorix.feature.feature_profile.presentation.screen.profile.info_header.mapper

import com.valvorix.common.common_models.domain.match.PlayersPosition
import com.valvorix.common.common_models.domain.user.UserInfoModel
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.mapper.match.squad.MatchSquadCommonUIMapper
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.feature.feature_profile.presentation.screen.profile.info_header.model.UserInfoModel as HeaderUserModel

/** Turns the loaded user into the header's texts: the address joins country and city, the rating position is named (none for NONE), the rating stands as followers. */
class InfoHeaderUIMapper(
    private val resourceManager: ResourceManager,
) {
    // a player's position is named as the squads name it
    private val positions = MatchSquadCommonUIMapper(resourceManager)

    fun map(user: UserInfoModel): HeaderUserModel =
        HeaderUserModel(
            id = user.id,
            name = user.name,
            nickname = user.email,
            hint = if (user.place == "MANAGER") {
                resourceManager.getString(StringResourceIds.manager)
            } else {
                positions.positionTitle(PlayersPosition.entries.firstOrNull { it.name == user.place })
            },
            avatarUrl = user.userUploadedAvatar ?: user.image,
            description = user.description,
            country = user.country,
            city = user.city,
            address = listOfNotNull(user.country?.name, user.city).filter { it.isNotEmpty() }.joinToString(", "),
            followers = user.ratings,
            isPremium = user.hasActivePremium == true,
            userType = user.userType,
        )
}
