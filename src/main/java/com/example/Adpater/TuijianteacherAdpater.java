/*
 * Binds MasterCourseBean entries into fragment_home_techeradview rows with a rounded cover, the
 * course name, the play count and a teacher line.
 */
package com.example.Adpater;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.example.bean.HomeListBean;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;
import com.example.untils.GlideRoundTransform;

import java.text.ParseException;
import java.util.List;

public class TuijianteacherAdpater extends BaseRecycleAdapter<HomeListBean.StrBean.MasterCourseBean> {
    public TuijianteacherAdpater(List<HomeListBean.StrBean.MasterCourseBean> datas, Context context) {
        super(datas, context);
    }


    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {
        ImageView img=holder.getView(R.id.img);
        // Centre-crop first, then GlideRoundTransform with 5, matching the other course covers.
        RequestOptions myOptions = new RequestOptions().centerCrop().transform(new GlideRoundTransform(context,5));
        Glide.with(context).load(datas.get(position).getCover_url()).apply(myOptions).into(img);
        TextView name=holder.getView(R.id.name);
        TextView teacherName=holder.getView(R.id.tea_name);
        TextView shumu=holder.getView(R.id.shumu);
        name.setText(datas.get(position).getName());
        // The empty-string concatenation makes the play count a String for setText.
        shumu.setText(datas.get(position).getPlay_num()+"");
        // The teacher line shows the raw master_id after the 名师： prefix, not a looked-up name; for
        // example, id 12 reads 名师：12.
        teacherName.setText("名师："+datas.get(position).getMaster_id());

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_techeradview;
    }

}
