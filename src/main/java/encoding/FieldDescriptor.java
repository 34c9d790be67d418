package encoding;

import java.util.Collections;
import java.util.Map;

/**
 * Describes a field (name + info).
 */
public final class FieldDescriptor {

  /**
   * The field's name.
   */
  public final String name;

  /**
   * Gets a message field descriptor for a field by the field name.
   *
   * @param name the field name
   */
  public static FieldDescriptor of(String name) {
    // Uses an immutable empty map, so a descriptor made here has no properties and equals any
    // other descriptor with the same name and no properties.
    return new FieldDescriptor(name, Collections.<Class<?>, Object>emptyMap());
  }

  /**
   * A map of field properties.
   */
  public final Map<Class<?>, Object> properties;

  /**
   * Both arguments must be non-null, since equals, hashCode and toString dereference them.
   */
  public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
    this.name = name;
    this.properties = properties;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof FieldDescriptor)) return false;
    FieldDescriptor that = (FieldDescriptor) o;
    return name.equals(that.name)
        && properties.equals(that.properties);
  }

  @Override
  public int hashCode() {
    return 31 * name.hashCode() + properties.hashCode();
  }

  @Override
  public String toString() {
    // Prints only the property values, not their class keys.
    return "FieldDescriptor{" +
        "name=" + name +
        ", properties=" + properties.values() +
        "}";
  }
}
