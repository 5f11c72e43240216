// Stand-in for the IM SDK's (io.rong, not served) deduplication marker (type only).
package io.rong.common;

public interface Deduplicate {}
