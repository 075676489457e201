// Written for the build: ResultDispatcher with the members its callers use.
package ads.core;

public class ResultDispatcher {
    public static class ResultEvent {
    }
}
