/*
 * Immutable value for one permission request outcome: its name, whether it was granted, and
 * whether a rationale should be shown.
 */
package com.zenberix;

public class Permission {
  public final String name;
  public final boolean granted;

  public final boolean shouldShowRationale;


  public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
    this.name = name;
    this.granted = granted;
    this.shouldShowRationale = shouldShowRequestPermissionRationale;
  }

  @Override public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    Permission that = (Permission) o;

    if (granted != that.granted) {
      return false;
    }

    if (shouldShowRationale != that.shouldShowRationale) {
      return false;
    }

    return name.equals(that.name);
  }

  /**
   * Folds the two flags into the name hash with multiplier 31, using the same fields as equals;
   * e.g. granted true and rationale false gives 31*(31*h + 1) + 0.
   */
  @Override public int hashCode() {
    int result = name.hashCode();
    result = 31 * result + (granted ? 1 : 0);
    result = 31 * result + (shouldShowRationale ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Labels the rationale flag with the longer constructor parameter name rather than the field
    // name.
    return "Permission{" +
        "name='" + name + '\'' +
        ", granted=" + granted +
        ", shouldShowRequestPermissionRationale=" + shouldShowRationale +
        '}';
  }
}
