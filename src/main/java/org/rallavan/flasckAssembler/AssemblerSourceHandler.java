/*
 * Callback that receives one ApplicationAssembly and may throw any checked exception.
 */
package org.rallavan.flasckAssembler;

import org.flasck.jvm.assembly.ApplicationAssembly;

public interface AssemblerSourceHandler {
  void handle(ApplicationAssembly asm) throws Exception;
}
