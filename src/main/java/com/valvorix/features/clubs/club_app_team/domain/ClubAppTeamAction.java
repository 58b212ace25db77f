/*
 * Contract with a single no-argument, no-result refresh callback for implementers to supply.
 */
package com.valvorix.features.clubs.club_app_team.domain;

public interface ClubAppTeamAction {

    void refresh();

}
