/*
 * Binds each string of the list to one image cell. A non-empty string is read as a local file path
 * and loaded with Glide. An empty string becomes the add-image cell, whose tap reaches the host
 * only when a HostCallback has been set; otherwise the tap does nothing.
 */
package com.example.Adpater;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;
import com.example.view.HostCallback;

import java.io.File;
import java.text.ParseException;
import java.util.List;

/**
 * The photo grid of AddHuatiActivity: one cell per picked image path, and the "" entry as the
 * add-image cell, whose tap is passed on through HostCallback.onEvent.
 */
public class AddhuatiAdpater extends BaseRecycleAdapter<String> {
    private HostCallback hostCallback;

    public AddhuatiAdpater(List<String> datas, Context context) {
        super(datas, context);
    }

    public void setHostCallback(HostCallback hostCallback) {
        this.hostCallback = hostCallback;
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {
        ImageView img = holder.getView(R.id.img);
        if (datas.get(position).equals("")) {
            // Cancels any Glide load still tied to this recycled view, so a photo from an earlier
            // file row cannot land on the add cell after the icon is set.
            Glide.with(context).clear(img);
            img.setImageResource(R.mipmap.tianjia);
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (hostCallback != null) {
                        hostCallback.onEvent("");
                    }
                }
            });
        } else {
            Glide.with(context).load(new File(datas.get(position))).into(img);
            // Drops a listener left over from a recycled add cell, so tapping a photo never fires
            // onEvent.
            img.setOnClickListener(null);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.adpater_addhuati_view;
    }
}
