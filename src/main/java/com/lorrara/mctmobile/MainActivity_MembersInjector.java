/*
 * Fills eight fields of MainActivity from injected providers. Unlike the application injector, it
 * fetches every dependency eagerly with get(), so all eight objects exist once injectMembers
 * returns. The two create overloads differ only in provider type; javax.inject providers are
 * wrapped before storage. MainActivity_GeneratedInjector, which ActivityC implements, declares the
 * matching injectMainActivity entry point.
 */
package com.lorrara.mctmobile;

import com.lorrara.android.cafeteria.debugtools.core.DebugTools;
import com.lorrara.android.cafeteria.logger.MCLogger;
import com.lorrara.android.cafeteria.truetime.MCTrueTime;
import com.lorrara.android.cafeteria.utils.keyboardhelper.KeyboardHelper;
import com.lorrara.cafeteria.android.scanner.core.InnerScannerHelper;
import com.lorrara.mctmobile.common.CardReadDiagnostics;
import com.lorrara.mctmobile.datastore.interactor.SetUpdateVersion;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

import kotlinx.serialization.json.Json;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<KeyboardHelper> keyboardHelperProvider;

  private final Provider<CardReadDiagnostics> cardReadDiagnosticsProvider;

  private final Provider<Json> jsonProvider;

  private final Provider<MCLogger> mcLoggerProvider;

  private final Provider<SetUpdateVersion> setUpdateVersionProvider;

  private final Provider<InnerScannerHelper> scannerHelperProvider;

  private final Provider<MCTrueTime> mcTrueTimeProvider;

  private final Provider<DebugTools> debugToolsProvider;

  /**
   * Only stores the providers, and no dependency is built until injectMembers runs.
   */
  public MainActivity_MembersInjector(Provider<KeyboardHelper> keyboardHelperProvider,
      Provider<CardReadDiagnostics> cardReadDiagnosticsProvider, Provider<Json> jsonProvider,
      Provider<MCLogger> mcLoggerProvider, Provider<SetUpdateVersion> setUpdateVersionProvider,
      Provider<InnerScannerHelper> scannerHelperProvider, Provider<MCTrueTime> mcTrueTimeProvider,
      Provider<DebugTools> debugToolsProvider) {
    this.keyboardHelperProvider = keyboardHelperProvider;
    this.cardReadDiagnosticsProvider = cardReadDiagnosticsProvider;
    this.jsonProvider = jsonProvider;
    this.mcLoggerProvider = mcLoggerProvider;
    this.setUpdateVersionProvider = setUpdateVersionProvider;
    this.scannerHelperProvider = scannerHelperProvider;
    this.mcTrueTimeProvider = mcTrueTimeProvider;
    this.debugToolsProvider = debugToolsProvider;
  }

  /**
   * Takes Dagger's own Provider type and stores each one unchanged.
   */
  public static MembersInjector<MainActivity> create(
      Provider<KeyboardHelper> keyboardHelperProvider,
      Provider<CardReadDiagnostics> cardReadDiagnosticsProvider, Provider<Json> jsonProvider,
      Provider<MCLogger> mcLoggerProvider, Provider<SetUpdateVersion> setUpdateVersionProvider,
      Provider<InnerScannerHelper> scannerHelperProvider, Provider<MCTrueTime> mcTrueTimeProvider,
      Provider<DebugTools> debugToolsProvider) {
    return new MainActivity_MembersInjector(keyboardHelperProvider, cardReadDiagnosticsProvider, jsonProvider, mcLoggerProvider, setUpdateVersionProvider, scannerHelperProvider, mcTrueTimeProvider, debugToolsProvider);
  }

  /**
   * Wraps each javax.inject provider with Providers.asDaggerProvider so the instance fields hold
   * one provider type whichever overload is used.
   */
  public static MembersInjector<MainActivity> create(
      javax.inject.Provider<KeyboardHelper> keyboardHelperProvider,
      javax.inject.Provider<CardReadDiagnostics> cardReadDiagnosticsProvider,
      javax.inject.Provider<Json> jsonProvider, javax.inject.Provider<MCLogger> mcLoggerProvider,
      javax.inject.Provider<SetUpdateVersion> setUpdateVersionProvider,
      javax.inject.Provider<InnerScannerHelper> scannerHelperProvider,
      javax.inject.Provider<MCTrueTime> mcTrueTimeProvider,
      javax.inject.Provider<DebugTools> debugToolsProvider) {
    return new MainActivity_MembersInjector(Providers.asDaggerProvider(keyboardHelperProvider), Providers.asDaggerProvider(cardReadDiagnosticsProvider), Providers.asDaggerProvider(jsonProvider), Providers.asDaggerProvider(mcLoggerProvider), Providers.asDaggerProvider(setUpdateVersionProvider), Providers.asDaggerProvider(scannerHelperProvider), Providers.asDaggerProvider(mcTrueTimeProvider), Providers.asDaggerProvider(debugToolsProvider));
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Providers are called in this fixed order. If one throws, the fields after it stay unset. An
    // unscoped binding yields a new object for each MainActivity injected.
    injectKeyboardHelper(instance, keyboardHelperProvider.get());
    injectCardReadDiagnostics(instance, cardReadDiagnosticsProvider.get());
    injectJson(instance, jsonProvider.get());
    injectMcLogger(instance, mcLoggerProvider.get());
    injectSetUpdateVersion(instance, setUpdateVersionProvider.get());
    injectScannerHelper(instance, scannerHelperProvider.get());
    injectMcTrueTime(instance, mcTrueTimeProvider.get());
    injectDebugTools(instance, debugToolsProvider.get());
  }

  /**
   * Each static setter writes one field directly, so these fields must be non-private and visible
   * from this package. The setters can also be used alone to set a single field outside
   * injectMembers.
   */
  public static void injectKeyboardHelper(MainActivity instance, KeyboardHelper keyboardHelper) {
    instance.keyboardHelper = keyboardHelper;
  }

  public static void injectCardReadDiagnostics(MainActivity instance,
      CardReadDiagnostics cardReadDiagnostics) {
    instance.cardReadDiagnostics = cardReadDiagnostics;
  }

  public static void injectJson(MainActivity instance, Json json) {
    instance.json = json;
  }

  public static void injectMcLogger(MainActivity instance, MCLogger mcLogger) {
    instance.mcLogger = mcLogger;
  }

  public static void injectSetUpdateVersion(MainActivity instance,
      SetUpdateVersion setUpdateVersion) {
    instance.setUpdateVersion = setUpdateVersion;
  }

  public static void injectScannerHelper(MainActivity instance, InnerScannerHelper scannerHelper) {
    instance.scannerHelper = scannerHelper;
  }

  public static void injectMcTrueTime(MainActivity instance, MCTrueTime mcTrueTime) {
    instance.mcTrueTime = mcTrueTime;
  }

  public static void injectDebugTools(MainActivity instance, DebugTools debugTools) {
    instance.debugTools = debugTools;
  }
}
