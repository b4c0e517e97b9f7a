// Stub web site: an HttpURLConnection that answers from StubSite, inside the JVM, with no socket.
package stubsite;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class StubConnection extends HttpURLConnection {
	private StubSite.Answer answer;

	public StubConnection(URL url) {
		super(url);
	}

	/**
	 * Answers once, from the URL alone; unlike a real connection, it ignores the request method,
	 * headers and body.
	 */
	@Override
	public void connect() {
		if (answer == null) {
			answer = StubSite.answer(url);
			connected = true;
			responseCode = answer.code;
		}
	}

	@Override
	public int getResponseCode() {
		connect();
		return answer.code;
	}

	@Override
	public InputStream getInputStream() throws IOException {
		connect();
		return answer.stream();
	}

	@Override
	public InputStream getErrorStream() {
		return answer != null && answer.code >= 400 ? answer.body() : null;
	}

	@Override
	public String getHeaderField(String name) {
		connect();
		return answer.header(name);
	}

	@Override
	public void disconnect() {
		connected = false;
	}

	@Override
	public boolean usingProxy() {
		return false;
	}
}
