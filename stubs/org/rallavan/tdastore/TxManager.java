// Stand-in for org.rallavan.tdastore.
package org.rallavan.tdastore;

import java.util.Map;

import org.rallavan.tdastore.gls.UnitOfWork;

public class TxManager {
  private final Map<String, Object> store;

  public TxManager(Map<String, Object> store) {
    this.store = store;
  }

  public UnitOfWork newUnit() {
    return new UnitOfWork(store);
  }
}
