// Stand-in for the IM kit's (io.rong, not served) media path interceptor (type only).
package io.rong.imkit;

public interface KitMediaInterceptor {}
