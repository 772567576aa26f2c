// Stand-in for org.rallavan.intf: an id is its parts joined by "/".
package org.rallavan.intf;

public class ZiIdFactory {
  public ZiId simple(String... parts) {
    return new ZiId(String.join("/", parts));
  }
}
