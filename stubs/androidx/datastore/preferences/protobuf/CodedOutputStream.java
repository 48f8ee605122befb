// Stand-in for datastore's shaded protobuf CodedOutputStream: the writes TaggedHolder calls,
// handed on to protobuf-javalite's own CodedOutputStream.
package androidx.datastore.preferences.protobuf;

import java.io.IOException;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;

public class CodedOutputStream {
    private final com.google.protobuf.CodedOutputStream output;
    // The writer a schema writes nested fields through.
    public Object wrapper;

    public CodedOutputStream(com.google.protobuf.CodedOutputStream output) {
        this.output = output;
    }

    public void writeBool(int fieldNumber, boolean value) throws IOException {
        output.writeBool(fieldNumber, value);
    }

    public void writeBytes(int fieldNumber, ByteString value) throws IOException {
        output.writeBytes(fieldNumber, value);
    }

    public void writeFixed32(int fieldNumber, int value) throws IOException {
        output.writeFixed32(fieldNumber, value);
    }

    public void writeFixed64(int fieldNumber, long value) throws IOException {
        output.writeFixed64(fieldNumber, value);
    }

    public void writeInt32(int fieldNumber, int value) throws IOException {
        output.writeInt32(fieldNumber, value);
    }

    public void writeUInt32(int fieldNumber, int value) throws IOException {
        output.writeUInt32(fieldNumber, value);
    }

    public void writeUInt64(int fieldNumber, long value) throws IOException {
        output.writeUInt64(fieldNumber, value);
    }

    public void writeTag(int fieldNumber, int wireType) throws IOException {
        output.writeTag(fieldNumber, wireType);
    }

    // The tag with wire type 2, the message's serialized size, then its fields through the schema.
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void writeMessage(int fieldNumber, MessageLite message, Schema schema) throws IOException {
        output.writeTag(fieldNumber, com.google.protobuf.WireFormat.WIRETYPE_LENGTH_DELIMITED);
        output.writeUInt32NoTag(message.getSerializedSize());
        schema.writeTo(message, wrapper);
    }
}
