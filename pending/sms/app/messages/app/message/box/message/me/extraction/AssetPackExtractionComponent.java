/*
 * Builds a graph of providers from an ExtractionModule once, in the constructor, and uses it to
 * hand an ExtractionLoader to an AssetPackExtractionService. The constructor wires providers in
 * dependency order, passing providers assigned earlier into the factories of later ones. Two
 * DelegateFactory placeholders stand in for providers whose targets need objects created after
 * them, and both are bound with setDelegate before the constructor returns.
 * injectExtractionService then reads the loader from the finished graph.
 */
package sms.app.messages.app.message.box.message.me.extraction;

import com.google.android.play.core.assetpacks.AssetPackExtractionService;

import sms.app.messages.app.message.box.message.me.common.ContextFactory;
import sms.app.messages.app.message.box.message.me.di.CachedProvider;
import dagger.internal.DelegateFactory;
import javax.inject.Provider;
import sms.app.messages.app.message.box.message.me.events.EventFactory;

public final class AssetPackExtractionComponent implements ExtractionComponent {
    private final AssetPackExtractionComponent self = this;
    private final Provider appModule;
    private final Provider sourceProvider;
    private final Provider dataProvider;
    private final Provider configProvider;
    private final Provider contextProvider;
    private final Provider repositoryProvider;
    private final Provider handlerProvider;
    private final Provider storeProvider;
    /**
     * Placeholder passed to the manager, factory, controller, mapper, policy, cache, coordinator,
     * delegate-target and presenter factories. Its target, built from the handler and service
     * providers, is attached near the end of the constructor.
     */
    private final Provider moduleDelegate;
    private final Provider settingsProvider;
    private final Provider managerProvider;
    /**
     * Second placeholder, read by the factory, delegate-target, service and presenter factories.
     * It is bound only once coordinatorProvider exists.
     */
    private final Provider delegateB;
    private final Provider factoryProvider;
    private final Provider helperProvider;
    private final Provider parserProvider;
    private final Provider controllerProvider;
    private final Provider mapperProvider;
    private final Provider policyProvider;
    private final Provider cacheProvider;
    private final Provider rulesProvider;
    private final Provider coordinatorProvider;
    private final Provider timerProvider;
    private final Provider logProvider;
    private final Provider serviceProvider;
    private final Provider eventProvider;
    private final Provider presenterProvider;
    private final Provider viewProvider;
    private final Provider clientProvider;
    private final Provider loaderProvider;

    /**
     * Statement order matters here. A final field read before it is assigned would be null. For
     * example, dataProvider needs sourceProvider, so sourceProvider is built first.
     */
    public AssetPackExtractionComponent(ExtractionModule appModule) {
        this.appModule = new ModuleProvider(appModule);
        this.sourceProvider = CachedProvider.of(new SourceFactory((ModuleProvider) this.appModule));
        this.dataProvider = CachedProvider.of(new DataFactory((ModuleProvider) this.appModule, this.sourceProvider));
        this.configProvider = CachedProvider.of(ConfigFactory.create());
        Provider contextModule = CachedProvider.of(ContextFactory.create());
        this.contextProvider = contextModule;
        this.repositoryProvider = CachedProvider.of(new RepositoryFactory(this.dataProvider, this.sourceProvider, contextModule));
        this.handlerProvider = CachedProvider.of(new HandlerFactory((ModuleProvider) this.appModule, this.configProvider, this.repositoryProvider));
        this.storeProvider = CachedProvider.of(new StoreFactory((ModuleProvider) this.appModule));
        // Delegating providers break the dependency cycles; their targets are set further down.
        this.moduleDelegate = new DelegateFactory();
        this.settingsProvider = CachedProvider.of(SettingsFactory.create());
        // ManagerFactory gets moduleDelegate before that delegate has a target. DelegateFactory
        // forwards only when get() is called, and it throws IllegalStateException if get() runs
        // before setDelegate.
        this.managerProvider = CachedProvider.of(new ManagerFactory(this.dataProvider, (DelegateFactory) this.moduleDelegate, this.configProvider, this.settingsProvider));
        this.delegateB = new DelegateFactory();
        this.factoryProvider = CachedProvider.of(new FactoryProviderFactory(this.dataProvider, (DelegateFactory) this.moduleDelegate, (DelegateFactory) this.delegateB, this.configProvider, this.repositoryProvider));
        this.helperProvider = CachedProvider.of(new HelperFactory(this.dataProvider));
        this.parserProvider = CachedProvider.of(new ParserFactory(this.dataProvider));
        this.controllerProvider = CachedProvider.of(new ControllerFactory(this.dataProvider, (DelegateFactory) this.moduleDelegate, this.managerProvider, this.settingsProvider, this.configProvider, this.contextProvider, this.repositoryProvider));
        this.mapperProvider = CachedProvider.of(new MapperFactory(this.dataProvider, (DelegateFactory) this.moduleDelegate));
        this.policyProvider = CachedProvider.of(new PolicyFactory(this.dataProvider, (DelegateFactory) this.moduleDelegate, this.managerProvider, this.settingsProvider, this.configProvider));
        this.cacheProvider = CachedProvider.of(new CacheFactory((DelegateFactory) this.moduleDelegate));
        this.rulesProvider = CachedProvider.of(new RulesFactory(this.managerProvider, this.dataProvider, this.cacheProvider, this.contextProvider));
        this.coordinatorProvider = CachedProvider.of(new CoordinatorFactory(this.managerProvider, (DelegateFactory) this.moduleDelegate, this.factoryProvider, this.helperProvider, this.parserProvider, this.controllerProvider, this.mapperProvider, this.policyProvider, this.rulesProvider));
        Provider timerModule = CachedProvider.of(TimerFactory.create());
        this.timerProvider = timerModule;
        Provider logModule = CachedProvider.of(LogFactory.create());
        this.logProvider = logModule;
        // Binding delegateB here closes a cycle. Its target needs coordinatorProvider, which
        // depends on factoryProvider, and factoryProvider already holds delegateB. DelegateFactory
        // accepts setDelegate only once per instance.
        DelegateFactory.setDelegate((DelegateFactory) this.delegateB, CachedProvider.of(new DelegateTargetFactory((ModuleProvider) this.appModule, this.managerProvider, this.coordinatorProvider, (DelegateFactory) this.moduleDelegate, this.configProvider, timerModule, this.settingsProvider, logModule, this.repositoryProvider)));
        this.serviceProvider = CachedProvider.of(new ServiceFactory(this.storeProvider, (DelegateFactory) this.delegateB, this.configProvider, (ModuleProvider) this.appModule, this.sourceProvider, this.settingsProvider, this.repositoryProvider));
        // moduleDelegate can only be bound at this point because its target needs serviceProvider,
        // which is created on the line above.
        DelegateFactory.setDelegate((DelegateFactory) this.moduleDelegate, CachedProvider.of(new ModuleTargetFactory((ModuleProvider) this.appModule, this.handlerProvider, this.serviceProvider)));
        Provider eventModule = CachedProvider.of(new EventFactory((ModuleProvider) this.appModule));
        this.eventProvider = eventModule;
        // Presenter construction comes after both setDelegate calls, so both placeholders it
        // receives already have targets.
        this.presenterProvider = CachedProvider.of(new PresenterFactory(this.dataProvider, (DelegateFactory) this.moduleDelegate, (DelegateFactory) this.delegateB, eventModule, this.managerProvider, this.configProvider, this.timerProvider, this.settingsProvider, this.contextProvider, this.repositoryProvider));
        this.viewProvider = CachedProvider.of(new ViewFactory(this.presenterProvider, (ModuleProvider) this.appModule));
        this.clientProvider = CachedProvider.of(new ViewUtils((ModuleProvider) this.appModule));
        // loaderProvider is the only provider read outside the constructor. It comes last because
        // it needs the data, presenter and client providers.
        this.loaderProvider = CachedProvider.of(new LoaderFactory((ModuleProvider) this.appModule, this.dataProvider, this.presenterProvider, this.clientProvider));
    }

    /**
     * Sets the service's OooOOo field from loaderProvider. The cast throws ClassCastException if
     * LoaderFactory yields something that is not an ExtractionLoader.
     */
    public final void injectExtractionService(AssetPackExtractionService service) {
        service.OooOOo = (ExtractionLoader) this.loaderProvider.get();
    }
}
