// Stand-in for org.rallavan.servlet.tda.
package org.rallavan.servlet.tda;

public interface RequestPathParameters {
  void hasSegment(String segment);

  void stringValue(String name, String value, ParameterSource source);

  void integerValue(String name, int value, ParameterSource source);

  void doubleValue(String name, double value, ParameterSource source);
}
