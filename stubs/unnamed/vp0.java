package unnamed;

import kotlinx.coroutines.DisposableHandle;

/** Stand-in for kotlinx.coroutines' DisposableHandle under the shrinker's name, where dispose is called a. */
public interface vp0 extends DisposableHandle {
    void a();

    @Override
    default void dispose() {
        a();
    }
}
