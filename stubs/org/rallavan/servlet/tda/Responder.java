// Stand-in for org.rallavan.servlet.tda.
package org.rallavan.servlet.tda;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public interface Responder {
  void setTimeout(long time, TimeUnit unit);

  void setStatus(int status);

  boolean write(String text, ResponseReadyContinuation c) throws NotReadyException, IOException;

  void done();
}
