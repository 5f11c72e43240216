// Stand-in for CameraX (androidx.camera:camera-core, not served here): a config holding the use case's event callback.
package androidx.camera.core.internal;

import androidx.camera.core.UseCase;
import androidx.camera.core.impl.ReadableConfig;

public interface UseCaseEventConfig extends ReadableConfig {
    Option<UseCase.EventCallback> OPTION_USE_CASE_EVENT_CALLBACK = Option.create("camerax.core.useCaseEventCallback", UseCase.EventCallback.class);
}
