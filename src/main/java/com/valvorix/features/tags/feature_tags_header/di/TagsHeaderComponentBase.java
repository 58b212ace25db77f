/*
 * Declares one inject overload per header fragment, so callers holding a TagsHeaderComponentBase
 * can fill any of the three without seeing the implementation class. Java picks the overload from
 * the argument's static type.
 */
package com.valvorix.features.tags.feature_tags_header.di;

import com.valvorix.features.tags.feature_tags_header.presentation.screen.person.TagsPersonHeaderFragment;
import com.valvorix.features.tags.feature_tags_header.presentation.screen.team.TagsTeamHeaderFragment;
import com.valvorix.features.tags.feature_tags_header.presentation.screen.tournament.TagsTournamentHeaderFragment;

/**
 * What TagsHeaderComponent builds: fills the person, team and tournament header fragments.
 */
public abstract class TagsHeaderComponentBase {
    public abstract void inject(TagsPersonHeaderFragment instance);

    public abstract void inject(TagsTeamHeaderFragment instance);

    public abstract void inject(TagsTournamentHeaderFragment instance);
}
