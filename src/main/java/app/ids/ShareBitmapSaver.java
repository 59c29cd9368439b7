/*
 * An RxJava mapping step that turns an emitted Bitmap into a saved file under
 * reportView.reportFile. It creates the parent directory when it is missing, removes any existing
 * file, and then writes fresh bytes. Downstream code receives a String path.
 */
package app.ids;

import android.graphics.Bitmap;

import io.reactivex.functions.Function;

import java.io.File;
import java.io.FileOutputStream;

public final class ShareBitmapSaver<T, R> implements Function<T, R> {
    public final ClassReportView reportView;

    public ShareBitmapSaver(ClassReportView reportView) {
        this.reportView = reportView;
    }

    /** Writes the bitmap as PNG to the report file and returns its path, or "" on failure. */
    @Override
    public Object apply(Object it) {
        // The cast throws ClassCastException if upstream emits anything other than a Bitmap.
        Bitmap bitmap = (Bitmap) it;
        String path = "";
        FileOutputStream fOut = null;
        File imageDir = this.reportView.reportFile.getParentFile();
        // The result of mkdirs is not checked. If the directory cannot be made, opening the stream
        // below throws and the empty path is returned.
        if (imageDir != null && !imageDir.exists()) {
            imageDir.mkdirs();
        }

        if (this.reportView.reportFile.exists()) {
            this.reportView.reportFile.delete();
        }

        try {
            fOut = new FileOutputStream(this.reportView.reportFile);
            // PNG is lossless, so Android ignores the quality value of 100 for this format.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.flush();
            // The path is assigned only after compress and flush succeed, so any exception before
            // this line leaves it empty.
            path = this.reportView.reportFile.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // A failure on close is only logged and does not clear a path that was already set.
            if (fOut != null) {
                try {
                    fOut.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

        return path;
    }
}
