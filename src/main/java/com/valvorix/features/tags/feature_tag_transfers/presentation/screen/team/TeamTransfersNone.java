/*
 * Marker type whose nested implementation has a private constructor, so instance is the only
 * TeamTransfersNoneImpl other code can obtain.
 */
package com.valvorix.features.tags.feature_tag_transfers.presentation.screen.team;

public interface TeamTransfersNone {
    final class TeamTransfersNoneImpl implements TeamTransfersNone {
        public static final TeamTransfersNone.TeamTransfersNoneImpl instance = new TeamTransfersNone.TeamTransfersNoneImpl();

        private TeamTransfersNoneImpl() {}
    }
}
