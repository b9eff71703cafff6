/*
 * Builds and holds the app's object graph for Hilt. A singleton component is created once from an
 * ApplicationContextModule, and the retained-activity, activity, fragment, view,
 * view-with-fragment, service and ViewModel components are made from it through builders; each
 * child keeps references to its parent components. App-wide objects live in SingletonCImpl behind
 * DoubleCheck-memoised SwitchingProviders, where a numbered switch case constructs each type on
 * its first get() and later calls reuse that instance. ViewModelCImpl builds fresh use-case
 * objects around those shared repositories whenever a ViewModel is requested. Setup only wires
 * providers, and the logger and user-service placeholders must be connected before any get() runs.
 */
package com.lorrara.mctmobile;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.lorrara.android.cafeteria.debugtools.core.DebugTools;
import com.lorrara.android.cafeteria.environmentconfig.EnvironmentConfig;
import com.lorrara.android.cafeteria.environmentconfig.bean.EnvironmentBean;
import com.lorrara.android.cafeteria.iot.core.IotDeserializer;
import com.lorrara.android.cafeteria.iot.core.IotPlatform;
import com.lorrara.android.cafeteria.iot.core.IotSerializer;
import com.lorrara.android.cafeteria.iot.core.IotService;
import com.lorrara.android.cafeteria.logger.MCLogger;
import com.lorrara.android.cafeteria.network.AppCoroutineDispatchers;
import com.lorrara.android.cafeteria.network.basic.RemoteServiceFactory;
import com.lorrara.android.cafeteria.ordersystem.service.di.OrderSystemService;
import com.lorrara.android.cafeteria.ordersystem.service.order.OrderService;
import com.lorrara.android.cafeteria.ordersystem.service.payment.PaymentService;
import com.lorrara.android.cafeteria.printer.base.BasePrinter;
import com.lorrara.android.cafeteria.printer.ticket.Ticket2Printer;
import com.lorrara.android.cafeteria.printer.ticket.Ticket3Printer;
import com.lorrara.android.cafeteria.printer.ticket.UserTicketPrinter;
import com.lorrara.android.cafeteria.projecttype.ProjectType;
import com.lorrara.android.cafeteria.settingrecord.SettingRecord;
import com.lorrara.android.cafeteria.settingrecord.group.CafeteriaSettingsGroup;
import com.lorrara.android.cafeteria.settingrecord.group.McSystemSettingsGroup;
import com.lorrara.android.cafeteria.truetime.MCTrueTime;
import com.lorrara.android.cafeteria.user.UserService;
import com.lorrara.android.cafeteria.utils.NumberBoardUtils;
import com.lorrara.android.cafeteria.utils.TimeUtils;
import com.lorrara.android.cafeteria.utils.keyboardhelper.KeyboardHelper;
import com.lorrara.cafeteria.android.appmigration.AppMigration;
import com.lorrara.cafeteria.android.appmigration.AppMigrations;
import com.lorrara.cafeteria.android.scanner.core.InnerScannerHelper;
import com.lorrara.cafeteria.android.sound.SoundUtils;
import com.lorrara.checkout.android.merchant.pos.KeyEventInterface;
import com.lorrara.mctmobile.common.CardReadDiagnostics;
import com.lorrara.mctmobile.common.SentryConfig;
import com.lorrara.mctmobile.datastore.ApplyEnvironmentInterceptor;
import com.lorrara.mctmobile.datastore.interactor.ClearOrderCache;
import com.lorrara.mctmobile.datastore.interactor.ConfirmDynamicAmountDish;
import com.lorrara.mctmobile.datastore.interactor.ConfirmFixAmount;
import com.lorrara.mctmobile.datastore.interactor.DecreaseOrderDish;
import com.lorrara.mctmobile.datastore.interactor.FetchTodayShopsMenuCalendar;
import com.lorrara.mctmobile.datastore.interactor.GetAccountName;
import com.lorrara.mctmobile.datastore.interactor.GetAppVersionName;
import com.lorrara.mctmobile.datastore.interactor.GetCurrentOrderShop;
import com.lorrara.mctmobile.datastore.interactor.GetDeviceCode;
import com.lorrara.mctmobile.datastore.interactor.GetDeviceUuid;
import com.lorrara.mctmobile.datastore.interactor.GetShopById;
import com.lorrara.mctmobile.datastore.interactor.GetShopCanModifyPaymentWayById;
import com.lorrara.mctmobile.datastore.interactor.GetShopCustomDiscountSettings;
import com.lorrara.mctmobile.datastore.interactor.GetShopPaymentWaysById;
import com.lorrara.mctmobile.datastore.interactor.IncreaseOrderDish;
import com.lorrara.mctmobile.datastore.interactor.InitDevice;
import com.lorrara.mctmobile.datastore.interactor.Login;
import com.lorrara.mctmobile.datastore.interactor.Logout;
import com.lorrara.mctmobile.datastore.interactor.QueryOrderDetail;
import com.lorrara.mctmobile.datastore.interactor.RefreshCurrentPlan;
import com.lorrara.mctmobile.datastore.interactor.RefundByProduct;
import com.lorrara.mctmobile.datastore.interactor.SelectCustomDiscount;
import com.lorrara.mctmobile.datastore.interactor.SetCurrentOrderShop;
import com.lorrara.mctmobile.datastore.interactor.SetOrderMode;
import com.lorrara.mctmobile.datastore.interactor.SetPrinterTicketCount;
import com.lorrara.mctmobile.datastore.interactor.SetShopCustomDiscountSettings;
import com.lorrara.mctmobile.datastore.interactor.SetUpdateVersion;
import com.lorrara.mctmobile.datastore.interactor.UpdateDynamicAmountDish;
import com.lorrara.mctmobile.datastore.observers.ObserveCartInfo;
import com.lorrara.mctmobile.datastore.observers.ObserveCurrentShop;
import com.lorrara.mctmobile.datastore.observers.ObserveCustomDiscountSettings;
import com.lorrara.mctmobile.datastore.observers.ObserveFixAmount;
import com.lorrara.mctmobile.datastore.observers.ObserveInitialData;
import com.lorrara.mctmobile.datastore.observers.ObserveLoginState;
import com.lorrara.mctmobile.datastore.observers.ObserveOrderHistoryList;
import com.lorrara.mctmobile.datastore.observers.ObservePermissionMap;
import com.lorrara.mctmobile.datastore.observers.ObservePlanWithOrderMode;
import com.lorrara.mctmobile.datastore.observers.ObservePrinterTicketCount;
import com.lorrara.mctmobile.datastore.observers.ObserveShops;
import com.lorrara.mctmobile.datastore.observers.ObserveUpdateVersionInfo;
import com.lorrara.mctmobile.datastore.repositories.CustomDiscountSettingsRepositories;
import com.lorrara.mctmobile.datastore.repositories.InitDeviceRepositories;
import com.lorrara.mctmobile.datastore.repositories.ManageShopsRepositories;
import com.lorrara.mctmobile.datastore.repositories.OrderHistoryRepositories;
import com.lorrara.mctmobile.datastore.repositories.PaymentRepositories;
import com.lorrara.mctmobile.datastore.repositories.PermissionRepositories;
import com.lorrara.mctmobile.datastore.repositories.SessionRepositories;
import com.lorrara.mctmobile.datastore.repositories.SettingsRepositories;
import com.lorrara.mctmobile.datastore.repositories.ShopOrderRepositories;
import com.lorrara.mctmobile.datastore.service.BaseInfoService;
import com.lorrara.mctmobile.datastore.service.OrderQueryService;
import com.lorrara.mctmobile.inject.ActivityRelatedModule_ProvideScannerHelperFactory;
import com.lorrara.mctmobile.inject.AppMigrationModule_ProvideAppMigrationListFactory;
import com.lorrara.mctmobile.inject.AppMigrationModule_ProvideAppMigrationsFactory;
import com.lorrara.mctmobile.inject.AppModule_ProvideCafeteriaSettingsGroupFactory;
import com.lorrara.mctmobile.inject.AppModule_ProvideCoroutineDispatchersFactory;
import com.lorrara.mctmobile.inject.AppModule_ProvideJsonFactory;
import com.lorrara.mctmobile.inject.AppModule_ProvideMCTrueTimeFactory;
import com.lorrara.mctmobile.inject.AppModule_ProvideMcSystemSettingsGroupFactory;
import com.lorrara.mctmobile.inject.AppModule_ProvideProjectTypeFactory;
import com.lorrara.mctmobile.inject.AppModule_ProvideSettingRecordFactory;
import com.lorrara.mctmobile.inject.AppModule_ProvideUserServiceFactory;
import com.lorrara.mctmobile.inject.HelperModule_ProvideDebugToolsFactory;
import com.lorrara.mctmobile.inject.HelperModule_ProvideKeyEventInterfaceFactory;
import com.lorrara.mctmobile.inject.HelperModule_ProvideKeyboardManagerFactory;
import com.lorrara.mctmobile.inject.HelperModule_ProvideNumberBoardUtilsFactory;
import com.lorrara.mctmobile.inject.HelperModule_ProvidePrinterFactory;
import com.lorrara.mctmobile.inject.HelperModule_ProvideSoundUtilFactory;
import com.lorrara.mctmobile.inject.HelperModule_ProvideStringResourcesHelperFactory;
import com.lorrara.mctmobile.inject.HelperModule_ProvideTicket2PrinterFactory;
import com.lorrara.mctmobile.inject.HelperModule_ProvideTicket3PrinterFactory;
import com.lorrara.mctmobile.inject.HelperModule_ProvideTimeUtilsFactory;
import com.lorrara.mctmobile.inject.HelperModule_ProvideUserTicketPrinterFactory;
import com.lorrara.mctmobile.inject.IoTModule_ProvideIotDeserializerIntoSetFactory;
import com.lorrara.mctmobile.inject.IoTModule_ProvideIotPlatformsIntoSetFactory;
import com.lorrara.mctmobile.inject.IoTModule_ProvideIotSerializerIntoSetFactory;
import com.lorrara.mctmobile.inject.IoTModule_ProvideIotServiceFactory;
import com.lorrara.mctmobile.inject.LoggerModule_ProvideMcLoggerFactory;
import com.lorrara.mctmobile.inject.NetworkModule_ProvideApiEnvironmentFactory;
import com.lorrara.mctmobile.inject.NetworkModule_ProvideApplyEnvironmentInterceptorFactory;
import com.lorrara.mctmobile.inject.NetworkModule_ProvideBaseInfoServiceFactory;
import com.lorrara.mctmobile.inject.NetworkModule_ProvideEnvironmentConfigFactory;
import com.lorrara.mctmobile.inject.NetworkModule_ProvideOrderQueryServiceFactory;
import com.lorrara.mctmobile.inject.NetworkModule_ProvideRemoteServiceFactoryFactory;
import com.lorrara.mctmobile.inject.OrderSystemModule_ProvideComponentFactory;
import com.lorrara.mctmobile.inject.OrderSystemModule_ProvideOrderServiceFactory;
import com.lorrara.mctmobile.inject.OrderSystemModule_ProvidePaymentServiceFactory;
import com.lorrara.mctmobile.settingsgroup.DeviceSettingsGroup;
import com.lorrara.mctmobile.settingsgroup.SettingsGroupMap;
import com.lorrara.mctmobile.settingsgroup.ShopSettingGroup;
import com.lorrara.mctmobile.ui.SessionViewModel;
import com.lorrara.mctmobile.ui.SessionViewModel_HiltModules;
import com.lorrara.mctmobile.ui.SessionViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.lorrara.mctmobile.ui.SessionViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.lorrara.mctmobile.ui.chooseShop.ChooseShopViewModel;
import com.lorrara.mctmobile.ui.chooseShop.ChooseShopViewModel_HiltModules;
import com.lorrara.mctmobile.ui.chooseShop.ChooseShopViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.lorrara.mctmobile.ui.chooseShop.ChooseShopViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.lorrara.mctmobile.ui.common.DynamicAmountOrderViewModel;
import com.lorrara.mctmobile.ui.common.DynamicAmountOrderViewModel_HiltModules;
import com.lorrara.mctmobile.ui.common.DynamicAmountOrderViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.lorrara.mctmobile.ui.common.DynamicAmountOrderViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.lorrara.mctmobile.ui.common.FixAmountOrderViewModel;
import com.lorrara.mctmobile.ui.common.FixAmountOrderViewModel_HiltModules;
import com.lorrara.mctmobile.ui.common.FixAmountOrderViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.lorrara.mctmobile.ui.common.FixAmountOrderViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.lorrara.mctmobile.ui.common.StringResourcesHelper;
import com.lorrara.mctmobile.ui.home.HomeViewModel;
import com.lorrara.mctmobile.ui.home.HomeViewModel_HiltModules;
import com.lorrara.mctmobile.ui.home.HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.lorrara.mctmobile.ui.home.HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.lorrara.mctmobile.ui.login.LoginViewModel;
import com.lorrara.mctmobile.ui.login.LoginViewModel_HiltModules;
import com.lorrara.mctmobile.ui.login.LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.lorrara.mctmobile.ui.login.LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.lorrara.mctmobile.ui.settings.SettingsViewModel;
import com.lorrara.mctmobile.ui.settings.SettingsViewModel_HiltModules;
import com.lorrara.mctmobile.ui.settings.SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.lorrara.mctmobile.ui.settings.SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.lorrara.mctmobile.ui.settings.discount.CustomDiscountSettingsViewModel;
import com.lorrara.mctmobile.ui.settings.discount.CustomDiscountSettingsViewModel_HiltModules;
import com.lorrara.mctmobile.ui.settings.discount.CustomDiscountSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.lorrara.mctmobile.ui.settings.discount.CustomDiscountSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.lorrara.mctmobile.ui.settings.paymentway.ShopPaymentSettingsViewModel;
import com.lorrara.mctmobile.ui.settings.paymentway.ShopPaymentSettingsViewModel_HiltModules;
import com.lorrara.mctmobile.ui.settings.paymentway.ShopPaymentSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.lorrara.mctmobile.ui.settings.paymentway.ShopPaymentSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.lorrara.mctmobile.ui.settings.printticket.PrintTicketViewModel;
import com.lorrara.mctmobile.ui.settings.printticket.PrintTicketViewModel_HiltModules;
import com.lorrara.mctmobile.ui.settings.printticket.PrintTicketViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.lorrara.mctmobile.ui.settings.printticket.PrintTicketViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.lorrara.mctmobile.ui.settings.shop.ShopSettingsViewModel;
import com.lorrara.mctmobile.ui.settings.shop.ShopSettingsViewModel_HiltModules;
import com.lorrara.mctmobile.ui.settings.shop.ShopSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.lorrara.mctmobile.ui.settings.shop.ShopSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.lorrara.mctmobile.ui.shop.home.ShopHomeViewModel;
import com.lorrara.mctmobile.ui.shop.home.ShopHomeViewModel_HiltModules;
import com.lorrara.mctmobile.ui.shop.home.ShopHomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.lorrara.mctmobile.ui.shop.home.ShopHomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.lorrara.mctmobile.ui.shop.makeorder.ChooseOrderModeViewModel;
import com.lorrara.mctmobile.ui.shop.makeorder.ChooseOrderModeViewModel_HiltModules;
import com.lorrara.mctmobile.ui.shop.makeorder.ChooseOrderModeViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.lorrara.mctmobile.ui.shop.makeorder.ChooseOrderModeViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.lorrara.mctmobile.ui.shop.makeorder.ShopOrderViewModel;
import com.lorrara.mctmobile.ui.shop.makeorder.ShopOrderViewModel_HiltModules;
import com.lorrara.mctmobile.ui.shop.makeorder.ShopOrderViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.lorrara.mctmobile.ui.shop.makeorder.ShopOrderViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.lorrara.mctmobile.ui.shop.order.detail.OrderDetailViewModel;
import com.lorrara.mctmobile.ui.shop.order.detail.OrderDetailViewModel_HiltModules;
import com.lorrara.mctmobile.ui.shop.order.detail.OrderDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.lorrara.mctmobile.ui.shop.order.detail.OrderDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.lorrara.mctmobile.ui.shop.order.list.OrderHistoryViewModel;
import com.lorrara.mctmobile.ui.shop.order.list.OrderHistoryViewModel_HiltModules;
import com.lorrara.mctmobile.ui.shop.order.list.OrderHistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.lorrara.mctmobile.ui.shop.order.list.OrderHistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.lorrara.mctmobile.ui.shop.order.refund.OrderRefundViewModel;
import com.lorrara.mctmobile.ui.shop.order.refund.OrderRefundViewModel_HiltModules;
import com.lorrara.mctmobile.ui.shop.order.refund.OrderRefundViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.lorrara.mctmobile.ui.shop.order.refund.OrderRefundViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.lorrara.mctmobile.ui.shop.pay.PaymentViewModel;
import com.lorrara.mctmobile.ui.shop.pay.PaymentViewModel_HiltModules;
import com.lorrara.mctmobile.ui.shop.pay.PaymentViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.lorrara.mctmobile.ui.shop.pay.PaymentViewModel_HiltModules_KeyModule_Provide_LazyMapKey;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SetBuilder;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlinx.serialization.json.Json;

/**
 * The switch-based providers cast their results with (T), and the ViewModel map stores raw
 * Provider values, so unchecked and raw-type warnings are silenced for the whole class rather than
 * at each of those casts.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerMCTMobile_HiltComponents_SingletonC {
  // Not instantiable. The graph is obtained only through builder(), which in turn requires a
  // module before it will build anything.
  private DaggerMCTMobile_HiltComponents_SingletonC() {
  }

  public static Builder builder() {
    // Returns a new, empty Builder on every call. Builders are not shared, so each one must be
    // given its own ApplicationContextModule before build().
    return new Builder();
  }

  // Collects the single module the singleton graph needs. It is the application context module,
  // and it is the source of the Context and Application handed to every binding that asks for one.
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // checkNotNull rejects a null module with a NullPointerException at this call. That keeps a
      // null from reaching the module field and only failing later inside some provider's get().
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public MCTMobile_HiltComponents.SingletonC build() {
      // Fails with an IllegalStateException naming ApplicationContextModule if the setter was
      // never called. This check runs before any provider is wired, so a half-built graph never
      // exists.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // Every build() call makes a separate SingletonCImpl, and memoisation lives inside that
      // instance. Two built components would therefore hold two independent sets of singleton
      // objects, so singleton scope holds only within one built component.
      return new SingletonCImpl(applicationContextModule);
    }
  }

  // Builder for the per-service component. It keeps the singleton graph so the service component
  // can reach app-wide objects, and it takes the Service instance as its only caller-supplied
  // input.
  private static final class ServiceCBuilder implements MCTMobile_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public MCTMobile_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      // The Service must be present or build() throws, but ServiceCImpl keeps only the singleton
      // reference. No binding in the service component reads the Service itself.
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // Builder for a component tied to a View inside a fragment. The four parent references are fixed
  // when FragmentCImpl creates it, and only the View is supplied by the caller.
  private static final class ViewWithFragmentCBuilder implements MCTMobile_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // A null view is rejected immediately. The builder cannot be reused to point at a different
      // parent chain, because those references are final.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MCTMobile_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      // A builder whose view was never set aborts here with IllegalStateException. The view is
      // then passed on, but ViewWithFragmentCImpl does not store it.
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Builder for a View attached directly to an activity rather than to a fragment.
  // ActivityCImpl.viewComponentBuilder creates it with that activity's parent chain already filled
  // in.
  private static final class ViewCBuilder implements MCTMobile_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MCTMobile_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      // Builds a ViewCImpl that records its three parents. The View parameter is required here but
      // not kept by the component.
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Builder that Hilt uses each time a ViewModel must be created. It starts with the singleton and
  // retained parents, and it needs both the ViewModel's SavedStateHandle and its
  // ViewModelLifecycle before build() succeeds.
  private static final class ViewModelCBuilder implements MCTMobile_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // The handle stored here is the one that the saved-state ViewModels later receive. It is
      // reached through viewModelCImpl.savedStateHandle in the switch.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public MCTMobile_HiltComponents.ViewModelC build() {
      // Both inputs are mandatory and are checked in this order. A builder missing both therefore
      // reports the SavedStateHandle first.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // A new ViewModelCImpl, and with it a new set of 19 SwitchingProviders, is made for each
      // build. The SavedStateHandle a ViewModel receives is therefore the one belonging to its own
      // component.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // Builder for the per-activity component. It is handed out by ActivityRetainedCImpl, so every
  // activity component made from one retained component shares that same retained parent.
  private static final class ActivityCBuilder implements MCTMobile_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public MCTMobile_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // A missing Activity throws IllegalStateException. Otherwise the Activity is kept by
      // ActivityCImpl, because the scanner helper binding is built from it.
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Builder for the per-fragment component. ActivityCImpl creates it and passes its own parent
  // chain, so the fragment component can delegate ViewModel lookups back to that activity.
  private static final class FragmentCBuilder implements MCTMobile_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public MCTMobile_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      // The Fragment is required but not kept. FragmentCImpl holds only its three parent
      // components.
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Component for a View inside a fragment. It declares no bindings of its own and only records
  // its four parents, so any lookup it supports is answered from them.
  private static final class ViewWithFragmentCImpl extends MCTMobile_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  // Component for a View directly under an activity. Like the fragment-view component it has no
  // bindings and only holds its three parents.
  private static final class ViewCImpl extends MCTMobile_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  // Component for one ViewModel instance. It holds one SwitchingProvider per injectable ViewModel
  // type, 19 in all with ids 0 to 18, plus small factory methods that build use-case objects on
  // demand. Repositories and helpers come from the singleton component, while the SavedStateHandle
  // belongs to this component alone.
  private static final class ViewModelCImpl extends MCTMobile_HiltComponents.ViewModelC {
    /**
     * Kept so the ViewModel cases that need saved state (ids 2, 8, 9, 10, 17 and 18) can read it.
     * The ViewModelLifecycle is passed to initialize but is not stored.
     */
    private final SavedStateHandle savedStateHandle;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * None of these ViewModel providers is wrapped in DoubleCheck, so every get() constructs a
     * brand-new ViewModel together with fresh use cases.
     */
    private Provider<ChooseOrderModeViewModel> chooseOrderModeViewModelProvider;

    private Provider<ChooseShopViewModel> chooseShopViewModelProvider;

    private Provider<CustomDiscountSettingsViewModel> customDiscountSettingsViewModelProvider;

    private Provider<DynamicAmountOrderViewModel> dynamicAmountOrderViewModelProvider;

    private Provider<FixAmountOrderViewModel> fixAmountOrderViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<InitViewModel> initViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<OrderDetailViewModel> orderDetailViewModelProvider;

    private Provider<OrderHistoryViewModel> orderHistoryViewModelProvider;

    private Provider<OrderRefundViewModel> orderRefundViewModelProvider;

    private Provider<PaymentViewModel> paymentViewModelProvider;

    private Provider<PrintTicketViewModel> printTicketViewModelProvider;

    private Provider<SessionViewModel> sessionViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private Provider<ShopHomeViewModel> shopHomeViewModelProvider;

    private Provider<ShopOrderViewModel> shopOrderViewModelProvider;

    private Provider<ShopPaymentSettingsViewModel> shopPaymentSettingsViewModelProvider;

    private Provider<ShopSettingsViewModel> shopSettingsViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      // The constructor only wires providers. No ViewModel or use case is built until a provider
      // from getHiltViewModelMap has get() called on it.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Use-case factories like this one return a new object on every call. The
     * ShopOrderRepositories they wrap comes from a memoised provider, so use cases in all
     * ViewModels work on the same repository instance and any state it holds.
     */
    private SetOrderMode setOrderMode() {
      return new SetOrderMode(singletonCImpl.shopOrderRepositoriesProvider.get());
    }

    private SetCurrentOrderShop setCurrentOrderShop() {
      // Shop selection needs both the shared shop-management repository and the app dispatchers.
      // Both are singletons that are built on first use and then reused.
      return new SetCurrentOrderShop(singletonCImpl.manageShopsRepositoriesProvider.get(), singletonCImpl.provideCoroutineDispatchersProvider.get());
    }

    private ObserveShops observeShops() {
      return new ObserveShops(singletonCImpl.manageShopsRepositoriesProvider.get());
    }

    /**
     * Unlike the other repositories, this one is not memoised: each call makes a new
     * CustomDiscountSettingsRepositories around the singleton ShopSettingGroup. For
     * CustomDiscountSettingsViewModel, the get and set use cases therefore hold two different
     * repository objects that share one settings group.
     */
    private CustomDiscountSettingsRepositories customDiscountSettingsRepositories() {
      return new CustomDiscountSettingsRepositories(singletonCImpl.shopSettingGroupProvider.get());
    }

    private GetShopCustomDiscountSettings getShopCustomDiscountSettings() {
      // Each call builds its own repository through the method above, so the get and set use cases
      // never share a repository object.
      return new GetShopCustomDiscountSettings(customDiscountSettingsRepositories());
    }

    private SetShopCustomDiscountSettings setShopCustomDiscountSettings() {
      return new SetShopCustomDiscountSettings(customDiscountSettingsRepositories());
    }

    private ObserveCartInfo observeCartInfo() {
      return new ObserveCartInfo(singletonCImpl.shopOrderRepositoriesProvider.get());
    }

    private ObserveCustomDiscountSettings observeCustomDiscountSettings() {
      return new ObserveCustomDiscountSettings(singletonCImpl.shopOrderRepositoriesProvider.get());
    }

    private GetCurrentOrderShop getCurrentOrderShop() {
      return new GetCurrentOrderShop(singletonCImpl.shopOrderRepositoriesProvider.get());
    }

    private UpdateDynamicAmountDish updateDynamicAmountDish() {
      return new UpdateDynamicAmountDish(singletonCImpl.shopOrderRepositoriesProvider.get());
    }

    private ConfirmDynamicAmountDish confirmDynamicAmountDish() {
      return new ConfirmDynamicAmountDish(singletonCImpl.shopOrderRepositoriesProvider.get());
    }

    private IncreaseOrderDish increaseOrderDish() {
      return new IncreaseOrderDish(singletonCImpl.shopOrderRepositoriesProvider.get());
    }

    private DecreaseOrderDish decreaseOrderDish() {
      return new DecreaseOrderDish(singletonCImpl.shopOrderRepositoriesProvider.get());
    }

    private SelectCustomDiscount selectCustomDiscount() {
      return new SelectCustomDiscount(singletonCImpl.shopOrderRepositoriesProvider.get());
    }

    private ObserveFixAmount observeFixAmount() {
      return new ObserveFixAmount(singletonCImpl.shopOrderRepositoriesProvider.get());
    }

    private ConfirmFixAmount confirmFixAmount() {
      return new ConfirmFixAmount(singletonCImpl.shopOrderRepositoriesProvider.get());
    }

    /**
     * Combines the shop-management repository with the dispatchers. If ManageShopsRepositories has
     * not been built yet, this is where it and its twelve dependencies are first constructed.
     */
    private FetchTodayShopsMenuCalendar fetchTodayShopsMenuCalendar() {
      return new FetchTodayShopsMenuCalendar(singletonCImpl.manageShopsRepositoriesProvider.get(), singletonCImpl.provideCoroutineDispatchersProvider.get());
    }

    private ObserveCurrentShop observeCurrentShop() {
      return new ObserveCurrentShop(singletonCImpl.manageShopsRepositoriesProvider.get());
    }

    /**
     * Resolving InitDeviceRepositories here builds the IotService singleton on first use, because
     * that repository is constructed with provideIotServiceProvider.get() rather than a lazy
     * handle.
     */
    private InitDevice initDevice() {
      return new InitDevice(singletonCImpl.initDeviceRepositoriesProvider.get(), singletonCImpl.provideCoroutineDispatchersProvider.get());
    }

    private ObserveInitialData observeInitialData() {
      return new ObserveInitialData(singletonCImpl.initDeviceRepositoriesProvider.get());
    }

    /**
     * Login here and Logout in the singleton component both wrap the same SessionRepositories
     * instance. A session change made through one is therefore visible through the other.
     */
    private Login login() {
      return new Login(singletonCImpl.sessionRepositoriesProvider.get(), singletonCImpl.provideCoroutineDispatchersProvider.get());
    }

    private QueryOrderDetail queryOrderDetail() {
      return new QueryOrderDetail(singletonCImpl.orderHistoryRepositoriesProvider.get(), singletonCImpl.provideCoroutineDispatchersProvider.get());
    }

    private ObserveOrderHistoryList observeOrderHistoryList() {
      return new ObserveOrderHistoryList(singletonCImpl.orderHistoryRepositoriesProvider.get());
    }

    /**
     * Order detail and refund use cases share the single OrderHistoryRepositories. Only the refund
     * and detail queries also receive the dispatchers; the list observer does not.
     */
    private RefundByProduct refundByProduct() {
      return new RefundByProduct(singletonCImpl.orderHistoryRepositoriesProvider.get(), singletonCImpl.provideCoroutineDispatchersProvider.get());
    }

    /**
     * Builds a fresh PaymentRepositories per call from twelve dependencies: the logger, the
     * application context, the order and payment services from the shared order-system component,
     * the shop-order and shop-management repositories, the dispatchers, the device settings, three
     * ticket printers sharing one BasePrinter, and the sound utilities. Only the repository object
     * is new; each argument other than the context is a memoised singleton.
     */
    private PaymentRepositories paymentRepositories() {
      return new PaymentRepositories(singletonCImpl.provideMcLoggerProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideOrderServiceProvider.get(), singletonCImpl.providePaymentServiceProvider.get(), singletonCImpl.shopOrderRepositoriesProvider.get(), singletonCImpl.manageShopsRepositoriesProvider.get(), singletonCImpl.provideCoroutineDispatchersProvider.get(), singletonCImpl.deviceSettingsGroupProvider.get(), singletonCImpl.provideUserTicketPrinterProvider.get(), singletonCImpl.provideTicket2PrinterProvider.get(), singletonCImpl.provideTicket3PrinterProvider.get(), singletonCImpl.provideSoundUtilProvider.get());
    }

    private ObservePlanWithOrderMode observePlanWithOrderMode() {
      return new ObservePlanWithOrderMode(singletonCImpl.shopOrderRepositoriesProvider.get());
    }

    /**
     * Ticket-count setter and observer wrap the same SettingsRepositories, which itself wraps the
     * shared DeviceSettingsGroup.
     */
    private SetPrinterTicketCount setPrinterTicketCount() {
      return new SetPrinterTicketCount(singletonCImpl.settingsRepositoriesProvider.get());
    }

    private ObservePrinterTicketCount observePrinterTicketCount() {
      return new ObservePrinterTicketCount(singletonCImpl.settingsRepositoriesProvider.get());
    }

    private ObserveLoginState observeLoginState() {
      return new ObserveLoginState(singletonCImpl.sessionRepositoriesProvider.get());
    }

    /**
     * The account name comes from the UserService singleton, and the device code from
     * McSystemSettingsGroup, which is derived from the single SettingRecord.
     */
    private GetAccountName getAccountName() {
      return new GetAccountName(singletonCImpl.provideUserServiceProvider.get());
    }

    private GetDeviceCode getDeviceCode() {
      return new GetDeviceCode(singletonCImpl.provideMcSystemSettingsGroupProvider.get());
    }

    /**
     * DeviceIdProvider holds IotService only through a lazy handle, so building this use case does
     * not by itself construct the IoT service.
     */
    private GetDeviceUuid getDeviceUuid() {
      return new GetDeviceUuid(singletonCImpl.deviceIdProvider.get());
    }

    /**
     * Uses the application Context from the module rather than an activity context, so the use
     * case does not hold on to any particular screen.
     */
    private GetAppVersionName getAppVersionName() {
      return new GetAppVersionName(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    private ObserveUpdateVersionInfo observeUpdateVersionInfo() {
      return new ObserveUpdateVersionInfo(singletonCImpl.settingsRepositoriesProvider.get());
    }

    private SetUpdateVersion setUpdateVersion() {
      return new SetUpdateVersion(singletonCImpl.settingsRepositoriesProvider.get());
    }

    /**
     * Plan refresh and cache clearing both act on the shared ShopOrderRepositories. Only the
     * refresh also takes the dispatchers.
     */
    private RefreshCurrentPlan refreshCurrentPlan() {
      return new RefreshCurrentPlan(singletonCImpl.shopOrderRepositoriesProvider.get(), singletonCImpl.provideCoroutineDispatchersProvider.get());
    }

    private ClearOrderCache clearOrderCache() {
      return new ClearOrderCache(singletonCImpl.shopOrderRepositoriesProvider.get());
    }

    private ObservePermissionMap observePermissionMap() {
      return new ObservePermissionMap(singletonCImpl.permissionRepositoriesProvider.get());
    }

    /**
     * The payment-way and shop lookups read from the shared ManageShopsRepositories and receive no
     * dispatchers.
     */
    private GetShopPaymentWaysById getShopPaymentWaysById() {
      return new GetShopPaymentWaysById(singletonCImpl.manageShopsRepositoriesProvider.get());
    }

    private GetShopCanModifyPaymentWayById getShopCanModifyPaymentWayById() {
      return new GetShopCanModifyPaymentWayById(singletonCImpl.manageShopsRepositoriesProvider.get());
    }

    private GetShopById getShopById() {
      return new GetShopById(singletonCImpl.manageShopsRepositoriesProvider.get());
    }

    /**
     * Assigns ids 0 to 18, one per ViewModel, matching the cases of SwitchingProvider.get. An id
     * with no matching case would make get() throw AssertionError carrying that id; for example,
     * id 11 reaches the PaymentViewModel case.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.chooseOrderModeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.chooseShopViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.customDiscountSettingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.dynamicAmountOrderViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.fixAmountOrderViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.initViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.orderDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.orderHistoryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.orderRefundViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.paymentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.printTicketViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.sessionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.settingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.shopHomeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.shopOrderViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.shopPaymentSettingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.shopSettingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Maps each ViewModel's class-name key to its provider, with 19 entries sized up front.
      // LazyClassKeyMap keys on class-name strings, so ViewModel classes need not be loaded until
      // they are looked up. A ViewModel must appear both here and in
      // ActivityCImpl.getViewModelKeys; adding one means a provider field, an id in initialize, a
      // switch case and an entry in both maps.
      return LazyClassKeyMap.<ViewModel>of(MapBuilder.<String, javax.inject.Provider<ViewModel>>newMapBuilder(19).put(ChooseOrderModeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) chooseOrderModeViewModelProvider)).put(ChooseShopViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) chooseShopViewModelProvider)).put(CustomDiscountSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) customDiscountSettingsViewModelProvider)).put(DynamicAmountOrderViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) dynamicAmountOrderViewModelProvider)).put(FixAmountOrderViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) fixAmountOrderViewModelProvider)).put(HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) homeViewModelProvider)).put(InitViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) initViewModelProvider)).put(LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) loginViewModelProvider)).put(OrderDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) orderDetailViewModelProvider)).put(OrderHistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) orderHistoryViewModelProvider)).put(OrderRefundViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) orderRefundViewModelProvider)).put(PaymentViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) paymentViewModelProvider)).put(PrintTicketViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) printTicketViewModelProvider)).put(SessionViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) sessionViewModelProvider)).put(SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) settingsViewModelProvider)).put(ShopHomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) shopHomeViewModelProvider)).put(ShopOrderViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) shopOrderViewModelProvider)).put(ShopPaymentSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) shopPaymentSettingsViewModelProvider)).put(ShopSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) shopSettingsViewModelProvider)).build());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // Empty because none of these ViewModels is created through assisted injection. Every
      // constructor argument comes from the graph or from this component's SavedStateHandle.
      return Collections.<Class<?>, Object>emptyMap();
    }

    /**
     * One class serves every ViewModel type: the int id picks which constructor call runs. It
     * keeps references to all three components because cases draw on both the singleton and this
     * ViewModel component.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Dispatch on the id given in initialize. Each case reads dependencies at the time of the
        // call, so nothing is resolved until a ViewModel is actually requested.
        switch (id) {
          case 0: // com.lorrara.mctmobile.ui.shop.makeorder.ChooseOrderModeViewModel 
          // Produces a new ViewModel with a new SetOrderMode each time. Only the logger and the
          // repository behind the use case are shared instances.
          return (T) new ChooseOrderModeViewModel(viewModelCImpl.setOrderMode(), singletonCImpl.provideMcLoggerProvider.get());

          case 1: // com.lorrara.mctmobile.ui.chooseShop.ChooseShopViewModel 
          return (T) new ChooseShopViewModel(viewModelCImpl.setCurrentOrderShop(), singletonCImpl.provideMcLoggerProvider.get(), viewModelCImpl.observeShops());

          case 2: // com.lorrara.mctmobile.ui.settings.discount.CustomDiscountSettingsViewModel 
          // Receives this component's handle plus two separately built discount-settings use
          // cases. As noted at customDiscountSettingsRepositories, those use cases do not share a
          // repository object.
          return (T) new CustomDiscountSettingsViewModel(viewModelCImpl.savedStateHandle, singletonCImpl.provideNumberBoardUtilsProvider.get(), viewModelCImpl.getShopCustomDiscountSettings(), viewModelCImpl.setShopCustomDiscountSettings(), singletonCImpl.provideMcLoggerProvider.get(), singletonCImpl.provideStringResourcesHelperProvider.get());

          case 3: // com.lorrara.mctmobile.ui.common.DynamicAmountOrderViewModel 
          // Eight of the eleven arguments are use cases built fresh over the single
          // ShopOrderRepositories. The number-board utilities, string helper and logger are shared
          // singletons.
          return (T) new DynamicAmountOrderViewModel(singletonCImpl.provideNumberBoardUtilsProvider.get(), viewModelCImpl.observeCartInfo(), viewModelCImpl.observeCustomDiscountSettings(), viewModelCImpl.getCurrentOrderShop(), viewModelCImpl.updateDynamicAmountDish(), viewModelCImpl.confirmDynamicAmountDish(), viewModelCImpl.increaseOrderDish(), viewModelCImpl.decreaseOrderDish(), viewModelCImpl.selectCustomDiscount(), singletonCImpl.provideStringResourcesHelperProvider.get(), singletonCImpl.provideMcLoggerProvider.get());

          case 4: // com.lorrara.mctmobile.ui.common.FixAmountOrderViewModel 
          // Uses the same getCurrentOrderShop and confirmFixAmount factories that
          // ShopOrderViewModel receives, but as separate objects over the one shared repository.
          return (T) new FixAmountOrderViewModel(singletonCImpl.provideNumberBoardUtilsProvider.get(), viewModelCImpl.getCurrentOrderShop(), viewModelCImpl.observeFixAmount(), viewModelCImpl.confirmFixAmount(), singletonCImpl.provideStringResourcesHelperProvider.get(), singletonCImpl.provideMcLoggerProvider.get());

          case 5: // com.lorrara.mctmobile.ui.home.HomeViewModel 
          // Gets the TimeUtils and MCTrueTime singletons plus two shop observers over
          // ManageShopsRepositories. Building that repository on first use also builds
          // BaseInfoService, PermissionRepositories, SentryConfig and its other dependencies.
          return (T) new HomeViewModel(viewModelCImpl.fetchTodayShopsMenuCalendar(), singletonCImpl.provideMcLoggerProvider.get(), singletonCImpl.provideTimeUtilsProvider.get(), singletonCImpl.provideMCTrueTimeProvider.get(), viewModelCImpl.observeShops(), viewModelCImpl.observeCurrentShop());

          case 6: // com.lorrara.mctmobile.InitViewModel 
          // InitViewModel and its map-key classes sit in this class's own package, which is why
          // they are referenced here and in both key maps without an import.
          return (T) new InitViewModel(viewModelCImpl.initDevice(), viewModelCImpl.observeInitialData(), singletonCImpl.provideMcLoggerProvider.get());

          case 7: // com.lorrara.mctmobile.ui.login.LoginViewModel 
          return (T) new LoginViewModel(viewModelCImpl.login(), singletonCImpl.provideMcLoggerProvider.get());

          case 8: // com.lorrara.mctmobile.ui.shop.order.detail.OrderDetailViewModel 
          // Order detail gets the saved-state handle, so the query it runs can use arguments
          // stored there.
          return (T) new OrderDetailViewModel(viewModelCImpl.queryOrderDetail(), singletonCImpl.provideMcLoggerProvider.get(), viewModelCImpl.savedStateHandle);

          case 9: // com.lorrara.mctmobile.ui.shop.order.list.OrderHistoryViewModel 
          return (T) new OrderHistoryViewModel(viewModelCImpl.observeOrderHistoryList(), viewModelCImpl.savedStateHandle);

          case 10: // com.lorrara.mctmobile.ui.shop.order.refund.OrderRefundViewModel 
          // Refund also takes the saved-state handle and a new RefundByProduct built over the
          // shared order-history repository and the dispatchers.
          return (T) new OrderRefundViewModel(viewModelCImpl.savedStateHandle, viewModelCImpl.refundByProduct(), singletonCImpl.provideStringResourcesHelperProvider.get());

          case 11: // com.lorrara.mctmobile.ui.shop.pay.PaymentViewModel 
          // Takes a new PaymentRepositories each time, together with the shared KeyboardHelper and
          // the KeyEventInterface that case 47 builds from that same helper, plus the shared
          // CardReadDiagnostics.
          return (T) new PaymentViewModel(viewModelCImpl.paymentRepositories(), singletonCImpl.provideStringResourcesHelperProvider.get(), viewModelCImpl.observePlanWithOrderMode(), singletonCImpl.provideKeyboardManagerProvider.get(), singletonCImpl.provideKeyEventInterfaceProvider.get(), singletonCImpl.cardReadDiagnosticsProvider.get());

          case 12: // com.lorrara.mctmobile.ui.settings.printticket.PrintTicketViewModel 
          return (T) new PrintTicketViewModel(viewModelCImpl.setPrinterTicketCount(), viewModelCImpl.observePrinterTicketCount(), singletonCImpl.provideStringResourcesHelperProvider.get());

          case 13: // com.lorrara.mctmobile.ui.SessionViewModel 
          // Session state comes only from the login-state observer over the shared
          // SessionRepositories.
          return (T) new SessionViewModel(viewModelCImpl.observeLoginState());

          case 14: // com.lorrara.mctmobile.ui.settings.SettingsViewModel 
          // Eleven arguments. Logout comes from the singleton component rather than this one, but,
          // like the local use cases, a new Logout object is created for this call.
          return (T) new SettingsViewModel(viewModelCImpl.observeShops(), viewModelCImpl.getAccountName(), viewModelCImpl.getDeviceCode(), viewModelCImpl.getDeviceUuid(), viewModelCImpl.getAppVersionName(), viewModelCImpl.observePrinterTicketCount(), viewModelCImpl.observeUpdateVersionInfo(), singletonCImpl.logout(), viewModelCImpl.setUpdateVersion(), singletonCImpl.provideMcLoggerProvider.get(), singletonCImpl.provideStringResourcesHelperProvider.get());

          case 15: // com.lorrara.mctmobile.ui.shop.home.ShopHomeViewModel 
          return (T) new ShopHomeViewModel(viewModelCImpl.observeCurrentShop(), viewModelCImpl.observeUpdateVersionInfo());

          case 16: // com.lorrara.mctmobile.ui.shop.makeorder.ShopOrderViewModel 
          // Ten arguments; six are built over the shared ShopOrderRepositories, while the
          // permission map and current-shop observers use their own shared repositories.
          return (T) new ShopOrderViewModel(viewModelCImpl.refreshCurrentPlan(), viewModelCImpl.clearOrderCache(), viewModelCImpl.observePlanWithOrderMode(), viewModelCImpl.observePermissionMap(), viewModelCImpl.getCurrentOrderShop(), viewModelCImpl.observeCurrentShop(), viewModelCImpl.confirmFixAmount(), singletonCImpl.provideStringResourcesHelperProvider.get(), singletonCImpl.provideTimeUtilsProvider.get(), singletonCImpl.provideMCTrueTimeProvider.get());

          case 17: // com.lorrara.mctmobile.ui.settings.paymentway.ShopPaymentSettingsViewModel 
          // Reads shop payment ways and whether they can be changed, both from the shared
          // ManageShopsRepositories, with the shop identity available through the saved-state
          // handle.
          return (T) new ShopPaymentSettingsViewModel(viewModelCImpl.savedStateHandle, viewModelCImpl.getShopPaymentWaysById(), viewModelCImpl.getShopCanModifyPaymentWayById(), singletonCImpl.provideStringResourcesHelperProvider.get());

          case 18: // com.lorrara.mctmobile.ui.settings.shop.ShopSettingsViewModel 
          return (T) new ShopSettingsViewModel(viewModelCImpl.savedStateHandle, viewModelCImpl.getShopById());

          // Reached only for an id outside 0 to 18. The AssertionError carries the offending id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Component that survives configuration changes of an activity. It owns only the
  // ActivityRetainedLifecycle and hands out activity builders that are bound to itself.
  private static final class ActivityRetainedCImpl extends MCTMobile_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      // The SavedStateHandleHolder is required by the builder but is not kept here, because no
      // binding in this component reads it.
      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // Memoised per retained component. Every caller of getActivityRetainedLifecycle, and every
      // activity component made from this one, sees a single lifecycle object.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Returns a new builder on each call, each one bound to this retained component and its
      // singleton parent.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // The only binding in this component. Its id is 0, and any other id raises
          // AssertionError.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Per-activity component. It injects MainActivity, owns the activity-scoped scanner helper, and
  // supplies the ViewModel factory and key map used by the activity and by its fragments.
  private static final class ActivityCImpl extends MCTMobile_HiltComponents.ActivityC {
    /**
     * Kept because the scanner helper case builds its InnerScannerHelper from this Activity.
     */
    private final Activity activity;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private Provider<InnerScannerHelper> provideScannerHelperProvider;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activity = activityParam;
      initialize(activityParam);

    }

    /**
     * Same construction as ViewModelCImpl.setUpdateVersion. Each MainActivity injection receives
     * its own SetUpdateVersion over the shared SettingsRepositories.
     */
    private SetUpdateVersion setUpdateVersion() {
      return new SetUpdateVersion(singletonCImpl.settingsRepositoriesProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Activity activityParam) {
      // DoubleCheck keeps one InnerScannerHelper per activity component. It is built from this
      // component's Activity on the first get().
      this.provideScannerHelperProvider = DoubleCheck.provider(new SwitchingProvider<InnerScannerHelper>(singletonCImpl, activityRetainedCImpl, activityCImpl, 0));
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      // Delegates to injectMainActivity2, which sets the activity's fields from this component and
      // its singleton parent.
      injectMainActivity2(mainActivity);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Pairs the key map with a new ViewModelCBuilder, so Hilt's factory can create a separate
      // ViewModel component for each ViewModel. A new factory object is produced on every call.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Key set for the 19 Hilt ViewModels, each entry holding the Boolean returned by its
      // KeyModule. It must list the same classes as ViewModelCImpl.getHiltViewModelMap.
      return LazyClassKeyMap.<Boolean>of(MapBuilder.<String, Boolean>newMapBuilder(19).put(ChooseOrderModeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ChooseOrderModeViewModel_HiltModules.KeyModule.provide()).put(ChooseShopViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ChooseShopViewModel_HiltModules.KeyModule.provide()).put(CustomDiscountSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CustomDiscountSettingsViewModel_HiltModules.KeyModule.provide()).put(DynamicAmountOrderViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, DynamicAmountOrderViewModel_HiltModules.KeyModule.provide()).put(FixAmountOrderViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, FixAmountOrderViewModel_HiltModules.KeyModule.provide()).put(HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, HomeViewModel_HiltModules.KeyModule.provide()).put(InitViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, InitViewModel_HiltModules.KeyModule.provide()).put(LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LoginViewModel_HiltModules.KeyModule.provide()).put(OrderDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, OrderDetailViewModel_HiltModules.KeyModule.provide()).put(OrderHistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, OrderHistoryViewModel_HiltModules.KeyModule.provide()).put(OrderRefundViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, OrderRefundViewModel_HiltModules.KeyModule.provide()).put(PaymentViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PaymentViewModel_HiltModules.KeyModule.provide()).put(PrintTicketViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PrintTicketViewModel_HiltModules.KeyModule.provide()).put(SessionViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SessionViewModel_HiltModules.KeyModule.provide()).put(SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SettingsViewModel_HiltModules.KeyModule.provide()).put(ShopHomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ShopHomeViewModel_HiltModules.KeyModule.provide()).put(ShopOrderViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ShopOrderViewModel_HiltModules.KeyModule.provide()).put(ShopPaymentSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ShopPaymentSettingsViewModel_HiltModules.KeyModule.provide()).put(ShopSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ShopSettingsViewModel_HiltModules.KeyModule.provide()).build());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // A new ViewModel builder per call. It carries only the singleton and retained parents, not
      // this activity component.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Sets fields in a fixed order. The scanner-helper get() is the point at which this activity's
     * InnerScannerHelper is first built; the singleton lookups create the keyboard helper,
     * diagnostics, Json, logger, true-time and debug tools if nothing has needed them yet.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivity_MembersInjector.injectKeyboardHelper(instance, singletonCImpl.provideKeyboardManagerProvider.get());
      MainActivity_MembersInjector.injectCardReadDiagnostics(instance, singletonCImpl.cardReadDiagnosticsProvider.get());
      MainActivity_MembersInjector.injectJson(instance, singletonCImpl.provideJsonProvider.get());
      MainActivity_MembersInjector.injectMcLogger(instance, singletonCImpl.provideMcLoggerProvider.get());
      // setUpdateVersion() builds a new use case object for this injection instead of reusing a
      // memoised one.
      MainActivity_MembersInjector.injectSetUpdateVersion(instance, setUpdateVersion());
      MainActivity_MembersInjector.injectScannerHelper(instance, provideScannerHelperProvider.get());
      MainActivity_MembersInjector.injectMcTrueTime(instance, singletonCImpl.provideMCTrueTimeProvider.get());
      MainActivity_MembersInjector.injectDebugTools(instance, singletonCImpl.provideDebugToolsProvider.get());
      return instance;
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ActivityCImpl activityCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.lorrara.cafeteria.android.scanner.core.InnerScannerHelper 
          // Builds the scanner helper from the Activity held by this component, so each activity
          // gets a helper tied to itself.
          return (T) ActivityRelatedModule_ProvideScannerHelperFactory.provideScannerHelper(activityCImpl.activity);

          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Per-fragment component with no bindings of its own. It reuses the activity's ViewModel factory
  // and creates builders for views inside the fragment.
  private static final class FragmentCImpl extends MCTMobile_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the activity component, so fragments see the same ViewModel key set. A fresh
      // factory is still built on every call.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Passes itself as the fragment parent, so views inside the fragment keep the full
      // four-level parent chain.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  // Per-service component with no bindings. It records only the singleton parent; the Service
  // argument is not kept.
  private static final class ServiceCImpl extends MCTMobile_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  // Builder for the retained component. It requires a SavedStateHandleHolder before build() and is
  // created by SingletonCImpl.retainedComponentBuilder.
  private static final class ActivityRetainedCBuilder implements MCTMobile_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public MCTMobile_HiltComponents.ActivityRetainedC build() {
      // A missing holder throws IllegalStateException before the retained component is created.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  // App-wide component. All 48 SwitchingProvider ids (0 to 47) are wrapped in DoubleCheck, so each
  // bound type is created once on its first get() and shared by every child component. The
  // application context module is kept for bindings that need a Context or Application.
  private static final class SingletonCImpl extends MCTMobile_HiltComponents.SingletonC {
    /**
     * The source of the application Context and Application. It is read directly at get() time,
     * and those two values are not memoised in this component.
     */
    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    private Provider<AppCoroutineDispatchers> provideCoroutineDispatchersProvider;

    private Provider<UserService> provideUserServiceProvider;

    private Provider<SettingRecord> provideSettingRecordProvider;

    private Provider<CafeteriaSettingsGroup> provideCafeteriaSettingsGroupProvider;

    private Provider<MCLogger> provideMcLoggerProvider;

    private Provider<MCTrueTime> provideMCTrueTimeProvider;

    private Provider<Json> provideJsonProvider;

    private Provider<EnvironmentBean> provideApiEnvironmentProvider;

    private Provider<EnvironmentConfig> provideEnvironmentConfigProvider;

    private Provider<ApplyEnvironmentInterceptor> provideApplyEnvironmentInterceptorProvider;

    private Provider<DebugTools> provideDebugToolsProvider;

    private Provider<RemoteServiceFactory> provideRemoteServiceFactoryProvider;

    private Provider<Set<IotPlatform.Factory>> provideIotPlatformsIntoSetProvider;

    private Provider<Set<IotSerializer.Factory>> provideIotSerializerIntoSetProvider;

    private Provider<Set<IotDeserializer.Factory>> provideIotDeserializerIntoSetProvider;

    private Provider<IotService> provideIotServiceProvider;

    private Provider<SessionRepositories> sessionRepositoriesProvider;

    private Provider<SentryConfig> sentryConfigProvider;

    private Provider<SettingsGroupMap> settingsGroupMapProvider;

    private Provider<DeviceSettingsGroup> deviceSettingsGroupProvider;

    private Provider<McSystemSettingsGroup> provideMcSystemSettingsGroupProvider;

    private Provider<List<AppMigration>> provideAppMigrationListProvider;

    private Provider<AppMigrations> provideAppMigrationsProvider;

    private Provider<KeyboardHelper> provideKeyboardManagerProvider;

    private Provider<CardReadDiagnostics> cardReadDiagnosticsProvider;

    private Provider<SettingsRepositories> settingsRepositoriesProvider;

    private Provider<ShopSettingGroup> shopSettingGroupProvider;

    private Provider<TimeUtils> provideTimeUtilsProvider;

    private Provider<ProjectType> provideProjectTypeProvider;

    private Provider<ShopOrderRepositories> shopOrderRepositoriesProvider;

    private Provider<BaseInfoService> provideBaseInfoServiceProvider;

    private Provider<PermissionRepositories> permissionRepositoriesProvider;

    /**
     * The field holds a Provider of the class DeviceIdProvider; despite its name, it is not itself
     * that class.
     */
    private Provider<DeviceIdProvider> deviceIdProvider;

    private Provider<ManageShopsRepositories> manageShopsRepositoriesProvider;

    private Provider<NumberBoardUtils> provideNumberBoardUtilsProvider;

    private Provider<StringResourcesHelper> provideStringResourcesHelperProvider;

    private Provider<InitDeviceRepositories> initDeviceRepositoriesProvider;

    private Provider<OrderQueryService> provideOrderQueryServiceProvider;

    private Provider<OrderHistoryRepositories> orderHistoryRepositoriesProvider;

    private Provider<OrderSystemService> provideComponentProvider;

    private Provider<OrderService> provideOrderServiceProvider;

    private Provider<PaymentService> providePaymentServiceProvider;

    private Provider<BasePrinter> providePrinterProvider;

    private Provider<UserTicketPrinter> provideUserTicketPrinterProvider;

    private Provider<Ticket2Printer> provideTicket2PrinterProvider;

    private Provider<Ticket3Printer> provideTicket3PrinterProvider;

    private Provider<SoundUtils> provideSoundUtilProvider;

    private Provider<KeyEventInterface> provideKeyEventInterfaceProvider;

    /**
     * Provider wiring is split between initialize and initialize2. Both only assign providers and
     * neither calls get(), so all object construction happens later, on demand.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);
      initialize2(applicationContextModuleParam);

    }

    /**
     * Copies the IoT platform factories contributed by the IoT module into the set passed to
     * IotService. It runs when IotService is constructed, which DoubleCheck limits to once per
     * component.
     */
    private Set<IotPlatform.Factory> setOfIotPlatformFactory() {
      return SetBuilder.<IotPlatform.Factory>newSetBuilder(1).addAll(provideIotPlatformsIntoSetProvider.get()).build();
    }

    private Set<IotSerializer.Factory> setOfIotSerializerFactory() {
      return SetBuilder.<IotSerializer.Factory>newSetBuilder(1).addAll(provideIotSerializerIntoSetProvider.get()).build();
    }

    private Set<IotDeserializer.Factory> setOfIotDeserializerFactory() {
      return SetBuilder.<IotDeserializer.Factory>newSetBuilder(1).addAll(provideIotDeserializerIntoSetProvider.get()).build();
    }

    /**
     * Creates a new Logout on every call over the shared SessionRepositories. It is used both for
     * the application's field and for SettingsViewModel.
     */
    private Logout logout() {
      return new Logout(sessionRepositoriesProvider.get(), provideCoroutineDispatchersProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      this.provideCoroutineDispatchersProvider = DoubleCheck.provider(new SwitchingProvider<AppCoroutineDispatchers>(singletonCImpl, 1));
      // Placeholder: UserService (case 2) needs the logger, and the logger (case 3) takes the
      // UserService provider itself. Both fields therefore exist before either real provider is
      // created, and the real memoised provider is attached by setDelegate further down.
      this.provideUserServiceProvider = new DelegateFactory<>();
      this.provideSettingRecordProvider = DoubleCheck.provider(new SwitchingProvider<SettingRecord>(singletonCImpl, 5));
      this.provideCafeteriaSettingsGroupProvider = DoubleCheck.provider(new SwitchingProvider<CafeteriaSettingsGroup>(singletonCImpl, 4));
      // Logger placeholder, filled in by setDelegate below. Any get() must happen only after both
      // delegates are attached.
      this.provideMcLoggerProvider = new DelegateFactory<>();
      this.provideMCTrueTimeProvider = DoubleCheck.provider(new SwitchingProvider<MCTrueTime>(singletonCImpl, 7));
      this.provideJsonProvider = DoubleCheck.provider(new SwitchingProvider<Json>(singletonCImpl, 9));
      this.provideEnvironmentConfigProvider = DoubleCheck.provider(new SwitchingProvider<EnvironmentConfig>(singletonCImpl, 11));
      this.provideApiEnvironmentProvider = DoubleCheck.provider(new SwitchingProvider<EnvironmentBean>(singletonCImpl, 10));
      this.provideApplyEnvironmentInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<ApplyEnvironmentInterceptor>(singletonCImpl, 12));
      this.provideDebugToolsProvider = DoubleCheck.provider(new SwitchingProvider<DebugTools>(singletonCImpl, 13));
      // RemoteServiceFactory is assigned after its own dependencies, but the order does not
      // matter: each SwitchingProvider reads the singleton's fields only when get() runs, and none
      // runs during setup.
      this.provideRemoteServiceFactoryProvider = DoubleCheck.provider(new SwitchingProvider<RemoteServiceFactory>(singletonCImpl, 8));
      this.provideIotPlatformsIntoSetProvider = DoubleCheck.provider(new SwitchingProvider<Set<IotPlatform.Factory>>(singletonCImpl, 14));
      this.provideIotSerializerIntoSetProvider = DoubleCheck.provider(new SwitchingProvider<Set<IotSerializer.Factory>>(singletonCImpl, 15));
      this.provideIotDeserializerIntoSetProvider = DoubleCheck.provider(new SwitchingProvider<Set<IotDeserializer.Factory>>(singletonCImpl, 16));
      this.provideIotServiceProvider = DoubleCheck.provider(new SwitchingProvider<IotService>(singletonCImpl, 6));
      // Attaches the memoised logger provider to its placeholder. The logger case receives the
      // UserService and IotService providers rather than instances, so building the logger builds
      // neither; that is what lets UserService and IotService call the logger's get() while they
      // are being built.
      DelegateFactory.setDelegate(provideMcLoggerProvider, DoubleCheck.provider(new SwitchingProvider<MCLogger>(singletonCImpl, 3)));
      // Attaches UserService. On a first get(), case 2 asks for the logger (case 3, which builds
      // SettingRecord and CafeteriaSettingsGroup), reuses SettingRecord, then builds
      // RemoteServiceFactory (case 8) with Json, the environment, the interceptor, true time and
      // debug tools.
      DelegateFactory.setDelegate(provideUserServiceProvider, DoubleCheck.provider(new SwitchingProvider<UserService>(singletonCImpl, 2)));
      // SessionRepositories gets id 0; the ids are simply switch labels, and their numbers imply
      // nothing about creation order.
      this.sessionRepositoriesProvider = DoubleCheck.provider(new SwitchingProvider<SessionRepositories>(singletonCImpl, 0));
      this.sentryConfigProvider = DoubleCheck.provider(new SwitchingProvider<SentryConfig>(singletonCImpl, 17));
      this.settingsGroupMapProvider = DoubleCheck.provider(new SwitchingProvider<SettingsGroupMap>(singletonCImpl, 19));
      this.deviceSettingsGroupProvider = DoubleCheck.provider(new SwitchingProvider<DeviceSettingsGroup>(singletonCImpl, 18));
      this.provideMcSystemSettingsGroupProvider = DoubleCheck.provider(new SwitchingProvider<McSystemSettingsGroup>(singletonCImpl, 20));
      // The migration list (case 22) resolves UserService, so building AppMigrations also forces
      // the UserService chain if it has not already been built.
      this.provideAppMigrationListProvider = DoubleCheck.provider(new SwitchingProvider<List<AppMigration>>(singletonCImpl, 22));
      this.provideAppMigrationsProvider = DoubleCheck.provider(new SwitchingProvider<AppMigrations>(singletonCImpl, 21));
    }

    @SuppressWarnings("unchecked")
    private void initialize2(final ApplicationContextModule applicationContextModuleParam) {
      // Continues the same pattern as initialize: memoised providers only, with no construction
      // happening at this point.
      this.provideKeyboardManagerProvider = DoubleCheck.provider(new SwitchingProvider<KeyboardHelper>(singletonCImpl, 23));
      this.cardReadDiagnosticsProvider = DoubleCheck.provider(new SwitchingProvider<CardReadDiagnostics>(singletonCImpl, 24));
      this.settingsRepositoriesProvider = DoubleCheck.provider(new SwitchingProvider<SettingsRepositories>(singletonCImpl, 25));
      this.shopSettingGroupProvider = DoubleCheck.provider(new SwitchingProvider<ShopSettingGroup>(singletonCImpl, 27));
      this.provideTimeUtilsProvider = DoubleCheck.provider(new SwitchingProvider<TimeUtils>(singletonCImpl, 28));
      this.provideProjectTypeProvider = DoubleCheck.provider(new SwitchingProvider<ProjectType>(singletonCImpl, 29));
      // ShopOrderRepositories (case 26) depends on cases 27 to 29. It is assigned after them here,
      // although assignment order does not change when anything is built.
      this.shopOrderRepositoriesProvider = DoubleCheck.provider(new SwitchingProvider<ShopOrderRepositories>(singletonCImpl, 26));
      this.provideBaseInfoServiceProvider = DoubleCheck.provider(new SwitchingProvider<BaseInfoService>(singletonCImpl, 31));
      this.permissionRepositoriesProvider = DoubleCheck.provider(new SwitchingProvider<PermissionRepositories>(singletonCImpl, 32));
      // The device-id provider is later wrapped in DoubleCheck.lazy for ManageShopsRepositories,
      // so assigning it here builds nothing.
      this.deviceIdProvider = DoubleCheck.provider(new SwitchingProvider<DeviceIdProvider>(singletonCImpl, 33));
      this.manageShopsRepositoriesProvider = DoubleCheck.provider(new SwitchingProvider<ManageShopsRepositories>(singletonCImpl, 30));
      this.provideNumberBoardUtilsProvider = DoubleCheck.provider(new SwitchingProvider<NumberBoardUtils>(singletonCImpl, 34));
      this.provideStringResourcesHelperProvider = DoubleCheck.provider(new SwitchingProvider<StringResourcesHelper>(singletonCImpl, 35));
      this.initDeviceRepositoriesProvider = DoubleCheck.provider(new SwitchingProvider<InitDeviceRepositories>(singletonCImpl, 36));
      this.provideOrderQueryServiceProvider = DoubleCheck.provider(new SwitchingProvider<OrderQueryService>(singletonCImpl, 38));
      this.orderHistoryRepositoriesProvider = DoubleCheck.provider(new SwitchingProvider<OrderHistoryRepositories>(singletonCImpl, 37));
      // The order-system component (case 40) is memoised, so OrderService (39) and PaymentService
      // (41) are both obtained from the one OrderSystemService instance.
      this.provideComponentProvider = DoubleCheck.provider(new SwitchingProvider<OrderSystemService>(singletonCImpl, 40));
      this.provideOrderServiceProvider = DoubleCheck.provider(new SwitchingProvider<OrderService>(singletonCImpl, 39));
      this.providePaymentServiceProvider = DoubleCheck.provider(new SwitchingProvider<PaymentService>(singletonCImpl, 41));
      // One BasePrinter (case 43) is shared by the user-ticket, Ticket2 and Ticket3 printers
      // (cases 42, 44 and 45).
      this.providePrinterProvider = DoubleCheck.provider(new SwitchingProvider<BasePrinter>(singletonCImpl, 43));
      this.provideUserTicketPrinterProvider = DoubleCheck.provider(new SwitchingProvider<UserTicketPrinter>(singletonCImpl, 42));
      this.provideTicket2PrinterProvider = DoubleCheck.provider(new SwitchingProvider<Ticket2Printer>(singletonCImpl, 44));
      this.provideTicket3PrinterProvider = DoubleCheck.provider(new SwitchingProvider<Ticket3Printer>(singletonCImpl, 45));
      this.provideSoundUtilProvider = DoubleCheck.provider(new SwitchingProvider<SoundUtils>(singletonCImpl, 46));
      this.provideKeyEventInterfaceProvider = DoubleCheck.provider(new SwitchingProvider<KeyEventInterface>(singletonCImpl, 47));
    }

    @Override
    public void injectMCTMobile(MCTMobile mCTMobile) {
      // Delegates to injectMCTMobile2, which fills the application's fields in a fixed order.
      injectMCTMobile2(mCTMobile);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // No contributions, so Hilt's default fragment getContext behaviour is kept.
      return Collections.<Boolean>emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // A new retained-component builder per call. Each resulting retained component has its own
      // memoised lifecycle.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // A new service builder per call, bound to this singleton component.
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Injection order decides what is built eagerly. logout() gets SessionRepositories, which
     * calls UserService's get(), so the UserService singleton, the logger and RemoteServiceFactory
     * exist before the lazy UserService handle is injected. Device settings and
     * McSystemSettingsGroup are handed over lazily, and nothing else in this method builds them.
     */
    private MCTMobile injectMCTMobile2(MCTMobile instance) {
      MCTMobile_MembersInjector.injectLogout(instance, logout());
      // SentryConfig resolves CafeteriaSettingsGroup and reuses UserService, but holds IotService
      // only as a provider, so this step does not construct the IoT service.
      MCTMobile_MembersInjector.injectSentryConfig(instance, sentryConfigProvider.get());
      // DoubleCheck.lazy wraps the already-memoised provider, so the value is created on the first
      // get() and is the same instance every other consumer receives.
      MCTMobile_MembersInjector.injectDeviceSettingsGroupLazy(instance, DoubleCheck.lazy(deviceSettingsGroupProvider));
      MCTMobile_MembersInjector.injectMcTrueTime(instance, provideMCTrueTimeProvider.get());
      MCTMobile_MembersInjector.injectUserServiceLazy(instance, DoubleCheck.lazy(provideUserServiceProvider));
      MCTMobile_MembersInjector.injectMcSystemSettingsGroupLazy(instance, DoubleCheck.lazy(provideMcSystemSettingsGroupProvider));
      // AppMigrations is built eagerly here. Its case takes the logger, the SettingRecord and the
      // migration list, which is itself built from UserService.
      MCTMobile_MembersInjector.injectAppMigrations(instance, provideAppMigrationsProvider.get());
      return instance;
    }

    /**
     * A single provider class serves all 48 singleton bindings. Each instance carries one
     * binding's id and resolves dependencies only when get() is called, which is why fields can be
     * assigned in any order during setup.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Every case that needs another singleton calls that singleton's memoised provider.
        // Repeated lookups of the same type across cases therefore yield one shared instance.
        switch (id) {
          case 0: // com.lorrara.mctmobile.datastore.repositories.SessionRepositories 
          // Both arguments are singletons. Because UserService's get() happens here, building the
          // session repository also builds the UserService chain.
          return (T) new SessionRepositories(singletonCImpl.provideCoroutineDispatchersProvider.get(), singletonCImpl.provideUserServiceProvider.get());

          case 1: // com.lorrara.android.cafeteria.network.AppCoroutineDispatchers 
          // No dependencies, so the dispatchers can be created at any point without pulling in
          // other bindings.
          return (T) AppModule_ProvideCoroutineDispatchersFactory.provideCoroutineDispatchers();

          case 2: // com.lorrara.android.cafeteria.user.UserService 
          // Calls the logger's get() while being built. This works because the logger case does
          // not call UserService's get() in return.
          return (T) AppModule_ProvideUserServiceFactory.provideUserService(singletonCImpl.provideMcLoggerProvider.get(), singletonCImpl.provideSettingRecordProvider.get(), singletonCImpl.provideRemoteServiceFactoryProvider.get());

          case 3: // com.lorrara.android.cafeteria.logger.MCLogger 
          // Context and CafeteriaSettingsGroup are resolved now, while UserService and IotService
          // go in as providers. Calling get() on either during this construction would loop back
          // into this case before the logger is memoised.
          return (T) LoggerModule_ProvideMcLoggerFactory.provideMcLogger(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideUserServiceProvider, singletonCImpl.provideCafeteriaSettingsGroupProvider.get(), singletonCImpl.provideIotServiceProvider);

          case 4: // com.lorrara.android.cafeteria.settingrecord.group.CafeteriaSettingsGroup 
          // Both settings groups here and SettingsGroupMap read the same memoised SettingRecord.
          return (T) AppModule_ProvideCafeteriaSettingsGroupFactory.provideCafeteriaSettingsGroup(singletonCImpl.provideSettingRecordProvider.get());

          case 5: // com.lorrara.android.cafeteria.settingrecord.SettingRecord 
          // SettingRecord needs only the Context, so it can be built first in any chain that
          // reaches it.
          return (T) AppModule_ProvideSettingRecordFactory.provideSettingRecord(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 6: // com.lorrara.android.cafeteria.iot.core.IotService 
          // Builds the IoT service from the Application, the logger, true time, SettingRecord,
          // RemoteServiceFactory, the API environment and three factory sets. First use therefore
          // also builds Json for the serializer sets and the whole environment chain.
          return (T) IoTModule_ProvideIotServiceFactory.provideIotService(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.provideMcLoggerProvider.get(), singletonCImpl.provideMCTrueTimeProvider.get(), singletonCImpl.provideSettingRecordProvider.get(), singletonCImpl.provideRemoteServiceFactoryProvider.get(), singletonCImpl.provideApiEnvironmentProvider.get(), singletonCImpl.setOfIotPlatformFactory(), singletonCImpl.setOfIotSerializerFactory(), singletonCImpl.setOfIotDeserializerFactory());

          case 7: // com.lorrara.android.cafeteria.truetime.MCTrueTime 
          // True time depends on the logger, so the logger must be buildable without true time;
          // nothing in the logger case asks for it.
          return (T) AppModule_ProvideMCTrueTimeFactory.provideMCTrueTime(singletonCImpl.provideMcLoggerProvider.get());

          case 8: // com.lorrara.android.cafeteria.network.basic.RemoteServiceFactory 
          // Eight dependencies. The EnvironmentConfig (case 11) reached through both the API
          // environment and the interceptor is the same memoised object.
          return (T) NetworkModule_ProvideRemoteServiceFactoryFactory.provideRemoteServiceFactory(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideSettingRecordProvider.get(), singletonCImpl.provideJsonProvider.get(), singletonCImpl.provideMcLoggerProvider.get(), singletonCImpl.provideApiEnvironmentProvider.get(), singletonCImpl.provideApplyEnvironmentInterceptorProvider.get(), singletonCImpl.provideMCTrueTimeProvider.get(), singletonCImpl.provideDebugToolsProvider.get());

          case 9: // kotlinx.serialization.json.Json 
          // Json has no dependencies. It is shared by RemoteServiceFactory, both IoT codec sets
          // and MainActivity.
          return (T) AppModule_ProvideJsonFactory.provideJson();

          case 10: // com.lorrara.android.cafeteria.environmentconfig.bean.EnvironmentBean 
          // The API environment is read from EnvironmentConfig. It feeds RemoteServiceFactory,
          // IotService, the IoT platform set and ManageShopsRepositories.
          return (T) NetworkModule_ProvideApiEnvironmentFactory.provideApiEnvironment(singletonCImpl.provideEnvironmentConfigProvider.get());

          case 11: // com.lorrara.android.cafeteria.environmentconfig.EnvironmentConfig 
          // Built from the Application object rather than the Context, both taken from the same
          // module.
          return (T) NetworkModule_ProvideEnvironmentConfigFactory.provideEnvironmentConfig(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 12: // com.lorrara.mctmobile.datastore.ApplyEnvironmentInterceptor 
          // The interceptor is built from the same EnvironmentConfig instance that the API
          // environment uses.
          return (T) NetworkModule_ProvideApplyEnvironmentInterceptorFactory.provideApplyEnvironmentInterceptor(singletonCImpl.provideEnvironmentConfigProvider.get());

          case 13: // com.lorrara.android.cafeteria.debugtools.core.DebugTools 
          // Debug tools need only the Context, and the one instance is shared by
          // RemoteServiceFactory and MainActivity.
          return (T) HelperModule_ProvideDebugToolsFactory.provideDebugTools(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 14: // java.util.Set<com.lorrara.android.cafeteria.iot.core.IotPlatform.Factory> 
          // The platform factories depend on the API environment, so building them resolves the
          // environment chain first.
          return (T) IoTModule_ProvideIotPlatformsIntoSetFactory.provideIotPlatformsIntoSet(singletonCImpl.provideApiEnvironmentProvider.get());

          case 15: // java.util.Set<com.lorrara.android.cafeteria.iot.core.IotSerializer.Factory> 
          // The serializer and deserializer sets (this case and case 16) both take the one shared
          // Json instance.
          return (T) IoTModule_ProvideIotSerializerIntoSetFactory.provideIotSerializerIntoSet(singletonCImpl.provideJsonProvider.get());

          case 16: // java.util.Set<com.lorrara.android.cafeteria.iot.core.IotDeserializer.Factory> 
          return (T) IoTModule_ProvideIotDeserializerIntoSetFactory.provideIotDeserializerIntoSet(singletonCImpl.provideJsonProvider.get());

          case 17: // com.lorrara.mctmobile.common.SentryConfig 
          // UserService is resolved immediately, but IotService is passed as a provider, so
          // building SentryConfig does not build the IoT service.
          return (T) new SentryConfig(singletonCImpl.provideCafeteriaSettingsGroupProvider.get(), singletonCImpl.provideUserServiceProvider.get(), singletonCImpl.provideIotServiceProvider);

          case 18: // com.lorrara.mctmobile.settingsgroup.DeviceSettingsGroup 
          // DeviceSettingsGroup and ShopSettingGroup (case 27) both wrap the one SettingsGroupMap,
          // which in turn wraps the one SettingRecord.
          return (T) new DeviceSettingsGroup(singletonCImpl.settingsGroupMapProvider.get());

          case 19: // com.lorrara.mctmobile.settingsgroup.SettingsGroupMap 
          return (T) new SettingsGroupMap(singletonCImpl.provideSettingRecordProvider.get());

          case 20: // com.lorrara.android.cafeteria.settingrecord.group.McSystemSettingsGroup 
          // The system settings group reads the shared SettingRecord. Its consumers are
          // GetDeviceCode, ManageShopsRepositories and the lazy handle in the application.
          return (T) AppModule_ProvideMcSystemSettingsGroupFactory.provideMcSystemSettingsGroup(singletonCImpl.provideSettingRecordProvider.get());

          case 21: // com.lorrara.cafeteria.android.appmigration.AppMigrations 
          // Takes the logger, the SettingRecord and the migration list. The list is built first,
          // through case 22.
          return (T) AppMigrationModule_ProvideAppMigrationsFactory.provideAppMigrations(singletonCImpl.provideMcLoggerProvider.get(), singletonCImpl.provideSettingRecordProvider.get(), singletonCImpl.provideAppMigrationListProvider.get());

          case 22: // java.util.List<com.lorrara.cafeteria.android.appmigration.AppMigration> 
          // The migration list is built from UserService alone.
          return (T) AppMigrationModule_ProvideAppMigrationListFactory.provideAppMigrationList(singletonCImpl.provideUserServiceProvider.get());

          case 23: // com.lorrara.android.cafeteria.utils.keyboardhelper.KeyboardHelper 
          // The keyboard helper has no dependencies. The same instance reaches MainActivity,
          // PaymentViewModel and the key-event interface (case 47).
          return (T) HelperModule_ProvideKeyboardManagerFactory.provideKeyboardManager();

          case 24: // com.lorrara.mctmobile.common.CardReadDiagnostics 
          // Diagnostics wrap the logger, and the one instance is shared by MainActivity and
          // PaymentViewModel.
          return (T) new CardReadDiagnostics(singletonCImpl.provideMcLoggerProvider.get());

          case 25: // com.lorrara.mctmobile.datastore.repositories.SettingsRepositories 
          // The settings repository is built over the shared DeviceSettingsGroup. Ticket-count and
          // update-version use cases all go through this one instance.
          return (T) new SettingsRepositories(singletonCImpl.deviceSettingsGroupProvider.get());

          case 26: // com.lorrara.mctmobile.datastore.repositories.ShopOrderRepositories 
          // Six dependencies. This repository is shared by the ViewModel use cases, by
          // PaymentRepositories and by ManageShopsRepositories, so there is one instance of its
          // state app-wide.
          return (T) new ShopOrderRepositories(singletonCImpl.shopSettingGroupProvider.get(), singletonCImpl.provideTimeUtilsProvider.get(), singletonCImpl.provideMCTrueTimeProvider.get(), singletonCImpl.provideMcLoggerProvider.get(), singletonCImpl.provideProjectTypeProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 27: // com.lorrara.mctmobile.settingsgroup.ShopSettingGroup 
          return (T) new ShopSettingGroup(singletonCImpl.settingsGroupMapProvider.get());

          case 28: // com.lorrara.android.cafeteria.utils.TimeUtils 
          return (T) HelperModule_ProvideTimeUtilsFactory.provideTimeUtils();

          case 29: // com.lorrara.android.cafeteria.projecttype.ProjectType 
          return (T) AppModule_ProvideProjectTypeFactory.provideProjectType();

          case 30: // com.lorrara.mctmobile.datastore.repositories.ManageShopsRepositories 
          // Twelve arguments. DeviceIdProvider is passed as a DoubleCheck lazy, so the device-id
          // provider, and through it IotService, is not built when this repository is.
          return (T) new ManageShopsRepositories(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideBaseInfoServiceProvider.get(), singletonCImpl.provideCafeteriaSettingsGroupProvider.get(), singletonCImpl.shopOrderRepositoriesProvider.get(), singletonCImpl.permissionRepositoriesProvider.get(), singletonCImpl.provideTimeUtilsProvider.get(), singletonCImpl.sentryConfigProvider.get(), singletonCImpl.provideMcSystemSettingsGroupProvider.get(), singletonCImpl.provideApiEnvironmentProvider.get(), singletonCImpl.provideMcLoggerProvider.get(), singletonCImpl.provideMCTrueTimeProvider.get(), DoubleCheck.lazy(singletonCImpl.deviceIdProvider));

          case 31: // com.lorrara.mctmobile.datastore.service.BaseInfoService 
          // BaseInfoService is created through the shared RemoteServiceFactory, as is
          // OrderQueryService in case 38.
          return (T) NetworkModule_ProvideBaseInfoServiceFactory.provideBaseInfoService(singletonCImpl.provideRemoteServiceFactoryProvider.get());

          case 32: // com.lorrara.mctmobile.datastore.repositories.PermissionRepositories 
          // The permission repository uses the same BaseInfoService instance that
          // ManageShopsRepositories receives.
          return (T) new PermissionRepositories(singletonCImpl.provideBaseInfoServiceProvider.get());

          case 33: // com.lorrara.mctmobile.DeviceIdProvider 
          // IotService is wrapped in a lazy handle, so constructing DeviceIdProvider does not
          // construct the IoT service.
          return (T) new DeviceIdProvider(DoubleCheck.lazy(singletonCImpl.provideIotServiceProvider));

          case 34: // com.lorrara.android.cafeteria.utils.NumberBoardUtils 
          return (T) HelperModule_ProvideNumberBoardUtilsFactory.provideNumberBoardUtils();

          case 35: // com.lorrara.mctmobile.ui.common.StringResourcesHelper 
          // The string helper is built from the application Context, so the strings it serves come
          // from the application's resources, not from any activity.
          return (T) HelperModule_ProvideStringResourcesHelperFactory.provideStringResourcesHelper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 36: // com.lorrara.mctmobile.datastore.repositories.InitDeviceRepositories 
          // Unlike DeviceIdProvider, this repository takes IotService directly, so building it
          // builds the IoT service.
          return (T) new InitDeviceRepositories(singletonCImpl.provideIotServiceProvider.get());

          case 37: // com.lorrara.mctmobile.datastore.repositories.OrderHistoryRepositories 
          // The order-history repository combines the order-query service with the string helper,
          // true time and TimeUtils, each a shared singleton.
          return (T) new OrderHistoryRepositories(singletonCImpl.provideOrderQueryServiceProvider.get(), singletonCImpl.provideStringResourcesHelperProvider.get(), singletonCImpl.provideMCTrueTimeProvider.get(), singletonCImpl.provideTimeUtilsProvider.get());

          case 38: // com.lorrara.mctmobile.datastore.service.OrderQueryService 
          return (T) NetworkModule_ProvideOrderQueryServiceFactory.provideOrderQueryService(singletonCImpl.provideRemoteServiceFactoryProvider.get());

          case 39: // com.lorrara.android.cafeteria.ordersystem.service.order.OrderService 
          // OrderService is read from the memoised order-system component. Building it first
          // builds that component through case 40.
          return (T) OrderSystemModule_ProvideOrderServiceFactory.provideOrderService(singletonCImpl.provideComponentProvider.get());

          case 40: // com.lorrara.android.cafeteria.ordersystem.service.di.OrderSystemService 
          // The order-system component takes six dependencies, including UserService, so its first
          // use also resolves the UserService chain if needed.
          return (T) OrderSystemModule_ProvideComponentFactory.provideComponent(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideRemoteServiceFactoryProvider.get(), singletonCImpl.provideSettingRecordProvider.get(), singletonCImpl.provideMcLoggerProvider.get(), singletonCImpl.provideMCTrueTimeProvider.get(), singletonCImpl.provideUserServiceProvider.get());

          case 41: // com.lorrara.android.cafeteria.ordersystem.service.payment.PaymentService 
          // Same source as OrderService, so both services come from one OrderSystemService
          // instance.
          return (T) OrderSystemModule_ProvidePaymentServiceFactory.providePaymentService(singletonCImpl.provideComponentProvider.get());

          case 42: // com.lorrara.android.cafeteria.printer.ticket.UserTicketPrinter 
          // Each ticket printer is built over the shared BasePrinter from case 43.
          return (T) HelperModule_ProvideUserTicketPrinterFactory.provideUserTicketPrinter(singletonCImpl.providePrinterProvider.get());

          case 43: // com.lorrara.android.cafeteria.printer.base.BasePrinter 
          // BasePrinter needs only the Context, and it is built once for all three ticket
          // printers.
          return (T) HelperModule_ProvidePrinterFactory.providePrinter(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 44: // com.lorrara.android.cafeteria.printer.ticket.Ticket2Printer 
          return (T) HelperModule_ProvideTicket2PrinterFactory.provideTicket2Printer(singletonCImpl.providePrinterProvider.get());

          case 45: // com.lorrara.android.cafeteria.printer.ticket.Ticket3Printer 
          return (T) HelperModule_ProvideTicket3PrinterFactory.provideTicket3Printer(singletonCImpl.providePrinterProvider.get());

          case 46: // com.lorrara.cafeteria.android.sound.SoundUtils 
          // Sound utilities are built from the Context, and one instance reaches every
          // PaymentRepositories.
          return (T) HelperModule_ProvideSoundUtilFactory.provideSoundUtil(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 47: // com.lorrara.checkout.android.merchant.pos.KeyEventInterface 
          // The key-event interface is built from the same KeyboardHelper singleton that
          // MainActivity and PaymentViewModel receive.
          return (T) HelperModule_ProvideKeyEventInterfaceFactory.provideKeyEventInterface(singletonCImpl.provideKeyboardManagerProvider.get());

          // Reached only for an id outside 0 to 47. The AssertionError reports that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
