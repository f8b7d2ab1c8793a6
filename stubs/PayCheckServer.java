/*
 * Stand-in for the app's pay-check server, a billing service that is not rebuilt here. It listens at
 * Commons.PAY_CHECK_URL and answers every checkPay and checkPayCourse request {"pay":false}: no order
 * is ever paid. Start it after a build with: java -cp target/classes stubs/PayCheckServer.java
 */
package stubs;

import com.bratetra.basecomponet.common.config.Commons;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;

public class PayCheckServer implements HttpHandler {

	private HttpServer server;

	public static void main(String[] args) throws IOException {
		new PayCheckServer().start();
	}

	public void start() throws IOException {
		URI address = URI.create(Commons.PAY_CHECK_URL);
		server = HttpServer.create(new InetSocketAddress(address.getHost(), address.getPort()), 0);
		server.createContext(address.getPath(), this);
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	/** check is checkPay or checkPayCourse, query its order number. */
	protected boolean isPaid(String check, String query) {
		return false;
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		URI uri = exchange.getRequestURI();
		String check = uri.getPath().substring(exchange.getHttpContext().getPath().length());
		byte[] body = ("{\"pay\":" + isPaid(check, uri.getQuery()) + "}").getBytes("UTF-8");
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(200, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}
