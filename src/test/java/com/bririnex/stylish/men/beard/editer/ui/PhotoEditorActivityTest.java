/*
 * Robolectric tests of the photo editor, opened over a 40x40 PNG that is handed in through
 * ImageConstant.PHOTO as the home screen would. The canvas FrameLayout holds the photo as its
 * first child, and each added sticker or text goes after it, so child counts start at 1. The tests
 * cover filling the sticker row for each category, tapping a row item to add a draggable sticker,
 * and the add-text dialog with its four panels. They also cover the download button, which saves a
 * PNG into the Beard Photo folder and opens the gallery.
 */
package com.bririnex.stylish.men.beard.editer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.bririnex.stylish.men.beard.editer.R;
import com.bririnex.stylish.men.beard.editer.application.ImageConstant;
import com.bririnex.stylish.men.beard.editer.stickerView.StickerImageView;
import com.bririnex.stylish.men.beard.editer.stickerView.StickerTextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class PhotoEditorActivityTest {

    private PhotoEditorActivity activity;
    private FrameLayout canvas;
    private final File saved = new File(Environment.getExternalStorageDirectory(), "Beard Photo");

    @Before
    public void openEditor() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // A real file, so the editor has something it can decode.
        File photo = new File(Environment.getExternalStorageDirectory(), "face.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // This is set before the activity is built; the first test expects the photo's drawable to
        // be in place right after setup.
        ImageConstant.PHOTO = Uri.fromFile(photo);
        activity = Robolectric.buildActivity(PhotoEditorActivity.class).setup().get();
        canvas = activity.findViewById(R.id.canvasView);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // With metaState 0 this builds a single-pointer event. dispatchTouchEvent passes it to the
        // view's touch listener the same way a finger would.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Taps the row item at a position, as a finger would. */
    private void tapItem(int position) {
        // Idling first lets the row lay out its items before their positions are read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView row = activity.findViewById(R.id.recylerview);
        // Items are taken from the row's first child, which holds them all, rather than from the
        // RecyclerView itself.
        View item = ((ViewGroup) row.getChildAt(0)).getChildAt(position);
        // The x is the item's centre in the row: its left edge plus half its width, less the row's
        // horizontal scroll. For example, left 200, width 80 and scroll 50 give 200+40-50=190.
        float x = item.getLeft() + item.getWidth() / 2f - row.getScrollX();
        touch(row, MotionEvent.ACTION_DOWN, x, item.getHeight() / 2f);
        // A down and an up at the same point, with no move between, reach the row as a single tap.
        touch(row, MotionEvent.ACTION_UP, x, item.getHeight() / 2f);
    }

    private static int resourceOf(ImageView view) {
        // getCreatedFromResId gives the drawable resource an image was loaded from, so the tests
        // compare resource ids instead of pixels.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void opensWithThePhotoAndTheRowHidden() {
        assertNotNull(((ImageView) activity.findViewById(R.id.photoEditorView)).getDrawable());
        // The sticker row stays hidden until a category is chosen.
        assertEquals(View.GONE, activity.findViewById(R.id.showlist).getVisibility());
    }

    @Test
    public void eachCategoryFillsTheRow() {
        // Each entry holds the category button, how many items its row should list, and the
        // drawable of the first item.
        int[][] categories = {{R.id.hair_iv, 40, R.drawable.h1}, {R.id.musche_iv, 35, R.drawable.m1},
                {R.id.beard_iv, 40, R.drawable.d1}, {R.id.tatoos_iv, 38, R.drawable.t1}, {R.id.glasses_iv, 30, R.drawable.g1}};
        // The container is looked up once; each category click must refill that same container.
        ViewGroup row = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.recylerview)).getChildAt(0);
        for (int[] category : categories) {
            activity.findViewById(category[0]).performClick();
            assertEquals(View.VISIBLE, activity.findViewById(R.id.showlist).getVisibility());
            assertEquals(category[1], row.getChildCount());
            assertEquals(category[2], resourceOf((ImageView) row.getChildAt(0)));
        }
    }

    @Test
    public void aTappedStickerGoesOnThePhotoAndMoves() {
        activity.findViewById(R.id.beard_iv).performClick();
        tapItem(2);
        // The canvas now holds the photo plus one sticker, and the sticker for item 2 must show
        // d3.
        assertEquals(2, canvas.getChildCount());
        StickerImageView sticker = (StickerImageView) canvas.getChildAt(1);
        assertEquals(R.drawable.d3, resourceOf(sticker));

        // StickerTouch reads raw coordinates. The down sets the last point to 10,10 and turns
        // dragging on, the move adds 40-10=30 and 30-10=20, and the up only turns dragging off.
        touch(sticker, MotionEvent.ACTION_DOWN, 10, 10);
        touch(sticker, MotionEvent.ACTION_MOVE, 40, 30);
        touch(sticker, MotionEvent.ACTION_UP, 40, 30);
        assertEquals(30f, sticker.getTranslationX(), 0.01);
        assertEquals(20f, sticker.getTranslationY(), 0.01);

        // A second tap adds another sticker after the first rather than replacing it.
        tapItem(0);
        assertEquals(3, canvas.getChildCount());
        assertEquals(R.drawable.d1, resourceOf((ImageView) canvas.getChildAt(2)));
    }

    private AlertDialog openTextDialog() {
        activity.findViewById(R.id.text_iv).performClick();
        // Idling lets the dialog finish showing before it is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void theTextDialogEditsThePreviewAndAddsText() {
        AlertDialog dialog = openTextDialog();
        TextView preview = dialog.findViewById(R.id.tvAddText);
        EditText field = dialog.findViewById(R.id.etAddText);
        View[] panels = {field, dialog.findViewById(R.id.sizeBarLayout), dialog.findViewById(R.id.colorSlider),
                dialog.findViewById(R.id.spinnerFont)};
        int[] buttons = {R.id.btnText, R.id.btnSize, R.id.btnColor, R.id.btnFont};

        field.setText("Hi");
        assertEquals("Hi", preview.getText().toString());
        // Empty input must put the text Enter Text back in the preview.
        field.setText("");
        assertEquals("Enter Text", preview.getText().toString());
        field.setText("Nice beard");

        // Each of the four buttons must show only its own panel and hide the other three; the
        // check pairs button i with panel j.
        for (int i = 0; i < buttons.length; i++) {
            dialog.findViewById(buttons[i]).performClick();
            for (int j = 0; j < panels.length; j++) {
                assertEquals(i == j ? View.VISIBLE : View.GONE, panels[j].getVisibility());
            }
        }
        ((SeekBar) dialog.findViewById(R.id.seekBarTextSize)).setProgress(40);
        // Progress 40 must come out as a text size of 40, and getTextSize reports pixels.
        assertEquals(40f, preview.getTextSize(), 0.01);

        dialog.findViewById(R.id.btnColor).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View colorBar = panels[2];
        // A touch at the right end of the colour bar, halfway down, must turn the preview white.
        touch(colorBar, MotionEvent.ACTION_DOWN, colorBar.getWidth(), colorBar.getHeight() / 2f);
        assertEquals(0xFFFFFFFF, preview.getCurrentTextColor());

        Spinner fonts = (Spinner) panels[3];
        // Idling first lets the spinner's initial selection set a typeface before it is recorded.
        shadowOf(Looper.getMainLooper()).idle();
        Typeface first = preview.getTypeface();
        fonts.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(first);
        // Choosing the second font must change the preview's typeface.
        assertNotEquals(first, preview.getTypeface());

        dialog.findViewById(R.id.btnOpcOK).performClick();
        assertFalse(dialog.isShowing());
        // The added text sits right after the photo, at index 1.
        StickerTextView text = (StickerTextView) canvas.getChildAt(1);
        assertEquals("Nice beard", text.getText().toString());
    }

    @Test
    public void cancelAddsNoText() {
        AlertDialog dialog = openTextDialog();
        dialog.findViewById(R.id.btnOpcCancel).performClick();
        assertFalse(dialog.isShowing());
        // Only the photo remains on the canvas.
        assertEquals(1, canvas.getChildCount());
    }

    private Bitmap downloadAndOpenGallery() {
        activity.findViewById(R.id.download_iv).performClick();
        assertEquals(CropImageGallery.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        String[] files = saved.list();
        // Exactly one file, named Image- followed by digits and .png, must be in the folder after
        // one download.
        assertEquals(1, files.length);
        assertTrue(files[0].matches("Image-\\d+\\.png"));
        return BitmapFactory.decodeFile(new File(saved, files[0]).getPath());
    }

    @Test
    public void downloadSavesThePhoto() {
        Bitmap png = downloadAndOpenGallery();
        // With nothing added, the saved picture must be 100 pixels wide; the two tests below
        // expect the canvas size instead.
        assertEquals(100, png.getWidth());
    }

    @Test
    public void downloadAfterTextSavesTheCanvas() {
        // Pressing OK with nothing typed still adds a text view, which is enough to make the
        // download save the whole canvas.
        openTextDialog().findViewById(R.id.btnOpcOK).performClick();
        Bitmap png = downloadAndOpenGallery();
        assertEquals(canvas.getWidth(), png.getWidth());
        assertEquals(canvas.getHeight(), png.getHeight());
    }

    @Test
    public void downloadAfterAStickerSavesTheCanvas() {
        activity.findViewById(R.id.hair_iv).performClick();
        tapItem(0);
        Bitmap png = downloadAndOpenGallery();
        assertEquals(canvas.getWidth(), png.getWidth());
        assertEquals(canvas.getHeight(), png.getHeight());
    }
}
