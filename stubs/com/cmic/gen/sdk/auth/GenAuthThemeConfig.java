// Stand-in for China Mobile's auth page theme (GenAuthThemeConfig and its Builder); it carries no settings.
package com.cmic.gen.sdk.auth;

public class GenAuthThemeConfig {

    public static class Builder {
        public GenAuthThemeConfig build() {
            return new GenAuthThemeConfig();
        }
    }
}
