// Stand-in for org.rallavan.servlet.tda.
package org.rallavan.servlet.tda;

public enum ParameterSource {
  PATH
}
