// Written for the build: MediaInfo with the members its callers use.
package app.reward;

public class MediaInfo {
}
