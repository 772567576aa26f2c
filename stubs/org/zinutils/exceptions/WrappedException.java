// Stand-in for org.zinutils.exceptions.
package org.zinutils.exceptions;

public class WrappedException extends RuntimeException {
  private WrappedException(Throwable cause) {
    super(cause);
  }

  public static WrappedException wrap(Throwable cause) {
    return new WrappedException(cause);
  }
}
