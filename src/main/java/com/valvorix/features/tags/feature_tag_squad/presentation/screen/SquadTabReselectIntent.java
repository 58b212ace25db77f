/*
 * Stateless marker with one shared INSTANCE, usable as a signal that carries no data.
 */
package com.valvorix.features.tags.feature_tag_squad.presentation.screen;

public final class SquadTabReselectIntent {

    public static final SquadTabReselectIntent INSTANCE = new SquadTabReselectIntent();

    private SquadTabReselectIntent() {
    }

}
