package com.bririnex.stylish.men.beard.editer.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bririnex.stylish.men.beard.editer.R;
import com.bririnex.stylish.men.beard.editer.application.BaseActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.util.ArrayList;

/**
 * Shows a grid of the saved images from the "Beard Photo" folder, loaded off the main thread, and
 * opens one in FullImageDetail when tapped.
 */
public class CropImageGallery extends BaseActivity {

    /**
     * Static so that FullImageDetail can call notifyDataSetChanged on it after a delete. It stays
     * null until a load finds at least one image.
     */
    public static ImageAdapter imageAdapter;
    /**
     * Holds names relative to the folder, not full paths. A grid position indexes this array, so
     * it must stay in the same order as the photo list.
     */
    public static String[] imageFileList;
    private String location;
    TextView gallerytxt;
    private String newFolder = "/Beard Photo/";
    private String extStorageDirectory = Environment.getExternalStorageDirectory().toString();
    private GridView gridView;
    /**
     * This backs the adapter. Each load fills a new list of its own off the main thread, and
     * onPostExecute puts it here, so a reload neither doubles entries nor changes what the attached
     * adapter reads while it runs.
     */
    private ArrayList<Bitmap> photo = new ArrayList<>();
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_crop_image_gallery);
        showBanner_Ads();

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.YOUR_ADMOB_INTERSTITIAL_ID));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });

        gridView = findViewById(R.id.gridView);
        // Starts the first load. The adapter is attached only in onPostExecute, so taps can't
        // arrive before imageFileList is filled.
        new CropImageAsy().execute();
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();

                    // The listener is replaced after show() so the detail screen opens only once
                    // the ad is closed. This per-tap listener also reloads the next ad, taking
                    // over from the one set in onCreate.
                    mInterstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            Intent i = new Intent(CropImageGallery.this, FullImageDetail.class);
                            // position is captured as final because the listener fires later,
                            // after the ad is dismissed.
                            i.putExtra("ImgUrl", imageFileList[position]);
                            startActivity(i);
                            mInterstitialAd.loadAd(new AdRequest.Builder().build());
                        }
                    });
                } else {
                    Intent i = new Intent(CropImageGallery.this, FullImageDetail.class);
                    i.putExtra("ImgUrl", imageFileList[position]);
                    startActivity(i);
                }
            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reload the gallery after an image was removed in the detail screen
        if (FullImageDetail.deleted) {
            // The reload fills its own empty list, so readImage doesn't append to the old bitmaps.
            // The flag is cleared afterwards, so each delete causes exactly one reload.
            new CropImageAsy().execute();
            FullImageDetail.deleted = false;
        }
    }

    /**
     * Runs on the AsyncTask worker thread. It fills imageFileList and the given list from external
     * storage if it is mounted, otherwise from internal files. The same rule is used in
     * FullImageDetail to rebuild the path.
     */
    private void readImage(ArrayList<Bitmap> loaded) {
        try {
            if (isSdPresent()) {
                location = extStorageDirectory + newFolder;
            } else {
                location = getFilesDir() + newFolder;

            }

            File f = new File(location);

            // If the folder is missing, imageFileList is left unchanged and no bitmap is added.
            if (f.isDirectory()) {
                imageFileList = f.list();
                if (imageFileList != null) {
                    for (int i = 0; i < imageFileList.length; i++) {
                        try {
                            // decodeFile returns null for files that aren't images. The null is
                            // still added, which keeps photo indices in step with imageFileList.
                            loaded.add(BitmapFactory.decodeFile(location + imageFileList[i].trim()));
                        } catch (Exception e) {

                        }
                    }

                }
            }
        } catch (Exception e) {

        }
    }


    @Override
    public void onClick(View view) {

    }

    public static boolean isSdPresent() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Always reads the outer photo list, so replacing that list changes what the adapter shows.
     */
    public class ImageAdapter extends BaseAdapter {
        private LayoutInflater layoutInflater;
        private Context context;
        private int mGalleryItemBackground;
        private int width;

        public ImageAdapter(Context context) {
            this.context = context;
        }

        public ImageAdapter(Context context, int width) {
            this.context = context;
            this.width = width;
        }

        public int getCount() {
            return photo.size();
        }

        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position) {
            return 0;
        }

        /**
         * Inflates a new cell on every call without reusing convertView. Each cell is a square of
         * width by width because the height equals the column width.
         */
        public View getView(final int position, View convertView, ViewGroup parent) {
            layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.galleryadapter, null);
            RelativeLayout rl = view.findViewById(R.id.galleryLayout);
            ImageView im = new ImageView(context);
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(GridView.LayoutParams.MATCH_PARENT, width);
            rl.addView(im, param);
            im.setScaleType(ImageView.ScaleType.FIT_XY);
            rl.setLayoutParams(new GridView.LayoutParams(GridView.LayoutParams.MATCH_PARENT, width));
            im.setImageBitmap(photo.get(position));

            return view;
        }

        public void updateItemList(final ArrayList<Bitmap> photo) {
            CropImageGallery.this.photo = photo;

            notifyDataSetChanged();
        }
    }

    /**
     * Shows a modal dialog while readImage runs in the background, then attaches the adapter on
     * the UI thread.
     */
    public class CropImageAsy extends AsyncTask<Void, Void, Void> {
        Bitmap mBitmap;
        private ProgressDialog dialog;
        private final ArrayList<Bitmap> loaded = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            dialog = ProgressDialog.show(CropImageGallery.this, "", "Loading ...", true);
            dialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            readImage(loaded);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            dialog.dismiss();
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Three columns across the screen width
            int itemWidth = dm.widthPixels / 3;

            // If the folder is empty, no adapter is set and imageAdapter keeps its earlier value;
            // an adapter already attached gets the empty list, so the grid drops its cells.
            if (loaded.size() > 0) {
                photo = loaded;
                imageAdapter = new ImageAdapter(CropImageGallery.this, itemWidth);
                gridView.setAdapter(imageAdapter);
            } else if (gridView.getAdapter() != null) {
                ((ImageAdapter) gridView.getAdapter()).updateItemList(loaded);
            }
        }
    }
}
