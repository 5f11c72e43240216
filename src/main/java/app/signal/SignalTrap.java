package app.signal;

import sun.misc.Signal;
import sun.misc.SignalHandler;

/*
sun.misc.SignalHandler implementation.
*/

public final class SignalTrap implements SignalHandler {

    /**
     * Returns at once, with nothing logged or rethrown for any signal.
     */
    @Override
    public void handle(Signal signal) {
        // Signals are ignored.
    }
}
