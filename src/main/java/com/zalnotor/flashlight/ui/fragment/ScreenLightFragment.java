/*
 * Turns the window into an adjustable light. onCreateView applies a saved brightness, creates a
 * GestureDetector around gestureListener and adds screenLightHolder to the host activity's
 * touchListeners. changeBrightness shifts the window brightness, clamps it and shows it as a
 * percentage in brightnessText. onStop reads that label back as a fraction and stores it, so the
 * label is the state passed between adjustment and saving.
 */
package com.zalnotor.flashlight.ui.fragment;

import util.AppUtils;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.zalnotor.flashlight.databinding.FragmentScreenLightBinding;
import com.zalnotor.flashlight.ui.activity.MainActivity;

import flashlight.listener.BrightnessGestureListener;
import flashlight.listener.UiMessageHandler;

import app.listener.ScreenLightHolder;

public class ScreenLightFragment extends BaseFragment {
    //手势管理器
    public GestureDetector gestureDetector;
    public boolean hintHidden = false;
    public FragmentScreenLightBinding binding;
    public final UiMessageHandler hideIndicatorHandler=new UiMessageHandler(3,this);
    public final ScreenLightHolder screenLightHolder =new ScreenLightHolder(this);
    public final BrightnessGestureListener gestureListener =new BrightnessGestureListener(1,this);

    //改变窗口的亮度
    public void changeBrightness(float light) {
        WindowManager.LayoutParams attributes = requireActivity().getWindow().getAttributes();
        // light is a step on a 0–255 scale, converted to the window's 0–1 range. For example, 0.5
        // plus 51 gives 0.5 + 0.2 = 0.7. An unset window value of -1 plus 51 gives -0.8, which the
        // lower clamp lifts to 0.1.
        attributes.screenBrightness = attributes.screenBrightness + light / 255.0f;
        // Keeps the result within 0.1 to 1, so the screen never goes fully dark.
        if (attributes.screenBrightness > 1) {//亮度不能超过最大值
            attributes.screenBrightness = 1;
        } else if (attributes.screenBrightness < 0.1) {//亮度不能小于最小值
            attributes.screenBrightness = (float) 0.1;
        }
        requireActivity().getWindow().setAttributes(attributes);
        float brightness = attributes.screenBrightness;
        // The label rounds up to a whole percent; for example, 0.455 shows "46%".
        binding.brightnessText.setText(((int)(Math.ceil(brightness * 100)) + "%"));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding= FragmentScreenLightBinding.inflate(getLayoutInflater());
        //获取默认屏幕亮度
        String defaultBrightness=AppUtils.getSavedBrightness(requireActivity());
        try{
            // A null or non-numeric saved value makes parseFloat throw. The catch leaves the
            // window at its current brightness.
            float brightness = Float.parseFloat(defaultBrightness);
            WindowManager.LayoutParams lp;
            lp = requireActivity().getWindow().getAttributes();
            lp.screenBrightness = brightness;
            requireActivity().getWindow().setAttributes(lp);
        }catch (Exception e){
            e.printStackTrace();
        }
        //设置手势检测
        gestureDetector = new GestureDetector(requireActivity(), gestureListener);
        //加入Activity，注册监听器
        ((MainActivity) requireActivity()).touchListeners.add(screenLightHolder);
        return binding.getRoot();
    }

    @Override
    public void onStop() {
        super.onStop();
        //关闭的时候保存屏幕亮度
        String brightness=AppUtils.getSavedBrightness(requireActivity());
        String brightnessStr = binding.brightnessText.getText().toString();
        if(brightnessStr.contains("%")){
            try{
                // For example, "71%" gives 71 * 0.01 = 0.71, stored as a string that
                // onCreateView's parseFloat can read.
                float f = (float) Integer.parseInt(brightnessStr.substring(0,
                        brightnessStr.indexOf("%"))) * 0.01F;
                brightness=f+"";
            }catch (Exception ignored){
            }
        }
        SharedPreferences.Editor edit= PreferenceManager.getDefaultSharedPreferences(
                requireActivity()).edit();
        edit.putString("default_brightness",brightness);
        // apply writes to the default SharedPreferences in the background, without blocking
        // onStop.
        edit.apply();
    }
}
