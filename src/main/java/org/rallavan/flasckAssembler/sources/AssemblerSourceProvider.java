/*
 * Contract taking a unit of work, a name and a handler; since h may throw any Exception but source
 * declares only IOException, implementations must catch or wrap the rest.
 */
package org.rallavan.flasckAssembler.sources;

import java.io.IOException;

import org.rallavan.flasckAssembler.AssemblerSourceHandler;
import org.rallavan.tdastore.gls.UnitOfWork;

public interface AssemblerSourceProvider {
  void source(UnitOfWork uow, String name, AssemblerSourceHandler h) throws IOException;
}
