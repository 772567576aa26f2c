// Stand-in for org.flasck.jvm.assembly: a page is a script tag a file, then one inline script.
package org.flasck.jvm.assembly;

import java.util.ArrayList;
import java.util.List;

public abstract class FlasckAssembler {
  protected Traverser traverser;

  public FlasckAssembler(boolean flag) {
  }

  public void assemble(ApplicationAssembly asm) {
    List<String> chunks = new ArrayList<>();
    for (String f : asm.files)
      chunks.add("<script src='" + f + "'></script>");
    StringBuilder sb = new StringBuilder("<script>");
    provideServerAddress(sb);
    handleSecurityModule(sb);
    chunks.add(sb.append("</script>").toString());
    traverser = new Traverser(chunks);
    traverser.activate();
  }

  protected abstract WaitAMo writeHTML(String html);

  protected abstract void provideServerAddress(StringBuilder sb);

  protected abstract void handleSecurityModule(StringBuilder buffer);

  public abstract void done();

  public class Traverser {
    private final List<String> chunks;
    private int next;
    private boolean ended;

    Traverser(List<String> chunks) {
      this.chunks = chunks;
    }

    public Traverser activate() {
      while (next < chunks.size())
        if (writeHTML(chunks.get(next++)) == WaitAMo.WAIT)
          return this;
      ended = true;
      done();
      return this;
    }

    public boolean continueOrDone() {
      return !ended;
    }
  }
}
