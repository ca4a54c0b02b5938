/*
 * Robolectric tests of the home screen, reached through the manifest's launcher intent rather than
 * by class name, so they also confirm which activity launches. They cover the permission requests
 * made on launch and picking a photo that is handed to the editor through ImageConstant.PHOTO.
 * They also cover the My Work, share and rate buttons and the exit dialog on back. Permissions
 * granted through shadowOf(app) stay granted for later launches in the same test, which is how one
 * test walks the request order.
 */
package com.bririnex.stylish.men.beard.editer.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.bririnex.stylish.men.beard.editer.R;
import com.bririnex.stylish.men.beard.editer.application.ImageConstant;
import com.github.gabrielbb.cutout.CutOut;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the activity that the manifest names as the launcher, as the home screen would. */
    private Activity launch() throws Exception {
        // This finds the activity declared with MAIN and LAUNCHER in the manifest; with none
        // declared the result is null and the test fails here.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // asSubclass fails at once if the launcher class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    @Test
    public void launchAsksOnlyForMissingPermissions() throws Exception {
        // With nothing granted, the camera is asked for first, alone, with request code 3.
        ShadowActivity.PermissionsRequest request = shadowOf(launch()).getLastRequestedPermission();
        assertEquals(3, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, request.requestedPermissions);

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        request = shadowOf(launch()).getLastRequestedPermission();
        // Once the camera is granted, storage is asked for with code 2; only the first requested
        // permission is checked.
        assertEquals(2, request.requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With both granted, a launch requests nothing.
        assertNull(shadowOf(launch()).getLastRequestedPermission());
    }

    @Test
    public void selectPicksAPhotoAndOpensTheEditor() throws Exception {
        Activity activity = launch();
        ShadowActivity shadow = shadowOf(activity);
        activity.findViewById(R.id.select_iv).performClick();
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        // The picker is started for a result with code 368 and asks for any image type.
        assertEquals(368, picker.requestCode);
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        assertEquals("image/*", picker.intent.getType());

        Uri photo = Uri.parse("file:///sdcard/face.png");
        // receiveResult feeds the result into the activity's onActivityResult as the picker would.
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(photo));
        // The picked Uri travels through the static ImageConstant.PHOTO rather than an intent
        // extra, and the editor opens next.
        assertEquals(photo, ImageConstant.PHOTO);
        assertEquals(PhotoEditorActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void selectErrorOrCancelStaysHome() throws Exception {
        Activity activity = launch();
        ShadowActivity shadow = shadowOf(activity);
        activity.findViewById(R.id.select_iv).performClick();
        Intent picker = shadow.getNextStartedActivity();
        // Clearing the list means the later null check sees only what the two results start.
        shadow.clearNextStartedActivities();

        // Two results follow: a result code of 3680 carrying CutOut's result extra with an
        // Exception, then a plain cancel. Neither may open a screen or close the home screen.
        shadow.receiveResult(picker, 3680, new Intent().putExtra(CutOut.CUTOUT_EXTRA_RESULT, new Exception("cut failed")));
        shadow.receiveResult(picker, Activity.RESULT_CANCELED, null);
        assertNull(shadow.getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void myWorkSharesAndRateOpenTheirScreens() throws Exception {
        Activity activity = launch();
        ShadowActivity shadow = shadowOf(activity);
        // The share text must contain this web store link.
        String link = "https://play.google.com/store/apps/details?id=" + app.getPackageName();

        activity.findViewById(R.id.mywork_iv).performClick();
        assertEquals(CropImageGallery.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.share_iv).performClick();
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(link));

        activity.findViewById(R.id.rate_iv).performClick();
        Intent rate = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Only the market: Uri is checked; the web fallback runs only when starting this intent
        // throws.
        assertEquals(Uri.parse("market://details?id=" + app.getPackageName()), rate.getData());
    }

    @Test
    public void backAsksBeforeLeaving() throws Exception {
        Activity activity = launch();
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Cancel closes the dialog and leaves the activity running.
        dialog.findViewById(R.id.dialog_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // OK in the same dialog finishes the activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok).performClick();
        assertTrue(activity.isFinishing());
    }
}
