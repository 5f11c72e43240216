// Stand-in for the IM SDK's (io.rong, not served) push channel interface.
package io.rong.push.platform;

import android.content.Context;

import io.rong.push.PushType;
import io.rong.push.pushconfig.PushConfig;

public interface IPush {
    void register(Context context, PushConfig config, long id);

    PushType getPushType();
}
