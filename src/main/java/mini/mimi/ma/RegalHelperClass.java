/*
 * Loads bundled assets for the app: it decodes images from the eleventvui asset folder, reads
 * saveup.json into one string, and copies an eleventvui asset into a ds folder under the public
 * Downloads directory. Every method reaches the AssetManager through
 * RegalApplicationClass.instance, so it may only be called after the application's onCreate has
 * set that field. The copy goes through copyToDownloads, copyAssetFile, copyAssetStreams and
 * copyStream in turn, and the last one does the byte loop.
 */
package mini.mimi.ma;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

public class RegalHelperClass {
    public static Bitmap getTMImgResource(String fileName) throws IOException {
        // fileName names a file under the eleventvui asset folder. A missing asset throws
        // IOException, and decodeStream returns null when the bytes are not an image.
        try (InputStream inputStream = RegalApplicationClass.instance.getAssets().open("eleventvui/" + fileName)) {
            return BitmapFactory.decodeStream(inputStream);
        }
    }

    /**
     * Lines are joined with no separator, since readLine strips line endings. For example, "{" and
     * "}" on two lines come back as "{}". If saveup.json cannot be opened, nothing is read and an
     * empty string is returned.
     */
    public static String readCatalogueJson() {
        StringBuilder sb = new StringBuilder();
        BufferedReader bufferedReader = null;
        try {
            // InputStreamReader here decodes with the platform default charset.
            bufferedReader = new BufferedReader(new InputStreamReader(RegalApplicationClass.instance.getAssets().open("saveup.json")));
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    break;
                }
                sb.append(readLine);
            }
        } catch (IOException unused) {
            // whatever was read before the failure is returned
        } finally {
            // bufferedReader is still null when open threw, so close is skipped in that case.
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    Log.d("Test", "Error: " + e.toString());
                }
            }
        }
        return sb.toString();
    }

    public static void copyToDownloads(String fileName) {
        copyAssetFile(fileName, RegalApplicationClass.instance.getAssets());
    }

    /**
     * Both streams start as null. copyAssetStreams reuses these parameters as locals so its
     * finally block can close whichever streams were actually opened.
     */
    private static void copyAssetFile(String fileName, AssetManager assetManager) {
        copyAssetStreams(fileName, assetManager, null, null);
    }

    // Copies the asset into Downloads/ds/, creating the folder when missing.
    private static void copyAssetStreams(String fileName, AssetManager assetManager, InputStream inputStream, OutputStream outputStream) {
        try {
            // The asset and the target file share the name fileName, so an existing Downloads/ds
            // file with that name is overwritten.
            inputStream = assetManager.open("eleventvui/" + fileName);
            File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/ds/");
            // mkdir creates only the last level, ds. If the folder still does not exist
            // afterwards, new FileOutputStream throws an IOException, and the catch below logs it.
            if (!folder.exists()) {
                folder.mkdir();
            }
            File target = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/ds/", fileName);
            outputStream = new FileOutputStream(target);
            copyStream(inputStream, outputStream);
        } catch (IOException e) {
            Log.e("wm", "Failed copy asset file: " + fileName, e);
        } finally {
            // Each stream is closed in its own try, so a failure closing the input does not stop
            // the output from being closed.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException unused) {
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException unused) {
                }
            }
        }
    }

    /**
     * Reads up to 1024 bytes at a time and writes only the count just read. For example, a
     * 2500-byte asset is copied as 1024, 1024 and 452 bytes, and then read returns -1. Neither
     * stream is closed here; the caller closes both.
     */
    private static void copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        byte[] buffer = new byte[1024];
        while (true) {
            int read = inputStream.read(buffer);
            if (read == -1) {
                return;
            }
            outputStream.write(buffer, 0, read);
        }
    }
}
