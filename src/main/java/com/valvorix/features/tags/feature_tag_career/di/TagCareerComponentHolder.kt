package com.valvorix.features.tags.feature_tag_career.di

/**
 * TagCareerComponent.instance: keeps the app's dependencies and the component built from them
 * while a career tab lives; clear drops both.
 */
class TagCareerComponentHolder {
    private var dependencies: TagCareerDependencies? = null
    private var component: TagCareerComponentBase? = null

    fun setDependencies(dependencies: TagCareerDependencies) {
        if (this.dependencies == null) this.dependencies = dependencies
    }

    fun component(): TagCareerComponentBase = component
        ?: TagCareerComponent.builder()
            .setDependencies(checkNotNull(dependencies) { "TagCareerComponent: setDependencies was not called" })
            .build()
            .also { component = it }

    fun clear() {
        dependencies = null
        component = null
    }
}
