/*
 * Reports navigation success to an observer with only the target ID; extra is dropped.
 */
package io.rong.imlib.navigation;

public final class NavigationObserverNotifier {
    public static void notifySuccess(NavigationObserver observer, String targetId, String extra) {
        observer.onSuccess(targetId);
    }
}
