// Stand-in for the IM SDK's (io.rong, not served) paged query result (type only).
package io.rong.imlib.model;

public class PagingQueryResult<T> {}
