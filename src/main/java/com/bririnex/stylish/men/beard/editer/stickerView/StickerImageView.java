package com.bririnex.stylish.men.beard.editer.stickerView;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bririnex.stylish.men.beard.editer.ui.PhotoEditorActivity;

/**
 * A picture sticker on the editor's canvas.
 */
public class StickerImageView extends ImageView {

    public StickerImageView(Context context) {
        super(context);
        StickerTouch.attach(this);
    }

    /**
     * Saves what the canvas shows, the photo with every sticker and text on it, beside the other
     * saved pictures; the file is written when this returns.
     */
    public void downloadImage() {
        // The parent is the canvas holding the sticker; before the sticker is added, this passes
        // null.
        PhotoEditorActivity.saveCanvas((View) getParent());
    }
}
