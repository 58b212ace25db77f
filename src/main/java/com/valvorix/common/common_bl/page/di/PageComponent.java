/*
 * Builds the page object graph. The builder takes a PageApi and always supplies a fresh
 * PageProvidesModule. Each pageInteractor() call builds a new page loader from three PageApi
 * values and passes it to the module, so nothing is cached.
 */
package com.valvorix.common.common_bl.page.di;

import com.valvorix.common.common_bl.page.domen.PageLoader;
import com.valvorix.common.common_bl.page.domen.PageShareLinkInteractor;

import dagger.internal.Preconditions;

public abstract class PageComponent {

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private PageProvidesModule pageModule;

        private PageApi dependencies;

        public PageComponentBase build() {
            // The builder has no setter for the module, so this branch always runs and creates the
            // default.
            if (pageModule == null) {
                       this.pageModule = new PageProvidesModule();

                   }
            // Throws IllegalStateException unless dependencies(...) was called before build().
            Preconditions.checkBuilderRequirement(dependencies, PageApi.class);
            return new PageComponentImpl(pageModule, dependencies);
        }

        public Builder dependencies(PageApi dependencies) {
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }

        private Builder() {

        }
    }

    private static final class PageComponentImpl extends PageComponentBase {
        private final PageComponentImpl self = this;

        private final PageProvidesModule pageModule;

        private final PageApi dependencies;

        private PageComponentImpl(PageProvidesModule pageModuleParam, PageApi dependenciesParam) {

            this.pageModule = pageModuleParam;
            this.dependencies = dependenciesParam;

        }

        private PageLoader pageLoader() {
            // Each PageApi value goes through checkNotNullFromComponent, so a null from the
            // dependencies throws NullPointerException before the module is asked for a loader.
            return PageLoaderFactory.providePageLoader(pageModule, Preconditions.checkNotNullFromComponent(dependencies.resultHandler()), Preconditions.checkNotNullFromComponent(dependencies.mainSettings()), Preconditions.checkNotNullFromComponent(dependencies.networkService()));
        }

        @Override
        public PageShareLinkInteractor getPageShareLinkInteractor() {
            return PageInteractorFactory.providePageInteractor(pageModule, pageLoader());
        }

    }
}
