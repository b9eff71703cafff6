/*
 * Assembles the true-time graph. factory() hands out a Factory whose create checks the three
 * supplied objects for null and builds a TrueTimeComponentImpl around them. That component wraps
 * each object in a fixed provider and feeds them into MCTrueTimeImpl_Factory behind a DoubleCheck.
 * As a result, getMcTrueTime builds the MCTrueTimeImpl on its first call and returns that same
 * object afterwards. Each create call yields an independent component with its own MCTrueTimeImpl.
 */
package com.lorrara.android.cafeteria.truetime.di;

import com.lorrara.android.cafeteria.logger.MCLogger;
import com.lorrara.android.cafeteria.truetime.MCParameters;
import com.lorrara.android.cafeteria.truetime.MCTrueTime;
import com.lorrara.android.cafeteria.truetime.MCTrueTimeImpl;
import com.lorrara.android.cafeteria.truetime.MCTrueTimeImpl_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DaggerTrueTimeComponent {
  private DaggerTrueTimeComponent() {
  }

  public static TrueTimeComponent.Factory factory() {
    return new Factory();
  }

  private static final class Factory implements TrueTimeComponent.Factory {
    @Override
    public TrueTimeComponent create(MCParameters mcParameters, CoroutineDispatcher dispatcher,
        MCLogger mcLogger) {
      // Fails fast with NullPointerException at creation instead of later inside MCTrueTimeImpl.
      // The checks run in parameter order, so the first null argument is the one reported.
      Preconditions.checkNotNull(mcParameters);
      Preconditions.checkNotNull(dispatcher);
      Preconditions.checkNotNull(mcLogger);
      return new TrueTimeComponentImpl(mcParameters, dispatcher, mcLogger);
    }
  }

  private static final class TrueTimeComponentImpl implements TrueTimeComponent {
    private final TrueTimeComponentImpl trueTimeComponentImpl = this;

    private Provider<MCLogger> mcLoggerProvider;

    private Provider<CoroutineDispatcher> dispatcherProvider;

    private Provider<MCParameters> mcParametersProvider;

    private Provider<MCTrueTimeImpl> mCTrueTimeImplProvider;

    private TrueTimeComponentImpl(MCParameters mcParameters, CoroutineDispatcher dispatcher,
        MCLogger mcLogger) {

      initialize(mcParameters, dispatcher, mcLogger);
    }

    /**
     * The unchecked suppression covers the raw Provider cast passed to
     * MCTrueTimeImpl_Factory.create.
     */
    @SuppressWarnings("unchecked")
    private void initialize(MCParameters mcParameters, CoroutineDispatcher dispatcher,
        MCLogger mcLogger) {
      this.mcLoggerProvider = InstanceFactory.create(mcLogger);
      this.dispatcherProvider = InstanceFactory.create(dispatcher);
      this.mcParametersProvider = InstanceFactory.create(mcParameters);
      // DoubleCheck memoizes under a lock, so concurrent first calls to getMcTrueTime still build
      // only one instance.
      this.mCTrueTimeImplProvider = DoubleCheck.provider(MCTrueTimeImpl_Factory.create(mcLoggerProvider, dispatcherProvider, (Provider) mcParametersProvider));
    }

    @Override
    public MCTrueTime getMcTrueTime() {
      return mCTrueTimeImplProvider.get();
    }
  }
}
