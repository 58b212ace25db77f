/*
 * Assembles the common tool component from a required CommonToolDependencies and a
 * CommonToolModule. build() creates a default module, fails if no dependencies were given, and
 * then constructs the implementation. The implementation wires small providers that read each
 * dependency on demand. The share handler is wrapped in DoubleCheck, so getShareManager and
 * getImageShareLauncher always work with the same instance, while getBitmapCapture asks the module
 * for a DispatcherHolder on each call.
 */
package com.valvorix.common_tool.di;

import android.content.Context;

import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers;
import com.valvorix.common.common_utils.util.image.MediaStoreImageSaver;
import com.valvorix.common_tool.share.ImageShareHandler;
import com.valvorix.common_tool.share.ScreenWidgetsImageShareHandler;
import com.valvorix.common_tool.share.bitmap_capture.DispatcherHolder;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public abstract class CommonToolComponentBuilder {
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * The builder has no setter for this field, so build() always creates a fresh
         * CommonToolModule.
         */
        private CommonToolModule module;
        private CommonToolDependencies component;

        private Builder() {
        }

        /**
         * A null argument throws at once through checkNotNull, so a set component is never null.
         */
        public Builder setComponent(CommonToolDependencies component) {
            this.component = Preconditions.checkNotNull(component);
            return this;
        }

        public CommonToolComponent build() {
            if (this.module == null) {
                this.module = new CommonToolModule();
            }
            // Throws when setComponent was never called; the error names CommonToolDependencies as
            // the missing requirement.
            Preconditions.checkBuilderRequirement(this.component, CommonToolDependencies.class);
            return new CommonToolComponentImpl(this.module, this.component);
        }

        private static final class CommonToolComponentImpl extends CommonToolComponent {
            private final CommonToolModule module;
            private final CommonToolDependencies component;
            private Provider<Context> contextProvider;
            private Provider<CoroutineDispatchers> dispatchersProvider;
            private Provider<MediaStoreImageSaver> imageLoaderProvider;
            private Provider<ScreenWidgetsImageShareHandler> shareManagerProvider;
            private final CommonToolComponentImpl self;

            private CommonToolComponentImpl(CommonToolModule module, CommonToolDependencies commonToolDependencies) {
                this.self = this;
                this.module = module;
                this.component = commonToolDependencies;
                // initialize only stores providers. No dependency getter runs until some
                // provider's get() is called.
                initialize(module, commonToolDependencies);
            }

            private final void initialize(CommonToolModule module, CommonToolDependencies commonToolDependencies) {
                this.contextProvider = new ContextProvider(commonToolDependencies);
                this.dispatchersProvider = new DispatchersProvider(commonToolDependencies);
                this.imageLoaderProvider = new ImageLoaderProvider(commonToolDependencies);
                // DoubleCheck memoizes the factory, so the first get() creates the handler and
                // later calls, including those from getImageShareLauncher, reuse it. The other
                // three providers stay unscoped and call the dependency every time.
                this.shareManagerProvider = (Provider) DoubleCheck.provider(ShareManagerFactory.create(module, this.contextProvider, this.dispatchersProvider, this.imageLoaderProvider));
            }

            @Override
            public ScreenWidgetsImageShareHandler getShareManager() {
                return this.shareManagerProvider.get();
            }

            @Override
            public DispatcherHolder getBitmapCapture() {
                // Not cached: each call reads the dispatchers from the dependencies and asks the
                // module again, failing if the dependency returns null.
                return BitmapCaptureFactory.provideBitmapCapture(this.module, Preconditions.checkNotNullFromComponent(this.component.getAppDispatchers()));
            }

            @Override
            public ImageShareHandler getImageShareLauncher() {
                // The module is asked on every call, but it always receives the single memoized
                // ScreenWidgetsImageShareHandler.
                return ImageShareLauncherFactory.provideImageShareLauncher(this.module, this.shareManagerProvider.get());
            }

            /**
             * Each provider below forwards to one dependency getter when get() runs. It throws
             * through checkNotNullFromComponent if that getter returns null, so null is never
             * injected.
             */
            private static final class ContextProvider implements Provider<Context> {
                private final CommonToolDependencies component;

                ContextProvider(CommonToolDependencies commonToolDependencies) {
                    this.component = commonToolDependencies;
                }

                @Override
                public Context get() {
                    return Preconditions.checkNotNullFromComponent(this.component.getAppContext());
                }
            }

            private static final class DispatchersProvider implements Provider<CoroutineDispatchers> {
                private final CommonToolDependencies component;

                DispatchersProvider(CommonToolDependencies commonToolDependencies) {
                    this.component = commonToolDependencies;
                }

                @Override
                public CoroutineDispatchers get() {
                    return Preconditions.checkNotNullFromComponent(this.component.getAppDispatchers());
                }
            }

            private static final class ImageLoaderProvider implements Provider<MediaStoreImageSaver> {
                private final CommonToolDependencies component;

                ImageLoaderProvider(CommonToolDependencies commonToolDependencies) {
                    this.component = commonToolDependencies;
                }

                @Override
                public MediaStoreImageSaver get() {
                    return Preconditions.checkNotNullFromComponent(this.component.getImageLoader());
                }
            }
        }
    }
}
