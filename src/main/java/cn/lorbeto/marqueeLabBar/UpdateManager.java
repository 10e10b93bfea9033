/*
 * Self-update: setUrl stores an address, and update() downloads the file on a new thread, then
 * posts the result back to the main thread. There the result either shows a failure toast or
 * starts the system installer. Network work stays off the main thread, while the toast and
 * startActivity run on it. Every successful download is handed to install at once.
 */
package cn.lorbeto.marqueeLabBar;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads an APK from setUrl's address on a background thread into the app's external cache
 * folder (the internal cache when there is no external storage), then asks the package installer
 * to install it. A failed download shows 下载失败 and installs nothing.
 */
public class UpdateManager {

    /**
     * Must equal the authority of the FileProvider declared for the app, or getUriForFile throws.
     */
    private static final String AUTHORITY = "com.dlvip289.dc.fileProvider";
    private static final String APK_TYPE = "application/vnd.android.package-archive";

    private final Context context;
    /**
     * Posts results to the main thread, where toasts are shown and activities are started.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String url;

    public UpdateManager(Context context) {
        this.context = context;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void update() {
        // Copied before the thread starts, so a later setUrl does not change a download already
        // running; each call to update starts a separate download.
        final String address = url;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final File apk = download(address);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (apk == null) {
                            Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                        } else {
                            install(apk);
                        }
                    }
                });
            }
        }).start();
    }

    /** Returns the downloaded file, or null when the download failed. */
    private File download(String address) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        File file = null;
        HttpURLConnection connection = null;
        try {
            // A null or malformed address throws here; both IOException and RuntimeException are
            // caught below, and the method returns null.
            URL source = new URL(address);
            String path = source.getPath();
            // The last path segment names the file: "/files/app.apk" gives "app.apk". A path of ""
            // or one ending in "/" gives "", so "update.apk" is used instead.
            String name = path.substring(path.lastIndexOf('/') + 1);
            file = new File(dir, name.isEmpty() ? "update.apk" : name);
            connection = (HttpURLConnection) source.openConnection();
            // Allows 15 s to connect and 30 s between reads; a timeout throws an IOException and
            // counts as a failed download.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            // Only 200 counts as success; redirects and error codes return null before anything is
            // written.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            // Makes sure the cache folder exists before the file is opened; an existing file with
            // the same name is overwritten.
            dir.mkdirs();
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            return file;
        } catch (IOException | RuntimeException e) {
            if (file != null) {
                // Removes a partly written file, so a failed download leaves no truncated APK
                // behind.
                file.delete();
            }
            return null;
        } finally {
            if (connection != null) {
                // Runs on every path, including the early return for a non-200 response.
                connection.disconnect();
            }
        }
    }

    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        // From Android 7.0 on, passing a file: Uri to another app throws, so a content Uri from
        // FileProvider is used, with a read grant for the installer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, AUTHORITY, apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, APK_TYPE);
        // Needed because context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
