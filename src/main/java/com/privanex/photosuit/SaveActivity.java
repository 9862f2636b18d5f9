package com.privanex.photosuit;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.privanex.photo.suit.R;

/**
 * Shows the picture that the editor saved, read from the path in the "filepath123" extra.
 */
public class SaveActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_save);
        ((ImageView) findViewById(R.id.ivSaved)).setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("filepath123")));
    }
}
