// Stub web site: http URLs, routed here by -Djava.protocol.handler.pkgs=stubsite, answer from StubSite.
package stubsite.http;

import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

import stubsite.StubConnection;

public class Handler extends URLStreamHandler {
	@Override
	protected URLConnection openConnection(URL url) {
		return new StubConnection(url);
	}
}
