package unnamed;

/**
 * The app's singleton component: one provider a type, each building its object once through
 * ProviderFactory's code for it.
 */
public final class ComponentRegistry {
    public final AppConfig appConfig;
    public final Provider2 topicSubscriptionManager = provider(0);
    public final Provider2 topicStore = provider(1);
    public final Provider2 sessionBinding = provider(2);
    public final Provider2 clientHolder = provider(3);
    public final Provider2 apiCache = provider(4);
    public final Provider2 storeBinding = provider(5);
    public final Provider2 bootstrapRepository = provider(6);
    public final Provider2 apiService = provider(7);
    public final Provider2 retrofitClient = provider(8);
    public final Provider2 sessionStore = provider(9);
    public final Provider2 apiCacheBinding = provider(10);
    public final Provider2 keysetHandle = provider(11);
    public final Provider2 authStore = provider(12);
    public final Provider2 authBinding = provider(13);
    public final Provider2 serviceConfig = provider(14);
    public final Provider2 deviceInfoReporter = provider(15);
    public final Provider2 appUpdateLauncher = provider(16);
    public final Provider2 sessionFlowHolder = provider(17);
    public final Provider2 webSocketClient = provider(18);
    public final Provider2 requestFactory = provider(19);
    public final Provider2 interceptorFactory = provider(20);
    public final Provider2 retryPolicy = provider(21);
    public final Provider2 accountRepositoryImpl = provider(22);
    public final Provider2 registryProvider = provider(23);
    public final Provider2 accountRepository = provider(24);

    public ComponentRegistry(AppConfig appConfig) {
        this.appConfig = appConfig;
    }

    private Provider2 provider(int type) {
        return new DoubleCheck(new ProviderFactory(this, type));
    }
}
