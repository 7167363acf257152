/*
 * Main torch page. Creating the view builds its binding by hand and then branches on the
 * "show_policy_dialog_for_once" flag. While the flag reads true, the policy dialog is shown and
 * the torch and ads stay off; once it is false, the torch is switched on, a rating dialog is built
 * and shown, and a full-screen ad may be requested. The power button toggles the torch only when
 * the device reports a camera flash, and on an eligible click it shows the loaded ad once. A
 * battery receiver is registered only while the fragment is resumed, and the torch is switched off
 * when the fragment is destroyed.
 */
package com.zalnotor.flashlight.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.listener.BackPressAdCallback;
import app.listener.BatteryReceiver;
import app.listener.FullScreenAdLoadListener;
import app.listener.PolicyDialogHolder;
import app.listener.PolicyLinkSpan;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.zalnotor.flashlight.R;
import com.zalnotor.flashlight.databinding.FragmentFlashLightBinding;

import app.dialog.PolicyDialog;
import app.dialog.PolicyDialogClickListener;

import prompt.PromptDialogHolder;

import rating.RatingConfig;

import torch.FlashController;
import torch.PromptClickListener;
import torch.PromptDialog;

import util.AppUtils;

public class FlashLightFragment extends BaseFragment implements View.OnClickListener {
    /**
     * onClick needs adLoaded true and fullScreenAd non-null before it shows an ad.
     */
    public boolean adLoaded = false;
    public boolean adShown = false;
    public TTFullScreenVideoAd fullScreenAd;

    public Vibrator vibrator;
    public boolean flashAvailable = false;
    /**
     * Static, so the torch state is shared by every instance of this fragment and outlives each of
     * them; it starts true and turnOnTorch sets it true again.
     */
    public static boolean torchOn = true;
    public FlashController torchController;
    /**
     * Cleared after the first ad is shown, so each fragment instance shows at most one ad.
     */
    public boolean showAd = true;

    @Override
    public void onClick(View v) {
        // flashAvailable is only set in turnOnTorch; while it is false, including when turnOnTorch
        // never ran, the toggle is skipped and the possibly null torchController is not touched.
        if (flashAvailable) {
            torchOn = !torchOn;
            if (torchOn) {
                torchController.turnOn(requireActivity());
                binding.powerButton.setImageResource(R.drawable.flash_lightbutton_on);
                binding.lightIcon.setImageResource(R.drawable.flash_light_on);
            } else {
                torchController.turnOff();
                binding.powerButton.setImageResource(R.drawable.flash_lightbutton_off);
                binding.lightIcon.setImageResource(R.drawable.flash_light_off);
            }

            vibrator.vibrate(50);

        }
        // The ad check runs on every click, even on a device without a flash, and it rechecks that
        // the policy was accepted.
        if (showAd && fullScreenAd != null && adLoaded) {
            // 如果用户同意了隐私协议，则展示广告
            if (!AppUtils.getBoolean(requireActivity(),"show_policy_dialog_for_once",true)) {
                fullScreenAd.showFullScreenVideoAd(requireActivity());
                // Dropping the reference and clearing showAd keeps the same ad from being shown
                // twice.
                fullScreenAd = null;
                showAd = false;
            }
        }
    }

    /**
     * Turns the torch on before checking for a flash, so turnOn is called even on a device without
     * one; flashAvailable is computed afterwards and gates later toggles. It replaces
     * torchController on every call and needs binding and vibrator to be set first.
     */
    public final void turnOnTorch(){
        torchOn = true;
        binding.powerButton.setImageResource(R.drawable.flash_lightbutton_on);
        torchController = new FlashController();
        torchController.turnOn(requireActivity());
        vibrator.vibrate(50);

        Context context = requireActivity();
        flashAvailable = context.getPackageManager().hasSystemFeature("android.hardware.camera.flash");

        // 设备没有闪光灯且用户未选择不再提醒时，弹出提示对话框
        if (!flashAvailable) {
            if (!AppUtils.getBoolean(requireActivity(),"not_remind",false)){
                PromptDialog dialog = new PromptDialog(requireActivity(), R.style.PolicyDialogTheme);
                dialog.notRemind = false;
                dialog.setContentView(R.layout.dialog_prompt);
                dialog.setCanceledOnTouchOutside(false);
                Button confirmButton = (Button) dialog.findViewById(R.id.prompt_confirm);
                TextView messageView = dialog.messageView = (TextView) dialog.findViewById(R.id.prompt_message);
                confirmButton.setOnClickListener(new PromptClickListener(dialog, 0));
                messageView.setOnClickListener(new PromptClickListener(dialog, 1));
                // The holder gives the prompt dialog a reference to both this fragment and itself.
                PromptDialogHolder callback = new PromptDialogHolder();
                callback.fragment = FlashLightFragment.this;
                callback.dialog = dialog;
                dialog.callback = callback;
                dialog.show();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        // Inflated without a parent; the root is cast to RelativeLayout when the binding is built,
        // so the layout's root must be one.
        View root = getLayoutInflater().inflate(R.layout.fragment_flash_light, null, false);
        // Look up every view the binding needs; the first one missing is reported by its ID
        FragmentFlashLightBinding inflated = null;
        int missingId = R.id.flash_info_text;
        TextView infoText = ViewBindings.findChildViewById(root, missingId);
        if (infoText != null) {
            missingId = R.id.light_icon;
            ImageView lightIcon = ViewBindings.findChildViewById(root, missingId);
            if (lightIcon != null) {
                missingId = R.id.power_button;
                ImageButton powerButton = ViewBindings.findChildViewById(root, missingId);
                if (powerButton != null) {
                    missingId = R.id.tip_text;
                    TextView tipText = ViewBindings.findChildViewById(root, missingId);
                    if (tipText != null) {
                        inflated = new FragmentFlashLightBinding((RelativeLayout) root, infoText, lightIcon,
                                powerButton, tipText);
                    }
                }
            }
        }
        if (inflated == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(missingId)));
        }
        binding = inflated;
        // binding and vibrator are both assigned before turnOnTorch below, which uses them.
        vibrator = (Vibrator) requireActivity().getSystemService(Context.VIBRATOR_SERVICE);
        binding.powerButton.setOnClickListener(this);

        final String channel = AppUtils.getChannel(requireActivity());

        // Once the policy is accepted, the torch is turned on and a rating dialog is built and
        // shown each time the view is created.
        if (!AppUtils.getBoolean(requireActivity(),"show_policy_dialog_for_once",true)){
            turnOnTorch();

            RatingConfig config = new RatingConfig(requireActivity());
            config.minLaunchTimes = 1;
            config.sampleRatio = 5.0f;
            config.accentColor = R.color.rating_accent;
            config.minDaysUntilPrompt = 3;
            config.minLaunchesUntilPrompt = 5;
            config.remindInterval = 1;
            config.dismissed = false;
            config.title = getResources().getString(R.string.Rate_Title);
            config.message = getResources().getString(R.string.Rate_Description);
            // The stage callback does nothing.
            config.stateHolder = stage -> {
            };
            config.buildDialog().show();
        }
        if (AppUtils.getBoolean(requireActivity() ,"show_policy_dialog_for_once",true)){
            try {
                // An exception while building the dialog, such as setSpan failing on text without
                // the 《》 marks, is printed instead of stopping view creation.
                showPolicyDialog();
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        // Tied to the activity's lifecycle, so the dispatcher removes the callback when the
        // activity is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(requireActivity(), backCallback);

        // True while the policy is unaccepted, which blocks ad loading below.
        boolean policyPending = AppUtils.getBoolean(requireActivity() ,"show_policy_dialog_for_once",true);
        boolean adPermission = false;
        // On the five listed channels an ad also needs AppUtils.isAdAllowed; on any other channel,
        // including a null one, an accepted policy is enough.
        if ("huawei".equals(channel) || "vivo".equals(channel) || "xiaomi".equals(channel) ||
                "oppo".equals(channel) || "honor".equals(channel)) {
            adPermission = AppUtils.isAdAllowed(requireActivity());
            if (adPermission && !policyPending) {//已获取权限，加载广告
                loadFullScreenAd();
            }
        } else if (!policyPending) {
            loadFullScreenAd();
        }

        return binding.getRoot();
    }

    public final void loadFullScreenAd() {
        // A new TTAdNative is created on every call, and the load result goes to a
        // FullScreenAdLoadListener holding this fragment.
        adNative = TTAdSdk.getAdManager().createAdNative(requireActivity());  // 创建TTAdNative对象
        AdSlot adSlot = new AdSlot.Builder()
                // 广告位ID
                .setCodeId("YOUR_AD_CODE_ID")
                .setSupportDeepLink(true)
                .setAdLoadType(TTAdLoadType.LOAD).build();

        adNative.loadFullScreenVideoAd(adSlot, new FullScreenAdLoadListener(FlashLightFragment.this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // torchController is still null if turnOnTorch never ran.
        if (torchController != null) {
            torchController.turnOff();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        final Context context = requireActivity();
        final IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // ACTION_BATTERY_CHANGED is sticky, so registering delivers the current battery state
        // right away.
        context.registerReceiver(batteryReceiver, intentFilter);
    }

    @Override
    public void onPause() {
        super.onPause();

        final Context context = requireActivity();
        // This pairs with the registration in onResume; unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        context.unregisterReceiver(batteryReceiver);
    }

    public final void showPolicyDialog() {
        // The dialog is not cancelable and ignores outside touches, so neither the back key nor a
        // tap outside closes it. The listener codes 0 and 1 are attached to the agree and disagree
        // buttons.
        final PolicyDialog dialog = new PolicyDialog(requireActivity(), R.style.PolicyDialogTheme);
        dialog.setContentView(R.layout.dialog_layout_policy);
        dialog.setCanceledOnTouchOutside(false);
        TextView textView = (TextView) dialog.findViewById(R.id.policy_content);
        Button btAgree = (Button) dialog.findViewById(R.id.policy_agree);
        Button btDisagree = (Button) dialog.findViewById(R.id.policy_disagree);

        btAgree.setOnClickListener(new PolicyDialogClickListener(dialog, 0));
        btDisagree.setOnClickListener(new PolicyDialogClickListener(dialog, 1));
        dialog.holder = new PolicyDialogHolder(FlashLightFragment.this, dialog);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(getResources().getString(R.string.agree_content_one));
        PolicyLinkSpan termsSpan = new PolicyLinkSpan(FlashLightFragment.this, 0);
        PolicyLinkSpan policySpan = new PolicyLinkSpan(FlashLightFragment.this, 1);
        // Text colour and size cover the whole string, from 0 to its length.
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.policy_text_color)), 0, builder.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.dialog_text_size)), 0, builder.toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 两个链接分别是第一对和最后一对书名号《》包住的文字
        int termsStart = builder.toString().indexOf("\u300a");
        // Example: for "read 《A》 and 《B》", termsStart is 5 and termsEnd is 8, so the span covers
        // "《A》" including its marks; the last pair gives 13 to 16.
        int termsEnd = builder.toString().indexOf("\u300b") + 1;
        builder.setSpan(termsSpan, termsStart, termsEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.policy_link_color)), termsStart, termsEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new UnderlineSpan(), termsStart, termsEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // With a single pair, both links cover the same text; with no pair, the search returns -1
        // and setSpan throws.
        int policyStart = builder.toString().lastIndexOf("\u300a");
        int policyEnd = builder.toString().lastIndexOf("\u300b") + 1;
        builder.setSpan(policySpan, policyStart, policyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.policy_link_color)), policyStart, policyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new UnderlineSpan(), policyStart, policyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod, taps on the clickable spans in the text would not reach
        // them.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(builder);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Created once with the fragment, so the same receiver object is registered and unregistered
     * on each resume and pause.
     */
    public final BatteryReceiver batteryReceiver = new BatteryReceiver(FlashLightFragment.this);
    public final BackPressAdCallback backCallback = new BackPressAdCallback(FlashLightFragment.this);
    public TTAdNative adNative;
    public FragmentFlashLightBinding binding;

}
