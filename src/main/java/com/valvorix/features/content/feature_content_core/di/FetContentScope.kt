package com.valvorix.features.content.feature_content_core.di

import javax.inject.Scope

/** One instance per built content component. */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class FetContentScope
