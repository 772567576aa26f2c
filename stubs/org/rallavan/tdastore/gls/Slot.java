// Stand-in for org.rallavan.tdastore.gls.
package org.rallavan.tdastore.gls;

public @interface Slot {
  String value();
}
