package app.support;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Represents a JSON array.
 */
public final class NodeList2 extends JsonValue implements Iterable<JsonValue> {

  public final List<JsonValue> items = new ArrayList<>();

  /**
   * Appends a new value to the end of this array. If {@code value} is null, the {@link
   * SharedInstance#INSTANCE} instance will be added.
   * @param value value to add
   */
  public void addItem(JsonValue value) {
    if (value == null) {
      value = SharedInstance.INSTANCE;
    }
    items.add(value);
  }

  @Override
  public Iterator<JsonValue> iterator() {
    return items.iterator();
  }

  @Override
  public boolean equals(Object o) {
    return o == this || o instanceof NodeList2 && ((NodeList2) o).items.equals(items);
  }

  @Override
  public int hashCode() {
    return items.hashCode();
  }
}
