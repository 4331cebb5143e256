package app.util;

/**
 * Callback receiving a result together with a second value.
 */
public interface ResultCallback<R> {

    /**
     * Both values arrive in a single call, and neither is checked for null here.
     */
    void accept(R result, Object error);

}
