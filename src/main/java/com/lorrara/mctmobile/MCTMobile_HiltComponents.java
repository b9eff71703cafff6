/*
 * Builds the application's Dagger component tree for Hilt. SingletonC is the root and has two
 * children, ActivityRetainedC and ServiceC. ActivityRetainedC owns ActivityC and ViewModelC,
 * ActivityC owns FragmentC and ViewC, and FragmentC owns ViewWithFragmentC. Each parent reaches a
 * child through a small builder module: @Module(subcomponents = ...) makes the child's Builder
 * injectable in the parent, and @Binds exposes that Builder under Hilt's builder interface. The
 * entry-point interfaces each component implements are how Hilt's component managers fetch those
 * builders and injectors at runtime, so a child is built only from an existing parent.
 */
package com.lorrara.mctmobile;

import com.lorrara.mctmobile.inject.ActivityRelatedModule;
import com.lorrara.mctmobile.inject.AppMigrationModule;
import com.lorrara.mctmobile.inject.AppModule;
import com.lorrara.mctmobile.inject.HelperModule;
import com.lorrara.mctmobile.inject.IoTModule;
import com.lorrara.mctmobile.inject.LoggerModule;
import com.lorrara.mctmobile.inject.NetworkModule;
import com.lorrara.mctmobile.inject.OrderSystemModule;
import com.lorrara.mctmobile.ui.SessionViewModel_HiltModules;
import com.lorrara.mctmobile.ui.chooseShop.ChooseShopViewModel_HiltModules;
import com.lorrara.mctmobile.ui.common.DynamicAmountOrderViewModel_HiltModules;
import com.lorrara.mctmobile.ui.common.FixAmountOrderViewModel_HiltModules;
import com.lorrara.mctmobile.ui.home.HomeViewModel_HiltModules;
import com.lorrara.mctmobile.ui.login.LoginViewModel_HiltModules;
import com.lorrara.mctmobile.ui.settings.SettingsViewModel_HiltModules;
import com.lorrara.mctmobile.ui.settings.discount.CustomDiscountSettingsViewModel_HiltModules;
import com.lorrara.mctmobile.ui.settings.paymentway.ShopPaymentSettingsViewModel_HiltModules;
import com.lorrara.mctmobile.ui.settings.printticket.PrintTicketViewModel_HiltModules;
import com.lorrara.mctmobile.ui.settings.shop.ShopSettingsViewModel_HiltModules;
import com.lorrara.mctmobile.ui.shop.home.ShopHomeViewModel_HiltModules;
import com.lorrara.mctmobile.ui.shop.makeorder.ChooseOrderModeViewModel_HiltModules;
import com.lorrara.mctmobile.ui.shop.makeorder.ShopOrderViewModel_HiltModules;
import com.lorrara.mctmobile.ui.shop.order.detail.OrderDetailViewModel_HiltModules;
import com.lorrara.mctmobile.ui.shop.order.list.OrderHistoryViewModel_HiltModules;
import com.lorrara.mctmobile.ui.shop.order.refund.OrderRefundViewModel_HiltModules;
import com.lorrara.mctmobile.ui.shop.pay.PaymentViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class MCTMobile_HiltComponents {
  /**
   * The private constructor stops anyone creating the holder class, so all use goes through its
   * nested component and module types.
   */
  private MCTMobile_HiltComponents() {
  }

  @Component(
      modules = {
          AppMigrationModule.class,
          AppModule.class,
          ApplicationContextModule.class,
          HelperModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          IoTModule.class,
          LoggerModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          NetworkModule.class,
          OrderSystemModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements MCTMobile_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  @Module(subcomponents = ActivityRetainedC.class)
  interface ActivityRetainedCBuilderModule {
    /**
     * A type alias with no body. Without it, any request for ActivityRetainedComponentBuilder in
     * the root graph would have no binding.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Same pattern for services: ServiceC.Builder becomes reachable from the root as
   * ServiceComponentBuilder.
   */
  @Module(subcomponents = ServiceC.class)
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Retained-level component. It holds the KeyModule of every view model, and each of those view
   * models also has its BindsModule installed in ViewModelC, so adding a view model needs both
   * entries. Its two builder modules make ActivityC and ViewModelC its children, which is why both
   * see the retained and root bindings.
   */
  @Subcomponent(
      modules = {
          ChooseOrderModeViewModel_HiltModules.KeyModule.class,
          ChooseShopViewModel_HiltModules.KeyModule.class,
          CustomDiscountSettingsViewModel_HiltModules.KeyModule.class,
          DynamicAmountOrderViewModel_HiltModules.KeyModule.class,
          FixAmountOrderViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          InitViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          OrderDetailViewModel_HiltModules.KeyModule.class,
          OrderHistoryViewModel_HiltModules.KeyModule.class,
          OrderRefundViewModel_HiltModules.KeyModule.class,
          PaymentViewModel_HiltModules.KeyModule.class,
          PrintTicketViewModel_HiltModules.KeyModule.class,
          SessionViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class,
          ShopHomeViewModel_HiltModules.KeyModule.class,
          ShopOrderViewModel_HiltModules.KeyModule.class,
          ShopPaymentSettingsViewModel_HiltModules.KeyModule.class,
          ShopSettingsViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {

    // Declares no methods of its own and inherits them all from ActivityRetainedComponentBuilder.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Makes ViewModelC a child of ActivityRetainedC, not of ActivityC. View models are therefore
   * built from a graph with retained and root bindings but none from ActivityRelatedModule or
   * fragment level.
   */
  @Module(subcomponents = ViewModelC.class)
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Makes ActivityC a child of ActivityRetainedC, so each activity graph also reads the
   * retained-level modules' bindings.
   */
  @Module(subcomponents = ActivityC.class)
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Activity-level component. ActivityRelatedModule's bindings exist only here and in FragmentC,
   * ViewC and ViewWithFragmentC below it, never in ViewModelC or ServiceC. Implementing
   * MainActivity_GeneratedInjector means MainActivity's field injection resolves against this
   * graph plus its ancestors.
   */
  @Subcomponent(
      modules = {
          ActivityRelatedModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {

    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * FragmentC and ViewC are siblings under ActivityC, so a view built from ViewC cannot see
   * fragment-level bindings.
   */
  @Module(subcomponents = FragmentC.class)
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  @Module(subcomponents = ViewC.class)
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Declares no modules, so a view graph supplies only what its ActivityC ancestors provide.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Its only module is the builder for ViewWithFragmentC, so fragments see activity, retained and
   * root bindings only.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {

    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * ViewWithFragmentC sits under FragmentC rather than ActivityC, which gives fragment-hosted
   * views the fragment graph that ViewC lacks.
   */
  @Module(subcomponents = ViewWithFragmentC.class)
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Sits directly under the root, so services get application-wide bindings only, with nothing
   * from the retained, activity or view-model levels.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * View-model component. Its BindsModule entries pair with the KeyModule entries in
   * ActivityRetainedC, and HiltViewModelFactory reaches the view models through
   * ViewModelFactoriesEntryPoint.
   */
  @Subcomponent(
      modules = {
          ChooseOrderModeViewModel_HiltModules.BindsModule.class,
          ChooseShopViewModel_HiltModules.BindsModule.class,
          CustomDiscountSettingsViewModel_HiltModules.BindsModule.class,
          DynamicAmountOrderViewModel_HiltModules.BindsModule.class,
          FixAmountOrderViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          InitViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          OrderDetailViewModel_HiltModules.BindsModule.class,
          OrderHistoryViewModel_HiltModules.BindsModule.class,
          OrderRefundViewModel_HiltModules.BindsModule.class,
          PaymentViewModel_HiltModules.BindsModule.class,
          PrintTicketViewModel_HiltModules.BindsModule.class,
          SessionViewModel_HiltModules.BindsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class,
          ShopHomeViewModel_HiltModules.BindsModule.class,
          ShopOrderViewModel_HiltModules.BindsModule.class,
          ShopPaymentSettingsViewModel_HiltModules.BindsModule.class,
          ShopSettingsViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }
}
