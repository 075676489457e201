package beltemex;

public class ServerInstance {

	/**
	 * BelteMexService uses this when it is built with only an id.
	 */
	public static final ServerInstance DEFAULT_INSTANCE = new ServerInstance(
			"https://framatube.org",
			"FramaTube");

	public final String url;
	public String name;

	public ServerInstance(String url, String name) {
		this.url = url;
		this.name = name;
	}

	public String getUrl() {
		return url;
	}
}
