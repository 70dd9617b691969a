// The shared image code of the ad SDK stand-ins (outside code): writes the small solid-colour PNG
// files that stand in for ad images, decodes such files back into bitmaps and puts them on views.
package stubsupport;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class StubImages {
    private StubImages() {
    }

    /**
     * Writes a PNG of the size filled with the colour to the file; false if the bitmap would not
     * compress. Throws if the file can not be written.
     */
    public static boolean writeSolidPng(File file, int width, int height, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            bitmap.recycle();
        }
    }

    /** Writes a solid PNG into the cache folder and returns its file: URL, or null if it fails. */
    public static String writeCachePng(Context context, String fileName, int width, int height, int color) {
        File file = new File(context.getCacheDir(), fileName);
        try {
            return writeSolidPng(file, width, height, color) ? fileUrl(file) : null;
        } catch (IOException e) {
            return null;
        }
    }

    /** The file: URL of the file. */
    public static String fileUrl(File file) {
        return Uri.fromFile(file).toString();
    }

    /** The image at a file: URL, or null for a null URL, another scheme or an unreadable file. */
    public static Bitmap decodeFileUrl(String url) {
        if (url == null) {
            return null;
        }
        Uri uri = Uri.parse(url);
        return "file".equals(uri.getScheme()) ? decodePath(uri) : null;
    }

    /** The image at the URI's path whatever its scheme, or null for no path or an unreadable file. */
    public static Bitmap decodePath(Uri uri) {
        String path = uri.getPath();
        return path == null ? null : BitmapFactory.decodeFile(path);
    }

    /** Puts the image at the file: URL on the view; nothing for a null view or URL or an unreadable file. */
    public static void showFileUrl(ImageView imageView, String url) {
        if (imageView == null || url == null) {
            return;
        }
        showBitmap(imageView, decodeFileUrl(url));
    }

    /** Puts the bitmap on the view; a null bitmap leaves the view as it was. */
    public static void showBitmap(ImageView imageView, Bitmap bitmap) {
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
