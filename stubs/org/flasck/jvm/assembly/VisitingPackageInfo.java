// Stand-in for org.flasck.jvm.assembly.
package org.flasck.jvm.assembly;

public interface VisitingPackageInfo {
}
