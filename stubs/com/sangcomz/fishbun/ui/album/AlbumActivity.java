// Stand-in for FishBun, which no registry here serves: a grid of the jpg and png files in the
// device's Pictures and DCIM folders. A tap picks one; once the max count is picked, the picked Uris
// go back under "intent_path" with RESULT_OK. Back cancels.
package com.sangcomz.fishbun.ui.album;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.sangcomz.fishbun.FishBunCreator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike FishBun, which reads albums from the media store and lets the user finish with a button,
 * this stub scans the Pictures and DCIM folders itself. It shows one grid and returns as soon as
 * maxCount distinct images are picked.
 */
public class AlbumActivity extends Activity {
    private final ArrayList<Uri> picked = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final FishBunCreator settings = FishBunCreator.current;
        setTitle(settings.actionBarTitle);
        final List<Uri> images = new ArrayList<>();
        listImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), images);
        listImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), images);
        final int size = getResources().getDisplayMetrics().widthPixels / settings.pickerSpanCount;
        GridView grid = new GridView(this);
        grid.setNumColumns(settings.pickerSpanCount);
        grid.setAdapter(new ArrayAdapter<Uri>(this, 0, images) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView thumbnail = convertView != null ? (ImageView) convertView : new ImageView(getContext());
                thumbnail.setLayoutParams(new AbsListView.LayoutParams(size, size));
                settings.imageAdapter.loadImage(thumbnail, getItem(position));
                return thumbnail;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> {
            if (!picked.contains(images.get(position))) {
                picked.add(images.get(position));
            }
            if (picked.size() >= settings.maxCount) {
                setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(FishBunCreator.INTENT_PATH, picked));
                finish();
            }
        });
        setContentView(grid);
    }

    private static void listImages(File dir, List<Uri> images) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isDirectory()) {
                listImages(file, images);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                images.add(Uri.fromFile(file));
            }
        }
    }
}
