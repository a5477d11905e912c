package com.example.administrator.wisdom.activity;

import android.app.Activity;

/**
 * Opened from the screens of this code; nothing here says what it shows.
 */
public class Loginactivity extends Activity {
}
