/*
 * Builds the order-system service graph with Dagger. factory() returns a Factory whose create
 * null-checks every argument and passes them, with new NetworkModule and DataStoreModule
 * instances, to OrderSystemServiceImpl. That class's constructor calls initialize once. initialize
 * wraps each argument in an InstanceFactory provider and chains module and service factories into
 * providers, most of them memoized by DoubleCheck. The three getters then pull the order, payment
 * and order-status services from those providers, so repeated calls on one graph return the same
 * cached instance. Retrofit, logger and settings providers are shared by several services within
 * one graph, but each create call builds an independent graph.
 */
package com.lorrara.android.cafeteria.ordersystem.service.di;

import android.content.Context;

import com.apollographql.apollo3.ApolloClient;
import com.lorrara.android.cafeteria.i18nconfig.I18NConfig;
import com.lorrara.android.cafeteria.logger.MCLogger;
import com.lorrara.android.cafeteria.network.basic.RemoteServiceFactory;
import com.lorrara.android.cafeteria.ordersystem.service.di.module.DataStoreModule;
import com.lorrara.android.cafeteria.ordersystem.service.di.module.DataStoreModule_ProvideCafeteriaSettingsGroupFactory;
import com.lorrara.android.cafeteria.ordersystem.service.di.module.DataStoreModule_ProvideMcSystemSettingsGroupFactory;
import com.lorrara.android.cafeteria.ordersystem.service.di.module.NetworkModule;
import com.lorrara.android.cafeteria.ordersystem.service.di.module.NetworkModule_ProvideApolloFactory;
import com.lorrara.android.cafeteria.ordersystem.service.di.module.NetworkModule_ProvideJsonFactory;
import com.lorrara.android.cafeteria.ordersystem.service.di.module.NetworkModule_ProvideRetrofitFactory;
import com.lorrara.android.cafeteria.ordersystem.service.di.module.PaymentServiceModule_ProvideOldPaymentApiFactory;
import com.lorrara.android.cafeteria.ordersystem.service.order.OrderService;
import com.lorrara.android.cafeteria.ordersystem.service.order.OrderServiceImpl;
import com.lorrara.android.cafeteria.ordersystem.service.order.OrderServiceImpl_Factory;
import com.lorrara.android.cafeteria.ordersystem.service.order.OrderServiceOnlineImpl;
import com.lorrara.android.cafeteria.ordersystem.service.order.OrderServiceOnlineImpl_Factory;
import com.lorrara.android.cafeteria.ordersystem.service.payment.PaymentService;
import com.lorrara.android.cafeteria.ordersystem.service.payment.PaymentServiceImpl;
import com.lorrara.android.cafeteria.ordersystem.service.payment.PaymentServiceImpl_Factory;
import com.lorrara.android.cafeteria.ordersystem.service.payment.checkout.CheckoutPaymentService;
import com.lorrara.android.cafeteria.ordersystem.service.payment.checkout.CheckoutPaymentService_Factory;
import com.lorrara.android.cafeteria.ordersystem.service.payment.core.QueryOrderStatusService;
import com.lorrara.android.cafeteria.ordersystem.service.payment.face.FacePaymentService;
import com.lorrara.android.cafeteria.ordersystem.service.payment.face.FacePaymentService_Factory;
import com.lorrara.android.cafeteria.ordersystem.service.payment.old.OldPaymentApi;
import com.lorrara.android.cafeteria.ordersystem.service.payment.old.OldPaymentService;
import com.lorrara.android.cafeteria.ordersystem.service.payment.old.OldPaymentService_Factory;
import com.lorrara.android.cafeteria.ordersystem.service.payment.querystatus.QueryOrderStatusServiceImpl;
import com.lorrara.android.cafeteria.ordersystem.service.payment.querystatus.QueryOrderStatusServiceImpl_Factory;
import com.lorrara.android.cafeteria.settingrecord.SettingRecord;
import com.lorrara.android.cafeteria.settingrecord.group.CafeteriaSettingsGroup;
import com.lorrara.android.cafeteria.settingrecord.group.McSystemSettingsGroup;
import com.lorrara.android.cafeteria.truetime.MCTrueTime;
import com.lorrara.android.cafeteria.user.UserService;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.serialization.json.Json;

import retrofit2.Retrofit;

/**
 * Serves only as a holder for the static factory() entry point; the private constructor below
 * keeps it from being instantiated.
 */
public final class DaggerOrderSystemService {

    private DaggerOrderSystemService() {
    }

    /**
     * Returns a new stateless Factory on each call; a caller may keep one and call create
     * repeatedly, getting a separate graph each time.
     */
    public static OrderSystemService.Factory factory() {
        return new Factory();
    }

    /**
     * Implementation of OrderSystemService.Factory with no fields, so one instance can serve any
     * number of create calls.
     */
    private static final class Factory implements OrderSystemService.Factory {

        /**
         * Wires every provider before returning, but the services themselves are built only when a
         * getter first asks for them, because DoubleCheck defers creation until get.
         */
        @Override
        public OrderSystemService create(
                Context context,
                RemoteServiceFactory remoteServiceFactory,
                SettingRecord settingRecord,
                MCLogger mcLogger,
                OrderSystemServiceExtraInfo extraInfo,
                MCTrueTime mcTrueTime,
                UserService userService,
                boolean isDebug,
                String graphQLServiceUrl,
                I18NConfig i18NConfig) {
            // These checks run before any module or provider exists, so a null argument fails here
            // with a NullPointerException instead of surfacing later inside some provider's get.
            Preconditions.checkNotNull(context);
            Preconditions.checkNotNull(remoteServiceFactory);
            Preconditions.checkNotNull(settingRecord);
            Preconditions.checkNotNull(mcLogger);
            Preconditions.checkNotNull(extraInfo);
            Preconditions.checkNotNull(mcTrueTime);
            Preconditions.checkNotNull(userService);
            Preconditions.checkNotNull(isDebug);
            Preconditions.checkNotNull(graphQLServiceUrl);
            Preconditions.checkNotNull(i18NConfig);
            // The two modules are created anew for each graph, and the primitive isDebug is
            // autoboxed into the constructor's Boolean parameter.
            return new OrderSystemServiceImpl(
                    new NetworkModule(),
                    new DataStoreModule(),
                    context,
                    remoteServiceFactory,
                    settingRecord,
                    mcLogger,
                    extraInfo,
                    mcTrueTime,
                    userService,
                    isDebug,
                    graphQLServiceUrl,
                    i18NConfig);
        }
    }

    /**
     * Component that owns all providers for one graph; each field is assigned exactly once, in
     * initialize, and none is reassigned afterwards.
     */
    @SuppressWarnings("unused")
    private static final class OrderSystemServiceImpl implements OrderSystemService {

        private final OrderSystemServiceImpl orderSystemServiceImpl = this;

        /**
         * Providers made by InstanceFactory return the argument they wrap. Providers made through
         * DoubleCheck create their value on the first get and return that same value afterwards.
         */
        private Provider<OrderSystemServiceExtraInfo> extraInfoProvider;
        private Provider<UserService> userServiceProvider;
        private Provider<Boolean> isDebugProvider;
        private Provider<I18NConfig> i18NConfigProvider;
        private Provider<CheckoutPaymentService> checkoutPaymentServiceProvider;
        private Provider<FacePaymentService> facePaymentServiceProvider;
        private Provider<OldPaymentApi> provideOldPaymentApiProvider;
        private Provider<OldPaymentService> oldPaymentServiceProvider;
        private Provider<PaymentServiceImpl> paymentServiceImplProvider;
        private Provider<CafeteriaSettingsGroup> provideCafeteriaSettingsGroupProvider;
        private Provider<RemoteServiceFactory> remoteServiceFactoryProvider;
        private Provider<String> graphQLServiceUrlProvider;
        private Provider<ApolloClient> provideApolloProvider;
        private Provider<QueryOrderStatusServiceImpl> queryOrderStatusServiceImplProvider;
        private Provider<Json> provideJsonProvider;
        private Provider<Retrofit> provideRetrofitProvider;
        /**
         * Reachable only through orderServiceImplProvider, whose factory receives it.
         */
        private Provider<OrderServiceOnlineImpl> orderServiceOnlineImplProvider;
        private Provider<OrderServiceImpl> orderServiceImplProvider;
        private Provider<SettingRecord> settingRecordProvider;
        private Provider<MCLogger> mcLoggerProvider;
        private Provider<McSystemSettingsGroup> provideMcSystemSettingsGroupProvider;

        /**
         * Delegates all wiring to initialize, so the graph is fully connected before any getter
         * can be called.
         */
        private OrderSystemServiceImpl(
                NetworkModule networkModule,
                DataStoreModule dataStoreModuleParam,
                Context contextParam,
                RemoteServiceFactory remoteServiceFactoryParam,
                SettingRecord settingRecordParam,
                MCLogger mcLoggerParam,
                OrderSystemServiceExtraInfo orderSystemServiceExtraInfoParam,
                MCTrueTime mcTrueTimeParam,
                UserService userServiceParam,
                Boolean isDebugParam,
                String graphQLServiceUrlParam,
                I18NConfig i18NConfigParam) {

            initialize(
                    networkModule,
                    dataStoreModuleParam,
                    contextParam,
                    remoteServiceFactoryParam,
                    settingRecordParam,
                    mcLoggerParam,
                    orderSystemServiceExtraInfoParam,
                    mcTrueTimeParam,
                    userServiceParam,
                    isDebugParam,
                    graphQLServiceUrlParam,
                    i18NConfigParam);
        }

        /**
         * The raw Provider casts below are why unchecked and rawtypes warnings are suppressed.
         * Statement order matters: a factory receives a provider field's current value when its
         * create call is evaluated, so each provider must be assigned before a later factory is
         * given it. Moving the Retrofit assignment below the order-service wiring, for example,
         * would pass null instead.
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        private void initialize(
                final NetworkModule networkModule,
                final DataStoreModule dataStoreModuleParam,
                final Context contextParam,
                final RemoteServiceFactory remoteServiceFactoryParam,
                final SettingRecord settingRecordParam,
                final MCLogger mcLoggerParam,
                final OrderSystemServiceExtraInfo orderSystemServiceExtraInfoParam,
                final MCTrueTime mcTrueTimeParam,
                final UserService userServiceParam,
                final Boolean isDebugParam,
                final String graphQLServiceUrlParam,
                final I18NConfig i18NConfigParam) {
            // Wrapping the plain arguments lets them be passed wherever a factory expects a
            // Provider.
            this.extraInfoProvider = InstanceFactory.create(orderSystemServiceExtraInfoParam);
            this.userServiceProvider = InstanceFactory.create(userServiceParam);
            this.isDebugProvider = InstanceFactory.create(isDebugParam);
            this.i18NConfigProvider = InstanceFactory.create(i18NConfigParam);
            // settingRecordProvider is assigned inside the argument list so the
            // McSystemSettingsGroup wiring further down can reuse the same provider.
            this.provideCafeteriaSettingsGroupProvider =
                    DoubleCheck.provider(
                            DataStoreModule_ProvideCafeteriaSettingsGroupFactory.create(
                                    dataStoreModuleParam,
                                    settingRecordProvider = InstanceFactory.create(settingRecordParam))
                    );
            this.mcLoggerProvider = InstanceFactory.create(mcLoggerParam);
            this.remoteServiceFactoryProvider = InstanceFactory.create(remoteServiceFactoryParam);
            this.graphQLServiceUrlProvider = InstanceFactory.create(graphQLServiceUrlParam);
            // The Apollo client depends on the remote service factory and the GraphQL URL.
            // DoubleCheck makes every consumer in this graph share one client.
            this.provideApolloProvider =
                    DoubleCheck.provider(
                            NetworkModule_ProvideApolloFactory.create(
                                    networkModule,
                                    remoteServiceFactoryProvider,
                                    graphQLServiceUrlProvider));
            // The Retrofit provider receives this Json provider, so the single Retrofit built for
            // the graph uses the single Json built for it. Every later Retrofit consumer gets that
            // same instance.
            Provider<Json> provideJsonProvider = this.provideJsonProvider = DoubleCheck.provider(
                    NetworkModule_ProvideJsonFactory.create(networkModule));
            Provider<Retrofit> provideRetrofitProvider = this.provideRetrofitProvider = DoubleCheck.provider(
                    NetworkModule_ProvideRetrofitFactory.create(
                            networkModule, remoteServiceFactoryProvider, provideJsonProvider));
            // OrderServiceImpl's factory takes a single dependency, the online implementation,
            // whose provider is stored in its field inline. Both providers are memoized, so
            // getOrderService always yields the same OrderServiceImpl, built from one
            // OrderServiceOnlineImpl.
            this.orderServiceImplProvider =
                    DoubleCheck.provider(
                            OrderServiceImpl_Factory.create(
                                    orderServiceOnlineImplProvider = DoubleCheck.provider(
                                            OrderServiceOnlineImpl_Factory.create(
                                                    i18NConfigProvider,
                                                    provideCafeteriaSettingsGroupProvider,
                                                    mcLoggerProvider,
                                                    provideApolloProvider,
                                                    provideRetrofitProvider))));
            // Reuses the settingRecordProvider assigned above. It sits after the order-service
            // wiring, but nothing before this line depends on it.
            this.provideMcSystemSettingsGroupProvider =
                    DoubleCheck.provider(
                            DataStoreModule_ProvideMcSystemSettingsGroupFactory.create(
                                    dataStoreModuleParam,
                                    settingRecordProvider));
            // Must be built before the payment services, because both the checkout and the old
            // payment factories take this provider.
            this.queryOrderStatusServiceImplProvider =
                    DoubleCheck.provider(
                            QueryOrderStatusServiceImpl_Factory.create(
                                    provideRetrofitProvider, mcLoggerProvider, i18NConfigProvider));
            // The raw cast passes the QueryOrderStatusServiceImpl provider through without a
            // type-argument check. The same memoized instance is shared with OldPaymentService and
            // returned by getQueryOrderStatusService.
            this.checkoutPaymentServiceProvider =
                    DoubleCheck.provider(
                            CheckoutPaymentService_Factory.create(
                                    provideRetrofitProvider,
                                    provideMcSystemSettingsGroupProvider,
                                    extraInfoProvider,
                                    (Provider) queryOrderStatusServiceImplProvider,
                                    mcLoggerProvider,
                                    isDebugProvider,
                                    userServiceProvider));
            // The old payment API is built from the shared Retrofit and the remote service factory
            // and memoized. Its provider is stored inline before OldPaymentService receives it.
            this.oldPaymentServiceProvider =
                    DoubleCheck.provider(
                            OldPaymentService_Factory.create(
                                    provideOldPaymentApiProvider = DoubleCheck.provider(
                                            PaymentServiceModule_ProvideOldPaymentApiFactory.create(
                                                    provideRetrofitProvider, remoteServiceFactoryProvider)),
                                    mcLoggerProvider,
                                    i18NConfigProvider,
                                    (Provider) queryOrderStatusServiceImplProvider));
            // oldPaymentServiceProvider must already be set, because it feeds both
            // PaymentServiceImpl and FacePaymentService. The face provider is the only service
            // provider here not wrapped in DoubleCheck, so it is not cached at this level. The
            // cast back to FacePaymentService_Factory restores the concrete type that
            // PaymentServiceImpl_Factory.create is given.
            this.paymentServiceImplProvider =
                    DoubleCheck.provider(
                            PaymentServiceImpl_Factory.create(
                                    checkoutPaymentServiceProvider,
                                    oldPaymentServiceProvider,
                                    (FacePaymentService_Factory) (facePaymentServiceProvider = FacePaymentService_Factory.create(
                                            remoteServiceFactoryProvider,
                                            i18NConfigProvider,
                                            oldPaymentServiceProvider,
                                            mcLoggerProvider)),
                                    mcLoggerProvider));
        }

        /**
         * Creates the order service on the first call through the memoized chain; later calls
         * return the same object.
         */
        @Override
        public OrderService getOrderService() {
            return orderServiceImplProvider.get();
        }

        /**
         * Returns the single PaymentServiceImpl for this graph, created on the first call.
         */
        @Override
        public PaymentService getPaymentService() {
            return paymentServiceImplProvider.get();
        }

        /**
         * Returns the same QueryOrderStatusServiceImpl instance that the checkout and old payment
         * services were given.
         */
        @Override
        public QueryOrderStatusService getQueryOrderStatusService() {
            return queryOrderStatusServiceImplProvider.get();
        }
    }
}
