package com.valvorix.features.matches.feature_match_center.di

import javax.inject.Scope

/** One instance per match center component (the screens it injects share them). */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class MatchCenterScope
