package unnamed;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;
import com.schoolbusnow.student.R;

/** Stand-in for Compose UI's AndroidComposeView and ComponentActivity.setContent: the view that a composition draws into. */
public final class ComposeViewHost extends FrameLayout {
    /** The composition whose content this view shows. */
    public final Composition composition = new Composition(this);

    public ComposeViewHost(Context context) {
        super(context);
    }

    /** This host as a View. */
    public FrameLayout getView() {
        return this;
    }

    /** Hands the lifecycle owner to listener: the owner is the host's Activity, there from the start. */
    public void setOnReadyForComposition(ComposableFunction listener) {
        listener.invoke((Provider) getContext());
    }

    /**
     * Makes a host the Activity's content view and sets content into it through a
     * LifecycleComposition; the window's view tree knows the Activity as its back dispatcher owner.
     */
    public static LifecycleComposition setContent(Activity activity, BinaryOperation content) {
        ComposeViewHost host = new ComposeViewHost(activity);
        activity.setContentView(host);
        activity.getWindow().getDecorView().setTag(R.id.view_tree_on_back_pressed_dispatcher_owner, activity);
        LifecycleComposition wrapped = new LifecycleComposition(host, host.composition);
        host.setTag(R.id.wrapped_composition_tag, wrapped);
        wrapped.scheduleComposition(content);
        return wrapped;
    }
}
