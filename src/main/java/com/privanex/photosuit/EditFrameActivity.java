/*
 * Drives a two-photo frame editor: the user picks a frame from a horizontal list, fills each of
 * two photo slots from a gallery picker, applies GPU filters or a horizontal flip to the selected
 * slot, adds sticker and text overlays, and saves the composed layout as a PNG. selectedPhoto
 * names the slot that filters, flips and picker results act on; each slot keeps an original and a
 * working bitmap, and the pending flags decide whether tapping a slot opens the picker. Toolbar
 * buttons open one bottom panel at a time through resetImagMenu, hideView and toggleView, and back
 * presses close those panels one by one. Saving captures the main layout's drawing cache and then
 * either shows a loaded interstitial or opens the save screen directly.
 */
package com.privanex.photosuit;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privanex.photo.suit.R;
import com.privanex.photosuit.sticker.StickerView;
import com.privanex.photosuit.util.AppConfig;
import com.privanex.photosuit.util.ImageTouchListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.sangcomz.fishbun.FishBun;
import com.sangcomz.fishbun.FishBunCreator;
import com.sangcomz.fishbun.adapter.image.impl.GlideAdapter;

import jp.co.cyberagent.android.gpuimage.GPUImage;

import pl.aprilapps.easyphotopicker.EasyImage;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class EditFrameActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Frame choices shown in the frame strip, filled in onCreate in the exact order the strip
     * displays them; FrameAdapter keeps a reference to this same list rather than its own copy.
     */
    public ArrayList<FrameItem> frameItems = new ArrayList<>();
    SeekBar adjustSeekBar;
    private HorizontalScrollView filterScroll;
    ProgressDialog progressDialog;
    private int drawableRes;
    private ImageView brightnessButton;
    private ImageView btnEffects;
    private ImageView editTextBtn;
    private ImageView imgStickar;
    private ImageView frameSelectButton;
    private ImageView btnimgbrowse;
    private ImageView flipButton;
    private LinearLayout stickerBar;
    LinearLayout imgOneLayout;
    LinearLayout imgTwoLayout;
    LinearLayout twoViewLayout;
    private RecyclerView frameListView;
    String photoUri;
    /**
     * Slot that edits act on: 1 or 2 once the user has picked a slot, -1 before that. showBitmap
     * and applyFilter send every value other than 1 to slot 2.
     */
    int selectedPhoto = -1;
    private String savedPath;
    RelativeLayout mainContentLayout;
    ImageView frameImage;
    ImageView photo1View;
    ImageView photo2View;
    /**
     * Each slot keeps two bitmaps: the Original is what the "none" effect restores, and the plain
     * Bitmap is the working image that filters start from and that a flip replaces.
     */
    Bitmap photo1Original;
    Bitmap photo1Bitmap;
    StickerView currentSticker;
    Bitmap photo2Original;
    Bitmap previewBitmap;
    Bitmap photo2Bitmap;
    /**
     * Every overlay added by addOverlay, in the order they were added; each one is also a child of
     * mainContentLayout, so it is part of the saved image.
     */
    ArrayList<View> overlays;
    InterstitialAd interstitialAd;
    /**
     * Set by saveImage when the interstitial is shown in place of opening the save screen, so the
     * open save screen is still owed once the ad closes.
     */
    boolean savePending = false;
    /**
     * True while tapping the slot should open the picker. It starts true, selectPhoto1/2 clear it
     * when the picker opens, a picked photo keeps it false, and a cancelled pick with no bitmap
     * yet sets it back to true.
     */
    boolean photo1Pending = true;
    boolean photo2Pending = true;

    /**
     * One frame choice; resId is the drawable shown both as the thumbnail and as the full frame
     * over the photos.
     */
    public class FrameItem {
        int resId;

        FrameItem(int resId) {
            this.resId = resId;
        }
    }

    /**
     * Feeds the horizontal frame strip. Tapping a thumbnail swaps the large frame image and
     * records the chosen resource in drawableRes.
     */
    public class FrameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private ArrayList<FrameItem> frameItems;

        public class FrameViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            ImageView imageView;

            private FrameViewHolder(View view) {
                super(view);
                this.imageView = (ImageView) view.findViewById(R.id.ivImage);
                this.imageView.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.ivImage) {
                    // The position is read from the holder at tap time, so the correct item is
                    // used even after the holder has been rebound to another row.
                    EditFrameActivity.this.frameImage.setImageResource(frameItems.get(getAdapterPosition()).resId);
                    EditFrameActivity.this.drawableRes = frameItems.get(getAdapterPosition()).resId;
                }
            }
        }

        private FrameAdapter(ArrayList<FrameItem> arrayList) {
            this.frameItems = arrayList;
        }

        @Override
        public int getItemCount() {
            return this.frameItems.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            FrameViewHolder frameViewHolder = (FrameViewHolder) viewHolder;
            FrameItem frameItem = this.frameItems.get(i);
            // Glide loads the drawable by its resource id, boxed as an Integer, and scales it with
            // fitCenter into the thumbnail.
            RequestBuilder<Drawable> request = Glide.with(EditFrameActivity.this).load(Integer.valueOf(frameItem.resId));
            request.apply(new RequestOptions().fitCenter());
            request.listener(new DrawableGlideListener(this));
            request.into(frameViewHolder.imageView);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new FrameViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.image_item, viewGroup, false));
        }
    }

    /**
     * Feeds the sticker strip from drawable names; each name is turned into a resource id when
     * bound, so the list holds names, not ids.
     */
    public class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        ArrayList<String> stickerNames;

        class StickerViewHolder extends RecyclerView.ViewHolder {
            ImageView imageView;

            private StickerViewHolder(View view) {
                super(view);
                this.imageView = (ImageView) view.findViewById(R.id.img_display);
                // Each holder gets its own click listener, built with both the holder and this
                // adapter so the listener can reach the tapped position and the name list.
                this.imageView.setOnClickListener(new StickerClickListener(this, StickerAdapter.this));
            }
        }

        private StickerAdapter(ArrayList<String> arrayList) {
            this.stickerNames = arrayList;
        }

        @Override
        public int getItemCount() {
            return this.stickerNames.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            if (viewHolder instanceof StickerViewHolder) {
                StickerViewHolder stickerViewHolder = (StickerViewHolder) viewHolder;
                // getDrawableId returns 0 when no drawable has that name, so a missing name
                // reaches Glide as resource id 0.
                int drawableId = EditFrameActivity.this.getDrawableId(this.stickerNames.get(i));
                RequestBuilder<Drawable> request = Glide.with(EditFrameActivity.this).load(Integer.valueOf(drawableId));
                request.apply(new RequestOptions().fitCenter());
                request.into(stickerViewHolder.imageView);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new StickerViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.displayview, viewGroup, false));
        }
    }

    private void loadAd() {
        this.interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Resets every toolbar icon to its unselected drawable, then starts SaveActivity with the path
     * of the last saved image under the "filepath123" extra and "No" under "Gallery".
     */
    final void openSaveScreen() {
        resetImagMenu(null);
        Intent intent = new Intent(this, SaveActivity.class);
        intent.putExtra("filepath123", this.savedPath);
        intent.putExtra("Gallery", "No");
        startActivity(intent);
    }

    /**
     * Writes what mainContentLayout currently shows (photos, frame and overlays) to a new PNG in
     * AppConfig.saveFolder under external storage, asks the media scanner to index it, and then
     * moves on to the save screen.
     */
    private void saveImage() {
        // The drawing cache must be on before getDrawingCache, or there is nothing to compress; it
        // is turned off again after the stream is closed.
        this.mainContentLayout.setDrawingCacheEnabled(true);
        Bitmap drawingCache = this.mainContentLayout.getDrawingCache();
        File dir = new File(Environment.getExternalStorageDirectory() + "/" + AppConfig.saveFolder);
        // mkdirs returns false when the folder already exists, so its result is not checked; a
        // real failure shows up when the file is created.
        dir.mkdirs();
        // The name is the folder name, the current millis and ".png", e.g. saveFolder + "12345" +
        // ".png".
        File imageFile = new File(dir, AppConfig.saveFolder + System.currentTimeMillis() + ".png");
        String absolutePath = imageFile.getAbsolutePath();
        // The name carries the current time, so an existing file is rare; if one exists it is
        // deleted and recreated, not appended to.
        if (imageFile.exists()) {
            imageFile.delete();
        }
        try {
            if (!imageFile.exists()) {
                imageFile.createNewFile();
            }
            FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
            // PNG is lossless, so the quality argument 100 has no effect here. compress returns
            // false when the stream could not be written.
            boolean written = drawingCache.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.close();
            this.mainContentLayout.setDrawingCacheEnabled(false);
            if (!written) {
                throw new IOException("Could not write " + absolutePath);
            }
        } catch (Exception e) {
            // A picture that was not written is neither scanned nor shown.
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Image not saved", Toast.LENGTH_LONG).show();
            return;
        }
        // Tells the media scanner about the new file so that gallery apps can list it; this runs
        // only after a successful write.
        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        intent.setData(Uri.fromFile(new File(absolutePath)));
        sendBroadcast(intent);
        // savedPath changes only on success, so a failed save leaves the earlier path in place for
        // openSaveScreen.
        this.savedPath = absolutePath;
        // The save screen opens once the interstitial is closed, or right away if none is shown.
        if (showInterstitialIfReady()) {
            savePending = true;
        } else {
            openSaveScreen();
        }
    }

    /**
     * Checked only in openGalleryPicker to decide whether EasyImage's gallery is tried before the
     * FishBun album.
     */
    private boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Slides a panel in from one full parent width to the right to its place: type 2 means the
     * offsets are fractions of the parent, so 1.0 is the whole width. It runs for 500 ms and
     * speeds up as it goes.
     */
    private Animation createSlideInAnimation() {
        Animation translateAnimation = new TranslateAnimation(2, 1.0f, 2, 0.0f, 2, 0.0f, 2, 0.0f);
        translateAnimation.setDuration(500);
        translateAnimation.setInterpolator(new AccelerateInterpolator());
        return translateAnimation;
    }

    /**
     * Mirror of the slide-in: moves from the panel's place to one parent width right, over 500 ms
     * with the same accelerating curve.
     */
    private Animation createSlideOutAnimation() {
        Animation translateAnimation = new TranslateAnimation(2, 0.0f, 2, 1.0f, 2, 0.0f, 2, 0.0f);
        translateAnimation.setDuration(500);
        translateAnimation.setInterpolator(new AccelerateInterpolator());
        return translateAnimation;
    }

    /**
     * Opens a picker for one image. With storage permission on API 16 or later, EasyImage's
     * gallery is tried first and the method stops when that call returns true; in every other case
     * a FishBun album picker is built with a GlideAdapter and opened.
     */
    private void openGalleryPicker() {
        FishBun configurationBuilder;
        GlideAdapter imageAdapter;
        if (Build.VERSION.SDK_INT < 16) {
            configurationBuilder = FishBun.with(this);
            imageAdapter = new GlideAdapter();
        } else if (hasStoragePermission()) {
            if (EasyImage.openGallery(this, 1)) {
                return;
            }
            configurationBuilder = FishBun.with(this);
            imageAdapter = new GlideAdapter();
        } else {
            configurationBuilder = FishBun.with(this);
            imageAdapter = new GlideAdapter();
        }
        FishBunCreator creator = configurationBuilder.setImageAdapter(imageAdapter);
        creator.setIsUseDetailView(false);
        // Min and max count of 1 limit the picker to exactly one image, so onActivityResult only
        // ever needs the first entry of the returned list.
        creator.setMaxCount(1);
        creator.setMinCount(1);
        creator.setPickerSpanCount(4);
        creator.setActionBarColor(ContextCompat.getColor(getApplicationContext(), R.color.colorAccent), ContextCompat.getColor(getApplicationContext(), R.color.colorAccent), false);
        creator.setActionBarTitleColor(Color.parseColor("#ffffff"));
        // Album list uses 2 columns and the picture grid 4, matching setPickerSpanCount above; the
        // camera tile and the in-album button are turned off.
        creator.setAlbumSpanCount(2, 4);
        creator.setButtonInAlbumActivity(false);
        creator.setCamera(false);
        creator.setReachLimitAutomaticClose(false);
        creator.setAllViewTitle("All");
        creator.setActionBarTitle("Image Library");
        creator.textOnImagesSelectionLimitReached("Do not select more then one");
        creator.textOnNothingSelected("Nothing Selected");
        creator.startAlbum();
    }

    /**
     * Builds a bitmap of the same width and height through an identity scale matrix with filtering
     * on; 1.0 by 1.0 leaves every pixel where it was.
     */
    public static Bitmap copyBitmap(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.preScale(1.0f, 1.0f);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    // 1 flips vertically, 2 flips horizontally; any other value gives null.
    public static Bitmap flipBitmap(Bitmap bitmap, int i) {
        Matrix matrix = new Matrix();
        if (i == 1) {
            matrix.preScale(1.0f, -1.0f);
        } else if (i != 2) {
            return null;
        } else {
            matrix.preScale(-1.0f, 1.0f);
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Adds a full-size StickerView over the layout, shown from the bitmap when one is given and
     * from drawableResId otherwise, so text overlays pass 0 with a bitmap. The new sticker is
     * tracked in overlays and becomes the one in edit mode.
     */
    void addOverlay(int drawableResId, Bitmap bitmap) {
        StickerView stickerView = new StickerView(this);
        if (bitmap == null) {
            stickerView.setImageResource(drawableResId);
        } else {
            stickerView.setBitmap(bitmap);
        }
        stickerView.setOperationListener(new StickerListener(this, stickerView));
        // -1 by -1 is MATCH_PARENT for both sides, so the sticker view covers the whole editing
        // area and sits above the views added before it.
        mainContentLayout.addView(stickerView, new RelativeLayout.LayoutParams(-1, -1));
        this.overlays.add(stickerView);
        setCurrentSticker(stickerView);
    }

    /**
     * Slides a panel out only when it is visible (0), then marks it GONE (8); calling it on a
     * hidden panel does nothing, so callers may hide every other panel without checking.
     */
    private void hideView(View view) {
        if (view.getVisibility() == 0) {
            view.startAnimation(createSlideOutAnimation());
            view.setVisibility(8);
        }
    }

    /**
     * Opens a hidden panel, or closes a visible one and puts the unselected icon back on its
     * button. The selected icon set by resetImagMenu just before stays on while the panel is open;
     * a button not in this list keeps whatever icon it has.
     */
    private void toggleView(View view, View view2) {
        if (view.getVisibility() == 0) {
            view.startAnimation(createSlideOutAnimation());
            view.setVisibility(8);
            int drawableId;
            if (view2 == this.brightnessButton) {
                drawableId = R.drawable.ivbrightness;
            } else if (view2 == this.btnEffects) {
                drawableId = R.drawable.iveffects;
            } else if (view2 == this.imgStickar) {
                drawableId = R.drawable.ivsticker;
            } else if (view2 == this.frameSelectButton) {
                drawableId = R.drawable.ivframe;
            } else {
                return;
            }
            ((ImageView) view2).setImageResource(drawableId);
            return;
        }
        view.startAnimation(createSlideInAnimation());
        view.setVisibility(0);
    }

    /**
     * Keeps at most one sticker in edit mode through this path: the previous one leaves edit mode
     * before the new one enters it.
     */
    private void setCurrentSticker(StickerView stickerView) {
        if (this.currentSticker != null) {
            this.currentSticker.setInEdit(false);
        }
        this.currentSticker = stickerView;
        this.currentSticker.setInEdit(true);
    }

    /**
     * Looks a drawable up by name within this package, e.g. "s1" becomes "<package>:drawable/s1";
     * getIdentifier returns 0 when no such drawable exists.
     */
    int getDrawableId(String str) {
        return getResources().getIdentifier(getPackageName() + ":drawable/" + str, null, null);
    }

    /**
     * Shows a bitmap in the selected slot's view without changing the stored bitmaps, so a later
     * filter still starts from photo1Bitmap or photo2Bitmap.
     */
    private void showBitmap(Bitmap bitmap) {
        ImageView photoView;
        if (selectedPhoto == 1) {
            photoView = photo1View;
        } else {
            photoView = photo2View;
        }
        photoView.setImageBitmap(bitmap);
    }

    /**
     * Puts the unselected icon on all seven toolbar buttons, then the selected icon on the given
     * button; with null, or a view that is not one of the seven, every button is left unselected.
     */
    private void resetImagMenu(View view) {
        brightnessButton.setImageResource(R.drawable.ivbrightness);
        btnEffects.setImageResource(R.drawable.iveffects);
        imgStickar.setImageResource(R.drawable.ivsticker);
        frameSelectButton.setImageResource(R.drawable.ivframe);
        btnimgbrowse.setImageResource(R.drawable.ivgallery);
        flipButton.setImageResource(R.drawable.ivflip);
        editTextBtn.setImageResource(R.drawable.ivwrite);
        if (view != null) {
            int drawableId;
            if (view == flipButton) {
                drawableId = R.drawable.selivflip;
            } else if (view == brightnessButton) {
                drawableId = R.drawable.selivbrightness;
            } else if (view == btnEffects) {
                drawableId = R.drawable.seliveffects;
            } else if (view == imgStickar) {
                drawableId = R.drawable.selivsticker;
            } else if (view == frameSelectButton) {
                drawableId = R.drawable.selivframe;
            } else if (view == btnimgbrowse) {
                drawableId = R.drawable.selivgallery;
            } else if (view == editTextBtn) {
                drawableId = R.drawable.selivwrite;
            } else {
                return;
            }
            ((ImageView) view).setImageResource(drawableId);
            return;
        }
    }

    /**
     * Shows the interstitial only if it has finished loading and reports whether it did; saveImage
     * uses the result to choose between waiting for the ad and opening the save screen at once.
     */
    private boolean showInterstitialIfReady() {
        if (!this.interstitialAd.isLoaded()) {
            return false;
        }
        this.interstitialAd.show();
        return true;
    }

    public void loadPhotoBitmap() {
        // Glide's get() may not wait on the main thread, so the request waits on a thread of its own.
        new Thread(this::awaitPhotoBitmap).start();
    }

    /**
     * Blocks this worker thread for up to a 640 by 480 load of photoUri. The result of get() is
     * not used here: the bitmap reaches the activity through GlideBitmapListener, and load
     * failures are only printed.
     */
    private void awaitPhotoBitmap() {
        try {
            RequestBuilder<Bitmap> request = Glide.with(getApplicationContext()).asBitmap();
            request.load(photoUri);
            request.listener(new GlideBitmapListener(this));
            request.submit(640, 480).get();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Filters the selected slot's working bitmap with a fresh GPUImage and shows the result.
     * Because each call starts from photo1Bitmap or photo2Bitmap and does not store the output,
     * choosing a second filter replaces the first instead of stacking on it.
     */
    public void applyFilter(FilterFactory.FilterType filterType) {
        GPUImage photoGPUImage;
        Bitmap bitmap;
        if (selectedPhoto == 1) {
            photoGPUImage = new GPUImage(this);
            bitmap = photo1Bitmap;
        } else {
            photoGPUImage = new GPUImage(this);
            bitmap = photo2Bitmap;
        }
        photoGPUImage.setImage(bitmap);
        photoGPUImage.setFilter(FilterFactory.create(this, filterType));
        showBitmap(photoGPUImage.getBitmapWithFilterApplied());
    }

    /**
     * Handles a tap on one entry of the effects strip by mapping its view id to a FilterFactory
     * type. The filter runs on the main thread while the progress dialog is showing.
     */
    public void buttonClicked(View view) {
        // A slot must be chosen and hold a bitmap before any effect runs.
        if (selectedPhoto != 1 && selectedPhoto != 2) {
            Toast.makeText(getApplicationContext(), "Set image first", Toast.LENGTH_SHORT).show();
        } else if ((selectedPhoto == 1 ? photo1Bitmap : photo2Bitmap) == null) {
            Toast.makeText(getApplicationContext(), "Set image first", Toast.LENGTH_SHORT).show();
        } else {
            this.progressDialog = new ProgressDialog(this);
            this.progressDialog.setMessage("Applying Effect");
            this.progressDialog.show();
            // The brightness bar is hidden whenever an effect is applied, so it is never shown
            // over a newly filtered image.
            this.adjustSeekBar.setVisibility(8);
            // "None" shows the stored original, which also undoes any flip applied since the
            // original was set.
            if (view.getId() == R.id.effect_none) {
                if (this.selectedPhoto == 1) {
                    showBitmap(photo1Original);
                } else {
                    showBitmap(photo2Original);
                }
            } else {
                FilterFactory.FilterType filterType;
                if (view.getId() == R.id.e_amatorka) {
                    filterType = FilterFactory.FilterType.LOOKUP_AMATORKA;
                } else if (view.getId() == R.id.e_colorbalance) {
                    filterType = FilterFactory.FilterType.COLOR_BALANCE;
                } else if (view.getId() == R.id.e_contrast) {
                    filterType = FilterFactory.FilterType.CONTRAST;
                } else if (view.getId() == R.id.e_emboss) {
                    filterType = FilterFactory.FilterType.EMBOSS;
                } else if (view.getId() == R.id.e_exposure) {
                    filterType = FilterFactory.FilterType.EXPOSURE;
                } else if (view.getId() == R.id.e_falsecolor) {
                    filterType = FilterFactory.FilterType.FALSE_COLOR;
                } else if (view.getId() == R.id.e_gamma) {
                    filterType = FilterFactory.FilterType.GAMMA;
                } else if (view.getId() == R.id.e_haze) {
                    filterType = FilterFactory.FilterType.HAZE;
                } else if (view.getId() == R.id.e_hightlightshadow) {
                    filterType = FilterFactory.FilterType.HIGHLIGHT_SHADOW;
                } else if (view.getId() == R.id.e_hue) {
                    filterType = FilterFactory.FilterType.HUE;
                } else if (view.getId() == R.id.e_kuwahra) {
                    filterType = FilterFactory.FilterType.KUWAHARA;
                } else if (view.getId() == R.id.e_monochrome) {
                    filterType = FilterFactory.FilterType.MONOCHROME;
                } else if (view.getId() == R.id.e_posterize) {
                    filterType = FilterFactory.FilterType.POSTERIZE;
                } else if (view.getId() == R.id.e_saturation) {
                    filterType = FilterFactory.FilterType.SATURATION;
                } else if (view.getId() == R.id.e_sepia) {
                    filterType = FilterFactory.FilterType.SEPIA;
                } else if (view.getId() == R.id.e_sharpness) {
                    filterType = FilterFactory.FilterType.SHARPEN;
                } else if (view.getId() == R.id.e_tonecurve) {
                    filterType = FilterFactory.FilterType.TONE_CURVE;
                } else if (view.getId() == R.id.e_vintage) {
                    // The e_vintage id is mapped to VIGNETTE; an id not in this chain yields null,
                    // so no filter runs, yet the dialog is still shown and its dismissal is still
                    // scheduled.
                    filterType = FilterFactory.FilterType.VIGNETTE;
                } else {
                    filterType = null;
                }
                if (filterType != null) {
                    applyFilter(filterType);
                }
            }
            // DismissDialogRunnable is posted to run 1000 ms later on the main looper, after the
            // filter above has already finished.
            new Handler().postDelayed(new DismissDialogRunnable(this), 1000);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any result but RESULT_OK takes the else branches, which reopen the picker path
        // for an empty slot.
        if (resultCode == RESULT_OK) {
            // Every OK result is handed to EasyImage first with a PhotoPickerCallback; request
            // code 27 is then read separately from the "intent_path" list of Uris.
            EasyImage.handleActivityResult(requestCode, resultCode, intent, this, new PhotoPickerCallback(this));
            if (requestCode == 27) {
                ArrayList parcelableArrayListExtra = intent.getParcelableArrayListExtra("intent_path");
                // Only the first Uri is used, since the picker allows one image.
                if (parcelableArrayListExtra.size() > 0) {
                    photoUri = ((Uri) parcelableArrayListExtra.get(0)).toString();
                    if (photoUri != null) {
                        // The brightness bar is reset to 0 so that a newly loaded photo does not
                        // show the previous photo's position.
                        adjustSeekBar.setProgress(0);
                        if (selectedPhoto == 1) {
                            // Glide shows the photo in the view at once while loadPhotoBitmap
                            // fetches a bitmap of it in the background; selectedPhoto other than 1
                            // sends the photo to slot 2.
                            Glide.with(this).load(photoUri).into(photo1View);
                            photo1Pending = false;
                        } else {
                            Glide.with(this).load(photoUri).into(photo2View);
                            photo2Pending = false;
                        }
                        loadPhotoBitmap();
                    }
                }
            }
        } else if (selectedPhoto == 1 && photo1Bitmap == null) {
            photo1Pending = true;
        } else if (selectedPhoto == 2 && photo2Bitmap == null) {
            photo2Pending = true;
        }
        // The gallery button always returns to its unselected icon, whatever the result.
        btnimgbrowse.setImageResource(R.drawable.ivgallery);
    }

    /**
     * Each press closes at most one panel, in the order brightness bar, effects strip, sticker
     * bar, frame strip; the activity is left only when none of them is visible.
     */
    @Override
    public void onBackPressed() {
        resetImagMenu(null);
        if (this.adjustSeekBar.getVisibility() == 0) {
            hideView(this.adjustSeekBar);
        } else if (this.filterScroll.getVisibility() == 0) {
            hideView(this.filterScroll);
        } else if (this.stickerBar.getVisibility() == 0) {
            hideView(this.stickerBar);
        } else if (this.frameListView.getVisibility() == 0) {
            hideView(this.frameListView);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Each toolbar tap first takes the current sticker out of edit mode, marks its own
            // button, hides the other panels and then opens or closes its own.
            case R.id.ivBraightness:
                if (currentSticker != null) {
                    currentSticker.setInEdit(false);
                }
                // Passes when slot 1 is selected and has a bitmap, or when slot 2 has a bitmap
                // whichever slot is selected; otherwise there is nothing to adjust.
                if ((selectedPhoto != 1 || photo1Bitmap == null) && photo2Bitmap == null) {
                    Toast.makeText(getApplicationContext(), "Set Image First", Toast.LENGTH_SHORT).show();
                    return;
                }
                resetImagMenu(brightnessButton);
                hideView(frameListView);
                hideView(stickerBar);
                hideView(filterScroll);
                toggleView(adjustSeekBar, brightnessButton);
                return;
            case R.id.ivEffeccts:
                if (currentSticker != null) {
                    currentSticker.setInEdit(false);
                }
                resetImagMenu(btnEffects);
                hideView(frameListView);
                hideView(stickerBar);
                hideView(adjustSeekBar);
                toggleView(filterScroll, btnEffects);
                return;
            case R.id.ivFlip:
                if (currentSticker != null) {
                    currentSticker.setInEdit(false);
                }
                // Panels are hidden at once here, without animation, before the flip.
                stickerBar.setVisibility(8);
                filterScroll.setVisibility(8);
                adjustSeekBar.setVisibility(8);
                frameListView.setVisibility(8);
                // Slot 1 is flipped only when it is selected and has a bitmap; in every other case
                // slot 2 is flipped if it has one.
                if (selectedPhoto != 1 || photo1Bitmap == null) {
                    if (photo2Bitmap == null) {
                        Toast.makeText(getApplicationContext(), "Set Image First", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The bitmap is taken from what the view currently shows, so a filtered image
                    // is flipped as displayed, and the flipped result then becomes the working
                    // bitmap that later filters start from.
                    Bitmap bitmap = ((BitmapDrawable) photo2View.getDrawable()).getBitmap();
                    // flipBitmap with 2 mirrors left to right; a second flip brings the image back
                    // to its first orientation.
                    photo2View.setImageBitmap(flipBitmap(bitmap, 2));
                    photo2Bitmap = ((BitmapDrawable) photo2View.getDrawable()).getBitmap();
                    hideView(filterScroll);
                    hideView(stickerBar);
                    hideView(adjustSeekBar);
                    hideView(frameListView);
                    resetImagMenu(flipButton);
                    return;
                }
                Bitmap bitmap2 = ((BitmapDrawable) photo1View.getDrawable()).getBitmap();
                photo1View.setImageBitmap(flipBitmap(bitmap2, 2));
                photo1Bitmap = ((BitmapDrawable) photo1View.getDrawable()).getBitmap();
                hideView(filterScroll);
                hideView(stickerBar);
                hideView(adjustSeekBar);
                hideView(frameListView);
                resetImagMenu(flipButton);
                return;
            case R.id.ivFrameSelect:
                if (currentSticker != null) {
                    currentSticker.setInEdit(false);
                }
                resetImagMenu(frameSelectButton);
                hideView(filterScroll);
                hideView(stickerBar);
                hideView(adjustSeekBar);
                toggleView(frameListView, frameSelectButton);
                return;
            case R.id.ivGallery:
                if (currentSticker != null) {
                    currentSticker.setInEdit(false);
                }
                resetImagMenu(btnimgbrowse);
                hideView(frameListView);
                hideView(stickerBar);
                hideView(filterScroll);
                hideView(adjustSeekBar);
                // Opens the picker for whatever slot is already selected; the result lands in that
                // slot through onActivityResult.
                openGalleryPicker();
                return;
            case R.id.ivSticker:
                resetImagMenu(imgStickar);
                hideView(frameListView);
                hideView(filterScroll);
                hideView(adjustSeekBar);
                // For the sticker button, the sticker bar is toggled before the current sticker
                // leaves edit mode, the reverse of the order used by the other buttons.
                toggleView(stickerBar, imgStickar);
                if (currentSticker != null) {
                    currentSticker.setInEdit(false);
                }
                return;
            case R.id.ivText:
                if (currentSticker != null) {
                    currentSticker.setInEdit(false);
                }
                resetImagMenu(editTextBtn);
                hideView(frameListView);
                hideView(stickerBar);
                hideView(adjustSeekBar);
                hideView(filterScroll);
                TextDialog textDialog = new TextDialog(this);
                // setCancelable(false) keeps back presses and outside taps from closing the
                // dialog, so it is left only through its own OK or Cancel.
                textDialog.show();
                textDialog.setCancelable(false);
                return;
            default:
                return;
        }
    }

    /**
     * Binds all views, fills the frame and sticker strips, wires the listeners and starts loading
     * both the banner and the interstitial. overlays is created last, so no sticker may be added
     * before this method returns.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        if (Build.VERSION.SDK_INT >= 24) {
            try {
                StrictMode.class.getMethod("disableDeathOnFileUriExposure", new Class[0]).invoke(null, new Object[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Photo Frame");
        this.mainContentLayout = (RelativeLayout) findViewById(R.id.rlMain);
        this.frameImage = (ImageView) findViewById(R.id.ivFrame);
        this.photo1View = (ImageView) findViewById(R.id.ivPhto);
        this.photo2View = (ImageView) findViewById(R.id.ivPhto2);
        this.btnEffects = (ImageView) findViewById(R.id.ivEffeccts);
        this.brightnessButton = (ImageView) findViewById(R.id.ivBraightness);
        this.adjustSeekBar = (SeekBar) findViewById(R.id.seekBar1);
        this.twoViewLayout = (LinearLayout) findViewById(R.id.lltwoview);
        this.editTextBtn = (ImageView) findViewById(R.id.ivText);
        this.frameSelectButton = (ImageView) findViewById(R.id.ivFrameSelect);
        this.btnimgbrowse = (ImageView) findViewById(R.id.ivGallery);
        this.filterScroll = (HorizontalScrollView) findViewById(R.id.scrollEffects);
        this.stickerBar = (LinearLayout) findViewById(R.id.ll_bottomview);
        this.imgOneLayout = (LinearLayout) findViewById(R.id.llimgone);
        this.imgTwoLayout = (LinearLayout) findViewById(R.id.iiimgtwo);
        // The frame chosen on the screen that started this one arrives as the "Drawable" extra; f1
        // is used when the extra is missing.
        this.drawableRes = getIntent().getIntExtra("Drawable", R.drawable.f1);
        this.frameImage.setImageResource(this.drawableRes);
        // PreDrawResizer runs before the frame image is drawn; it is constructed with this
        // activity.
        this.frameImage.getViewTreeObserver().addOnPreDrawListener(new PreDrawResizer(this));
        // Each photo view gets its own ImageTouchListener, so touches on one slot are handled
        // apart from the other.
        this.photo1View.setOnTouchListener(new ImageTouchListener(this));
        this.photo2View.setOnTouchListener(new ImageTouchListener(this));
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_sticker);
        this.imgStickar = (ImageView) findViewById(R.id.ivSticker);
        this.flipButton = (ImageView) findViewById(R.id.ivFlip);
        this.frameListView = (RecyclerView) findViewById(R.id.mRecycleview);
        this.frameImage.setOnTouchListener(new TouchDeselectListener(this));
        // 0 is the horizontal orientation, so both strips scroll sideways, and false keeps their
        // items in normal order.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), 0, false);
        this.frameListView.setLayoutManager(linearLayoutManager);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), 0, false));
        recyclerView.setAdapter(new StickerAdapter(AppConfig.stickerList()));
        // SpaceItemDecoration puts the R.dimen.two spacing between stickers; only the sticker
        // strip gets this decoration.
        recyclerView.addItemDecoration(new SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.two)));
        // The strip lists frames in the order added here, 36 in all, which is not numeric order:
        // f19 comes after f2 and f11 after f21.
        this.frameItems.add(new FrameItem(R.drawable.f0));
        this.frameItems.add(new FrameItem(R.drawable.f1));
        this.frameItems.add(new FrameItem(R.drawable.f2));
        this.frameItems.add(new FrameItem(R.drawable.f19));
        this.frameItems.add(new FrameItem(R.drawable.f3));
        this.frameItems.add(new FrameItem(R.drawable.f4));
        this.frameItems.add(new FrameItem(R.drawable.f5));
        this.frameItems.add(new FrameItem(R.drawable.f6));
        this.frameItems.add(new FrameItem(R.drawable.f7));
        this.frameItems.add(new FrameItem(R.drawable.f8));
        this.frameItems.add(new FrameItem(R.drawable.f9));
        this.frameItems.add(new FrameItem(R.drawable.f10));
        this.frameItems.add(new FrameItem(R.drawable.f12));
        this.frameItems.add(new FrameItem(R.drawable.f13));
        this.frameItems.add(new FrameItem(R.drawable.f14));
        this.frameItems.add(new FrameItem(R.drawable.f35));
        this.frameItems.add(new FrameItem(R.drawable.f15));
        this.frameItems.add(new FrameItem(R.drawable.f16));
        this.frameItems.add(new FrameItem(R.drawable.f17));
        this.frameItems.add(new FrameItem(R.drawable.f18));
        this.frameItems.add(new FrameItem(R.drawable.f20));
        this.frameItems.add(new FrameItem(R.drawable.f21));
        this.frameItems.add(new FrameItem(R.drawable.f11));
        this.frameItems.add(new FrameItem(R.drawable.f22));
        this.frameItems.add(new FrameItem(R.drawable.f23));
        this.frameItems.add(new FrameItem(R.drawable.f24));
        this.frameItems.add(new FrameItem(R.drawable.f25));
        this.frameItems.add(new FrameItem(R.drawable.f26));
        this.frameItems.add(new FrameItem(R.drawable.f27));
        this.frameItems.add(new FrameItem(R.drawable.f28));
        this.frameItems.add(new FrameItem(R.drawable.f29));
        this.frameItems.add(new FrameItem(R.drawable.f30));
        this.frameItems.add(new FrameItem(R.drawable.f31));
        this.frameItems.add(new FrameItem(R.drawable.f32));
        this.frameItems.add(new FrameItem(R.drawable.f33));
        this.frameItems.add(new FrameItem(R.drawable.f34));
        FrameAdapter frameAdapter = new FrameAdapter(this.frameItems);
        this.frameListView.setAdapter(frameAdapter);
        // The frame strip starts hidden, so the first tap on the frame button slides it in through
        // toggleView.
        this.frameListView.setVisibility(8);
        ((AdView) findViewById(R.id.adView)).loadAd(new AdRequest.Builder().build());
        this.adjustSeekBar.setOnSeekBarChangeListener(new SeekBarColorListener(this));
        this.brightnessButton.setOnClickListener(this);
        this.btnEffects.setOnClickListener(this);
        this.editTextBtn.setOnClickListener(this);
        this.imgStickar.setOnClickListener(this);
        this.flipButton.setOnClickListener(this);
        this.frameSelectButton.setOnClickListener(this);
        this.btnimgbrowse.setOnClickListener(this);
        // The interstitial is created, given its ad unit id and listener, and started loading
        // here, so showInterstitialIfReady can succeed by the time the user saves.
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(getResources().getString(R.string.intertialid));
        this.interstitialAd.setAdListener(new InterstitialCallback(this));
        loadAd();
        this.overlays = new ArrayList<>();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_save, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The Up button is treated as a back press and so closes an open panel first; Save hides every
     * panel and takes the current sticker out of edit mode before saveImage captures the layout.
     * Every item is reported as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId != android.R.id.home) {
            if (itemId == R.id.save) {
                if (currentSticker != null) {
                    currentSticker.setInEdit(false);
                }
                frameListView.setVisibility(8);
                stickerBar.setVisibility(8);
                filterScroll.setVisibility(8);
                adjustSeekBar.setVisibility(8);
                saveImage();
            }
        } else {
            onBackPressed();
        }
        return true;
    }

    /**
     * Makes slot 1 the target of later edits. The picker opens only while the slot is pending, and
     * the flag is cleared before any result arrives, so a second tap during picking does not open
     * it again.
     */
    public void selectPhoto1() {
        this.selectedPhoto = 1;
        if (this.photo1Pending) {
            if (this.currentSticker != null) {
                this.currentSticker.setInEdit(false);
            }
            this.frameListView.setVisibility(8);
            this.stickerBar.setVisibility(8);
            this.filterScroll.setVisibility(8);
            this.adjustSeekBar.setVisibility(8);
            openGalleryPicker();
            this.photo1Pending = false;
        }
    }

    /**
     * Same steps as selectPhoto1 for slot 2, with photo2Pending as the gate.
     */
    public void selectPhoto2() {
        this.selectedPhoto = 2;
        if (this.photo2Pending) {
            if (this.currentSticker != null) {
                this.currentSticker.setInEdit(false);
            }
            this.frameListView.setVisibility(8);
            this.stickerBar.setVisibility(8);
            this.filterScroll.setVisibility(8);
            this.adjustSeekBar.setVisibility(8);
            openGalleryPicker();
            this.photo2Pending = false;
        }
    }

    /**
     * Dialog for composing a text overlay: the user types, picks a font, style, alignment, size
     * and color, and OK turns the dialog's text area into a bitmap sticker through addOverlay.
     */
    public class TextDialog extends Dialog implements View.OnClickListener {
        /**
         * Base font for the style buttons; bold, italic, bold italic and normal are each applied
         * on top of this typeface.
         */
        Typeface typeface;
        private TextView okButton;
        private TextView cancelButton;
        private ImageView boldButton;
        private ImageView italicButton;
        private ImageView boldItalicButton;
        private ImageView normalButton;
        private ImageView alignLeftButton;
        private ImageView alignCenterButton;
        private ImageView alignRightButton;
        private RelativeLayout editLayout;
        private Spinner fontSpinner;
        EditText textInput;
        private ImageView colorPickerButton;

        /**
         * Spinner adapter listing font files from assets/fonts, each row drawn in its own font.
         */
        class FontAdapter extends BaseAdapter {
            Context context;
            List<String> fontNames;

            class FontViewHolder {
                TextView label;
            }

            public FontAdapter(Context context, List<String> list) {
                this.context = context;
                this.fontNames = list;
            }

            @Override
            public int getCount() {
                return this.fontNames.size();
            }

            @Override
            public Object getItem(int i) {
                return this.fontNames.get(i);
            }

            @Override
            public long getItemId(int i) {
                return i;
            }

            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {
                FontViewHolder fontViewHolder;
                View inflate;
                // A recycled row keeps its holder in the tag, so the label lookup runs only when a
                // row is first inflated.
                if (view == null) {
                    fontViewHolder = new FontViewHolder();
                    inflate = ((LayoutInflater) this.context.getSystemService("layout_inflater")).inflate(R.layout.spinneritem, viewGroup, false);
                    fontViewHolder.label = (TextView) inflate.findViewById(R.id.txttype);
                    inflate.setTag(fontViewHolder);
                } else {
                    fontViewHolder = (FontViewHolder) view.getTag();
                    inflate = view;
                }
                // Font file names are shown without their first character and the 4-character extension.
                fontViewHolder.label.setText(this.fontNames.get(i).substring(1, this.fontNames.get(i).length() - 4));
                // The typeface is loaded from assets again each time a row is bound.
                fontViewHolder.label.setTypeface(Typeface.createFromAsset(this.context.getAssets(), "fonts/" + this.fontNames.get(i)));
                return inflate;
            }
        }

        private TextDialog(Activity activity) {
            super(activity);
        }

        // Renders the current text layout into a bitmap; the text parameters are not used.
        private Bitmap renderText(String text, float textSize, int color, Typeface typeface) {
            Bitmap createBitmap = Bitmap.createBitmap(editLayout.getWidth(), editLayout.getHeight(), Bitmap.Config.ARGB_8888);
            editLayout.draw(new Canvas(createBitmap));
            return createBitmap;
        }

        /**
         * Opens a color wheel that starts at white; ColorChangeListener, ColorPickCallback and
         * DialogCancelListener are each built with this dialog to handle a selection, OK and
         * cancel.
         */
        private void showColorPicker() {
            ColorPickerDialogBuilder colorPickerDialogBuilder = ColorPickerDialogBuilder.with(EditFrameActivity.this);
            colorPickerDialogBuilder.setTitle("Choose color");
            colorPickerDialogBuilder.initialColor(Color.WHITE);
            colorPickerDialogBuilder.wheelType(ColorPickerView.WHEEL_TYPE.FLOWER);
            colorPickerDialogBuilder.density(12);
            colorPickerDialogBuilder.setOnColorSelectedListener(new ColorChangeListener(this));
            colorPickerDialogBuilder.setPositiveButton("ok", new ColorPickCallback(this));
            colorPickerDialogBuilder.setNegativeButton("cancel", new DialogCancelListener(this));
            colorPickerDialogBuilder.build().show();
        }

        /**
         * Sets the color of the typed text; renderText later draws it in this color.
         */
        final void setTextColor(int i) {
            textInput.setTextColor(i);
        }

        @Override
        public void onClick(View view) {
            EditText editText;
            int gravity;
            // Alignment cases fall through to one setGravity call after the switch; every other
            // case returns before reaching it.
            switch (view.getId()) {
                case R.id.acenter:
                    editText = textInput;
                    gravity = Gravity.CENTER;
                    break;
                case R.id.alignleft:
                    textInput.setGravity(Gravity.LEFT);
                    return;
                case R.id.aright:
                    editText = textInput;
                    gravity = Gravity.RIGHT;
                    break;
                case R.id.imgtextcolor:
                    showColorPicker();
                    return;
                case R.id.llcancelbutton:
                    dismiss();
                    // Cancel adds nothing and returns the toolbar's text button to its unselected
                    // icon.
                    editTextBtn.setImageResource(R.drawable.ivwrite);
                    return;
                case R.id.llokbutton:
                    // Empty text is refused with a toast and the dialog stays open.
                    if (!textInput.getText().toString().equals("")) {
                        // The cursor is hidden first so that it is not drawn into the rendered
                        // bitmap.
                        textInput.setCursorVisible(false);
                        // The rendered bitmap is not null, so addOverlay uses it and the resource
                        // id 0 has no effect.
                        addOverlay(0, renderText(textInput.getText().toString(), textInput.getTextSize(), textInput.getCurrentTextColor(), textInput.getTypeface()));
                        dismiss();
                        editTextBtn.setImageResource(R.drawable.ivwrite);
                        return;
                    }
                    Toast.makeText(EditFrameActivity.this.getApplicationContext(), "Please write text.", Toast.LENGTH_LONG).show();
                    return;
                case R.id.textstypebold:
                    textInput.setTypeface(typeface, Typeface.BOLD);
                    return;
                case R.id.textstypebolditalik:
                    textInput.setTypeface(typeface, Typeface.BOLD_ITALIC);
                    return;
                case R.id.textstypeitalik:
                    textInput.setTypeface(typeface, Typeface.ITALIC);
                    return;
                case R.id.textstypenormal:
                    textInput.setTypeface(typeface, Typeface.NORMAL);
                    return;
                default:
                    return;
            }
            editText.setGravity(gravity);
        }

        @Override
        protected void onCreate(Bundle bundle) {
            super.onCreate(bundle);
            // Feature 1 is FEATURE_NO_TITLE; it must be requested before setContentView or the
            // call throws.
            requestWindowFeature(1);
            setContentView(R.layout.popupdialogtext);
            // The font list comes from the fontcategory string array; each entry must name a file
            // under assets/fonts for FontAdapter to load it.
            List asList = Arrays.asList(EditFrameActivity.this.getResources().getStringArray(R.array.fontcategory));
            editLayout = (RelativeLayout) findViewById(R.id.imglayout);
            okButton = (TextView) findViewById(R.id.llokbutton);
            textInput = (EditText) findViewById(R.id.tatootext);
            colorPickerButton = (ImageView) findViewById(R.id.imgtextcolor);
            cancelButton = (TextView) findViewById(R.id.llcancelbutton);
            boldButton = (ImageView) findViewById(R.id.textstypebold);
            italicButton = (ImageView) findViewById(R.id.textstypeitalik);
            boldItalicButton = (ImageView) findViewById(R.id.textstypebolditalik);
            normalButton = (ImageView) findViewById(R.id.textstypenormal);
            alignLeftButton = (ImageView) findViewById(R.id.alignleft);
            alignCenterButton = (ImageView) findViewById(R.id.acenter);
            alignRightButton = (ImageView) findViewById(R.id.aright);
            fontSpinner = (Spinner) findViewById(R.id.buttonchange);
            FontAdapter fontAdapter = new FontAdapter(EditFrameActivity.this.getApplicationContext(), asList);
            fontSpinner.setAdapter(fontAdapter);
            // FontSelectListener is given the same list as the adapter, so spinner positions line
            // up with the names it receives.
            fontSpinner.setOnItemSelectedListener(new FontSelectListener(this, asList));
            alignRightButton.setOnClickListener(this);
            alignLeftButton.setOnClickListener(this);
            alignCenterButton.setOnClickListener(this);
            okButton.setOnClickListener(this);
            cancelButton.setOnClickListener(this);
            colorPickerButton.setOnClickListener(this);
            boldButton.setOnClickListener(this);
            italicButton.setOnClickListener(this);
            boldItalicButton.setOnClickListener(this);
            normalButton.setOnClickListener(this);
            DiscreteSeekBar discreteSeekBar = (DiscreteSeekBar) findViewById(R.id.seekbarbrightness);
            // The text size bar starts at 25; TextSizeSeekListener is built with this dialog.
            discreteSeekBar.setProgress(25);
            discreteSeekBar.setOnProgressChangeListener(new TextSizeSeekListener(this));
        }
    }
}
