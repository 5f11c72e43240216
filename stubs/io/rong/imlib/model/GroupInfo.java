// Stand-in for the IM SDK's (io.rong, not served) GroupInfo model (type only).
package io.rong.imlib.model;

public class GroupInfo {}
