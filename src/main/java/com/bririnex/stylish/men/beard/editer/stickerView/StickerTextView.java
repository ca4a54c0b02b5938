package com.bririnex.stylish.men.beard.editer.stickerView;

import android.content.Context;
import android.widget.TextView;

/**
 * A text sticker on the editor's canvas.
 */
public class StickerTextView extends TextView {

    public StickerTextView(Context context) {
        super(context);
        // Same as picture stickers: centred, dragged and pinched.
        StickerTouch.attach(this);
    }
}
