// Stand-in for the IM SDK's (io.rong, not served) media download engine; only its interceptor types are used.
package io.rong.imlib.filetransfer.download;

import java.net.HttpURLConnection;

public class MediaDownloadEngine {

    public interface HttpDownloadInterceptor {

        interface Callback {
            void onComplete(HttpURLConnection connection);
        }
    }
}
