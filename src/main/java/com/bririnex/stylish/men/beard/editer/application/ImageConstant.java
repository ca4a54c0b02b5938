package com.bririnex.stylish.men.beard.editer.application;

import android.net.Uri;

/**
 * Hands the picked photo from the home screen to the editor.
 */
public class ImageConstant {
    /**
     * Null until a photo is picked; static, so process death clears it.
     */
    public static Uri PHOTO;
}
