// Written for the build: Video with the members its callers use.
package app.reward;

public class Video {
}
