/*
 * Picks the header fragment for a tag from its TagCategory and passes the same five values to that
 * header class's newInstance.
 */
package com.valvorix.features.tags.feature_tags_main.presentation.screen

import androidx.fragment.app.Fragment
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.features.tags.feature_tags_header.presentation.screen.person.TagsPersonHeaderFragment
import com.valvorix.features.tags.feature_tags_header.presentation.screen.team.TagsTeamHeaderFragment
import com.valvorix.features.tags.feature_tags_header.presentation.screen.tournament.TagsTournamentHeaderFragment

class TagsFragmentFactory {
    fun createHeaderFragment(
        tagCategory: TagCategory,
        tagObjectName: String,
        tagObjectLogo: String,
        tagObjectId: String,
        tagId: String
    ): Fragment? {
        // Football and non-football tournaments share one header class, and so do football and
        // non-football persons; any other category, such as ALL, gives null.
        return when (tagCategory) {
            // newInstance takes tagId first, unlike the parameter order of this method.
            TagCategory.FOOTBALL_TEAM -> TagsTeamHeaderFragment
                .newInstance(tagId, tagCategory, tagObjectName, tagObjectLogo, tagObjectId)

            TagCategory.FOOTBALL_TOURNAMENT, TagCategory.NON_FOOTBALL_TOURNAMENT -> TagsTournamentHeaderFragment
                .newInstance(tagId, tagCategory, tagObjectName, tagObjectLogo, tagObjectId)

            TagCategory.FOOTBALL_PERSON, TagCategory.NON_FOOTBALL_PERSON -> TagsPersonHeaderFragment
                .newInstance(tagId, tagCategory, tagObjectName, tagObjectLogo, tagObjectId)

            else -> null
        }
    }
}
