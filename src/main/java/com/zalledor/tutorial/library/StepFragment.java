/*
 * Renders one Step as a page: createFragment stores the Step in the fragment's arguments, and
 * onCreateView reads it back to set the background color, image and title.
 */
package com.zalledor.tutorial.library;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

public class StepFragment extends Fragment {

    private static final String ARG_STEP = "step";

    public static StepFragment createFragment(Step step) {
        StepFragment fragment = new StepFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_STEP, step);
        // Arguments outlive recreation of the fragment, so the Step is still there after a
        // configuration change.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_step, container, false);
        // Assumes the fragment came from createFragment; otherwise there are no arguments to read.
        Step step = (Step) getArguments().getSerializable(ARG_STEP);
        view.setBackgroundColor(ContextCompat.getColor(getContext(), step.getBackgroundColor()));
        ImageView ivStepDrawable = view.findViewById(R.id.iv_step_drawable);
        ivStepDrawable.setImageResource(step.getDrawable());
        TextView tvStepTitle = view.findViewById(R.id.tv_step_title);
        tvStepTitle.setText(step.getTitle());
        return view;
    }
}
