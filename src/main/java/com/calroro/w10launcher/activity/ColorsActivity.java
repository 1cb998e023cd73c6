/*
 * Builds the ListView in code and feeds it the same colours array that MainActivity indexes with
 * color_pos, so a row's position is the index that gets saved: tapping row 2 saves 2.
 */
package com.calroro.w10launcher.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.calroro.w10launcher.R;
import com.calroro.w10launcher.adapters.CustomColorAdapter;

/**
 * Lists the taskbar colours; CustomColorAdapter saves the chosen one and closes the screen.
 */
public class ColorsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView lv_colors = new ListView(this);
        lv_colors.setAdapter(new CustomColorAdapter(this, getResources().getStringArray(R.array.colors)));
        setContentView(lv_colors);
    }
}
