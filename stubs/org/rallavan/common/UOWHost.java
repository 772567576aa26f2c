// Stand-in for org.rallavan.common.
package org.rallavan.common;

public class UOWHost {
  public final String host;

  public UOWHost(String host) {
    this.host = host;
  }
}
