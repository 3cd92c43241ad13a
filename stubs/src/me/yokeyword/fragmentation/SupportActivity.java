package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for Fragmentation's SupportActivity: the AppCompatActivity that hosts SupportFragments.
 * The app uses none of its fragment-stack calls, so it adds nothing.
 */
public class SupportActivity extends AppCompatActivity {
}
