/*
 * Runs the beard editor screen: it loads the photo whose Uri is held in ImageConstant.PHOTO into
 * an image view, lets the user pick a category that refills a horizontal list of stock drawables,
 * and turns each tapped drawable into a new StickerImageView on the canvas frame. A dialog builds
 * a styled text preview whose string becomes a StickerTextView on the same frame. Saving writes a
 * PNG under the external storage root, either of the whole frame once a text sticker exists or of
 * the loaded bitmap otherwise, and then calls showAdsAndNextActivity with CropImageGallery. The
 * data list is shared state: it is created before initView hands it to the adapter, and
 * showViewImage then clears and refills that same instance before each notify.
 */
package com.bririnex.stylish.men.beard.editer.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.bririnex.stylish.men.beard.editer.R;
import com.bririnex.stylish.men.beard.editer.adapter.RecyclerViewAdapter;
import com.bririnex.stylish.men.beard.editer.application.BaseActivity;
import com.bririnex.stylish.men.beard.editer.application.ImageConstant;
import com.bririnex.stylish.men.beard.editer.model.Data;
import com.bririnex.stylish.men.beard.editer.model.RecyclerTouchListener;
import com.bririnex.stylish.men.beard.editer.stickerView.StickerImageView;
import com.bririnex.stylish.men.beard.editer.stickerView.StickerTextView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Click handling for the toolbar buttons goes through the onClick override below, because initView
 * registers this activity itself as their listener.
 */
public class PhotoEditorActivity extends BaseActivity {

    /**
     * Parent frame that every image and text sticker is added to, and the view that saveCanvas
     * renders when a text sticker exists.
     */
    FrameLayout canvas;
    ImageView mPhotoEditorView, share_image, download_image;
    LinearLayout linearLayout;
    ImageView hair, mustache, beard, tattoos, glasses, edit_text;
    RecyclerView recyclerView;
    RecyclerViewAdapter adapter;
    /**
     * The same instance is given to the adapter in initView and is only cleared and refilled in
     * place, never reassigned, so the list built here is the list the adapter was constructed
     * with.
     */
    ArrayList<Data> data;
    /**
     * Stays null until the first text sticker is added; onClick tests it to choose between saving
     * the whole canvas and saving only mBitmap.
     */
    StickerTextView tv_sticker;
    /**
     * Photo decoded in onCreate; saved by itself when no text sticker exists.
     */
    Bitmap mBitmap;
    Data mydata;
    /**
     * Points only at the most recently added image sticker; earlier ones remain on the canvas but
     * are no longer referenced here.
     */
    StickerImageView iv_sticker;
    /**
     * Read by showViewImage to pick which drawable set fills the list; set by the category cases
     * of onClick just before that call.
     */
    int category;
    private InterstitialAd mInterstitialAd;
    private String[] FontsList = null;

    // 0 = hair, 1 = mustache, 2 = beard , 3 = tattoos , 4 = glasses

    int value = 0;
    String imageFileName = "beard.jpg";

    LinearLayoutManager linearLayoutManager;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_editor);

        // The ad is requested straight away, and the listener requests a fresh one after each
        // close, because an InterstitialAd object can be shown only once per load.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.YOUR_ADMOB_INTERSTITIAL_ID));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        // Must be created before initView, since initView passes this instance to the adapter; a
        // later assignment would leave the adapter holding the old list.
        data = new ArrayList<>();
        FontsList = getResources().getStringArray(R.array.fonts_array);
        showBanner_Ads();
        initView();

        // getBitmap decodes the full image behind the Uri. On an IOException the trace is printed
        // and mBitmap stays null, and that null is what reaches loadImg and the save path.
        try {
            mBitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), ImageConstant.PHOTO);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Runs after initView because mPhotoEditorView is only looked up there.
        loadImg(mBitmap);

    }

    private void loadImg(Bitmap mBitmap) {
        mPhotoEditorView.setImageBitmap(mBitmap);
    }

    /**
     * Looks up the views, registers this activity as the click listener of all eight toolbar
     * buttons, and wires the horizontal sticker list to the shared data list.
     */
    private void initView() {

        canvas = findViewById(R.id.canvasView);
        linearLayout = findViewById(R.id.showlist);
        mPhotoEditorView = findViewById(R.id.photoEditorView);
        recyclerView = findViewById(R.id.recylerview);

        hair = findViewById(R.id.hair_iv);
        hair.setOnClickListener(this);

        mustache = findViewById(R.id.musche_iv);
        mustache.setOnClickListener(this);

        beard = findViewById(R.id.beard_iv);
        beard.setOnClickListener(this);

        tattoos = findViewById(R.id.tatoos_iv);
        tattoos.setOnClickListener(this);

        glasses = findViewById(R.id.glasses_iv);
        glasses.setOnClickListener(this);

        download_image = findViewById(R.id.download_iv);
        download_image.setOnClickListener(this);

        share_image = findViewById(R.id.share_iv);
        share_image.setOnClickListener(this);

        edit_text = findViewById(R.id.text_iv);
        edit_text.setOnClickListener(this);


        // Tells RecyclerView that changes to the items never change its own size, so a refill does
        // not force the list itself to be measured again.
        recyclerView.setHasFixedSize(true);

        // Horizontal with no reversal, so item 0 sits at the left edge.
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        recyclerView.setLayoutManager(linearLayoutManager);

        adapter = new RecyclerViewAdapter(this, data);

        recyclerView.setAdapter(adapter);
        // The list is still empty here; it gets content only after a category button runs
        // showViewImage.
        adapter.notifyDataSetChanged();

        // RecyclerTouchListener reports taps with the item's adapter position, which indexes
        // straight into data because the adapter was built on that list.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                Log.e("CheckClick", "Item Clicked = " + position);
                Toast.makeText(PhotoEditorActivity.this, position + "", Toast.LENGTH_SHORT).show();
                // Reads from whatever category was loaded last; for example, after the glasses
                // button a tap at position 2 yields the entry holding R.drawable.g3.
                mydata = data.get(position);

                // Each tap makes a new sticker view, so tapping the same item twice puts two
                // stickers on the canvas.
                iv_sticker = new StickerImageView(PhotoEditorActivity.this);
                value = 1;
                iv_sticker.setImageResource(mydata.imageId);
                canvas.addView(iv_sticker);
                // Replaces the listener that initView set on the download button, so from the
                // first sticker tap on, download goes to the newest image sticker's downloadImage
                // and the download_iv case in onClick no longer runs.
                download_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        iv_sticker.downloadImage();
                        showAdsAndNextActivity(CropImageGallery.class);
                    }
                });
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
    }

    @Override
    public void onClick(View view) {
        // Category buttons set category to 0 hair, 1 mustache, 2 beard, 3 tattoos, 4 glasses,
        // then refill the list and notify the adapter.
        switch (view.getId()) {
            case R.id.hair_iv:
                category = 0;
                showViewImage();
                // Notify only after showViewImage has refilled data, so the adapter redraws the
                // new items rather than the old ones.
                adapter.notifyDataSetChanged();
                break;
            case R.id.musche_iv:
                category = 1;
                showViewImage();
                adapter.notifyDataSetChanged();
                break;
            case R.id.beard_iv:
                category = 2;
                showViewImage();
                adapter.notifyDataSetChanged();
                break;
            case R.id.tatoos_iv:
                category = 3;

                showViewImage();
                adapter.notifyDataSetChanged();
                break;
            case R.id.glasses_iv:
                category = 4;

                showViewImage();
                adapter.notifyDataSetChanged();
                break;
            case R.id.download_iv:
                // Text stickers are separate views on the canvas, so once one is added the canvas
                // is saved as it shows; with none, mBitmap, the loaded photo, is saved.
                if (tv_sticker != null) {
                    saveCanvas(canvas);
                } else {
                    saveImageToExternalStorage(mBitmap);
                }
                // Both save branches write the file on this thread, so the file exists before this
                // call is made.
                showAdsAndNextActivity(CropImageGallery.class);
                break;
            case R.id.text_iv:
                // Inflated with a null parent because the AlertDialog supplies the container once
                // setView is applied.
                final View v = LayoutInflater.from(this).inflate( R.layout.texteditor,null);

                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setView(v);


                final Button btnText = v.findViewById(R.id.btnText);
                Button btnSize = v.findViewById(R.id.btnSize);
                Button btnColor = v.findViewById(R.id.btnColor);
                Button btnFont = v.findViewById(R.id.btnFont);
                final SeekBar seekBarTextSize = v.findViewById(R.id.seekBarTextSize);
                final TextView tvAddText = v.findViewById(R.id.tvAddText);
                final EditText etAddText = v.findViewById(R.id.etAddText);
                final ColorSeekBar colorSeekBar = v.findViewById(R.id.colorSlider);
                final Spinner spinnerFont = v.findViewById(R.id.spinnerFont);
                final LinearLayout sizeBarLayout = v.findViewById(R.id.sizeBarLayout);

                // With cancel disabled, back and outside taps do nothing; the dialog closes only
                // through the Cancel or OK buttons below.
                builder.setCancelable(false);

                // Created before the button listeners are set so they can capture it and dismiss
                // it.
                final AlertDialog alertDialog = builder.create();

                Button btnCancel = v.findViewById(R.id.btnOpcCancel);
                Button btnOK = v.findViewById(R.id.btnOpcOK);

                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });

                btnOK.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v1) {
                        // Takes the string from the preview TextView, not from the EditText, so if
                        // the user typed and then cleared the field, the placeholder shown by the
                        // watcher below becomes the sticker text.
                        String text = tvAddText.getText().toString();

                        Toast.makeText(PhotoEditorActivity.this, text + "", Toast.LENGTH_SHORT).show();

                        // Only the string is passed on; the size, color and font chosen in the
                        // dialog were applied to tvAddText alone and do not reach the new
                        // StickerTextView.
                        addTextSticker(text);

                        alertDialog.dismiss();
                    }
                });


                // Styles the preview as the bar moves. TextView.setTextSize takes scaled pixels,
                // so a progress of 24 gives 24sp text.
                seekBarTextSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progressValue,
                                                  boolean fromUser) {
                        tvAddText.setTextSize(progressValue);
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }
                });

                // Mirrors each edit into the preview on every keystroke rather than after editing
                // ends.
                etAddText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                        // An empty field puts the placeholder back into the preview instead of
                        // leaving it blank.
                        if (s.length() == 0) {
                            tvAddText.setText("Enter Text");
                        } else {
                            tvAddText.setText(s);
                        }


                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

                // The color slider reports a packed ARGB int that is applied to the preview as is.
                colorSeekBar.setOnColorChangeListener(new ColorSeekBar.OnColorChangeListener() {
                    @Override
                    public void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color) {

                        tvAddText.setTextColor(color);
                    }
                });


                // Each of the four tab buttons shows exactly one panel and hides the other three:
                // text input, size bar, color slider or font spinner.
                btnText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        colorSeekBar.setVisibility(View.GONE);
                        etAddText.setVisibility(View.VISIBLE);
                        sizeBarLayout.setVisibility(View.GONE);
                        spinnerFont.setVisibility(View.GONE);
                    }
                });

                btnSize.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        colorSeekBar.setVisibility(View.GONE);
                        etAddText.setVisibility(View.GONE);
                        sizeBarLayout.setVisibility(View.VISIBLE);
                        spinnerFont.setVisibility(View.GONE);
                    }
                });

                btnText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        colorSeekBar.setVisibility(View.GONE);
                        etAddText.setVisibility(View.VISIBLE);
                        sizeBarLayout.setVisibility(View.GONE);
                        spinnerFont.setVisibility(View.GONE);
                    }
                });

                btnColor.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        colorSeekBar.setVisibility(View.VISIBLE);
                        etAddText.setVisibility(View.GONE);
                        sizeBarLayout.setVisibility(View.GONE);
                        spinnerFont.setVisibility(View.GONE);
                    }
                });

                btnFont.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        colorSeekBar.setVisibility(View.GONE);
                        etAddText.setVisibility(View.GONE);
                        sizeBarLayout.setVisibility(View.GONE);
                        spinnerFont.setVisibility(View.VISIBLE);

                    }
                });

                // A spinner item must match a resource name under res/font, because it is resolved
                // with getIdentifier against the app's own package and the font type.
                spinnerFont.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        String font_name = spinnerFont.getSelectedItem().toString();
                        int resID = getResources().getIdentifier(font_name, "font", getPackageName());
                        Typeface typeface = null;
                        // Resources.getFont exists only from API 26, so older devices load the
                        // same resource through the support library's ResourcesCompat.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                        {
                            typeface = getResources().getFont(resID);
                        }else{
                            typeface = ResourcesCompat.getFont(getApplicationContext(), resID);
                        }
                        tvAddText.setTypeface(typeface);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                // Shown last, after every listener is in place, so no early user input goes
                // unhandled.
                alertDialog.show();

        }
    }

    /**
     * Each call adds another text view to the canvas, and tv_sticker then points at the newest
     * one; from the first call on, download saves the whole canvas.
     */
    private void addTextSticker(String s){

        tv_sticker = new StickerTextView(this);
        tv_sticker.setText(s);
        canvas.addView(tv_sticker);

    }

    /**
     * Empties the list and refills it with the drawables of the chosen category; a value outside 0
     * to 4 leaves it empty. Sizes are 40 hair, 35 mustache, 40 beard, 38 tattoos and 30 glasses.
     */
    private void showViewImage() {

        // The list container becomes visible on the first category tap and stays visible after
        // that.
        linearLayout.setVisibility(View.VISIBLE);
        // Clearing first makes a category switch replace the items rather than append the new set
        // after the previous one.
        data.clear();
        if (category == 0) {

            data.add(new Data(R.drawable.h1));
            data.add(new Data(R.drawable.h2));
            data.add(new Data(R.drawable.h3));
            data.add(new Data(R.drawable.h4));
            data.add(new Data(R.drawable.h5));
            data.add(new Data(R.drawable.h6));
            data.add(new Data(R.drawable.h7));
            data.add(new Data(R.drawable.h8));
            data.add(new Data(R.drawable.h9));
            data.add(new Data(R.drawable.h10));
            data.add(new Data(R.drawable.h11));
            data.add(new Data(R.drawable.h12));
            data.add(new Data(R.drawable.h13));
            data.add(new Data(R.drawable.h14));
            data.add(new Data(R.drawable.h15));
            data.add(new Data(R.drawable.h16));
            data.add(new Data(R.drawable.h17));
            data.add(new Data(R.drawable.h18));
            data.add(new Data(R.drawable.h19));
            data.add(new Data(R.drawable.h20));
            data.add(new Data(R.drawable.h21));
            data.add(new Data(R.drawable.h22));
            data.add(new Data(R.drawable.h23));
            data.add(new Data(R.drawable.h24));
            data.add(new Data(R.drawable.h25));
            data.add(new Data(R.drawable.h26));
            data.add(new Data(R.drawable.h27));
            data.add(new Data(R.drawable.h28));
            data.add(new Data(R.drawable.h29));
            data.add(new Data(R.drawable.h30));
            data.add(new Data(R.drawable.h31));
            data.add(new Data(R.drawable.h32));
            data.add(new Data(R.drawable.h33));
            data.add(new Data(R.drawable.h34));
            data.add(new Data(R.drawable.h35));
            data.add(new Data(R.drawable.h36));
            data.add(new Data(R.drawable.h37));
            data.add(new Data(R.drawable.h38));
            data.add(new Data(R.drawable.h39));
            data.add(new Data(R.drawable.h40));

        } else if (category == 1) {
            data.add(new Data(R.drawable.m1));
            data.add(new Data(R.drawable.m2));
            data.add(new Data(R.drawable.m3));
            data.add(new Data(R.drawable.m4));
            data.add(new Data(R.drawable.m5));
            data.add(new Data(R.drawable.m6));
            data.add(new Data(R.drawable.m7));
            data.add(new Data(R.drawable.m8));
            data.add(new Data(R.drawable.m9));
            data.add(new Data(R.drawable.m10));
            data.add(new Data(R.drawable.m11));
            data.add(new Data(R.drawable.m12));
            data.add(new Data(R.drawable.m13));
            data.add(new Data(R.drawable.m14));
            data.add(new Data(R.drawable.m15));
            data.add(new Data(R.drawable.m16));
            data.add(new Data(R.drawable.m17));
            data.add(new Data(R.drawable.m18));
            data.add(new Data(R.drawable.m19));
            data.add(new Data(R.drawable.m20));
            data.add(new Data(R.drawable.m21));
            data.add(new Data(R.drawable.m22));
            data.add(new Data(R.drawable.m23));
            data.add(new Data(R.drawable.m24));
            data.add(new Data(R.drawable.m25));
            data.add(new Data(R.drawable.m26));
            data.add(new Data(R.drawable.m27));
            data.add(new Data(R.drawable.m28));
            data.add(new Data(R.drawable.m29));
            data.add(new Data(R.drawable.m30));
            data.add(new Data(R.drawable.m31));
            data.add(new Data(R.drawable.m32));
            data.add(new Data(R.drawable.m33));
            data.add(new Data(R.drawable.m34));
            data.add(new Data(R.drawable.m35));

        } else if (category == 2) {

            data.add(new Data(R.drawable.d1));
            data.add(new Data(R.drawable.d2));
            data.add(new Data(R.drawable.d3));
            data.add(new Data(R.drawable.d4));
            data.add(new Data(R.drawable.d5));
            data.add(new Data(R.drawable.d6));
            data.add(new Data(R.drawable.d7));
            data.add(new Data(R.drawable.d8));
            data.add(new Data(R.drawable.d9));
            data.add(new Data(R.drawable.d10));
            data.add(new Data(R.drawable.d11));
            data.add(new Data(R.drawable.d12));
            data.add(new Data(R.drawable.d13));
            data.add(new Data(R.drawable.d14));
            data.add(new Data(R.drawable.d15));
            data.add(new Data(R.drawable.d16));
            data.add(new Data(R.drawable.d17));
            data.add(new Data(R.drawable.d18));
            data.add(new Data(R.drawable.d19));
            data.add(new Data(R.drawable.d20));
            data.add(new Data(R.drawable.d21));
            data.add(new Data(R.drawable.d22));
            data.add(new Data(R.drawable.d23));
            data.add(new Data(R.drawable.d24));
            data.add(new Data(R.drawable.d25));
            data.add(new Data(R.drawable.d26));
            data.add(new Data(R.drawable.d27));
            data.add(new Data(R.drawable.d28));
            data.add(new Data(R.drawable.d29));
            data.add(new Data(R.drawable.d30));
            data.add(new Data(R.drawable.d31));
            data.add(new Data(R.drawable.d32));
            data.add(new Data(R.drawable.d33));
            data.add(new Data(R.drawable.d34));
            data.add(new Data(R.drawable.d35));
            data.add(new Data(R.drawable.d36));
            data.add(new Data(R.drawable.d37));
            data.add(new Data(R.drawable.d38));
            data.add(new Data(R.drawable.d39));
            data.add(new Data(R.drawable.d40));

        } else if (category == 3) {
            data.add(new Data(R.drawable.t1));
            data.add(new Data(R.drawable.t2));
            data.add(new Data(R.drawable.t3));
            data.add(new Data(R.drawable.t4));
            data.add(new Data(R.drawable.t5));
            data.add(new Data(R.drawable.t6));
            data.add(new Data(R.drawable.t7));
            data.add(new Data(R.drawable.t8));
            data.add(new Data(R.drawable.t9));
            data.add(new Data(R.drawable.t10));
            data.add(new Data(R.drawable.t11));
            data.add(new Data(R.drawable.t12));
            data.add(new Data(R.drawable.t13));
            data.add(new Data(R.drawable.t14));
            data.add(new Data(R.drawable.t15));
            data.add(new Data(R.drawable.t16));
            data.add(new Data(R.drawable.t17));
            data.add(new Data(R.drawable.t18));
            data.add(new Data(R.drawable.t19));
            data.add(new Data(R.drawable.t20));
            data.add(new Data(R.drawable.t21));
            data.add(new Data(R.drawable.t22));
            data.add(new Data(R.drawable.t23));
            data.add(new Data(R.drawable.t24));
            data.add(new Data(R.drawable.t25));
            data.add(new Data(R.drawable.t26));
            data.add(new Data(R.drawable.t27));
            data.add(new Data(R.drawable.t28));
            data.add(new Data(R.drawable.t29));
            data.add(new Data(R.drawable.t30));
            data.add(new Data(R.drawable.t31));
            data.add(new Data(R.drawable.t32));
            data.add(new Data(R.drawable.t33));
            data.add(new Data(R.drawable.t34));
            data.add(new Data(R.drawable.t35));
            data.add(new Data(R.drawable.t36));
            data.add(new Data(R.drawable.t37));
            data.add(new Data(R.drawable.t38));

        } else if (category == 4) {
            data.add(new Data(R.drawable.g1));
            data.add(new Data(R.drawable.g2));
            data.add(new Data(R.drawable.g3));
            data.add(new Data(R.drawable.g4));
            data.add(new Data(R.drawable.g5));
            data.add(new Data(R.drawable.g6));
            data.add(new Data(R.drawable.g7));
            data.add(new Data(R.drawable.g8));
            data.add(new Data(R.drawable.g9));
            data.add(new Data(R.drawable.g10));
            data.add(new Data(R.drawable.g11));
            data.add(new Data(R.drawable.g12));
            data.add(new Data(R.drawable.g13));
            data.add(new Data(R.drawable.g14));
            data.add(new Data(R.drawable.g15));
            data.add(new Data(R.drawable.g16));
            data.add(new Data(R.drawable.g17));
            data.add(new Data(R.drawable.g18));
            data.add(new Data(R.drawable.g19));
            data.add(new Data(R.drawable.g20));
            data.add(new Data(R.drawable.g21));
            data.add(new Data(R.drawable.g22));
            data.add(new Data(R.drawable.g23));
            data.add(new Data(R.drawable.g24));
            data.add(new Data(R.drawable.g25));
            data.add(new Data(R.drawable.g26));
            data.add(new Data(R.drawable.g27));
            data.add(new Data(R.drawable.g28));
            data.add(new Data(R.drawable.g29));
            data.add(new Data(R.drawable.g30));
        }
    }


    /**
     * Adds nothing of its own and leaves back handling entirely to the superclass.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Saves what the given canvas view shows, the photo with every sticker and text on it.
     */
    public static void saveCanvas(View canvasView) {
        // The bitmap matches the view's current pixel size. ARGB_8888 uses four bytes a pixel, so
        // a 1080 by 1440 canvas takes about 6.2 MB.
        Bitmap bitmap = Bitmap.createBitmap(canvasView.getWidth(), canvasView.getHeight(), Bitmap.Config.ARGB_8888);
        // View.draw renders the frame and all its child views into the bitmap, in the order they
        // were added, so later stickers appear over earlier ones.
        canvasView.draw(new Canvas(bitmap));
        // The static save needs no activity state, so the canvas snapshot goes through the same
        // PNG path as the plain photo.
        saveImageToExternalStorage(bitmap);
    }

    /**
     * Save the image to external storage.
     */
    public static void saveImageToExternalStorage(Bitmap imageData) {
        // The whole PNG is encoded into memory first, and the file is opened only once encoding is
        // done.
        ByteArrayOutputStream outstr = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        imageData.compress(Bitmap.CompressFormat.PNG, 100, outstr);

        /** Get the Directory of External Storage */
        File imageStorageDir =
                new File(Environment.getExternalStorageDirectory() + "/", "Beard Photo");

        /** Create the image directory under the External Storage Directory */
        imageStorageDir.mkdirs();
        // The name carries the save time in milliseconds, so each save gets a file of its own.
        String fileName = "Image-" + System.currentTimeMillis() + ".png";
        /** Create a file with above name */
        File mypath = new File(imageStorageDir, fileName);

        /** Check if the file already exists */
        if (mypath.exists())
            /** If yes, then remove the existing file */
            mypath.delete();

        // Any failure in opening or writing the file is caught here and only printed, and the
        // method returns normally, so callers carry on as if the save worked.
        try {

            /** Create a file with pointer pointing towards the given path */
            FileOutputStream imageWriter = new FileOutputStream(mypath);

            /** Write the image file */
            imageWriter.write(outstr.toByteArray());

            /** Flush the writer */
            imageWriter.flush();

            /** Close the writer */
            imageWriter.close();

        } catch (Exception e) {
            /** If any Exception occurs while writing the image file then print it */
            e.printStackTrace();
        }
    }
}
