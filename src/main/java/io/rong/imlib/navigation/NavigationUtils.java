/*
 * A final class with no fields or methods, so it holds no state or behaviour.
 */
package io.rong.imlib.navigation;

public final class NavigationUtils {
}
