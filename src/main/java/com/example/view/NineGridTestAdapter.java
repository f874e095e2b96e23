/*
 * ListView adapter that shows one nine-grid per NineGridTestModel, giving it the model's show-all
 * flag and URL list. Each inflated row keeps a holder in its tag, so the grid view is looked up
 * only once per row.
 */
package com.example.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.taiji.R;

import java.util.List;

public class NineGridTestAdapter extends BaseAdapter {

    private Context mContext;
    private List<NineGridTestModel> mList;
    protected LayoutInflater inflater;

    public NineGridTestAdapter(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * Keeps the list by reference and does not call notifyDataSetChanged, so the caller must.
     */
    public void setList(List<NineGridTestModel> strBeans) {
        mList = strBeans;
    }

    @Override
    public int getCount() {
        return getListSize(mList);
    }

    private int getListSize(List<NineGridTestModel> list) {
        if (list == null || list.size() == 0) {
            return 0;
        }
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index serves as the id, so ids change when items move in the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NineGridTestAdapter.ViewHolder viewHolder;

        // A recycled view without a holder tag is inflated again instead of being reused.
        if (convertView == null || convertView.getTag() == null) {
            convertView = inflater.inflate(R.layout.item_bbs_nine_grid, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        viewHolder.layout.setIsShowAll(mList.get(position).isShowAll);
        viewHolder.layout.setUrlList(mList.get(position).urlList);

        return convertView;
    }

    private class ViewHolder {
        NineGridTestLayout layout;

        public ViewHolder(View itemView) {
            layout = itemView.findViewById(R.id.layout_nine_grid);
        }
    }
}
