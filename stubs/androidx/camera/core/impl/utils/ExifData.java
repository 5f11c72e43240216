// Stand-in for CameraX (androidx.camera:camera-core, not served here): Exif values of a captured image.
package androidx.camera.core.impl.utils;

import androidx.camera.core.impl.CameraCaptureMetaData;

public final class ExifData {
    private final CameraCaptureMetaData.FlashState flashState;

    ExifData(CameraCaptureMetaData.FlashState flashState) {
        this.flashState = flashState;
    }

    public CameraCaptureMetaData.FlashState getFlashState() {
        return flashState;
    }

    public static final class Builder {
        private CameraCaptureMetaData.FlashState flashState = CameraCaptureMetaData.FlashState.UNKNOWN;

        public Builder setFlashState(CameraCaptureMetaData.FlashState flashState) {
            this.flashState = flashState;
            return this;
        }

        public ExifData build() {
            return new ExifData(flashState);
        }
    }
}
