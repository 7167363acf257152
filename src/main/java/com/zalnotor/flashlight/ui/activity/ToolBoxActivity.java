/*
 * Shows a menu of tool tiles and starts the matching activity when one is tapped. onCreate
 * inflates the layout, binds the views and then sets the title text. Every tile and the back
 * button send their clicks to onViewClicked, which picks the action from the clicked view's id.
 */
package com.zalnotor.flashlight.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnotor.flashlight.R;

public class ToolBoxActivity extends BaseActivity {
    @BindView(R.id.compass_parent)
    FrameLayout compassParent;
    @BindView(R.id.level_parent)
    FrameLayout levelParent;
    @BindView(R.id.mossSecretParent)
    FrameLayout mossSecretParent;
    @BindView(R.id.police_light_parent)
    FrameLayout policeLightParent;
    @BindView(R.id.screen_check_parent)
    FrameLayout screenCheckParent;
    @BindView(R.id.sos_parent)
    FrameLayout sosParent;
    @BindView(R.id.title_back)
    ImageButton titleBack;
    @BindView(R.id.title_name)
    TextView titleText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tool_box);
        // Binding must come after setContentView because the views have to exist before they can
        // be looked up, and it must come before the next line, which reads titleText.
        ButterKnife.bind(this);
        titleText.setText(getResources().getString(R.string.title));
    }

    /**
     * The listeners are attached by ToolBoxActivity_ViewBinding, which passes the clicked view in,
     * so the view's id decides which case runs.
     */
    @OnClick
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.compass_parent:
                intent = new Intent(this, CompassActivity.class);
                break;
            case R.id.level_parent:
                intent = new Intent(this, LevelActivity.class);
                break;
            case R.id.mossSecretParent:
                intent = new Intent(this, MorseKeyActivity.class);
                break;
            case R.id.police_light_parent:
                intent = new Intent(this, PoliceLightActivity.class);
                break;
            case R.id.screen_check_parent:
                intent = new Intent(this, ScreenCheckActivity.class);
                break;
            case R.id.sos_parent:
                intent = new Intent(this, SosActivity.class);
                break;
            // The back button closes this screen and returns at once, so it never reaches
            // startActivity below.
            case R.id.title_back:
                finish();
                return;
            // An id with no case starts nothing and leaves intent unset. Returning here keeps the
            // uninitialised intent from reaching startActivity.
            default:
                return;
        }
        // This is reached only from a tile case, because every other path returns first. For
        // example, a tap on the compass tile starts CompassActivity.
        startActivity(intent);
    }
}
