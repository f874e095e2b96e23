/*
 * Shows one image full size and closes the hosting activity on a tap. newInstance stores the url
 * in the arguments bundle, and onCreateView reads it back from there to load the image with Glide
 * into the inflated view.
 */
package com.example.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.example.taiji.R;

/**
 * One page of BigImgActivity: the image at "url", fitted to the screen. A tap closes the viewer.
 */
public class PhotoFragment extends Fragment {

    /**
     * The url goes into arguments rather than a field because the framework restores the arguments
     * when it recreates the fragment.
     */
    public static PhotoFragment newInstance(String url) {
        PhotoFragment fragment = new PhotoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root of fragment_photo_view must itself be an ImageView, or this cast throws.
        ImageView photo = (ImageView) inflater.inflate(R.layout.fragment_photo_view, container, false);
        Glide.with(this).load(getArguments().getString("url")).into(photo);
        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This finishes the whole hosting activity, not just this page, so a tap on any
                // image closes the viewer.
                getActivity().finish();
            }
        });
        return photo;
    }
}
