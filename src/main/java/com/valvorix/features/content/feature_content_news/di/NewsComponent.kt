/*
 * Dagger component that injects NewsFragment, taking its bindings from a NewsDependencies
 * instance; create builds it through NewsInjectorFactory's builder.
 */
package com.valvorix.features.content.feature_content_news.di

import com.valvorix.features.content.feature_content_news.presentation.screen.NewsFragment
import dagger.Component

@Component(dependencies = [NewsDependencies::class])
abstract class NewsComponent {

    abstract fun inject(fragment: NewsFragment)

    companion object {

        // Each call returns a new component; NewsComponentHolder is what keeps a single shared
        // one.
        fun create(featureContentNewsDependencies: NewsDependencies): NewsComponent =
            NewsInjectorFactory.builder().dependencies(featureContentNewsDependencies).build()
    }
}
