/*
 * Empty AppCompatActivity base that the compass and level screens extend.
 */
package com.zalnotor.flashlight.ui.activity;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
}
