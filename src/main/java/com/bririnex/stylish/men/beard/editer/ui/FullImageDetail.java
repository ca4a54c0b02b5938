/*
 * Shows one saved photo full screen and lets the user share or delete it. The file name comes from
 * the ImgUrl extra set by the gallery. It is turned into a full path with the same mounted-storage
 * rule the gallery used to list the folder. Deleting may first show an interstitial ad, and the
 * ad's close listener is swapped so the delete dialog opens only after the ad is gone. A
 * successful delete sets the static deleted flag, which the gallery's onStart reads to reload its
 * grid once.
 */
package com.bririnex.stylish.men.beard.editer.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bririnex.stylish.men.beard.editer.R;
import com.bririnex.stylish.men.beard.editer.application.BaseActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

public class FullImageDetail extends BaseActivity implements
        View.OnClickListener {
    private Boolean onOff = true;

    public ImageView delButton;
    public ImageView shareButton;

    public ImageView mainImageView;

    /**
     * Shared with CropImageGallery: it is set here after a file is removed and cleared there after
     * the one reload it triggers.
     */
    public static boolean deleted = false;
    private String imgUrl = null;
    public LinearLayout menuTop;
    public ImageView mailButton;
    public TableLayout menuBottom;
    public String newFolder = "/Beard Photo/";
    private String extStorageDirectory = Environment.getExternalStorageDirectory().toString();
    TextView titletxt;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.full_image_detail);

        showBanner_Ads();
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.YOUR_ADMOB_INTERSTITIAL_ID));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // Loads the next ad each time one closes, so a later show finds one ready.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        mainImageView = findViewById(R.id.mainImageView);
        menuTop = findViewById(R.id.menuTop);
        menuBottom = findViewById(R.id.menuBottom);
        titletxt = findViewById(R.id.titletxt);
        titletxt.setTextSize(22);
        delButton = findViewById(R.id.delButton);
        shareButton = findViewById(R.id.shareButton);

        // Without extras, imgUrl stays null until the folder path is joined below.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            this.imgUrl = extras.getString("ImgUrl");
        }

        // This must match the folder choice in CropImageGallery.readImage, or the path points to a
        // file the gallery did not list.
        if (isSdPresent()){
            imgUrl = extStorageDirectory + newFolder + imgUrl;
        } else {
            imgUrl = getFilesDir() + newFolder + imgUrl;
        }

        if (imgUrl != null) {
            Glide.with(this)
                    .load(imgUrl)
                    .into(mainImageView);
        }

        delButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
    }

    public static boolean isSdPresent() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.delButton: {
                // The listener is replaced so confirmDelete runs after the ad closes rather than
                // under it. Without a loaded ad, the dialog opens at once.
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();

                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            confirmDelete();
                            mInterstitialAd.loadAd(new AdRequest.Builder().build());
                        }
                    });
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                    confirmDelete();
                }
            }
            break;
            case R.id.shareButton: {
                shareImage();
            }
            break;
        }
    }

    private void shareImage() {
        try {

            // Shares the file through a file URI built from the full path.
            Uri uri = Uri.fromFile(new File(imgUrl));
            String AppLink = getPackageName();
            SpannableStringBuilder builder = new SpannableStringBuilder();

            String aux = " Hairstyle photo Editer  Available here..Play Link";
            builder.append(aux);
            builder.append(AppLink);

            int start = aux.length();
            int end = builder.length();
            builder.setSpan(new URLSpan(AppLink), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            Intent Email = new Intent(Intent.ACTION_SEND);
            Email.putExtra(Intent.EXTRA_EMAIL, new String[]{"mymail@email.com"
                    , ""});
            Email.putExtra(Intent.EXTRA_SUBJECT, "Sample mail");
            Email.putExtra(Intent.EXTRA_STREAM, uri);
            Email.putExtra(Intent.EXTRA_TEXT, builder);
            Email.setType("text/html");
            // This second EXTRA_TEXT replaces the spannable one, and the later setType replaces
            // text/html. The chooser therefore gets plain text ending in the package name, with
            // type image/JPEG.
            Email.putExtra(Intent.EXTRA_TEXT, " Hairstyle photo Editer  Available here..Play Link " + AppLink);
            Email.setType("image/JPEG");
            startActivity(Intent.createChooser(Email, "Send mail client :"));

        } catch (Exception e) {
            // Any failure while building or starting the share is shown as a toast with the
            // exception text.
            Toast.makeText(this.getApplicationContext(), e.toString(), Toast.LENGTH_LONG).show();
        }
    }

    private void confirmDelete() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.removeoption));
        builder.setMessage(getString(R.string.deleteimage));
        builder.setPositiveButton("Yes", (dialog, which) -> {
            dialog.cancel();
            File file = new File(imgUrl);
            // This local name hides the static field, so the flag below is set through the class
            // name.
            boolean deleted = file.delete();

            if (deleted) {
                FullImageDetail.deleted = true;
                // finish returns to the gallery, whose onStart sees the flag and reloads the
                // folder from disk.
                finish();
                CropImageGallery.imageAdapter.notifyDataSetChanged();
            } else {
                Toast.makeText(getApplicationContext(), "error", Toast.LENGTH_LONG).show();
            }
        });
        builder.setNegativeButton("Cancel", (dialog, which) -> dialog.cancel());
        AlertDialog alertDialog = builder.create();

        alertDialog.show();
    }

    @Override
    public void onBackPressed() {
        // Both branches end in super.onBackPressed, so the screen closes whether or not the ad is
        // shown.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            super.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }
}
