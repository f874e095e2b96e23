/*
 * Fills rows of fragment_home_adview8 with fixed content. The String list only decides how many
 * rows exist, and its values are never read. Every row gets the same two remote images through
 * Glide, a rounded cover and a circular avatar. A peixun badge is then chosen by row position.
 */
package com.example.Adpater;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.taiji.R;
import com.example.untils.BaseRecycleAdapter;
import com.example.untils.GlideRoundTransform;

import java.text.ParseException;
import java.util.List;

public class QuanyiSheAdpater extends BaseRecycleAdapter<String> {
    public QuanyiSheAdpater(List<String> datas, Context context) {
        super(datas, context);
    }


    @Override
    protected void bindData(BaseViewHolder holder, int position) throws ParseException {
        ImageView img = holder.getView(R.id.img);
        ImageView peixun = holder.getView(R.id.peixun);
        ImageView touxiang = holder.getView(R.id.touxiang);
        // The cover is centre-cropped and then passed through GlideRoundTransform with 5, the same
        // options the course adapters here use.
        RequestOptions myOptions = new RequestOptions().centerCrop().transform(new GlideRoundTransform(context,5));
        Glide.with(context).load("http://img4.imgtn.bdimg.com/it/u=1763281432,3145918696&fm=15&gp=0.jpg").apply(myOptions).into(img);
        // bitmapTransform(new CircleCrop()) cuts the avatar into a circle, so the cover's rounded
        // options are not reused for it.
        RequestOptions circleOptions = RequestOptions.bitmapTransform(new CircleCrop());
        Glide.with(context).load("http://img3.imgtn.bdimg.com/it/u=2004428639,137629870&fm=26&gp=0.jpg").apply(circleOptions).into(touxiang);
       TextView teacherName=holder.getView(R.id.tea_nam);

       TextView name=holder.getView(R.id.name);

       TextView jifen=holder.getView(R.id.jifen);

        // Positions 0 to 9 each map to one peixun image, in order a to g, then en, h and i. From
        // position 10 on no branch matches, so peixun keeps whatever image it already had.
        if(position==0){
            peixun.setImageResource(R.mipmap.a);
        }
        if(position==1){
            peixun.setImageResource(R.mipmap.b);
        }
        if(position==2){
            peixun.setImageResource(R.mipmap.c);
        }
        if(position==3){
            peixun.setImageResource(R.mipmap.d);
        }
        if(position==4){
            peixun.setImageResource(R.mipmap.e);
        }
        if(position==5){
            peixun.setImageResource(R.mipmap.f);
        }
        if(position==6){
            peixun.setImageResource(R.mipmap.g);
        }
        if(position==7){
            peixun.setImageResource(R.mipmap.en);
        }
        if(position==8){
            peixun.setImageResource(R.mipmap.h);
        }

        if(position==9){
            peixun.setImageResource(R.mipmap.i);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_adview8;
    }

}
