/*
 * Resolves an image Uri to a local file path in three steps. file: Uris and Uris with no scheme
 * give their path, and content Uris first try the MediaStore _data column. When that gives
 * nothing, the content is copied into the cache folder.
 */
package com.mx.calmeria.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns picker and crop Uris into file paths.
 */
public class ImageUtils {

    /**
     * file: gives its path; content: gives the _data column, or else a copy in the cache dir.
     * Null for a null Uri or when the content cannot be read.
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A Uri with no scheme is treated as a plain path.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        try (Cursor c = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (c != null && c.moveToFirst()) {
                int col = c.getColumnIndex(MediaStore.Images.Media.DATA);
                // col is -1 when the column is absent; a null value also falls through to the
                // copy.
                if (col >= 0 && c.getString(col) != null) {
                    return c.getString(col);
                }
            }
        } catch (RuntimeException ignored) {
            // provider without a _data column: fall back to copying
        }
        // Named after the current time in milliseconds.
        File out = new File(context.getCacheDir(), "img_" + System.currentTimeMillis());
        try (InputStream in = resolver.openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                // openInputStream can return null; throwing sends that case to the catch, which
                // deletes the empty file just created.
                throw new java.io.IOException("no stream");
            }
            byte[] buf = new byte[8192];
            int n;
            // read returns -1 at end of stream; any count above 0 is copied.
            while ((n = in.read(buf)) > 0) {
                os.write(buf, 0, n);
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            out.delete();
            return null;
        }
    }
}
