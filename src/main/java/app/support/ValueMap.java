/*
 * JSON object value backed by a tree map from string keys to values. Equality and hash code come
 * from the map's contents.
 */
package app.support;

import java.util.Map;
import java.util.Set;

public final class ValueMap extends JsonValue {
  public final RedBlackTreeMap<String, JsonValue> map = new RedBlackTreeMap<String, JsonValue>();

  public void putValue(String key, JsonValue value) {
    // Null is replaced by SharedInstance.INSTANCE, so the map never holds a null value.
    this.map.put(key, value == null ? SharedInstance.INSTANCE : value);
  }

  public Set<Map.Entry<String, JsonValue>> entries() {
    return this.map.entrySet();
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    // Only another ValueMap with an equal underlying map counts as equal; any other JsonValue
    // never matches.
    return other instanceof ValueMap && ((ValueMap) other).map.equals(this.map);
  }

  @Override
  public int hashCode() {
    return this.map.hashCode();
  }
}
