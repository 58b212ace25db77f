package com.valvorix.features.clubs.club_matches.di

import javax.inject.Scope

/** One instance per ClubMatchesComponent (the club matches tab's lifetime). */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ClubMatchesScope
