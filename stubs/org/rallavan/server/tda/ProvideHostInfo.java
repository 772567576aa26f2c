// Stand-in for org.rallavan.server.tda.
package org.rallavan.server.tda;

public interface ProvideHostInfo {
  void provideHost(String name, int port);
}
