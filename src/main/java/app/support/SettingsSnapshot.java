/*
 * Immutable value holding a setting's flags, name, label and optional numeric bounds, exposed
 * through final getters. EMPTY has every flag false and every reference null.
 */
package app.support;

public final class SettingsSnapshot implements MarkerInterface {

  public static final SettingsSnapshot EMPTY =
      new SettingsSnapshot(false, false, null, false, null, false, null, null);

  public final boolean enabled;
  public final boolean visible;
  public final String name;
  public final boolean locked;
  public final boolean required;
  public final String label;

  /**
   * Boxed so a bound can be absent; both are null in EMPTY, so callers must check before unboxing.
   */
  public final Long minValue;
  public final Long maxValue;

  /**
   * Argument order differs from field order: the fifth argument is label and the sixth is
   * required.
   */
  public SettingsSnapshot(
      boolean enabled,
      boolean visible,
      String name,
      boolean locked,
      String label,
      boolean required,
      Long minValue,
      Long maxValue) {
    this.enabled = enabled;
    this.visible = visible;
    this.name = name;
    this.locked = locked;
    this.required = required;
    this.label = label;
    this.minValue = minValue;
    this.maxValue = maxValue;
  }

  public final boolean isEnabled() {
    return this.enabled;
  }

  public final boolean isVisible() {
    return this.visible;
  }

  public final String getName() {
    return this.name;
  }

  public final boolean isLocked() {
    return this.locked;
  }

  public final boolean isRequired() {
    return this.required;
  }

  public final String getLabel() {
    return this.label;
  }

  public final Long getMinValue() {
    return this.minValue;
  }

  public final Long getMaxValue() {
    return this.maxValue;
  }
}
