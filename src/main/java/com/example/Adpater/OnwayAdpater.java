/*
 * Binds each outer row as a circular image above a nested three-column grid of two child cells.
 * bindData never reads the outer String items. Every row loads the same fixed image URL and gives
 * its nested RecyclerView a fresh OnwaychildAdpater. That adapter is built over the single list2
 * field, which is reset to two empty strings on each bind.
 */
package com.example.Adpater;

import android.content.Context;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;
import com.example.untils.ItemOffsetDecoration;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class OnwayAdpater extends BaseRecycleAdapter<String> {
    public OnwayAdpater(List<String> datas, Context context) {
        super(datas, context);
    }
    /**
     * One list instance backs every child adapter created in bindData. Clearing and refilling it
     * during a later bind changes the data seen by child adapters already attached to other rows.
     */
    List<String> list2=new ArrayList<>();
    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {
        ImageView img=holder.getView(R.id.img);
        RecyclerView recy_view=holder.getView(R.id.recy_view);
        list2.clear();
        list2.add("");
        list2.add("");
        OnwaychildAdpater childAdpater=new OnwaychildAdpater(list2,context);
        // A new layout manager and child adapter are set on the nested list on every bind; the
        // decoration is added only once.
        recy_view.setLayoutManager(new GridLayoutManager(context,3) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                // 设置为充满父布局
                return new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        });
        // The count check stops recycled holders from gaining another ItemOffsetDecoration on each
        // bind, which would add the offsets again.
        if (recy_view.getItemDecorationCount() == 0) {
            recy_view.addItemDecoration(new ItemOffsetDecoration(context,R.dimen.dda));
        }
        recy_view.setAdapter(childAdpater);
        Glide.with(context)
                .load("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1586951172988&di=b50ea8420ea90b6548295426318971ff&imgtype=0&src=http%3A%2F%2Fb-ssl.duitang.com%2Fuploads%2Fitem%2F201509%2F04%2F20150904110552_vHmGS.jpeg")
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(img);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adpater_onway_view;
    }
}
