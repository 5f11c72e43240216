package app.network.listener;

import java.util.List;
import java.util.Map;

/**
 * Header names map to lists, so a repeated header keeps all its values.
 */
public interface HeaderCallback extends Callback {

    /**
     * @param status - status code of the response
     * @param headers - response headers
     */
   boolean onHeader(int status, Map<String, List<String>> headers, Object context);
}
