// Stand-in for org.rallavan.servlet.tda.
package org.rallavan.servlet.tda;

public class NotReadyException extends Exception {
}
