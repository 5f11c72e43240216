// Stand-in for the IM kit's (io.rong, not served) data change listener.
package io.rong.imkit.usermanage.interfaces;

import io.rong.imlib.IRongCoreEnum;

public interface OnDataChangeListener {
    void onDataChange(Object data);

    void onDataError(IRongCoreEnum.CoreErrorCode errorCode, String errorMsg);
}
