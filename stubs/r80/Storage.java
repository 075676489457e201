// Stand-in for the Vungle SDK's storage failure type (the SDK is not available here).
package r80;

public class Storage {
    public static class StorageException extends Exception {
        public StorageException(String message) {
            super(message);
        }
    }
}
