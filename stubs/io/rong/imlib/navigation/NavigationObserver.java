// Stand-in for the IM SDK's (io.rong, not served) navigation observer.
package io.rong.imlib.navigation;

public interface NavigationObserver {
    void onSuccess(String targetId);
}
