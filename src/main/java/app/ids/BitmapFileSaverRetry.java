package app.ids;

import android.graphics.Bitmap;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.io.FileOutputStream;

import io.reactivex.functions.Function;

/**
 * Both type parameters are erased and cast unchecked. Passing something other than a Bitmap fails
 * with ClassCastException when it is cast. R must accept a String, or the caller fails on the
 * result.
 */
public final class BitmapFileSaverRetry<T, R> implements Function<T, R> {

    public final ShareCard2View shareImageHolder;

    /**
     * Writes the given bitmap as a PNG to the share image file.
     *
     * @param it the bitmap to save
     * @return the absolute path of the written file, or an empty string on failure
     */
    @Override
    public R apply(@NotNull T it) {


        FileOutputStream fis = null;
        Bitmap bitmap = (Bitmap) it;
        File targetFile;
        targetFile = shareImageHolder.shareFile;
        File pFile = targetFile.getParentFile();
        // Creating missing parent directories first stops FileOutputStream from throwing
        // FileNotFoundException.
        if (pFile != null && !pFile.exists()) {
            pFile.mkdirs();
        }

        if (targetFile.exists()) {
            targetFile.delete();
        }

        try {
            fis = new FileOutputStream(targetFile);
            // PNG is lossless, so Android ignores the quality argument here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fis);
            fis.flush();
            String path = targetFile.getAbsolutePath();


            return (R) path;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Failure is reported as an empty string rather than an exception. Callers must check for
        // empty before using the path.
        return (R) "";
    }

    public BitmapFileSaverRetry(@NotNull ShareCard2View shareCard2View) {

        this.shareImageHolder = shareCard2View;
    }
}
