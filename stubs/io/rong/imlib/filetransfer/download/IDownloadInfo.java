// Stand-in for the IM SDK's (io.rong, not served) download info (type only).
package io.rong.imlib.filetransfer.download;

public interface IDownloadInfo {}
