/*
 * Converts a four-field registration request to and from a structured encoding through one shared
 * descriptor. The static block declares elements at indexes 0 to 3, and deserialize, serialize and
 * elementSerializers all use that same order. Decoding reads indexes until -1, records in a
 * bitmask which elements arrived, and passes the mask with the values to the RegisterRequest
 * constructor. Encoding writes the first two strings on every call and the last two only under the
 * condition noted below.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;

public final class RegisterRequestSerializer implements PluginGeneratedSerializer {
    public static final RegisterRequestSerializer INSTANCE = new RegisterRequestSerializer();
    /**
     * Built once in the static block and shared by every call. The element positions declared
     * there are the indexes used by all three methods below.
     */
    private static final SerialDescriptor descriptor;

    static {
        GeneratedSerialDescriptor serialDescriptor = new GeneratedSerialDescriptor("com.schoolbusnow.student.network.dto.RegisterRequest", INSTANCE, 4);
        serialDescriptor.declareElement("accessCode", false);
        serialDescriptor.declareElement("installationId", false);
        // The boolean is true only for appVersion and osVersion. These are the two elements that
        // serialize may leave out and that elementSerializers wraps as nullable.
        serialDescriptor.declareElement("appVersion", true);
        serialDescriptor.declareElement("osVersion", true);
        descriptor = serialDescriptor;
    }

    @Override
    public final Object deserialize(SerialDecoder decoder) {
        SerialDescriptor descriptor = RegisterRequestSerializer.descriptor;
        CompositeDecoder input = decoder.beginStructure(descriptor);
        boolean reading = true;
        // Bitmask of the elements read: index 0 sets 1, index 1 sets 2, index 2 sets 4 and index 3
        // sets 8. For input holding only accessCode and osVersion, seen ends as 1 | 8 = 9. A
        // repeated index overwrites the earlier value and leaves its bit as it was.
        int seen = 0;
        String accessCode = null;
        String installationId = null;
        String appVersion = null;
        String osVersion = null;
        while (reading) {
            int index = input.decodeElementIndex(descriptor);
            // An index of -1 ends the loop. Any index other than 0 to 3 goes to ThrowHelpers.throwUnknownFieldException and yields
            // null instead of a request.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                accessCode = input.decodeStringElement(descriptor, 0);
                seen |= 1;
            } else if (index == 1) {
                installationId = input.decodeStringElement(descriptor, 1);
                seen |= 2;
            } else if (index == 2) {
                // The current appVersion, null before the first read, is passed as the previous
                // value to the nullable decode.
                appVersion = (String) input.decodeNullableSerializableElement(descriptor, 2, PrimitiveStringSerializer.INSTANCE, appVersion);
                seen |= 4;
            } else if (index == 3) {
                osVersion = (String) input.decodeNullableSerializableElement(descriptor, 3, PrimitiveStringSerializer.INSTANCE, osVersion);
                seen |= 8;
            } else {
                ThrowHelpers.throwUnknownFieldException(index);
                return null;
            }
        }
        // endStructure is called once, after the loop and before the request is built.
        input.endStructure(descriptor);
        // Elements that never arrived are passed as null, along with the bitmask that records
        // which ones did arrive.
        return new RegisterRequest(seen, accessCode, installationId, appVersion, osVersion);
    }

    @Override
    public final Serializer[] elementSerializers() {
        PrimitiveStringSerializer stringSerializer = PrimitiveStringSerializer.INSTANCE;
        // The order must match element indexes 0 to 3. Only the last two are wrapped by SerializerAndModifierHelpers.nullable,
        // matching the fields the encoder allows to be null.
        return new Serializer[] { stringSerializer, stringSerializer, SerializerAndModifierHelpers.nullable(stringSerializer), SerializerAndModifierHelpers.nullable(stringSerializer) };
    }

    @Override
    public final void serialize(EncoderAndModifiers encoder, Object obj) {
        // The cast throws ClassCastException for any object that is not a RegisterRequest.
        RegisterRequest request = (RegisterRequest) obj;
        SerialDescriptor descriptor = RegisterRequestSerializer.descriptor;
        EncoderAndModifiers output = encoder.beginStructure(descriptor);
        String accessCode = request.accessCode;
        String osVersion = request.osVersion;
        String appVersion = request.appVersion;
        output.encodeStringElement(descriptor, 0, accessCode);
        output.encodeStringElement(descriptor, 1, request.installationId);
        // appVersion and osVersion are written only when shouldEncodeElementDefault returns true or the value is non-null.
        // Otherwise a null value is left out.
        if (output.shouldEncodeElementDefault(descriptor) || appVersion != null) {
            output.encodeNullableSerializableElement(descriptor, 2, PrimitiveStringSerializer.INSTANCE, appVersion);
        }
        if (output.shouldEncodeElementDefault(descriptor) || osVersion != null) {
            output.encodeNullableSerializableElement(descriptor, 3, PrimitiveStringSerializer.INSTANCE, osVersion);
        }
        output.endStructure(descriptor);
    }

    @Override
    public final SerialDescriptor descriptor() {
        return descriptor;
    }
}
