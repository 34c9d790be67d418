package encoding;

import java.io.IOException;

/**
 * An ObjectEncoder for encoding a field in an object.
 */
public interface ObjectEncoder {
  /**
   * Each method returns an ObjectEncoder, so calls can be chained.
   */
  ObjectEncoder encodeLong(FieldDescriptor fieldDescriptor, long value) throws IOException;
  ObjectEncoder encodeInt(FieldDescriptor fieldDescriptor, int value) throws IOException;
  ObjectEncoder encodeObject(FieldDescriptor fieldDescriptor, Object value) throws IOException;
}
