// Stand-in for the IM SDK's (io.rong, not served) push cache: one token per push type in SharedPreferences.
package io.rong.push.common;

import android.content.Context;
import android.content.SharedPreferences;

import io.rong.push.PushType;
import io.rong.push.TokenBean;

import java.util.ArrayList;
import java.util.List;

public final class PushCacheHelper {

    private static final String PREFS = "push_token_cache";
    private static final PushCacheHelper INSTANCE = new PushCacheHelper();

    public static PushCacheHelper getInstance() {
        return INSTANCE;
    }

    public List<TokenBean> getToken(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        List<TokenBean> tokens = new ArrayList<>();
        for (PushType type : PushType.values()) {
            String token = prefs.getString(type.getName(), null);
            if (token != null) {
                tokens.add(new TokenBean(type, token));
            }
        }
        return tokens;
    }

    public void saveToken(Context context, TokenBean bean) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .edit()
                .putString(bean.getType().getName(), bean.getToken())
                .apply();
    }
}
