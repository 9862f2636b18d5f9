/*
 * Lets the user pick a photo frame from a horizontal list and passes its drawable resource id to
 * EditFrameActivity. onCreate fills frames with a fixed list of drawables, preselects f0 and binds
 * FrameAdapter; tapping a row updates the preview and selectedFrame. The Next action shows an
 * interstitial ad if one is loaded and sets pendingEdit; otherwise it starts the editor at once. A
 * banner ad and an interstitial are requested in onCreate.
 */
package com.privanex.photosuit;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.privanex.photo.suit.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class SelectFrameActivity extends AppCompatActivity {
    /**
     * Adapter over the frame list; each row shows its frame's drawable, loaded through Glide.
     */
    public class FrameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private ArrayList<SelectFrameActivity.FrameItem> frames;
        /**
         * onCreate passes the activity's own frames list, so the adapter and the holder's click
         * handler index the same items.
         */
        private FrameAdapter(ArrayList<SelectFrameActivity.FrameItem> frames) {
            this.frames = frames;
        }
        @Override
        public int getItemCount () {
            return this.frames.size();
        }

        @Override
        public void onBindViewHolder (RecyclerView.ViewHolder viewHolder, int index) {

            SelectFrameActivity.FrameViewHolder frameViewHolder = (SelectFrameActivity.FrameViewHolder)viewHolder;
            SelectFrameActivity.FrameItem dItem = this.frames.get(index);
            // The resource id is boxed as an Integer so Glide loads it as an Android resource;
            // fitCenter scales the frame to fit inside the row's image view, and into() starts the
            // request.
            RequestBuilder<Drawable> load = Glide.with(SelectFrameActivity.this).load(Integer.valueOf(dItem.drawableRes)) ;
            load.apply(new RequestOptions().fitCenter());
            load.listener(new DrawableGlideListener(this));
            load.into(frameViewHolder.imageView);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder (ViewGroup group, int index) {
            // attachToRoot is false because the RecyclerView attaches row views itself; the parent
            // is still passed so the item layout's params are resolved.
            return new SelectFrameActivity.FrameViewHolder(LayoutInflater.from(group.getContext()).inflate(R.layout.image_item, group, false));
        }

    }
    /**
     * Row holder that caches the image view and acts as its click listener.
     */
    public class FrameViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imageView;
        public FrameViewHolder(View view) {
            super(view);
            this.imageView = (ImageView) view.findViewById(R.id.ivImage);
            this.imageView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Only the row's image view is registered, so this check passes for every click the
            // holder receives.
            if (v.getId() == R.id.ivImage) {
                // The row's current adapter position picks one item, which sets both the preview
                // and selectedFrame, so what is shown and what is sent to the editor stay the
                // same.
                SelectFrameActivity.this.previewImage.setImageResource(SelectFrameActivity.this.frames.get(getAdapterPosition()).drawableRes);

                selectedFrame = SelectFrameActivity.this.frames.get(getAdapterPosition()).drawableRes;
            }

        }
    }
    /**
     * One frame choice, holding only its drawable resource id.
     */
    public class FrameItem {
        int drawableRes;

        FrameItem(int res) {
            this.drawableRes = res;
        }
    }
    private ImageView previewImage;

    /**
     * Resource id sent to the editor; it starts at f0 and changes only when a row is tapped.
     */
    private int selectedFrame;

    /**
     * Frame choices in display order, filled once in onCreate.
     */
    public ArrayList<FrameItem> frames = new ArrayList<>();

    /**
     * Set when Next showed the ad instead of opening the editor, recording that the editor has not
     * been opened yet.
     */
    boolean pendingEdit;
    private InterstitialAd interstitialAd;

    /**
     * Returns true only when an ad was already loaded and has now been shown; the caller then
     * waits for the ad instead of starting the editor.
     */
    private boolean showInterstitialIfLoaded() {
        if (!this.interstitialAd.isLoaded()) {
            return false;
        }
        this.interstitialAd.show();
        return true;
    }

    /**
     * Requests an interstitial with a default ad request; onCreate calls this once.
     */
    private void loadInterstitialAd() {
        this.interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Sends the chosen frame's id under the "Drawable" extra; with no tap it sends f0.
     */
    void startEditActivity() {
        Intent intent = new Intent(getApplicationContext(), EditFrameActivity.class);
        intent.putExtra("Drawable", selectedFrame);
        startActivity(intent);
    }


    @Override
    protected void onCreate( Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.select_frame);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        // The up arrow's clicks arrive in onOptionsItemSelected as android.R.id.home.
        actionBar.setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Select Frame");
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.mRecycleview);
        this.previewImage = (ImageView) findViewById(R.id.ivFrame);
        // Orientation 0 is horizontal, and false keeps the list in normal order.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext(), 0, false);
        recyclerView.setLayoutManager(mLayoutManager);

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // The preview and the selection both start on f0, so Next works before any tap.
        this.previewImage.setImageResource(R.drawable.f0);
        this.selectedFrame = R.drawable.f0;

        // The list order here is the order shown to the user, not the numeric order of the
        // drawable names.
        this.frames.add(new SelectFrameActivity.FrameItem(R.drawable.f0));
        this.frames.add(new FrameItem(R.drawable.f1));
        this.frames.add(new FrameItem(R.drawable.f2));
        this.frames.add(new FrameItem(R.drawable.f19));
        this.frames.add(new FrameItem(R.drawable.f3));
        this.frames.add(new FrameItem(R.drawable.f4));
        this.frames.add(new FrameItem(R.drawable.f5));
        this.frames.add(new FrameItem(R.drawable.f6));
        this.frames.add(new FrameItem(R.drawable.f7));
        this.frames.add(new FrameItem(R.drawable.f8));
        this.frames.add(new FrameItem(R.drawable.f9));
        this.frames.add(new FrameItem(R.drawable.f10));
        this.frames.add(new FrameItem(R.drawable.f12));
        this.frames.add(new FrameItem(R.drawable.f13));
        this.frames.add(new FrameItem(R.drawable.f14));
        this.frames.add(new FrameItem(R.drawable.f35));
        this.frames.add(new FrameItem(R.drawable.f15));
        this.frames.add(new FrameItem(R.drawable.f16));
        this.frames.add(new FrameItem(R.drawable.f17));
        this.frames.add(new FrameItem(R.drawable.f18));
        this.frames.add(new FrameItem(R.drawable.f20));
        this.frames.add(new FrameItem(R.drawable.f21));
        this.frames.add(new FrameItem(R.drawable.f11));
        this.frames.add(new FrameItem(R.drawable.f22));
        this.frames.add(new FrameItem(R.drawable.f23));
        this.frames.add(new FrameItem(R.drawable.f24));
        this.frames.add(new FrameItem(R.drawable.f25));
        this.frames.add(new FrameItem(R.drawable.f26));
        this.frames.add(new FrameItem(R.drawable.f27));
        this.frames.add(new FrameItem(R.drawable.f28));
        this.frames.add(new FrameItem(R.drawable.f29));
        this.frames.add(new FrameItem(R.drawable.f30));
        this.frames.add(new FrameItem(R.drawable.f31));
        this.frames.add(new FrameItem(R.drawable.f32));
        this.frames.add(new FrameItem(R.drawable.f33));
        this.frames.add(new FrameItem(R.drawable.f34));

        recyclerView.setAdapter(new FrameAdapter(frames));

        // The interstitial gets its unit id from resources and its listener before loading, so it
        // may be ready by the time Next is pressed.
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(getResources().getString(R.string.intertialid));
        this.interstitialAd.setAdListener(new InterstitialLoadListener(this));
        loadInterstitialAd();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_next, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item returns true below, marking it handled, including ids that match no case.
        switch (item.getItemId()) {
            case R.id.next:
                if (showInterstitialIfLoaded()) {
                    this.pendingEdit = true;
                } else {
                    startEditActivity();
                }
                break;
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return true;
    }
}
