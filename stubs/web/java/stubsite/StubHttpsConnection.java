// Stub web site: an HttpsURLConnection that answers from StubSite, inside the JVM, with no socket.
package stubsite;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.cert.Certificate;

import javax.net.ssl.HttpsURLConnection;

public class StubHttpsConnection extends HttpsURLConnection {
	private final StubConnection plain;

	public StubHttpsConnection(URL url) {
		super(url);
		plain = new StubConnection(url);
	}

	@Override
	public void connect() {
		plain.connect();
		connected = true;
	}

	@Override
	public int getResponseCode() {
		return plain.getResponseCode();
	}

	@Override
	public InputStream getInputStream() throws IOException {
		return plain.getInputStream();
	}

	@Override
	public InputStream getErrorStream() {
		return plain.getErrorStream();
	}

	@Override
	public String getHeaderField(String name) {
		return plain.getHeaderField(name);
	}

	@Override
	public void disconnect() {
		plain.disconnect();
	}

	@Override
	public boolean usingProxy() {
		return false;
	}

	/**
	 * Gives a fixed name even before connect, where a real HttpsURLConnection throws
	 * IllegalStateException until it is connected.
	 */
	@Override
	public String getCipherSuite() {
		return "TLS_STUB";
	}

	@Override
	public Certificate[] getLocalCertificates() {
		return null;
	}

	@Override
	public Certificate[] getServerCertificates() {
		return new Certificate[0];
	}
}
