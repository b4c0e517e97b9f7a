// Stub web site: https URLs, routed here by -Djava.protocol.handler.pkgs=stubsite, answer from StubSite.
package stubsite.https;

import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

import stubsite.StubHttpsConnection;

public class Handler extends URLStreamHandler {
	@Override
	protected URLConnection openConnection(URL url) {
		return new StubHttpsConnection(url);
	}
}
