package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

/** Stand-in for kotlinx.serialization's SerialDescriptor under the shrinker's name. */
public interface ho3 extends SerialDescriptor {
}
