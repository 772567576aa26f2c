// Stand-in for org.rallavan.servlet.tda.
package org.rallavan.servlet.tda;

public interface ResponseReadyContinuation {
  boolean responseReady();

  void streamError(Throwable err);
}
