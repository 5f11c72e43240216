package app.network.listener;

// Common base of the request callbacks.
public interface Callback {
}
