/*
 * Robolectric tests of the saved-pictures gallery and the single-picture screen, driven through
 * their views. Pictures are real PNG files written into the external storage folder the gallery
 * reads. The screens' AsyncTask work runs on a paused executor, so each test decides when loading
 * finishes by calling load and can check state before and after it. The tests follow a picture
 * from a tapped cell to the detail screen, then exercise delete (cancel, confirm, and a file
 * already gone) and share.
 */
package com.bririnex.stylish.men.beard.editer.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import com.bririnex.stylish.men.beard.editer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    /**
     * Queued AsyncTask work stays here until runAll, so loading never finishes on its own.
     */
    private final PausedExecutorService loader = new PausedExecutorService();
    /**
     * The same folder the gallery lists and the editor saves into.
     */
    private final File folder = new File(Environment.getExternalStorageDirectory(), "Beard Photo");

    @Before
    public void mountStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // This has to run before any activity is built so that its AsyncTasks land on this
        // executor.
        ShadowPausedAsyncTask.overrideExecutor(loader);
        // The flag is static and so outlives a single test. Resetting it keeps a delete in one
        // test from affecting the next.
        FullImageDetail.deleted = false;
    }

    private void savePictures(String... names) throws Exception {
        // The folder is created only here, so a test that never saves sees no folder at all.
        folder.mkdirs();
        for (String name : names) {
            try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
                // A small real PNG, so the detail screen can decode it into a drawable.
                Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }

    private void load() {
        // Queued background work runs first; idling the main looper then delivers the results to
        // the views.
        loader.runAll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ActivityController<CropImageGallery> openGallery() {
        ActivityController<CropImageGallery> gallery = Robolectric.buildActivity(CropImageGallery.class).setup();
        load();
        return gallery;
    }

    private static int cells(CropImageGallery gallery) {
        GridView grid = gallery.findViewById(R.id.gridView);
        // A grid with no adapter counts as zero, so this helper works whether or not the gallery
        // has set one.
        return grid.getAdapter() == null ? 0 : grid.getAdapter().getCount();
    }

    /** Taps the first cell and opens the picture screen that the tap asks for. */
    private FullImageDetail openFirstPicture(CropImageGallery gallery) {
        GridView grid = gallery.findViewById(R.id.gridView);
        // performItemClick calls the grid's item-click listener as a real tap would, with position
        // 0 and id 0.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent intent = shadowOf(gallery).getNextStartedActivity();
        assertEquals(FullImageDetail.class.getName(), intent.getComponent().getClassName());
        assertEquals(CropImageGallery.imageFileList[0], intent.getStringExtra("ImgUrl"));
        // Robolectric records the started intent but does not run it, so the detail screen is
        // built from it by hand.
        return Robolectric.buildActivity(FullImageDetail.class, intent).setup().get();
    }

    @Test
    public void theGalleryShowsACellForEachSavedPicture() throws Exception {
        savePictures("Image-1.png", "Image-2.png");
        // The activity is built directly instead of through openGallery, so the progress dialog
        // can be seen before loading is released.
        CropImageGallery gallery = Robolectric.buildActivity(CropImageGallery.class).setup().get();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof ProgressDialog && loading.isShowing());
        load();
        assertFalse(loading.isShowing());
        assertEquals(2, cells(gallery));
    }

    @Test
    public void noFolderOrAnEmptyOneLeavesTheGridEmpty() {
        // The first call runs with no folder at all, the second with an empty folder.
        assertEquals(0, cells(openGallery().get()));
        folder.mkdirs();
        assertEquals(0, cells(openGallery().get()));
    }

    @Test
    public void aTappedCellShowsItsPicture() throws Exception {
        savePictures("Image-7.png");
        ImageView picture = openFirstPicture(openGallery().get()).findViewById(R.id.mainImageView);
        // This polls up to 100 times 20 ms apart, about two seconds in all, idling the main looper
        // each round until the drawable is set.
        for (int i = 0; i < 100 && picture.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(picture.getDrawable() != null);
    }

    private AlertDialog askToDelete(FullImageDetail detail) {
        detail.findViewById(R.id.delButton).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void answer(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling runs whatever the button's handler posted before the assertions read the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void deleteRemovesThePictureAndTheGalleryReloads() throws Exception {
        savePictures("Image-1.png", "Image-2.png");
        ActivityController<CropImageGallery> gallery = openGallery();
        FullImageDetail detail = openFirstPicture(gallery.get());
        File picture = new File(folder, CropImageGallery.imageFileList[0]);
        // Pausing and stopping the gallery mimics the detail screen covering it, so the later
        // restart and resume act like returning to it.
        gallery.pause().stop();

        // The negative button must keep both the file and the screen.
        answer(askToDelete(detail), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(picture.exists());
        assertFalse(detail.isFinishing());

        answer(askToDelete(detail), DialogInterface.BUTTON_POSITIVE);
        assertFalse(picture.exists());
        assertTrue(detail.isFinishing());

        gallery.restart().resume();
        // Right after resume the grid still shows the old two cells; only once the reload is
        // released does it show one.
        assertEquals(2, cells(gallery.get()));
        load();
        assertEquals(1, cells(gallery.get()));

        detail = openFirstPicture(gallery.get());
        gallery.pause().stop();
        answer(askToDelete(detail), DialogInterface.BUTTON_POSITIVE);
        gallery.restart().resume();
        load();
        // The child count of laid-out cells is checked here, confirming no cell view remains after
        // the last picture goes.
        assertEquals(0, ((GridView) gallery.get().findViewById(R.id.gridView)).getChildCount());
    }

    @Test
    public void deletingAPictureAlreadyGoneShowsAnError() throws Exception {
        savePictures("Image-1.png");
        FullImageDetail detail = openFirstPicture(openGallery().get());
        // The file is removed behind the screen's back so the confirmed delete fails.
        new File(folder, "Image-1.png").delete();
        answer(askToDelete(detail), DialogInterface.BUTTON_POSITIVE);
        // A failed delete shows a toast reading error and keeps the screen open.
        assertEquals("error", ShadowToast.getTextOfLatestToast());
        assertFalse(detail.isFinishing());
    }

    @Test
    public void shareSendsThePictureAndTheAppLink() throws Exception {
        savePictures("Image-3.png");
        FullImageDetail detail = openFirstPicture(openGallery().get());
        detail.findViewById(R.id.shareButton).performClick();
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // EXTRA_STREAM must be a file Uri for the picture inside the folder.
        assertEquals(Uri.fromFile(new File(folder, "Image-3.png")), send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(detail.getPackageName()));
    }
}
