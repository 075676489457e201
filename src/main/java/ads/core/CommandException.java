/*
 * Checked exception that carries only a message, passed straight to Exception.
 */
package ads.core;

public class CommandException extends Exception {

    public CommandException(String info) {
        super(info);
    }
}
