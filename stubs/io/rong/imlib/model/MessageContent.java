// Stand-in for the IM SDK's (io.rong, not served) message content base class.
package io.rong.imlib.model;

public abstract class MessageContent {}
