package unnamed;

import java.io.File;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

/** Stand-in for a merged library class whose instances are coroutine context keys (kind 29 is ByteKeyElement's). */
public final class StopsSource implements CoroutineContext.Key {
    public final byte kind;

    public StopsSource(byte kind) {
        this.kind = kind;
    }

    /** PreferenceDataStoreFactory.create: a preferences store in the file that produceFile names (updates run in the caller, so the scope is not kept). */
    public static Binding create(CoroutineScope scope, Function0<? extends File> produceFile) {
        return new DelegatingFlow(new PreferencesFileStore(produceFile.invoke()));
    }

    /** kotlinx.coroutines' Job.Key. */
    public static final CoroutineContext.Key contextKey = kotlinx.coroutines.Job.Key;

    /** Retrofit's Platform: its default call adapters (none here: the real Retrofit adds its own when the service is built). */
    public java.util.List defaultCallAdapterFactories(CallbackExecutor callbackExecutor) {
        return new java.util.ArrayList();
    }

    /** Retrofit's Platform: its default converters (none here: the real Retrofit adds its own when the service is built). */
    public java.util.List defaultConverterFactories() {
        return new java.util.ArrayList();
    }
}
