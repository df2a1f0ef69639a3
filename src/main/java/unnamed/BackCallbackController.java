/*
 * Connects back-gesture callbacks to a launched job through an event channel. onBackStarted opens
 * a new channel and launches LaunchBlock in scope, forwardEvent pushes each event into that
 * channel, restart closes it, and cancelPending cancels both the channel and the job. The channel,
 * job and cancelled flag are shared by all these methods, and cancelPending resets all three
 * together.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class BackCallbackController extends BackEventCallback {
    public EventChannel channel;
    /**
     * Set true only by onBackStarted when it starts a handler; cancelPending and restart clear it.
     */
    public boolean cancelled;
    public LaunchedTask job;
    public final ClientHolder scope;
    public BinaryOperation collector;

    @Override
    public final void cancelPending() {
        EventChannel pending = this.channel;
        if (pending != null) {
            pending.cancel(new CancellationException("onBack cancelled"), true);
        }
        TaskHandle task = this.job;
        if (task != null) {
            task.cancel(null);
        }
        this.channel = null;
        this.job = null;
        this.cancelled = false;
    }

    @Override
    public final void restart() {
        // A live channel with the flag false is cancelled first. When no channel is left, a new
        // channel and job are made and then closed at once. A channel opened by onBackStarted is
        // only closed.
        if (this.channel != null && !this.cancelled) {
            cancelPending();
        }
        if (this.channel == null) {
            this.cancelled = false;
            this.channel = AppUtils.createChannel(-2, 4, OverflowPolicy.SUSPEND);
            this.job = ComposeSupport.launch(this.scope, null, new LaunchBlock(this, null, (byte) 10), 3);
        }
        EventChannel current = this.channel;
        if (current != null) {
            EventSink.close(current);
        }
        this.cancelled = false;
    }

    @Override
    public final void forwardEvent(BackEventData backEvent) {
        EventSink sink = this.channel;
        // Events are dropped while no channel exists.
        if (sink != null) {
            sink.send(backEvent);
        }
    }

    @Override
    public final void onBackStarted() {
        // Any earlier channel and job are cancelled first, and a new pair is created only while
        // the callback is enabled.
        cancelPending();
        if (super.isEnabled()) {
            this.cancelled = true;
            this.channel = AppUtils.createChannel(-2, 4, OverflowPolicy.SUSPEND);
            this.job = ComposeSupport.launch(this.scope, null, new LaunchBlock(this, null, (byte) 10), 3);
        }
    }

    public final void setEnabledState(boolean handleChange) {
        // Going from enabled to disabled cancels a job that has not finished; both inherited flags
        // are then updated in every case.
        if (!handleChange && super.isEnabled()) {
            TaskHandle task = this.job;
            if (task != null && !task.isFinished()) {
                cancelPending();
            }
        }
        primaryFlag.update(handleChange);
        secondaryFlag.update(handleChange);
    }

    public BackCallbackController(ClientHolder clientHolder, CallbackConfig config) {
        super(config);
        this.scope = clientHolder;
        this.collector = new SuspendBlock(2, null, (byte) 1);
    }
}
