package unnamed;

import android.animation.ValueAnimator;
import androidx.compose.runtime.RememberObserver;

/** Moves a bus marker smoothly to where the bus now is. */
public final class MarkerAnimation {
    /** How long a move takes, in milliseconds. */
    static final long MOVE_MILLIS = 1000L;

    /** A move from the marker's position to target, started when remembered and stopped when forgotten. */
    static final class Move implements RememberObserver {
        final GeoPoint target;
        final Callback current;
        final ComposableFunction write;
        ValueAnimator animator;

        Move(GeoPoint target, Callback current, ComposableFunction write) {
            this.target = target;
            this.current = current;
            this.write = write;
        }

        @Override
        public void onRemembered() {
            GeoPoint from = (GeoPoint) current.invoke();
            if (from.equals(target)) {
                return;
            }
            animator = ValueAnimator.ofFloat(0.0F, 1.0F).setDuration(MOVE_MILLIS);
            animator.addUpdateListener(step -> {
                double fraction = step.getAnimatedFraction();
                write.invoke(new GeoPoint(from.latitude + (target.latitude - from.latitude) * fraction,
                        from.longitude + (target.longitude - from.longitude) * fraction));
            });
            animator.start();
        }

        @Override
        public void onForgotten() {
            if (animator != null) {
                animator.cancel();
            }
        }

        @Override
        public void onAbandoned() {
        }
    }

    /** When target changes, moves the marker (read through current, set through write) from where it is to target. */
    public static void animateTo(GeoPoint target, Callback current, ComposableFunction write, Composer composer, int changed) {
        boolean moved = composer.changed(target);
        Object move = composer.rememberedValue();
        if (moved || move == EmptyMarker.INSTANCE) {
            composer.updateRememberedValue(new Move(target, current, write));
        }
    }

    private MarkerAnimation() {
    }
}
