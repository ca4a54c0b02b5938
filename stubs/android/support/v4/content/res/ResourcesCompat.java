// Stand-in for the support library's ResourcesCompat (support-v4 r7 has none): loads a font resource
// without Resources.getFont, which is API 26+, by copying the font file out and reading it from there.
package android.support.v4.content.res;

import android.content.Context;
import android.graphics.Typeface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class ResourcesCompat {

    private ResourcesCompat() {
    }

    public static Typeface getFont(Context context, int id) {
        File file = new File(context.getCacheDir(), "font_" + id);
        try (InputStream in = context.getResources().openRawResource(id);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            return null;
        }
        return Typeface.createFromFile(file);
    }
}
