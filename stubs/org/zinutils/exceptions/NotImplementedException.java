// Stand-in for org.zinutils.exceptions.
package org.zinutils.exceptions;

public class NotImplementedException extends RuntimeException {
}
