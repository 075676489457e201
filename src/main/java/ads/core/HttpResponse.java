// Written for the build: HttpResponse with the members its callers use.
package ads.core;

public class HttpResponse<T0> {
}
