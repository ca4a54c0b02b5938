// Stand-in for the CutOut background-cutting editor, which no registry here serves and which is not
// rebuilt: start() hands on to the platform's image picker, and the picked image comes back as it is.
package com.github.gabrielbb.cutout;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class CutOut {

    /** The extra of a result with code 3680 that holds the exception. */
    public static final String CUTOUT_EXTRA_RESULT = "CUTOUT_EXTRA_RESULT";

    private CutOut() {
    }

    public static ActivityBuilder activity() {
        return new ActivityBuilder();
    }

    public static Uri getUri(Intent data) {
        return data.getData();
    }

    public static Exception getError(Intent data) {
        return (Exception) data.getSerializableExtra(CUTOUT_EXTRA_RESULT);
    }

    public static final class ActivityBuilder {

        /**
         * intro() and bordered() change nothing here, unlike the library's builder.
         */
        public ActivityBuilder intro() {
            return this;
        }

        public ActivityBuilder bordered() {
            return this;
        }

        public void start(Activity activity) {
            Intent picker = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            activity.startActivityForResult(picker, 368);
        }
    }
}
