// Stand-in for org.rallavan.ziwsh.intf.
package org.rallavan.ziwsh.intf;

public @interface Param {
  String value();
}
