// Stand-in for the server that loads this processor: it serves one request and prints the response.
package org.rallavan.server.tda;

import java.io.FileReader;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import org.flasck.jvm.assembly.ApplicationAssembly;
import org.rallavan.flasckAssembler.RallavanAssembler;
import org.rallavan.flasckAssembler.sources.TDAStorageAssemblerSourceProvider;
import org.rallavan.intf.ZiIdFactory;
import org.rallavan.servlet.tda.ParameterSource;
import org.rallavan.servlet.tda.Responder;
import org.rallavan.servlet.tda.ResponseReadyContinuation;
import org.rallavan.tdastore.TxManager;

public class ExampleHost implements Responder {
  public static void main(String[] args) throws Exception {
    Properties props = new Properties();
    try (FileReader in = new FileReader(args[0])) {
      props.load(in);
    }
    Map<String, Object> store = new HashMap<>();
    for (String id : props.stringPropertyNames())
      store.put(id, new ApplicationAssembly(props.getProperty(id).split(",")));
    RallavanAssembler assembler = new RallavanAssembler(new TxManager(store), new TDAStorageAssemblerSourceProvider(new ZiIdFactory()), "http://localhost:8080", "ws://localhost:8080");
    assembler.provideHost(args[1], 8080);
    assembler.stringValue("app", args[2], ParameterSource.PATH);
    assembler.process(new ExampleHost());
  }

  @Override
  public void setTimeout(long time, TimeUnit unit) {
  }

  @Override
  public void setStatus(int status) {
    System.out.println("Status: " + status);
  }

  @Override
  public boolean write(String text, ResponseReadyContinuation c) {
    System.out.println(text);
    return true;
  }

  @Override
  public void done() {
  }
}
