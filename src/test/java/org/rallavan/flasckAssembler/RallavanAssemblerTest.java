/*
 * Drives RallavanAssembler with this class as its Responder: request builds one over a one-entry
 * store, supplies host, app and theme, and calls process(this), while setStatus, write and done
 * record into the fields. Fields persist within a test, so a second request adds to the same page.
 */
package org.rallavan.flasckAssembler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.flasck.jvm.assembly.ApplicationAssembly;
import org.junit.Test;
import org.rallavan.flasckAssembler.sources.TDAStorageAssemblerSourceProvider;
import org.rallavan.intf.ZiIdFactory;
import org.rallavan.servlet.tda.ParameterSource;
import org.rallavan.servlet.tda.Responder;
import org.rallavan.servlet.tda.ResponseReadyContinuation;
import org.rallavan.tdastore.TxManager;

public class RallavanAssemblerTest implements Responder {
  private static final String PAGE = "(?s)<script src='flas.js'></script><script src='hello.js'></script><script>.*'http://r/login'.*'ws://z'.*RallavanSecurityModule.*</script>";
  private final StringBuilder page = new StringBuilder();
  private int status;
  private int dones;
  /**
   * true lets writes proceed, false makes write signal a pause, and null makes write throw
   * NullPointerException on unboxing.
   */
  private Boolean ready = true;

  private RallavanAssembler request(String host, String app) throws Exception {
    TxManager txmanager = new TxManager(Map.of("assembler/example.com/assembly/hello", new ApplicationAssembly("flas.js", "hello.js")));
    RallavanAssembler assembler = new RallavanAssembler(txmanager, new TDAStorageAssemblerSourceProvider(new ZiIdFactory()), "http://r", "ws://z");
    assembler.provideHost(host, 8080);
    assembler.stringValue("app", app, ParameterSource.PATH);
    assembler.stringValue("theme", "dark", ParameterSource.PATH);
    assembler.process(this);
    return assembler;
  }

  @Test
  public void servesTheAppsPage() throws Exception {
    request("rallavan.example.com", "hello");
    assertTrue(page.toString().matches(PAGE));
    assertEquals(1, dones);
  }

  @Test
  public void answers404ForAnAppNotStoredForTheHost() throws Exception {
    request("rallavan.example.com", "missing");
    assertEquals(404, status);
    assertEquals(1, dones);
    request("rallavan.other.com", "hello");
    // Still empty, as page is never cleared: neither failed lookup wrote anything.
    assertEquals("", page.toString());
  }

  @Test
  public void answers500WhenWritingFails() throws Exception {
    ready = null;
    request("rallavan.example.com", "hello");
    assertEquals(500, status);
    assertEquals(1, dones);
  }

  @Test
  public void pacesWritingToTheResponder() throws Exception {
    ready = false;
    RallavanAssembler assembler = request("rallavan.example.com", "hello");
    assertEquals("<script src='flas.js'></script>", page.toString());
    // Only the first chunk got through; while the page is unfinished responseReady is expected to
    // return true.
    assertTrue(assembler.responseReady());
    ready = true;
    // With writes succeeding, one call should write the rest, call done and return false.
    assertFalse(assembler.responseReady());
    assertTrue(page.toString().matches(PAGE));
    assertEquals(1, dones);
  }

  @Override
  public void setTimeout(long time, TimeUnit unit) {
  }

  @Override
  public void setStatus(int status) {
    this.status = status;
  }

  @Override
  public boolean write(String text, ResponseReadyContinuation c) {
    page.append(text);
    return ready;
  }

  @Override
  public void done() {
    dones++;
  }
}
