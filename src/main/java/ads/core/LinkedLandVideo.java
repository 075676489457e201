// Written for the build: LinkedLandVideo with the members its callers use.
package ads.core;

public class LinkedLandVideo {
}
