/*
 * Builds each piece of the app's networking, storage and crypto graph on demand, one
 * ProviderFactory per component, with the type byte choosing which construction path get() runs.
 * Each path asks its owner ComponentRegistry's provider fields for dependencies; for example, the
 * API service built in code 7 takes its HTTP client from owner.retrofitClient. Apart from the
 * static holder used by code 16, nothing is cached here, so any sharing depends on how the owner's
 * providers keep their results. Any Throwable raised while building, checked or not, leaves get()
 * unchanged through sneakyThrow.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.io.CharConversionException;
import java.io.File;
import java.lang.reflect.Proxy;
import java.security.GeneralSecurityException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Single InjectProvider implementation for many components; the code passed in at construction
 * fixes which one get() returns for the life of the instance.
 */
public final class ProviderFactory implements InjectProvider {
   public final ComponentRegistry owner;
   /**
    * Stored as a byte, so the constructor keeps only the low eight bits of its int argument: 256
    * becomes 0 and would build the code-0 component, while 300 becomes 44 and reaches the
    * AssertionError default.
    */
   public final byte type;

   public ProviderFactory(ComponentRegistry owner, int type) {
      this.owner = owner;
      this.type = (byte) type;
   }

   /**
    * Dispatches on the type code, and each case looks up its dependencies in owner's providers at
    * call time, so those lookups happen when this component is requested, not when the factory is
    * made.
    */
   @Override
   public final Object get() {
      // The whole switch sits in one try so that checked exceptions raised deep inside, such as
      // GeneralSecurityException from the keyset code or CharConversionException from a bad stored
      // keyset, can leave a method that declares none.
      try {
         byte type = this.type;
         switch (type) {
            case 0:
               {
                  // Code 0: topic subscription manager combining a freshly made
                  // PushNotificationHelper (tag 7) with the topic store, API cache, bootstrap
                  // repository and client holder taken from the owner.
                  ComponentRegistry owner = this.owner;
                  AppConfig appConfig = owner.appConfig;
                  PushNotificationHelper helper = new PushNotificationHelper((byte) 7);
                  TopicStore topicStore = (TopicStore) owner.topicStore.get();
                  ApiCache apiCache = (ApiCache) this.owner.apiCache.get();
                  BootstrapRepository bootstrapRepository = (BootstrapRepository) this.owner.bootstrapRepository.get();
                  ClientHolder clientHolder = (ClientHolder) this.owner.clientHolder.get();
                  return new TopicSubscriptionManager(helper, topicStore, apiCache, bootstrapRepository, clientHolder);
               }
            case 1:
               {
                  // Code 23 reads the same sessionBinding, so TopicStore and Registry are built
                  // on one binding.
                  Binding binding = (Binding) this.owner.sessionBinding.get();
                  return new TopicStore(binding);
               }
            case 2:
               {
                  ComponentRegistry owner = this.owner;
                  // Codes 2, 10 and 13 share this shape: StopsSource.create over the client holder
                  // and a ContextProvider on the app context, differing only in the provider's
                  // byte tag (6, 0 and 2 here).
                  Context context = owner.appConfig.context;
                  ClientHolder clientHolder = (ClientHolder) owner.clientHolder.get();
                  return StopsSource.create(clientHolder, new ContextProvider(context, (byte) 6));
               }
            case 3:
               // Code 3: wraps a flow built from the default DispatcherHolder and
               // AppDispatchers.defaultDispatcher; no owner dependency is read.
               return LibraryHelpers.wrap(FlowBuilder.create(DispatcherHolder.getDefault(), AppDispatchers.defaultDispatcher));
            case 4:
               {
                  // Code 4: API cache over its own binding, separate from the session binding used
                  // by codes 1 and 23.
                  Binding binding = (Binding) this.owner.apiCacheBinding.get();
                  return new ApiCache(binding);
               }
            case 5:
               {
                  // Code 5: channel holder that merges the default format with a context provider
                  // (tag 1), formats items through an ItemAdapter, starts from two EmptyEntry
                  // placeholders and runs in the client's scope.
                  ComponentRegistry owner = this.owner;
                  Context context = owner.appConfig.context;
                  ClientHolder clientHolder = (ClientHolder) owner.clientHolder.get();
                  DefaultFormat format = DefaultFormat.DEFAULT;
                  ItemFormatter formatter = new ItemFormatter((byte) 4);
                  ItemAdapter adapter = new ItemAdapter(formatter);
                  ContextProvider contextProvider = new ContextProvider(context, (byte) 1);
                  EmptyEntry empty = EmptyEntry.INSTANCE;
                  MergedSource source = new MergedSource(format, contextProvider);
                  // Uses the client's context, adding a default element when the key is absent
                  ScopeContext scope;
                  // The check and the chosen value come from two separate getScopeContext() calls,
                  // so both must see the same context for the key test to describe the scope
                  // actually used.
                  if (clientHolder.getScopeContext().get(StopsSource.contextKey) == null) {
                     scope = clientHolder.getScopeContext().plus(CollectionSizes.newScopeElement());
                  } else {
                     scope = clientHolder.getScopeContext();
                  }
                  // The same EmptyEntry instance fills both slots; the list is wrapped in a
                  // ListWrapper (tag 13) and passed through CollectionSizes.collectionOf before it
                  // reaches the holder.
                  ArrayList list = Lists.of(empty, empty);
                  List wrapped = CollectionSizes.collectionOf(new ListWrapper(list, null, (byte) 13));
                  return new ChannelHolder(source, wrapped, adapter, scope);
               }
            case 6:
               {
                  // Code 6: bootstrap repository given the API service, the app's internal files
                  // directory and the shared IoScheduler, which DispatcherSupport.check inspects
                  // first.
                  ApiService apiService = (ApiService) this.owner.apiService.get();
                  Context context = this.owner.appConfig.context;
                  BackgroundScheduler defaultDispatcher = AppDispatchers.defaultDispatcher;
                  IoScheduler ioScheduler = IoScheduler.INSTANCE;
                  DispatcherSupport.check(ioScheduler);
                  File filesDir = context.getFilesDir();
                  return new BootstrapRepository(apiService, filesDir, ioScheduler);
               }
            case 7:
               {
                  // Code 7: assembles a service registry by hand and returns a dynamic proxy for
                  // ApiService; the converter and call-adapter lists start empty and are filled
                  // below.
                  RetrofitClient httpClient = (RetrofitClient) this.owner.retrofitClient.get();
                  ArrayList converterFactories = new ArrayList<>();
                  ArrayList callAdapterFactories = new ArrayList<>();
                  UrlBuilder urlBuilder = new UrlBuilder();
                  // The server can be pointed elsewhere (the stand-in in stubs/) with -Dapi.baseUrl.
                  urlBuilder.parse(null, System.getProperty("api.baseUrl", "https://api.app.example/api/v1/"));
                  // The base URL comes from the api.baseUrl system property, falling back to the
                  // built-in default.
                  ParsedUrl baseUrl = urlBuilder.build();
                  ArrayList pathSegments = baseUrl.pathSegments;
                  // The base path must end in a slash, which shows up as an empty last segment:
                  // /a/b/ gives segments [a, b, ""] and passes, while /a/b gives [a, b] and falls
                  // to the error at the end of this case.
                  if ("".equals(pathSegments.get(pathSegments.size() - 1))) {
                     JsonFormat json = JsonDefaults.json;
                     ContentTypeCompanion companion = ContentType.companion;
                     ContentType contentType = ContentTypes.parse("application/json");
                     JsonBodyAdapter bodyAdapter = new JsonBodyAdapter(json);
                     // Registers a JSON converter for application/json bodies using the shared
                     // JsonDefaults.json settings.
                     converterFactories.add(new JsonConverterFactory(contentType, bodyAdapter));
                     CallbackExecutor callbackExecutor = PlatformSupport.callbackExecutor;
                     StopsSource platform = PlatformSupport.platform;
                     // Call adapters: the caller-supplied list (empty here) comes first, then the
                     // platform defaults for its callback executor.
                     ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
                     List defaultAdapterFactories = platform.defaultCallAdapterFactories(callbackExecutor);
                     adapterFactories.addAll(defaultAdapterFactories);
                     List defaultConverterFactories = platform.defaultConverterFactories();
                     int size = defaultConverterFactories.size();
                     // Sized for the built-in DefaultConverter, the JSON factory and the platform
                     // defaults; with two platform defaults this is 1 + 1 + 2 = 4. Entries are
                     // added as built-in, then JSON, then platform.
                     int capacity = converterFactories.size() + 1 + size;
                     ArrayList allConverterFactories = new ArrayList<>(capacity);
                     allConverterFactories.add(new DefaultConverter((byte) 0));
                     allConverterFactories.addAll(converterFactories);
                     allConverterFactories.addAll(defaultConverterFactories);
                     // Both lists are handed to the registry as read-only views.
                     List converters = Collections.unmodifiableList(allConverterFactories);
                     List adapters = Collections.unmodifiableList(adapterFactories);
                     defaultAdapterFactories.size();
                     ServiceRegistry registry = new ServiceRegistry();
                     // The method cache is a ConcurrentHashMap so proxy calls from several threads
                     // can share it; callFactory is the HTTP client from owner.retrofitClient.
                     registry.serviceMethodCache = new ConcurrentHashMap<>();
                     registry.callFactory = httpClient;
                     registry.baseUrl = baseUrl;
                     registry.converterFactories = converters;
                     registry.callAdapterFactories = adapters;
                     // Only interfaces can be proxied; ApiService and every super-interface are
                     // then walked breadth-first, and the first one declaring type parameters
                     // aborts with an IllegalArgumentException naming it, adding that it is an
                     // interface of ApiService when it is not ApiService itself.
                     if (ApiService.class.isInterface()) {
                        // Generic service interfaces cannot be proxied
                        ArrayDeque deque = new ArrayDeque<>(1);
                        deque.add(ApiService.class);
                        while (!deque.isEmpty()) {
                           Class candidate = (Class) deque.removeFirst();
                           if (candidate.getTypeParameters().length != 0) {
                              StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
                              builder.append(candidate.getName());
                              if (candidate != ApiService.class) {
                                 builder.append(" which is an interface of ");
                                 builder.append(ApiService.class.getName());
                              }
                              String message = builder.toString();
                              throw new IllegalArgumentException(message);
                           }
                           // An interface reachable along two paths is queued twice, which only
                           // repeats the same check.
                           Collections.addAll(deque, candidate.getInterfaces());
                        }
                        // Every method call on the returned object goes to a
                        // ServiceInvocationHandler that reads this registry; the proxy is defined
                        // in ApiService's class loader.
                        Object service = Proxy.newProxyInstance(ApiService.class.getClassLoader(), new Class[]{ApiService.class},
                              new ServiceInvocationHandler(registry));
                        return (ApiService) service;
                     }
                     // Reached only when ApiService is not an interface.
                     Arguments.invalid("API declarations must be interfaces.");
                     return null;
                  }
                  // Reached when the base path lacks its trailing slash; the offending URL is
                  // passed along with the message.
                  Errors.invalidArgument("baseUrl must end in /: ", baseUrl);
                  return null;
               }
            case 8:
               {
                  // Code 8: HTTP client whose one added interceptor is a SessionInterceptor built
                  // from the session store, auth store, service config and a context provider (tag
                  // 3). Ping interval 20, connect timeout 10 and read timeout 20 each go through
                  // Durations.checkDuration with a label.
                  ComponentRegistry owner = this.owner;
                  Context context = owner.appConfig.context;
                  SessionStore sessionStore = (SessionStore) owner.sessionStore.get();
                  AuthStore authStore = (AuthStore) this.owner.authStore.get();
                  ServiceConfig serviceConfig = (ServiceConfig) this.owner.serviceConfig.get();
                  ClientBuilder builder = new ClientBuilder();
                  ContextProvider contextProvider = new ContextProvider(context, (byte) 3);
                  SessionInterceptor interceptor = new SessionInterceptor(sessionStore, authStore, serviceConfig, contextProvider);
                  builder.interceptors.add(interceptor);
                  builder.pingInterval = Durations.checkDuration("interval", 20L);
                  builder.connectTimeout = Durations.checkDuration("timeout", 10L);
                  builder.readTimeout = Durations.checkDuration("timeout", 20L);
                  return new RetrofitClient(builder);
               }
            case 9:
               {
                  // Code 9: session store over the store binding, given the SessionCipher from
                  // owner.keysetHandle and the client holder.
                  Binding binding = (Binding) this.owner.storeBinding.get();
                  SessionCipher cipher = (SessionCipher) this.owner.keysetHandle.get();
                  ClientHolder clientHolder = (ClientHolder) this.owner.clientHolder.get();
                  return new SessionStore(binding, cipher, clientHolder);
               }
            case 10:
               {
                  ComponentRegistry owner = this.owner;
                  Context context = owner.appConfig.context;
                  ClientHolder clientHolder = (ClientHolder) owner.clientHolder.get();
                  return StopsSource.create(clientHolder, new ContextProvider(context, (byte) 0));
               }
            case 11:
               {
                  // Loads or creates the session keyset and wraps its primitive
                  Context context = this.owner.appConfig.context;
                  // AEAD key types are registered before the AES256_GCM template is looked up.
                  AeadSetup.register();
                  KeysetManagerBuilder builder = new KeysetManagerBuilder();
                  // The builder's master-key fields are cleared first so only the values set below
                  // take effect.
                  builder.masterKeyUri = null;
                  builder.masterAead = null;
                  builder.masterKey = null;
                  builder.context = context;
                  // The keyset lives under the key session_keyset in the session_keyset_prefs
                  // preference file.
                  builder.keysetName = "session_keyset";
                  builder.prefFileName = "session_keyset_prefs";
                  KeyTemplateRegistry registry = KeyTemplateRegistry.INSTANCE;
                  KeyTemplateSpec template;
                  // The template lookup holds the registry's lock; a missing AES256_GCM entry
                  // throws GeneralSecurityException.
                  synchronized (registry) {
                     if (!registry.templates.containsKey("AES256_GCM")) {
                        throw new GeneralSecurityException("Name AES256_GCM does not exist");
                     }
                     template = registry.templates.get("AES256_GCM");
                  }
                  builder.masterKey = new AeadKeyWrapper(template, (byte) 26);
                  // Setting masterKeyUri selects the encrypted path below: a stored keyset is
                  // decrypted, and when none is stored the master key is read or generated first.
                  builder.masterKeyUri = "android-keystore://schoolbus_student_session";
                  NotificationParams manager;
                  // Two locks nest here, the builder and then the shared NotificationParams.lock,
                  // so concurrent keyset loads run one at a time.
                  synchronized (builder) {
                     if ((String) builder.keysetName == null) {
                        throw new IllegalArgumentException("keysetName cannot be null");
                     }
                     synchronized (NotificationParams.lock) {
                        Context builderContext = (Context) builder.context;
                        String keysetName = (String) builder.keysetName;
                        String prefFileName = (String) builder.prefFileName;
                        byte[] keysetBytes;
                        if (keysetName != null) {
                           Context applicationContext = builderContext.getApplicationContext();
                           // A null file name falls back to the default shared preferences;
                           // otherwise the named file is opened in mode 0, Android's private mode.
                           SharedPreferences preferences = prefFileName == null
                                 ? PreferenceManager.getDefaultSharedPreferences(applicationContext)
                                 : applicationContext.getSharedPreferences(prefFileName, 0);
                           try {
                              // An absent entry yields null bytes and so a new keyset; a
                              // non-string value (ClassCastException) or bad hex
                              // (IllegalArgumentException) becomes a CharConversionException
                              // naming the key.
                              String string = preferences.getString(keysetName, null);
                              if (string != null) {
                                 keysetBytes = HexCodec.decode(string);
                              } else {
                                 keysetBytes = null;
                              }
                           } catch (ClassCastException | IllegalArgumentException e) {
                              String message = Texts.join("can't read keyset; the pref value ", keysetName,
                                    " is not a valid hex string");
                              throw new CharConversionException(message);
                           }
                        } else {
                           Arguments.invalid("keysetName cannot be null");
                           keysetBytes = null;
                        }
                        String masterKeyUri = (String) builder.masterKeyUri;
                        // Three cases: nothing stored means a fresh keyset, generated after the
                        // master AEAD is read or made when a URI is set; stored bytes with a URI
                        // are decrypted; stored bytes without one are parsed as plain keyset data.
                        if (keysetBytes == null) {
                           if (masterKeyUri != null) {
                              builder.masterAead = builder.readOrGenerateMasterKey();
                           }
                           builder.keysetManager = builder.generateKeyset();
                        } else if (masterKeyUri != null) {
                           builder.keysetManager = builder.decryptKeyset(keysetBytes);
                        } else {
                           builder.keysetManager = KeysetManagerBuilder.parseKeyset(keysetBytes);
                        }
                        // The manager wraps whatever keyset the builder now holds.
                        manager = new NotificationParams(builder);
                     }
                  }
                  KeysetHandle handle = manager.getKeysetHandle();
                  EntryStatus enabled = EntryStatus.ENABLED;
                  List entries = (List) handle.entries;
                  // Finds the first ENABLED entry; all work below runs for it once and leaves the
                  // method, so a keyset with no ENABLED entry falls through to the failure at the
                  // end of this case.
                  for (int index = 0; index < entries.size(); index++) {
                     if (((KeysetEntry) entries.get(index)).status == enabled) {
                        // Every entry, enabled or not, must have parsed and carry a supported
                        // status; the first bad one throws with its index and type URL, or
                        // (unknown) when its key is not a KeyTemplateHolder.
                        for (int checkIndex = 0; checkIndex < entries.size(); checkIndex++) {
                           if (((KeysetEntry) entries.get(checkIndex)).parsingFailed
                                 || !KeysetHandle.isSupported(((KeysetEntry) entries.get(checkIndex)).statusValue)) {
                              BaseKey key = ((KeysetEntry) entries.get(checkIndex)).key;
                              String message = "Key parsing of key with index " + checkIndex + " and type_url "
                                    + (key instanceof KeyTemplateHolder ? (String) ((KeyTemplateHolder) key).parameters.typeUrl : "(unknown)")
                                    + " failed, unable to get primitive";
                              throw new GeneralSecurityException(message);
                           }
                        }
                        int validationFlag = KeysetValidation.flag;
                        boolean primaryFound = false;
                        // Counts primaries among ENABLED entries; a second one goes to
                        // Errors.securityFailure with a multiple-primaries message, followed by
                        // return null.
                        for (int countIndex = 0; countIndex < entries.size(); countIndex++) {
                           KeysetEntry entry = handle.getEntry(countIndex);
                           if (entry.status == enabled && entry.primary) {
                              if (primaryFound) {
                                 Errors.securityFailure("keyset contains multiple primary keys");
                                 return null;
                              }
                              primaryFound = true;
                           }
                        }
                        // The PrimitiveType wrapper must be registered in the current wrapper
                        // registry, else GeneralSecurityException.
                        WrapperRegistry wrapperRegistry = RegistryHolder.INSTANCE.registry.get();
                        HashMap wrappers = wrapperRegistry.wrappers;
                        if (!wrappers.containsKey(PrimitiveType.class)) {
                           String message = "No wrapper found for ".concat(String.valueOf(PrimitiveType.class));
                           throw new GeneralSecurityException(message);
                        }
                        WrapperEntry wrapper = (WrapperEntry) wrappers.get(PrimitiveType.class);
                        PrimitiveFactory factory = new PrimitiveFactory(wrapperRegistry, wrapper, (byte) 7);
                        Object primitive = null;
                        // wrapper.kind picks how the enabled entries are assembled; each branch
                        // first requires a valid primary from KeysetValidator.
                        switch (wrapper.kind) {
                           case 0:
                              if (KeysetValidator.hasValidPrimary(handle)) {
                                 NotificationParams prefixMap = new NotificationParams((byte) 29);
                                 for (int entryIndex = 0; entryIndex < ((List) handle.entries).size(); entryIndex++) {
                                    KeysetEntry entry = handle.getEntry(entryIndex);
                                    if (entry.status == EntryStatus.ENABLED) {
                                       BaseKey key = entry.key;
                                       PrefixKey prefix;
                                       if (key instanceof PrefixedKeyHolder) {
                                          // The output prefix comes from the key itself; only
                                          // PrefixedKeyHolder and KeyTemplateHolder keys can
                                          // supply one, and any other key class throws with its
                                          // class and parameters.
                                          prefix = ((PrefixedKeyHolder) key).buildPrimitive();
                                       } else {
                                          if (!(key instanceof KeyTemplateHolder)) {
                                             String message = "Cannot get output prefix for key of class "
                                                   + key.getClass().getName() + " with parameters "
                                                   + key.getParameters();
                                             throw new GeneralSecurityException(message);
                                          }
                                          prefix = ((KeyTemplateHolder) key).buildPrimitive();
                                       }
                                       PrimitiveType entryPrimitive = (PrimitiveType) factory.createPrimitive(entry);
                                       int keyId = entry.keyId;
                                       // Each enabled key's primitive is stored under its output
                                       // prefix together with its key id.
                                       prefixMap.addPrimitive(prefix, new PrimitiveEntry(entryPrimitive, keyId));
                                    }
                                 }
                                 // Without a ParseUtils annotation, the result pairs the primary's
                                 // primitive and id with the prefix table built from all enabled
                                 // keys.
                                 if (((HashMap) handle.annotations).get(ParseUtils.class) == null) {
                                    PrimitiveType primaryPrimitive = (PrimitiveType) factory.createPrimitive(handle.getPrimary());
                                    int primaryId = handle.getPrimary().keyId;
                                    PrimitiveEntry primaryEntry = new PrimitiveEntry(primaryPrimitive, primaryId);
                                    PrefixTable table = prefixMap.buildPrefixTable();
                                    primitive = new KeysetPrimitive(primaryEntry, table);
                                    break;
                                 }
                                 io.sentry.SentryHelper.g();
                                 break;
                              }
                              Errors.securityFailure("keyset doesn't contain a valid primary key");
                              break;
                           case 1:
                              if (KeysetValidator.hasValidPrimary(handle)) {
                                 KeysetEntry primaryEntry = handle.getPrimary();
                                 NotificationParams prefixMap = new NotificationParams((byte) 29);
                                 for (int entryIndex = 0; entryIndex < ((List) handle.entries).size(); entryIndex++) {
                                    KeysetEntry entry = handle.getEntry(entryIndex);
                                    if (entry.status == EntryStatus.ENABLED) {
                                       ExtractedKey extracted = (ExtractedKey) factory.createPrimitive(entry);
                                       BaseKey key = entry.key;
                                       PrefixKey prefix;
                                       if (key instanceof SignedKeyHolder) {
                                          prefix = ((SignedKeyHolder) key).buildPrimitive();
                                       } else {
                                          if (!(key instanceof KeyTemplateHolder)) {
                                             String message = "Cannot get output prefix for key of class "
                                                   + key.getClass().getName() + " with parameters "
                                                   + key.getParameters();
                                             throw new GeneralSecurityException(message);
                                          }
                                          prefix = ((KeyTemplateHolder) key).buildPrimitive();
                                       }
                                       prefixMap.addPrimitive(prefix, extracted);
                                    }
                                 }
                                 ExtractedKey primaryKey = (ExtractedKey) factory.createPrimitive(primaryEntry);
                                 prefixMap.buildPrefixTable();
                                 primitive = new ExtractedKey();
                                 break;
                              }
                              Errors.securityFailure("keyset doesn't contain a valid primary key");
                              break;
                           default:
                              if (KeysetValidator.hasValidPrimary(handle)) {
                                 NotificationParams prefixMap = new NotificationParams((byte) 29);
                                 for (int entryIndex = 0; entryIndex < ((List) handle.entries).size(); entryIndex++) {
                                    KeysetEntry entry = handle.getEntry(entryIndex);
                                    if (entry.status == EntryStatus.ENABLED) {
                                       PrimitiveHolder holder = (PrimitiveHolder) factory.createPrimitive(entry);
                                       BaseKey key = entry.key;
                                       PrefixKey prefix;
                                       if (key instanceof SignedKeyHolder) {
                                          prefix = ((SignedKeyHolder) key).buildPrimitive();
                                       } else {
                                          if (!(key instanceof KeyTemplateHolder)) {
                                             String message = "Cannot get output prefix for key of class "
                                                   + key.getClass().getName() + " with parameters "
                                                   + key.getParameters();
                                             throw new GeneralSecurityException(message);
                                          }
                                          prefix = ((KeyTemplateHolder) key).buildPrimitive();
                                       }
                                       int keyId = entry.keyId;
                                       prefixMap.addPrimitive(prefix, new ByteBufferHelper(holder, keyId));
                                    }
                                 }
                                 if (((HashMap) handle.annotations).get(ParseUtils.class) == null) {
                                    PrimitiveHolder primaryHolder = (PrimitiveHolder) factory.createPrimitive(handle.getPrimary());
                                    int primaryId = handle.getPrimary().keyId;
                                    new ByteBufferHelper(primaryHolder, primaryId);
                                    prefixMap.buildPrefixTable();
                                    primitive = new EmptyPrimitive();
                                    break;
                                 }
                                 io.sentry.SentryHelper.g();
                                 break;
                              }
                              Errors.securityFailure("keyset doesn't contain a valid primary key");
                              break;
                        }
                        // The assembled primitive is cast to PrimitiveType and becomes the AEAD
                        // behind the returned SessionCipher.
                        PrimitiveType aead = (PrimitiveType) primitive;
                        return new SessionCipher(aead);
                     }
                  }
                  Errors.securityFailure("keyset must contain at least one ENABLED key");
                  return null;
               }
            case 12:
               {
                  // Code 12: auth store over the auth binding.
                  Binding binding = (Binding) this.owner.authBinding.get();
                  return new AuthStore(binding);
               }
            case 13:
               {
                  ComponentRegistry owner = this.owner;
                  Context context = owner.appConfig.context;
                  ClientHolder clientHolder = (ClientHolder) owner.clientHolder.get();
                  return StopsSource.create(clientHolder, new ContextProvider(context, (byte) 2));
               }
            case 14:
               // Code 14: a new ServiceConfig on each call; the same goes for RetryPolicy in code
               // 21.
               return new ServiceConfig();
            case 15:
               {
                  // Code 15: device info reporter using the API service together with the session
                  // and auth stores.
                  ApiService apiService = (ApiService) this.owner.apiService.get();
                  SessionStore sessionStore = (SessionStore) this.owner.sessionStore.get();
                  AuthStore authStore = (AuthStore) this.owner.authStore.get();
                  return new DeviceInfoReporter(apiService, sessionStore, authStore);
               }
            case 16:
               {
                  Context context = this.owner.appConfig.context;
                  UpdateManagerHolder holder;
                  // Lazily creates the shared holder, preferring the application context
                  synchronized (CollectionSizes.class) {
                     // The holder is a static field on CollectionSizes shared by every caller;
                     // under the class lock only the first call creates it, using the application
                     // context, or the given context when that is null.
                     holder = CollectionSizes.updateManagerHolder;
                     if (holder == null) {
                        Context applicationContext = context.getApplicationContext();
                        Context target = applicationContext != null ? applicationContext : context;
                        UpdateContextFactory contextFactory = new UpdateContextFactory(target, (byte) 1);
                        holder = CollectionSizes.updateManagerHolder = new UpdateManagerHolder(contextFactory);
                     }
                  }
                  // The update manager comes from the shared holder's provider on each call; a
                  // null result makes requireNonNull throw NullPointerException, which sneakyThrow
                  // passes on.
                  AppUpdateManager manager = holder.managerProvider.provide();
                  return new AppUpdateLauncher(Objects.requireNonNull(manager));
               }
            case 17:
               {
                  ApiService apiService = (ApiService) this.owner.apiService.get();
                  // Code 17: session flow holder that watches the WebSocket client's status
                  // StateFlow through a FlowWrapper (tag 1).
                  WebSocketSessionClient client = (WebSocketSessionClient) this.owner.webSocketClient.get();
                  StateFlow stateFlow = client.getStatus();
                  FlowWrapper wrapper = new FlowWrapper(stateFlow, (byte) 1);
                  return new SessionFlowHolder(apiService, wrapper);
               }
            case 18:
               {
                  // Code 18: WebSocket session client built from the HTTP client, API service,
                  // bootstrap repository and client holder.
                  RetrofitClient httpClient = (RetrofitClient) this.owner.retrofitClient.get();
                  ApiService apiService = (ApiService) this.owner.apiService.get();
                  BootstrapRepository bootstrapRepository = (BootstrapRepository) this.owner.bootstrapRepository.get();
                  ClientHolder clientHolder = (ClientHolder) this.owner.clientHolder.get();
                  return new WebSocketSessionClient(httpClient, apiService, bootstrapRepository, clientHolder);
               }
            case 19:
               {
                  // Codes 19 and 20 both pair the API service with one more dependency: the client
                  // holder for RequestFactory, and the service config for InterceptorFactory.
                  ApiService apiService = (ApiService) this.owner.apiService.get();
                  ClientHolder clientHolder = (ClientHolder) this.owner.clientHolder.get();
                  return new RequestFactory(apiService, clientHolder);
               }
            case 20:
               {
                  ApiService apiService = (ApiService) this.owner.apiService.get();
                  ServiceConfig serviceConfig = (ServiceConfig) this.owner.serviceConfig.get();
                  return new InterceptorFactory(apiService, serviceConfig);
               }
            case 21:
               return new RetryPolicy();
            case 22:
               {
                  ComponentRegistry owner = this.owner;
                  Context context = owner.appConfig.context;
                  // Code 22: account repository implementation over the app context, the Registry
                  // from owner.registryProvider and the AccountRepository from
                  // owner.accountRepository.
                  Registry registry = (Registry) owner.registryProvider.get();
                  AccountRepository accountRepository = (AccountRepository) this.owner.accountRepository.get();
                  return new AccountRepositoryImpl(context, registry, accountRepository);
               }
            case 23:
               {
                  Binding binding = (Binding) this.owner.sessionBinding.get();
                  return new Registry(binding);
               }
            case 24:
               {
                  // Code 24: account repository built from the request factory, API service and
                  // bootstrap repository.
                  RequestFactory requestFactory = (RequestFactory) this.owner.requestFactory.get();
                  ApiService apiService = (ApiService) this.owner.apiService.get();
                  BootstrapRepository bootstrapRepository = (BootstrapRepository) this.owner.bootstrapRepository.get();
                  return new AccountRepository(requestFactory, apiService, bootstrapRepository);
               }
            default:
               // Any code outside 0 to 24 throws an AssertionError carrying the code; the catch
               // below rethrows it as is.
               throw new AssertionError(type);
         }
      } catch (Throwable thrown) {
         // Rethrows the original Throwable, not a wrapper, so callers see the real type; the throw
         // keyword satisfies the compiler, since sneakyThrow never returns normally.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them on get()
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // Inside the generic method the cast to T is erased, so no check runs and the Throwable is
      // thrown unchanged while javac treats it as unchecked.
      throw (T) thrown;
   }
}
