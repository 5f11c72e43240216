// Stand-in for CameraX (androidx.camera:camera-core, not served here): a set of typed options.
package androidx.camera.core.impl;

public interface Config {
    /** Returns the stored value; throws IllegalArgumentException when the option is absent. */
    <T> T retrieveOption(Option<T> id);

    /** Returns the stored value, or {@code valueIfMissing} when the option is absent. */
    <T> T retrieveOption(Option<T> id, T valueIfMissing);

    final class Option<T> {
        private final String id;

        private Option(String id) {
            this.id = id;
        }

        public static <T> Option<T> create(String id, Class<?> valueClass) {
            return new Option<>(id);
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Option && ((Option<?>) o).id.equals(id);
        }

        @Override
        public int hashCode() {
            return id.hashCode();
        }

        @Override
        public String toString() {
            return id;
        }
    }
}
