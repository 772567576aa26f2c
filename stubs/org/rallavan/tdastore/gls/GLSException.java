// Stand-in for org.rallavan.tdastore.gls.
package org.rallavan.tdastore.gls;

public class GLSException extends Exception {
  public GLSException(Throwable cause) {
    super(cause);
  }
}
