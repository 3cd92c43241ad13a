/*
 * Shows the activity_rank layout with no other setup.
 */
package com.mp.subeiwoker.ui.activitys;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.mp.subeiwoker.R;

public class CourseDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank);
    }

}
