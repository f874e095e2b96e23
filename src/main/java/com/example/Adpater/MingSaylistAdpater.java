/*
 * Binds each MingBean entry to a row with a circular avatar, its name and a labelled student
 * count.
 */
package com.example.Adpater;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.bean.MingBean;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;

import java.text.ParseException;
import java.util.List;

public class MingSaylistAdpater extends BaseRecycleAdapter<MingBean.StrBean.ListBean> {
    public MingSaylistAdpater(List<MingBean.StrBean.ListBean> datas, Context context) {
        super(datas, context);
    }

    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {
        TextView name=holder.getView(R.id.name);
        TextView renshu=holder.getView(R.id.renshu);
        ImageView img=holder.getView(R.id.img);
        // No error drawable is set here, unlike the circular avatars in MemberAdpater and
        // KeHuifuAdpater, so a failed load gets no fallback image from these options.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new CircleCrop());
        Glide.with(context)
                .load(datas.get(position).getAvatar())
                .apply(requestOptions)
                .into(img);
        name.setText(datas.get(position).getName());
        // The students value is appended as-is after the label, so a null shows as null.
        renshu.setText("学员人员："+datas.get(position).getStudents());
    }

    @Override
    public int getLayoutId() {
        return R.layout.adpater_ming_say_view;
    }
}
