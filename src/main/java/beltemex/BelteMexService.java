/*
 * Defines a service named BelteMex that supports video and comments, tied to a server instance
 * whose URL getBaseUrl returns; built with only an id, it uses ServerInstance.DEFAULT_INSTANCE.
 * The overridden factory methods build handler objects for this service and a given uri.
 */
package beltemex;

import java.util.Arrays;

import v90.l_2;

import z90.d_2;

public class BelteMexService extends l_2 {

	public ServerInstance instance;

	public BelteMexService(int id) {
		this(id, ServerInstance.DEFAULT_INSTANCE);
	}

	public BelteMexService(int id, ServerInstance instance) {
		super(id, "BelteMex", Arrays.asList(new l_2.b_2.a_2[]{l_2.b_2.a_2.VIDEO, l_2.b_2.a_2.COMMENTS}));
		this.instance = instance;
	}

	public String getBaseUrl() {
		return instance.getUrl();
	}

	@Override
	public d_2 c() {
		return ia0.a_2.q();
	}

	@Override
	public d_2 f() {
		return null;
	}

	@Override
	public d_2 i() {
		return ia0.b_2.q();
	}

	@Override
	public z90.b_2 n() {
		return ia0.c_2.j();
	}

	@Override
	public w90.a_2 b(z90.c_2 uri) throws y90.c_2 {
		// A URL containing "/video-channels/" gets ha0.b_2; any other URL falls back to ha0.a_2.
		if (uri.getUrl().contains("/video-channels/")) {
			return new ha0.b_2(this, uri);
		} else {
			return new ha0.a_2(this, uri);
		}
	}

	@Override
	public ba0.a_2 h(z90.c_2 uri) throws y90.c_2 {
		return new ha0.c_2(this, uri);
	}

	@Override
	public pa0.d_2 m(z90.a_2 uri) throws y90.c_2 {
		return new ha0.d_2(this, uri);
	}
}
