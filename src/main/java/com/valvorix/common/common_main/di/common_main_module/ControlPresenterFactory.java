/*
 * Asks CommonMainModule.provideResourceControl for a ControlPresenter built from a
 * ResourceManager, and throws a NullPointerException on a null result. The class is abstract and
 * has no get(), so only its static method is usable.
 */
package com.valvorix.common.common_main.di.common_main_module;

import com.valvorix.common.common_main.presentation.control.ControlPresenter;
import com.valvorix.common.common_utils.resource_manager.ResourceManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ControlPresenterFactory implements Factory {
    public static ControlPresenter provideControlPresenter(CommonMainModule module, ResourceManager resourceManager) {
        return Preconditions.checkNotNullFromProvides(module.provideResourceControl(resourceManager));
    }
}
