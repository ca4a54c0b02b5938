/*
 * Home screen that asks for storage and camera permissions and routes four buttons: cut out a
 * photo, open the saved-photo gallery, share the app and rate it. A cut-out image comes back
 * through onActivityResult and is stored in ImageConstant.PHOTO. PhotoEditorActivity is then
 * started and reads the image from there. The back key does not close the screen directly but
 * opens an exit dialog with its own banner ad.
 */
package com.bririnex.stylish.men.beard.editer.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.bririnex.stylish.men.beard.editer.R;
import com.bririnex.stylish.men.beard.editer.application.BaseActivity;
import com.bririnex.stylish.men.beard.editer.application.ImageConstant;
import com.bririnex.stylish.men.beard.editer.application.MarshMallowPermission;
import com.github.gabrielbb.cutout.CutOut;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivity extends BaseActivity {

    MarshMallowPermission marshMallowPermission;

    private ImageView camera, recent_work, share, rate;

    Button yes, no;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        marshMallowPermission = new MarshMallowPermission(this);

        // Each permission is requested only when its check fails, and the two requests use
        // different request codes.
        if (!marshMallowPermission.checkPermissionForExternalStorage()) {
            marshMallowPermission.requestPermissionForExternalStorage(2);
        }

        if (!marshMallowPermission.checkPermissionForCamera()) {
            marshMallowPermission.requestPermissionForCamera(3);
        }

        checkCameraHardware(this);

        showBanner_Ads();
        initView();
    }

    private void initView() {
        camera = findViewById(R.id.select_iv);
        camera.setOnClickListener(this);

        recent_work = findViewById(R.id.mywork_iv);
        recent_work.setOnClickListener(this);

        share = findViewById(R.id.share_iv);
        share.setOnClickListener(this);

        rate = findViewById(R.id.rate_iv);
        rate.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.select_iv:
                // The cutout screen is started with this activity as caller, so its result comes
                // back to onActivityResult with the CutOut request code.
                CutOut.activity()
                        .intro()
                        .bordered()
                        .start(this);
                break;

            case R.id.mywork_iv:
                showAdsAndNextActivity(CropImageGallery.class);
                break;

            case R.id.share_iv:
                shareApp();
                break;

            case R.id.rate_iv:
                rateApp();
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // 368 is the CutOut request code, 3680 its error result code
        if (requestCode == 368) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    // The cut-out URI is handed over through the static field rather than an
                    // intent extra, so it must be set before the editor starts.
                    ImageConstant.PHOTO = CutOut.getUri(data);
                    startActivity(new Intent(MainActivity.this, PhotoEditorActivity.class));
                    break;

                case 3680:
                    Toast.makeText(this, String.valueOf(CutOut.getError(data)), Toast.LENGTH_LONG).show();
                    break;

                // Any other result code, a cancel included, only prints a line and opens nothing.
                default:
                    System.out.print("User cancelled the CutOut screen");
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the activity finishes only from the dialog's Yes button.
        openDialog();
    }

    public void openDialog() {
        // A new dialog and a new banner request are made on every back press.
        Dialog dialog = new Dialog(this);

        dialog.setContentView(R.layout.dialog_exit);

        AdView adView = dialog.findViewById(R.id.adView_dialog);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        yes = dialog.findViewById(R.id.dialog_ok);
        no = dialog.findViewById(R.id.dialog_cancel);

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The dialog's banner is destroyed before the activity finishes.
                adView.destroy();
                finish();
            }
        });

        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only closes the dialog and leaves the activity running.
                dialog.dismiss();
            }
        });

        dialog.show();
    }

}
