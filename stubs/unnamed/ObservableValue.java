package unnamed;

import androidx.compose.runtime.State;

/** Stand-in for Compose runtime's State under the shrinker's name. */
public interface ObservableValue extends State<Object> {
}
