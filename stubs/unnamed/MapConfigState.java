package unnamed;

import androidx.compose.runtime.State;

/** Stand-in for Compose runtime's State under the name the first commit gives it. */
public interface MapConfigState extends State {
}
