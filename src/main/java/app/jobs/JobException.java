package app.jobs;

public class JobException extends Exception {
    public JobException(String message) {
        super(message);
    }
}
