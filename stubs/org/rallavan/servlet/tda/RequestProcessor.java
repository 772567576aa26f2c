// Stand-in for org.rallavan.servlet.tda.
package org.rallavan.servlet.tda;

public interface RequestProcessor {
  void process(Responder r) throws Exception;
}
