// Stand-in for org.rallavan.tdastore.gls.
package org.rallavan.tdastore.gls;

import java.util.HashMap;
import java.util.Map;

public class UnitOfWork {
  private final Map<String, Object> store;
  private final Map<Class<?>, Object> traits = new HashMap<>();

  public UnitOfWork(Map<String, Object> store) {
    this.store = store;
  }

  public <T> void trait(Class<T> type, T value) {
    traits.put(type, value);
  }

  public <T> T trait(Class<T> type) {
    return type.cast(traits.get(type));
  }

  public Relation relation(RelationHandler handler) {
    return new Relation(handler, store);
  }

  public void block() {
  }
}
