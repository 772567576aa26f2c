// Stand-in for org.rallavan.intf.
package org.rallavan.intf;

public class ZiId {
  private final String id;

  public ZiId(String id) {
    this.id = id;
  }

  @Override
  public String toString() {
    return id;
  }
}
