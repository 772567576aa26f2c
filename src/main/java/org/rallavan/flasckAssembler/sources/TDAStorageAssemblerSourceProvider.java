/*
 * Finds an application assembly in the TDA store under a key made from the request host and the
 * app name, then passes it to the caller's handler. source builds the id from the unit of work's
 * host trait and sets up a relation. That relation loads the handler, names deliverAssembly as its
 * logic and asks for the "assembly" slot. deliverAssembly then gives the loaded assembly to the
 * handler. A GLSException raised while setting this up is rethrown as an IOException.
 */
package org.rallavan.flasckAssembler.sources;

import java.io.IOException;

import org.flasck.jvm.assembly.ApplicationAssembly;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.rallavan.common.UOWHost;
import org.rallavan.flasckAssembler.AssemblerSourceHandler;
import org.rallavan.intf.ZiId;
import org.rallavan.intf.ZiIdFactory;
import org.rallavan.tdastore.gls.GLSException;
import org.rallavan.tdastore.gls.Relation;
import org.rallavan.tdastore.gls.RelationHandler;
import org.rallavan.tdastore.gls.Slot;
import org.rallavan.tdastore.gls.UnitOfWork;
import org.rallavan.ziwsh.intf.Param;
import org.zinutils.exceptions.WrappedException;

public class TDAStorageAssemblerSourceProvider implements AssemblerSourceProvider, RelationHandler {
  private static final Logger logger = LoggerFactory.getLogger("assembler");
  private final ZiIdFactory factory;

  public TDAStorageAssemblerSourceProvider(@Param("idfactory") ZiIdFactory factory) {
    this.factory = factory;
  }

  @Override
  public void source(UnitOfWork uow, String name, AssemblerSourceHandler h) throws IOException {
    Relation r = uow.relation(this);
    try {
      // Needs a UOWHost trait already set on the unit of work; the id is built from "assembler",
      // that host, "assembly" and the app name.
      ZiId id = factory.simple("assembler", uow.trait(UOWHost.class).host, "assembly", name);
      logger.info("attempting to retrieve " + id.toString());
      // The handler is loaded first so it is there as the first argument of deliverAssembly, then
      // the logic is named, then the slot is requested by id.
      r.load(h);
      r.logic("deliverAssembly");
      r.get("assembly", id.toString());
    } catch (GLSException ex) {
      logger.error("error with GLS", ex);
      throw new IOException(ex);
    }
  }

  // Called by the relation through the "deliverAssembly" logic name once the assembly slot is loaded
  public void deliverAssembly(AssemblerSourceHandler h, @Slot("assembly") ApplicationAssembly asm) {
    try {
      // Exceptions from the handler are rethrown unchecked, since this method declares none.
      h.handle(asm);
    } catch (Exception ex) {
      throw WrappedException.wrap(ex);
    }
  }
}
