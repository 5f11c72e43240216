// Stand-in for the IM SDK's (io.rong, not served) file transfer request (type only).
package io.rong.imlib.filetransfer;

public class Request {}
