/*
 * A final class with no fields or methods, so it holds no state or behaviour.
 */
package io.rong.imkit.utils.language;

public final class LanguageUtils {
}
