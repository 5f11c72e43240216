/*
 * A final class with no fields or methods, so it holds no state or behaviour.
 */
package io.rong.push.core;

public final class PushCoreUtils {
}
