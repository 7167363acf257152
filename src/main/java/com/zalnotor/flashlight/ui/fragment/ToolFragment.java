/*
 * Shows the tools menu and opens one activity per tapped row. onCreateView inflates the binding
 * and hides the level and compass rows for one channel. It then registers the fragment as listener
 * for six rows and sets the title. onClick maps the tapped view id to an activity class and starts
 * it.
 */
package com.zalnotor.flashlight.ui.fragment;

import util.AppUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalnotor.flashlight.R;
import com.zalnotor.flashlight.databinding.FragmentToolBinding;
import com.zalnotor.flashlight.ui.activity.CompassActivity;
import com.zalnotor.flashlight.ui.activity.LevelActivity;
import com.zalnotor.flashlight.ui.activity.MorseKeyActivity;
import com.zalnotor.flashlight.ui.activity.PoliceLightActivity;
import com.zalnotor.flashlight.ui.activity.ScreenCheckActivity;
import com.zalnotor.flashlight.ui.activity.SosActivity;

public class ToolFragment extends BaseFragment implements View.OnClickListener {
    public FragmentToolBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding=FragmentToolBinding.inflate(getLayoutInflater());
        if("google".equals(AppUtils.getChannel(getActivity()))){
            // INVISIBLE keeps the rows' space in the layout, unlike GONE. Their click listeners
            // are still registered below.
            binding.layoutLevel.setVisibility(View.INVISIBLE);
            binding.layoutCompass.setVisibility(View.INVISIBLE);
        }
        //点击监听
        binding.layoutScreenCheck.setOnClickListener(this);
        binding.layoutPolice.setOnClickListener(this);
        binding.layoutSos.setOnClickListener(this);
        binding.layoutMorse.setOnClickListener(this);
        binding.layoutLevel.setOnClickListener(this);
        binding.layoutCompass.setOnClickListener(this);
        //标题栏
        binding.title.titleText.setText(getString(R.string.menu_tool));
        return binding.getRoot();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Stays null for an id with no branch, so the check below ignores any unmatched view.
        Intent intent = null;
        if(id==R.id.layout_compass){
            intent=new Intent(requireActivity(), CompassActivity.class);
        }else if(id==R.id.layout_level){
            intent=new Intent(requireActivity(), LevelActivity.class);
        }else if(id==R.id.layout_morse){
            intent=new Intent(requireActivity(), MorseKeyActivity.class);
        }else if(id==R.id.layout_police){
            intent=new Intent(requireActivity(), PoliceLightActivity.class);
        }else if(id==R.id.layout_screen_check){
            intent=new Intent(requireActivity(), ScreenCheckActivity.class);
        }else if(id==R.id.layout_sos){
            intent=new Intent(requireActivity(), SosActivity.class);
        }
        // Only the six ids listed above lead to an activity start.
        if(intent!=null){
            startActivity(intent);
        }
    }
}
