/*
 * Looks up an application's assembly through the source provider and streams the assembled HTML to
 * the request's responder. The "app" path parameter and the host name from provideHost must both
 * arrive before process runs. process opens a unit of work tagged with the host, keeps the
 * responder, sets a five-second timeout and hands the provider a callback. That callback answers
 * 404 when no source is found, otherwise assembles it, and answers 500 if assembly throws.
 * writeHTML returns WAIT when the responder takes no more output, and responseReady later resumes
 * the inherited traverser.
 */
package org.rallavan.flasckAssembler;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.flasck.jvm.assembly.FlasckAssembler;
import org.flasck.jvm.assembly.VisitingPackageInfo;
import org.flasck.jvm.assembly.WaitAMo;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.rallavan.common.UOWHost;
import org.rallavan.flasckAssembler.sources.AssemblerSourceProvider;
import org.rallavan.server.tda.ProvideHostInfo;
import org.rallavan.servlet.tda.NotReadyException;
import org.rallavan.servlet.tda.ParameterSource;
import org.rallavan.servlet.tda.RequestPathParameters;
import org.rallavan.servlet.tda.RequestProcessor;
import org.rallavan.servlet.tda.Responder;
import org.rallavan.servlet.tda.ResponseReadyContinuation;
import org.rallavan.tdastore.TxManager;
import org.rallavan.tdastore.gls.UnitOfWork;
import org.rallavan.ziwsh.intf.Param;
import org.zinutils.exceptions.NotImplementedException;
import org.zinutils.exceptions.WrappedException;

public class RallavanAssembler extends FlasckAssembler implements RequestProcessor, ProvideHostInfo, RequestPathParameters, ResponseReadyContinuation, VisitingPackageInfo {
  private static final Logger logger = LoggerFactory.getLogger("main");
  private final TxManager txmanager;
  private final AssemblerSourceProvider provider;
  private final String rallavanUri;
  private final String ziwshUri;
  /**
   * Set by provideHost; process uses it to build the unit of work's host trait.
   */
  private String host;
  /**
   * Set by stringValue from the "app" parameter and used as the assembly name passed to the
   * provider.
   */
  private String app;
  /**
   * Stored by process and used afterwards by writeHTML and done, so neither may run before
   * process.
   */
  private Responder responder;

  public RallavanAssembler(@Param("txmanager") TxManager txmanager, @Param("provider") AssemblerSourceProvider provider, @Param("rallavanUri") String rallavanUri, @Param("ziwshUri") String ziwshUri) {
    super(false);
    this.txmanager = txmanager;
    this.provider = provider;
    this.rallavanUri = rallavanUri;
    this.ziwshUri = ziwshUri;
  }

  @Override
  public void provideHost(String name, int port) {
    this.host = name;
  }

  @Override
  public void hasSegment(String segment) {
    throw new NotImplementedException();
  }

  @Override
  public void stringValue(String name, String value, ParameterSource source) {
    // Only "app" is kept and any other string parameter is ignored; if "app" arrives twice, the
    // later value wins.
    if ("app".equals(name))
      this.app = value;
  }

  @Override
  public void integerValue(String name, int value, ParameterSource source) {
    throw new NotImplementedException();
  }

  @Override
  public void doubleValue(String name, double value, ParameterSource source) {
    throw new NotImplementedException();
  }

  @Override
  public void process(Responder r) throws Exception {
    logger.info("Requested assembly " + app);
    UnitOfWork uow = txmanager.newUnit();
    // Requires provideHost to have run first, or host is null here. replace strips every "rallavan."
    // in the name, not just a leading one: "rallavan.example.com" becomes "example.com".
    uow.trait(UOWHost.class, new UOWHost(host.replace("rallavan.", "")));
    // Stored before the provider call because assemble, run from the callback, writes through
    // writeHTML, which reads this field.
    responder = r;
    r.setTimeout(5, TimeUnit.SECONDS);
    provider.source(uow, app, source -> {
      logger.info("app returned source of " + source);
      if (source == null) {
        logger.info("app not found, sending 404");
        r.setStatus(404);
        // The return skips assemble, since there is no source to build from.
        r.done();
        return;
      }
      try {
        assemble(source);
      } catch (Exception ex) {
        logger.error("error rendering", ex);
        r.setStatus(500);
        r.done();
      }
    });
    // Blocks on the unit of work opened above, after the provider has queued its work on it.
    uow.block();
  }

  @Override
  public void done() {
    responder.done();
  }

  @Override
  public boolean responseReady() {
    // Called when the responder can take output again after writeHTML returned WAIT, and resumes
    // the paused traversal.
    return traverser.activate().continueOrDone();
  }
  
  @Override
  protected WaitAMo writeHTML(String html) {
    // A null chunk has nothing to send, so traversal carries on without touching the responder.
    if (html == null)
      return WaitAMo.CONTINUE;
    try {
      // Passing this as the continuation lets the responder call responseReady later; a false
      // result pauses traversal with WAIT.
      return responder.write(html, this)?WaitAMo.CONTINUE:WaitAMo.WAIT;
    } catch (NotReadyException | IOException ex) {
      // Both checked exceptions are rethrown unchecked because the overridden method declares
      // none.
      throw WrappedException.wrap(ex);
    }
  }

  @Override
  protected void provideServerAddress(StringBuilder sb) {
    // Emits script lines with the URIs quoted as-is; for example, rallavanUri "/auth" gives const
    // rallavanLogin = '/auth/login'.
    sb.append("const rallavanLogin = '" + rallavanUri + "/login'\n");
    sb.append("const rallavanServer = '" + ziwshUri + "'\n");
    sb.append("env.broker.connectToServer(null);\n");
  }

  @Override
  protected void handleSecurityModule(StringBuilder buffer) {
    // Adds the script line that installs a RallavanSecurityModule as the application's security
    // module.
    buffer.append("window.appl.securityModule = new RallavanSecurityModule();\n");
  }

  @Override
  public void streamError(Throwable err) {
    throw new NotImplementedException();
  }
}
