/*
 * Declares an abstract module class with no members or bindings.
 */
package com.valvorix.features.clubs.club_app_team.di;

public abstract class ClubAppTeamModule {
}
