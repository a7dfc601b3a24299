/*
 * startDownload runs the whole download on an IO pool thread. It fetches the task's URL with the
 * shared client, streams the body into a ".part" file beside the target, and then renames that
 * file to the target. Only after all of this succeeds does it post to the main thread to mark the
 * task ready and, if asked, install it. Any failure is logged, and the task is left as it was.
 */
package com.talrobex.function.download.mgr;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import base.core.app.global.Global;
import lib.core.base.thread.MainThread;
import lib.core.base.thread.ThreadPools;
import lib.core.base.util.log.LogUtil;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads APKs off the main thread; a download the user started is installed when done.
 */
public class ApkDownloadMgr {
    public static final ApkDownloadMgr instance = new ApkDownloadMgr();

    public static ApkDownloadMgr getInstance() {
        return instance;
    }

    public void startDownload(final DownloadTask task, final boolean installWhenDone) {
        ThreadPools.io().execute(new Runnable() {
            @Override
            public void run() {
                File file = task.file();
                // Writing to a side file means a file under the target name appears only once the
                // whole body is on disk.
                File part = new File(file.getPath() + ".part");
                // A blank or malformed URL fails here, in the try, like any other failed download.
                try (Response response = Global.getHttpClient().newCall(new Request.Builder().url(task.downloadUrl).build()).execute()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " for " + task.downloadUrl);
                    }
                    // The mkdirs result is ignored; if the directory is still missing, opening the
                    // output stream below fails instead.
                    file.getParentFile().mkdirs();
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(part)) {
                        byte[] buffer = new byte[8192];
                        // read returns -1 at the end of the stream, which ends the loop.
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                        }
                    }
                    // renameTo reports failure by returning false rather than throwing, so the
                    // false is turned into an exception here.
                    if (!part.renameTo(file)) {
                        throw new IOException("cannot keep " + file);
                    }
                } catch (IOException | RuntimeException e) {
                    LogUtil.error("download", e);
                    // Nothing is posted on failure; a partly written ".part" file may stay on
                    // disk.
                    return;
                }
                MainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        // ready is set on the main thread, and only after the file has been
                        // renamed into place.
                        task.ready = true;
                        if (installWhenDone) {
                            task.install();
                        }
                    }
                });
            }
        });
    }
}
