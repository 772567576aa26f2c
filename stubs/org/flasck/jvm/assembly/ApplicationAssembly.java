// Stand-in for org.flasck.jvm.assembly.
package org.flasck.jvm.assembly;

public class ApplicationAssembly {
  public final String[] files;

  public ApplicationAssembly(String... files) {
    this.files = files;
  }
}
