package sms.app.messages.app.message.box.message.me.extraction;

import com.google.android.play.core.assetpacks.AssetPackExtractionService;

import sms.app.messages.app.message.box.message.me.common.ContextFactory;
import sms.app.messages.app.message.box.message.me.di.CachedProvider;
import sms.app.messages.app.message.box.message.me.di.DelegatingProvider;
import sms.app.messages.app.message.box.message.me.di.ValueProvider;
import sms.app.messages.app.message.box.message.me.events.EventFactory;

/**
 * Builds the extraction object graph from one ExtractionModule. Providers are created in
 * dependency order, since each factory takes already-assigned providers as arguments.
 */
public final class AssetPackExtractionComponent implements ExtractionComponent {
    private final AssetPackExtractionComponent self = this;
    private final ValueProvider appModule;
    private final ValueProvider sourceProvider;
    private final ValueProvider dataProvider;
    private final ValueProvider configProvider;
    private final ValueProvider contextProvider;
    private final ValueProvider repositoryProvider;
    private final ValueProvider handlerProvider;
    private final ValueProvider storeProvider;
    private final ValueProvider moduleDelegate;
    private final ValueProvider settingsProvider;
    private final ValueProvider managerProvider;
    private final ValueProvider delegateB;
    private final ValueProvider factoryProvider;
    private final ValueProvider helperProvider;
    private final ValueProvider parserProvider;
    private final ValueProvider controllerProvider;
    private final ValueProvider mapperProvider;
    private final ValueProvider policyProvider;
    private final ValueProvider cacheProvider;
    private final ValueProvider rulesProvider;
    private final ValueProvider coordinatorProvider;
    private final ValueProvider timerProvider;
    private final ValueProvider logProvider;
    private final ValueProvider serviceProvider;
    private final ValueProvider eventProvider;
    private final ValueProvider presenterProvider;
    private final ValueProvider viewProvider;
    private final ValueProvider clientProvider;
    private final ValueProvider loaderProvider;

    public AssetPackExtractionComponent(ExtractionModule appModule) {
        // This field always holds a ModuleProvider. Every (ModuleProvider) cast below relies on
        // that, so changing this assignment breaks them all.
        this.appModule = new ModuleProvider(appModule);
        this.sourceProvider = CachedProvider.of(new SourceFactory((ModuleProvider) this.appModule));
        this.dataProvider = CachedProvider.of(new DataFactory((ModuleProvider) this.appModule, this.sourceProvider));
        this.configProvider = CachedProvider.of(ConfigFactory.create());
        ValueProvider contextModule = CachedProvider.of(ContextFactory.create());
        this.contextProvider = contextModule;
        this.repositoryProvider = CachedProvider.of(new RepositoryFactory(this.dataProvider, this.sourceProvider, contextModule));
        this.handlerProvider = CachedProvider.of(new HandlerFactory((ModuleProvider) this.appModule, this.configProvider, this.repositoryProvider));
        this.storeProvider = CachedProvider.of(new StoreFactory((ModuleProvider) this.appModule));
        // Delegating providers break the dependency cycles; their targets are set further down.
        this.moduleDelegate = new DelegatingProvider();
        this.settingsProvider = CachedProvider.of(SettingsFactory.create());
        // Manager receives moduleDelegate before that delegate has a target. This works because
        // the constructor only wires providers and never calls get().
        this.managerProvider = CachedProvider.of(new ManagerFactory(this.dataProvider, (DelegatingProvider) this.moduleDelegate, this.configProvider, this.settingsProvider));
        this.delegateB = new DelegatingProvider();
        this.factoryProvider = CachedProvider.of(new FactoryProviderFactory(this.dataProvider, (DelegatingProvider) this.moduleDelegate, (DelegatingProvider) this.delegateB, this.configProvider, this.repositoryProvider));
        this.helperProvider = CachedProvider.of(new HelperFactory(this.dataProvider));
        this.parserProvider = CachedProvider.of(new ParserFactory(this.dataProvider));
        this.controllerProvider = CachedProvider.of(new ControllerFactory(this.dataProvider, (DelegatingProvider) this.moduleDelegate, this.managerProvider, this.settingsProvider, this.configProvider, this.contextProvider, this.repositoryProvider));
        this.mapperProvider = CachedProvider.of(new MapperFactory(this.dataProvider, (DelegatingProvider) this.moduleDelegate));
        this.policyProvider = CachedProvider.of(new PolicyFactory(this.dataProvider, (DelegatingProvider) this.moduleDelegate, this.managerProvider, this.settingsProvider, this.configProvider));
        this.cacheProvider = CachedProvider.of(new CacheFactory((DelegatingProvider) this.moduleDelegate));
        this.rulesProvider = CachedProvider.of(new RulesFactory(this.managerProvider, this.dataProvider, this.cacheProvider, this.contextProvider));
        this.coordinatorProvider = CachedProvider.of(new CoordinatorFactory(this.managerProvider, (DelegatingProvider) this.moduleDelegate, this.factoryProvider, this.helperProvider, this.parserProvider, this.controllerProvider, this.mapperProvider, this.policyProvider, this.rulesProvider));
        ValueProvider timerModule = CachedProvider.of(TimerFactory.create());
        this.timerProvider = timerModule;
        ValueProvider logModule = CachedProvider.of(LogFactory.create());
        this.logProvider = logModule;
        // delegateB's target needs coordinatorProvider, timer and log, so it can only be set after
        // they exist. Every provider built earlier with delegateB resolves through this target.
        DelegatingProvider.setDelegate((DelegatingProvider) this.delegateB, CachedProvider.of(new DelegateTargetFactory((ModuleProvider) this.appModule, this.managerProvider, this.coordinatorProvider, (DelegatingProvider) this.moduleDelegate, this.configProvider, timerModule, this.settingsProvider, logModule, this.repositoryProvider)));
        // serviceProvider needs delegateB, and moduleDelegate's target below needs
        // serviceProvider. That forces this line between the two setDelegate calls.
        this.serviceProvider = CachedProvider.of(new ServiceFactory(this.storeProvider, (DelegatingProvider) this.delegateB, this.configProvider, (ModuleProvider) this.appModule, this.sourceProvider, this.settingsProvider, this.repositoryProvider));
        // This closes the cycle started at moduleDelegate's creation. Every provider above that
        // took moduleDelegate resolves through this target, which in turn reaches delegateB via
        // serviceProvider.
        DelegatingProvider.setDelegate((DelegatingProvider) this.moduleDelegate, CachedProvider.of(new ModuleTargetFactory((ModuleProvider) this.appModule, this.handlerProvider, this.serviceProvider)));
        ValueProvider eventModule = CachedProvider.of(new EventFactory((ModuleProvider) this.appModule));
        this.eventProvider = eventModule;
        this.presenterProvider = CachedProvider.of(new PresenterFactory(this.dataProvider, (DelegatingProvider) this.moduleDelegate, (DelegatingProvider) this.delegateB, eventModule, this.managerProvider, this.configProvider, this.timerProvider, this.settingsProvider, this.contextProvider, this.repositoryProvider));
        this.viewProvider = CachedProvider.of(new ViewFactory(this.presenterProvider, (ModuleProvider) this.appModule));
        this.clientProvider = CachedProvider.of(new ViewUtils((ModuleProvider) this.appModule));
        // Loader depends on presenter and client, so it is built last.
        this.loaderProvider = CachedProvider.of(new LoaderFactory((ModuleProvider) this.appModule, this.dataProvider, this.presenterProvider, this.clientProvider));
    }

    /**
     * Assigns the service's loader from loaderProvider on each call. The provider's value must be
     * an ExtractionLoader, or the cast throws ClassCastException.
     */
    public final void injectExtractionService(AssetPackExtractionService service) {
        service.OooOOo = (ExtractionLoader) this.loaderProvider.get();
    }
}
