/*
 * Turns channel messages into bytes and back with Java serialization: encodeMessage writes one
 * object into a fresh byte array, decodeMessage reads one object from a buffer's remaining bytes,
 * and a null message survives as null. Stream failures, such as an element that is not
 * Serializable, become IllegalArgumentException.
 */
package messaging;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.ByteBuffer;

/**
 * Encodes what the channels carry (lists, maps, strings, numbers, booleans, byte arrays, null)
 * with Java object streams.
 */
public class MessageCodec {
    public ByteBuffer encodeMessage(Object message) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(message);
        } catch (IOException e) {
            throw new IllegalArgumentException("Message cannot be encoded: " + message, e);
        }
        // The bytes are taken after the try block, once closing has flushed the object stream.
        return ByteBuffer.wrap(bytes.toByteArray());
    }

    public Object decodeMessage(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        byte[] bytes = new byte[message.remaining()];
        message.get(bytes);
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalArgumentException("Message cannot be decoded", e);
        }
    }
}
