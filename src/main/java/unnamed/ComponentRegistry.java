/*
 * Gives each app service its own provider field: a DoubleCheck around a ProviderFactory that holds
 * this registry and an integer code.
 */
package unnamed;

/**
 * The app's singleton component: one provider a type, each building its object once through
 * ProviderFactory's code for it.
 */
public final class ComponentRegistry {
    /**
     * Field initializers run before the constructor body, so appConfig is still null while the
     * providers below are built; a factory must not read it before it is first asked for its
     * object.
     */
    public final AppConfig appConfig;
    /**
     * The codes run 0 to 24 in field order, and each must stay matched to ProviderFactory's case
     * for that service.
     */
    public final InjectProvider topicSubscriptionManager = provider(0);
    public final InjectProvider topicStore = provider(1);
    public final InjectProvider sessionBinding = provider(2);
    public final InjectProvider clientHolder = provider(3);
    public final InjectProvider apiCache = provider(4);
    public final InjectProvider storeBinding = provider(5);
    public final InjectProvider bootstrapRepository = provider(6);
    public final InjectProvider apiService = provider(7);
    public final InjectProvider retrofitClient = provider(8);
    public final InjectProvider sessionStore = provider(9);
    public final InjectProvider apiCacheBinding = provider(10);
    public final InjectProvider keysetHandle = provider(11);
    public final InjectProvider authStore = provider(12);
    public final InjectProvider authBinding = provider(13);
    public final InjectProvider serviceConfig = provider(14);
    public final InjectProvider deviceInfoReporter = provider(15);
    public final InjectProvider appUpdateLauncher = provider(16);
    public final InjectProvider sessionFlowHolder = provider(17);
    public final InjectProvider webSocketClient = provider(18);
    public final InjectProvider requestFactory = provider(19);
    public final InjectProvider interceptorFactory = provider(20);
    public final InjectProvider retryPolicy = provider(21);
    public final InjectProvider accountRepositoryImpl = provider(22);
    public final InjectProvider registryProvider = provider(23);
    public final InjectProvider accountRepository = provider(24);

    public ComponentRegistry(AppConfig appConfig) {
        this.appConfig = appConfig;
    }

    /**
     * Each call makes a new wrapper, so callers must share the field, not call this, to get one
     * instance.
     */
    private InjectProvider provider(int type) {
        return new DoubleCheck(new ProviderFactory(this, type));
    }
}
