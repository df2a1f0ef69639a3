/*
 * Runs one of several deferred jobs chosen by kind, each reading its inputs from the three untyped
 * slots receiver, argument and payload, which run casts to the types that kind expects. Kind 0
 * starts a floating action mode. Kinds 1 and 2 deliver a Retrofit response or failure to a
 * callback. Kind 3 hands an event to a transport backend and reports how scheduling ended. Kind 4
 * starts emoji font loading with an executor, and any other kind lets a messaging service take an
 * intent and then completes a result. Slot values that do not match the kind make run fail with a
 * ClassCastException.
 */
package unnamed;

import android.content.Intent;
import android.view.ActionMode;

import com.google.firebase.messaging.FirebaseMessagingService;

import java.io.IOException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Logger;

public final class BackgroundTask implements Runnable {
    public final byte kind;
    public final Object receiver;
    public final Object argument;
    public final Object payload;
    /**
     * Set only by the kind-3 constructor, and read only by kind 3; the general constructor leaves
     * it null.
     */
    public TransportCallback callback;

    /**
     * Always builds kind 3; callback is told how scheduling ended.
     */
    public BackgroundTask(final EventScheduler receiver, final TransportContext argument, final TransportCallback callback, final EventData payload) {
        this.kind = 3;
        this.receiver = receiver;
        this.argument = argument;
        this.payload = payload;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                final ActionModeHost host = (ActionModeHost) this.receiver;
                final TextActionHandler handler = (TextActionHandler) this.argument;
                final ActionSession session = (ActionSession) this.payload;
                // Type 1 is ActionMode.TYPE_FLOATING; startActionMode returns null when the view
                // does not start a mode.
                final ActionMode mode = host.view.startActionMode(new ActionModeCallback(handler), 1);
                LibraryHelpers.areEqual(host.actionMode, mode);
                // A refused mode closes the session at once, while a started mode leaves it open.
                if (mode == null) {
                    session.close();
                }
                return;
            }
            case 1: {
                final DispatchingCall call = (DispatchingCall) this.receiver;
                final retrofit2.Callback callback = (retrofit2.Callback) this.argument;
                final retrofit2.Response response = (retrofit2.Response) this.payload;
                final retrofit2.Call delegate = call.delegate;
                // A call canceled before delivery reports failure with an IOException whose
                // message is Canceled, even though a response had arrived.
                if (delegate.isCanceled()) {
                    callback.onFailure(delegate, new IOException("Canceled"));
                } else {
                    callback.onResponse(delegate, response);
                }
                return;
            }
            case 2: {
                final DispatchingCall call = (DispatchingCall) this.receiver;
                final retrofit2.Callback callback = (retrofit2.Callback) this.argument;
                final Throwable error = (Throwable) this.payload;
                callback.onFailure(call.delegate, error);
                return;
            }
            case 3: {
                final EventScheduler scheduler = (EventScheduler) this.receiver;
                final TransportContext context = (TransportContext) this.argument;
                final String backendName = context.backendName;
                final EventData event = (EventData) this.payload;
                // getClass acts as a null check, so a null scheduler throws here, outside the try,
                // and the callback is never told.
                scheduler.getClass();
                final Logger logger = EventScheduler.LOGGER;
                try {
                    final TransportBackend backend = scheduler.registry.get(backendName);
                    // An unregistered backend logs a warning, the event is not scheduled and the
                    // callback gets the failure.
                    if (backend == null) {
                        final String message = "Transport backend '" + backendName + "' is not registered";
                        logger.warning(message);
                        callback.onSchedule(new IllegalArgumentException(message));
                    } else {
                        // The backend decorates the event before it is scheduled; runCritical
                        // receives a kind-0 SchedulingTask carrying the decorated event.
                        final EventData decorated = ((BackendImpl) backend).decorate(event);
                        scheduler.guard.runCritical(new SchedulingTask(scheduler, context, decorated, (byte) 0));
                        callback.onSchedule(null);
                    }
                } catch (final Exception ex) {
                    logger.warning("Error scheduling event " + ex.getMessage());
                    callback.onSchedule(ex);
                }
                return;
            }
            case 4: {
                final EmojiConfigSource source = (EmojiConfigSource) this.receiver;
                final Callbacks callbacks = (Callbacks) this.argument;
                final ThreadPoolExecutor executor = (ThreadPoolExecutor) this.payload;
                try {
                    // A device without a font provider counts as a failure and goes to the catch
                    // below.
                    final FontProviderConfig config = FontProviders.find(source.context);
                    if (config == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    final DefaultFontLoader loader = config.loader;
                    // The executor is stored under the loader's lock before load is called.
                    synchronized (loader.lock) {
                        loader.executor = executor;
                    }
                    config.loader.load(new FontLoadCallback(callbacks, executor));
                } catch (final Throwable t) {
                    callbacks.onLoadFailed(t);
                    executor.shutdown();
                }
                return;
            }
            default: {
                final FirebaseMessagingService service = (FirebaseMessagingService) this.receiver;
                final Intent intent = (Intent) this.argument;
                final CompletionSource completion = (CompletionSource) this.payload;
                // completion gets its null result even when b throws, and the exception then still
                // leaves run.
                try {
                    service.b(intent);
                } finally {
                    completion.setResult(null);
                }
                return;
            }
        }
    }

    /**
     * The caller picks kind and must put objects of the matching types in the slots; kind 3 needs
     * the other constructor, because it calls callback, which stays null here.
     */
    public BackgroundTask(final Object receiver, final Object argument, final Object payload, final byte kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
        this.payload = payload;
    }
}
