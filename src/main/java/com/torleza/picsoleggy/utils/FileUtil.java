/*
 * Copies content behind a content Uri into a file in the app cache directory and returns that
 * file. The name comes from the provider's display name when it gives one, otherwise a timestamp
 * name. Only opening or copying the stream can fail the call.
 */
package com.torleza.picsoleggy.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {

    /** Copies the picked content into the app's cache, keeping its display name. */
    public static File from(Context context, Uri uri) throws IOException {
        // This fallback name is kept when the provider has no usable display name or the query
        // fails.
        String name = "picked_" + System.currentTimeMillis();
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            // A null cursor, an empty result or a blank name (as CommanUtils.isNull judges it)
            // leaves the timestamp name in place.
            if (cursor != null && cursor.moveToFirst() && !CommanUtils.isNull(cursor.getString(0))) name = cursor.getString(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A second pick with the same display name overwrites the earlier copy in the cache.
        File file = new File(context.getCacheDir(), name);
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            // Resources open in order, so the output file is already created and empty when a null
            // input stream is found. The throw closes it and leaves it behind.
            if (in == null) throw new IOException("Cannot open " + uri);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) out.write(buffer, 0, read);
        }
        return file;
    }
}
