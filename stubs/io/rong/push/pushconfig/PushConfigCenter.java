// Stand-in for the IM SDK's (io.rong, not served) push config center: token lookup in a cached list.
package io.rong.push.pushconfig;

import io.rong.push.PushType;
import io.rong.push.TokenBean;

import java.util.List;

public final class PushConfigCenter {

    /** The cached token of this push type, or null. */
    public static String getToken(List<TokenBean> cache, PushType type) {
        if (cache != null) {
            for (TokenBean bean : cache) {
                if (bean.getType() == type) {
                    return bean.getToken();
                }
            }
        }
        return null;
    }
}
