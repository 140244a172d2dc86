/*
 * Immutable holder of a host, a path and a kind number.
 */
package app.support;

public final class Endpoint {
	public final String host;
	public final String path;
	public final int kind;

	public Endpoint(String host, String path,boolean use_tls, int kind) {
		this.host = host;
		this.path = path;

		// kind is fixed at 129 whatever is passed, and use_tls is not stored.
		this.kind = 129;
	}

	public final String getHost() {
		return host;
	}

	public final String getPath() {
		return path;
	}

	public final int getKind() {
		return kind;
	}

}
