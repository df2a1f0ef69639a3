/*
 * Serializer for JsonObject values treated as maps. Both directions build a MapSerializer from
 * KeySerializer and ValueSerializer and delegate to it. Deserialize wraps the decoded Map in a new
 * JsonObject, while serialize passes the JsonObject itself, which is a Map. SerialUtils checks the
 * decoder or encoder before any work.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.JsonObject;
import java.util.Map;

public final class OpMapSerializer implements Serializer {
	public static final OpMapSerializer INSTANCE = new OpMapSerializer();
	public static final OpMapDescriptor DESCRIPTOR = OpMapDescriptor.INSTANCE;

	@Override
	public final Object deserialize(SerialDecoder decoder) {
		SerialUtils.checkDecoder(decoder);
		KeySerializer keySerializer = KeySerializer.INSTANCE;
		ValueSerializer valueSerializer = ValueSerializer.INSTANCE;
		Map map = (Map) new MapSerializer(keySerializer, valueSerializer, (byte) 1).deserialize(decoder);
		return new JsonObject(map);
	}

	@Override
	public final void serialize(EncoderAndModifiers encoder, Object o) {
		JsonObject op = (JsonObject) o;
		op.getClass();
		SerialUtils.checkEncoder(encoder);
		KeySerializer keySerializer = KeySerializer.INSTANCE;
		ValueSerializer valueSerializer = ValueSerializer.INSTANCE;
		new MapSerializer(keySerializer, valueSerializer, (byte) 1).serialize(encoder, op);
	}

	@Override
	public final SerialDescriptor descriptor() {
		return DESCRIPTOR;
	}
}
