// Stand-in for org.rallavan.tdastore.gls.
package org.rallavan.tdastore.gls;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Relation {
  private final RelationHandler handler;
  private final Map<String, Object> store;
  private final List<Object> args = new ArrayList<>();
  private String logic;

  Relation(RelationHandler handler, Map<String, Object> store) {
    this.handler = handler;
    this.store = store;
  }

  public void load(Object arg) {
    args.add(arg);
  }

  public void logic(String name) {
    this.logic = name;
  }

  public void get(String slot, String id) throws GLSException {
    args.add(store.get(id));
    try {
      for (Method m : handler.getClass().getMethods())
        if (m.getName().equals(logic)) {
          m.invoke(handler, args.toArray());
          return;
        }
      throw new NoSuchMethodException(logic);
    } catch (ReflectiveOperationException ex) {
      throw new GLSException(ex);
    }
  }
}
