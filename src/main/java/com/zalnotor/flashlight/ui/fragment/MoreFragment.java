/*
 * Builds the "more" screen and sends each tapped row to an email client, a share sheet, the app
 * market, an in-app page or a web page. onCreateView inflates the binding and restores a
 * personalization switch from a stored boolean. It hides the rate row for one channel, sets the
 * title, and registers the fragment as click listener for six rows. onClick then dispatches on the
 * view id. The feedback and web-page branches catch any failure to start the target app; the
 * feedback branch shows a dialog instead.
 */
package com.zalnotor.flashlight.ui.fragment;

import util.AppUtils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.zalnotor.flashlight.R;
import com.zalnotor.flashlight.databinding.FragmentMoreBinding;
import com.zalnotor.flashlight.ui.activity.PrivacyPolicyActivity;
import com.zalnotor.flashlight.ui.activity.TermsActivity;

import app.listener.DismissClickListener;

public class MoreFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Assigned in onCreateView; the click listeners are set there too, so onClick only runs after
     * this is filled.
     */
    public FragmentMoreBinding binding;
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.layout_complaint) {
            //意见反馈
            try {
                // ACTION_SENDTO with a mailto URI resolves only to email apps. If none is
                // installed, startActivity throws, and the catch below handles it.
                Intent data = new Intent(Intent.ACTION_SENDTO);
                data.setData(Uri.parse("mailto:report@support.example"));
                // The subject is the app name in 【】 brackets followed by the report text; for
                // example, an app name X gives "【X】" plus that text.
                data.putExtra(Intent.EXTRA_SUBJECT, "【" + getString(R.string.app_name)
                        + "】" + getString(R.string.report));
                data.putExtra(Intent.EXTRA_TEXT, getString(R.string.report) + ":");
                startActivity(data);
            } catch (Exception exception) {
                // Fallback when no mail app accepts the intent: a cancelable dialog that points
                // the user to another contact channel. Its OK button closes the dialog through
                // DismissClickListener.
                AlertDialog.Builder message = new AlertDialog.Builder(requireActivity())
                        .setTitle("意见反馈")
                        .setMessage("添加客服微信(service_account_01)反馈问题");
                message.setCancelable(true);
                message.setPositiveButton("确定", new DismissClickListener());
                message.create().show();
            }
        } else if (id == R.id.layout_share) {
            //分享
            Context context = getActivity();
            String title = getString(R.string.share_title);
            String subject = getString(R.string.share_subject);
            String msg = getString(R.string.share_msg);
            // Nothing is shared when the message resource is empty. The subject and the chooser
            // title are optional and are skipped when empty.
            if (!TextUtils.isEmpty(msg)) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                if (!TextUtils.isEmpty(subject)) {
                    intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                }
                intent.putExtra(Intent.EXTRA_TEXT, msg);
                // With a title the system chooser is shown; without one the send intent is started
                // directly and the platform resolves it.
                if (!TextUtils.isEmpty(title)) {
                    context.startActivity(Intent.createChooser(intent, title));
                } else {
                    context.startActivity(intent);
                }
            }
        } else if (id == R.id.layout_rate) {
            //应用评分
            AppUtils.openAppMarket(getActivity(), "com.zalnotor.flashlight");
        } else if (id == R.id.layout_terms) {
            //使用条款
            Intent intent=new Intent(getActivity(), TermsActivity.class);
            startActivity(intent);
        } else if (id == R.id.layout_privacy_policy) {
            //隐私协议
            Intent intent=new Intent(getActivity(), PrivacyPolicyActivity.class);
            startActivity(intent);
        } else if (id == R.id.layout_record) {
            // Opens a fixed web page with ACTION_VIEW. If no app can handle it, the exception is
            // only logged.
            try {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse("https://beian.miit.gov.cn/");
                intent.setData(content_url);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        binding=FragmentMoreBinding.inflate(getLayoutInflater());
        //个性化推广设置
        boolean checkState= AppUtils.getBoolean(requireActivity(), "PersonalizedState", true);
        binding.switchPersonalized.setChecked(checkState);
        binding.switchPersonalized.setOnCheckedChangeListener((compoundButton, isCheck) ->
                AppUtils.putBoolean(requireActivity(), "PersonalizedState", isCheck));
        //荣耀市场隐藏评分按钮
        if("honor".equals(AppUtils.getChannel(requireActivity()))){
            binding.layoutRate.setVisibility(View.GONE);
        }
        //标题栏
        binding.title.titleText.setText(getString(R.string.menu_more));
        //点击监听
        binding.layoutComplaint.setOnClickListener(this);
        binding.layoutShare.setOnClickListener(this);
        binding.layoutRate.setOnClickListener(this);
        binding.layoutPrivacyPolicy.setOnClickListener(this);
        binding.layoutRecord.setOnClickListener(this);
        binding.layoutTerms.setOnClickListener(this);
        return binding.getRoot();
    }

}
