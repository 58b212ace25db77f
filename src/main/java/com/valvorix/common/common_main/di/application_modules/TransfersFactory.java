/*
 * Supplies TransfersApi from TransfersDependencies through
 * ApplicationApisModule.provideTransfersApi, and null-checks the module's result before returning
 * it.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.transfers.di.TransfersApi;
import com.valvorix.common.common_bl.transfers.di.TransfersDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TransfersFactory implements Factory<TransfersApi> {
  private final ApplicationApisModule module;

  /**
   * Provider of the single input; it is not called until get().
   */
  private final Provider<TransfersDependencies> transfersProvider;

  public TransfersFactory(ApplicationApisModule module,
      Provider<TransfersDependencies> transfersProvider) {
    this.module = module;
    this.transfersProvider = transfersProvider;
  }

  public static TransfersFactory create(ApplicationApisModule module,
      Provider<TransfersDependencies> transfersProvider) {
    return new TransfersFactory(module, transfersProvider);
  }

  public static TransfersApi provideTransfers(ApplicationApisModule instance,
      TransfersDependencies transfers) {
    // Passes the given dependencies unchanged as the module's only argument. A null return throws
    // a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTransfersApi(transfers));
  }

  @Override
  public TransfersApi get() {
    // Every call fetches the dependencies and builds again, so no TransfersApi is held here.
    return provideTransfers(module, transfersProvider.get());
  }
}
