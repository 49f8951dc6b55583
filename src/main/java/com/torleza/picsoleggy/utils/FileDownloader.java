/*
 * Downloads a URL into a local file by streaming the response body through an 8 KB buffer. Every
 * failure is printed and swallowed, so the caller gets no signal and may be left with a partly
 * written file.
 */
package com.torleza.picsoleggy.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileDownloader {

    /** Writes the body of fileUrl into file; runs on the caller's (background) thread. */
    public static void imagedownloadFile(String fileUrl, File file) {
        try {
            // openConnection does not touch the network; the request is sent when getInputStream
            // runs.
            HttpURLConnection connection = (HttpURLConnection) new URL(fileUrl).openConnection();
            // Try-with-resources closes both streams before the finally block disconnects. An HTTP
            // error status makes getInputStream throw, and then no file stream is opened.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) > 0) out.write(buffer, 0, read);
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
