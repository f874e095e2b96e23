/*
 * Lays out up to nine square image cells in a grid that fills this view's width, and builds the
 * cells only after layout has fixed that width. setUrlList copies the URLs, and onLayout works out
 * the cell size; the first layout pass calls notifyDataSetChanged, which posts refresh to run
 * later on the view's message queue. refresh removes every child, chooses either the single-image
 * path or a row/column grid from generateChildrenLayout, sets this view's height, then places each
 * cell with layoutImageView. Subclasses load the images, handle the single-image case and handle
 * clicks through the abstract methods.
 */
package com.example.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.taiji.R;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

/**
 * 控制宫格布局的排版
 */
public abstract class NineGridLayout extends ViewGroup {


    /**
     * Default gap between cells, used as pixels when no styled attribute overrides it.
     */
    private static final float DEFUALT_SPACING = 3f;//图片间默认间距

    /**
     *最多显示9张
     */
    private static final int MAX_COUNT = 9;
    /**
     * 间距
     */
    private float mSpacing = DEFUALT_SPACING;
    /**
     * 一行有几张图片
     */
    private int mColumns;
    /**
     * 一列有几张图片
     */
    private int mRows;
    /**
     * 宫格的宽度（在onLayout时确定）
     */
    private int mTotalWidth;

    /**
     * Side length of one square cell, set in each onLayout; for a width of 300 and spacing 3 it is
     * (300 - 6) / 3 = 98.
     */
    private int mSingleWidth;
    /**
     * 是否显示全部
     */
    private boolean mIsShowAll = false;
    /**
     * Stays true until the first onLayout; until then setUrlList only stores URLs, so cells are
     * never built while the width is still 0.
     */
    private boolean mIsFirst = true;
    protected Context mContext;
    /**
     * This view's own copy of the URLs; setUrlList clears and refills it, and onClickImage
     * receives this same list.
     */
    private List<String> mUrlList = new ArrayList<>();

    public NineGridLayout(Context context) {
        super(context);
        init(context);
    }

    public NineGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads index 0 of the NineGridLayout styleable as a dimension in pixels, falling back to
        // the default gap; the TypedArray is recycled straight after.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NineGridLayout);
        mSpacing = a.getDimension(0,
                DEFUALT_SPACING);
        a.recycle();
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // The list is always empty at construction, so the view starts GONE until setUrlList gets
        // a non-empty list.
        if (getListSize(mUrlList) == 0) {
            setVisibility(GONE);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Measuring is left to ViewGroup; the grid's height comes from the layout params that
        // refresh sets.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);


    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {


        mTotalWidth = r - l;//左右不设置空隙，宫格宽度充满父布局


        // Two gaps separate three columns, so the row width minus both gaps is split three ways;
        // the single-image path also uses this size.
        mSingleWidth = (int) ((mTotalWidth - 2 * mSpacing) / 3);//计算每个ImageView的宽高（针对大于1张的图，每列3张)
        // Only the first layout triggers a refresh here; after that, refreshes come from
        // setUrlList.
        if (mIsFirst) {
            notifyDataSetChanged();//在OnLayout中动态添加View，避免手动计算每个子ImageView的宽高
            mIsFirst = false;
        }
    }

    /**
     * 设置间距
     *
     * @param spacing
     */
    public void setSpacing(float spacing) {
        // Triggers no relayout; the new gap is used at the next onLayout and refresh.
        this.mSpacing = spacing;
    }

    public void setIsShowAll(boolean isShowAll) {
        // Read when the posted refresh runs, both for the row count and for the nine-cell cap.
        mIsShowAll = isShowAll;
    }

    public void setUrlList(List<String> urlList) {
        // A null or empty list hides the view and returns early, so the previous URLs stay in
        // mUrlList.
        if (getListSize(urlList) == 0) {
            setVisibility(GONE);
            return;
        } else {
            setVisibility(VISIBLE);
        }
        mUrlList.clear();
        mUrlList.addAll(urlList);
        // Before the first layout the width is unknown, so refresh is left to onLayout.
        if (mIsFirst) {
            return;
        }


        notifyDataSetChanged();
    }


    /**
     * 手动更新布局，在OnLayout中刷新View,
     * 避免直接获取宫格宽度而造成宫格宽度为0的情况
     */
    public void notifyDataSetChanged() {


        // Posting delays refresh until after the current layout pass, when mTotalWidth is set; the
        // TimerTask is used only as a Runnable.
        post(new TimerTask() {
            @Override
            public void run() {
                refresh();

            }
        });
    }


    private void refresh() {
        // Each refresh rebuilds all cells from scratch, so views from an earlier list never
        // remain.
        removeAllViews();

        final int imageCount = getListSize(mUrlList);


        if (imageCount > 0) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }

        if (imageCount == 1) {
            //单独处理一张图片的情况
            final String url = mUrlList.get(0);


            RatioImageView imageView = createImageView(0, url);

            // Dereferences the view's own layout params, so the view must already have params from
            // its parent; the grid height is set to one cell.
            ViewGroup.LayoutParams laParams = getLayoutParams();
            laParams.height = mSingleWidth;
            setLayoutParams(laParams);
            imageView.layout(0, 0, mSingleWidth, mSingleWidth);

            // If the subclass returns true, the image is placed like a normal cell at row 0,
            // column 0 and loaded by displayImage; otherwise it is added with whatever size the
            // subclass gave it, for example through setOneImageLayoutParams.
            if (displayOneImage(imageView, url, mTotalWidth)) {
                layoutImageView(imageView, 0, url, false);
            } else {
                addView(imageView);
            }

        } else {
            //确定行列数并重置宫格高度
            generateChildrenLayout(imageCount);
            // Applies the row count chosen just above as this view's new height.
            layoutParams();


            for (int i = 0; i < imageCount; i++) {
                final String url = mUrlList.get(i);

                // Without show-all, indexes 0 to 7 are plain cells. Index 8 gets the "+N" overlay
                // only when there are more than nine URLs, and the loop then stops, so at most
                // nine cells are built.
                if (!mIsShowAll) {
                    if (i < 8) {
                        layoutImageView(createImageView(i, url), i, url, false);
                    } else {
                        if (imageCount > MAX_COUNT) {
                            //如果实际数目大于最大显示数目

                            layoutImageView(createImageView(i, url), i, url, true);
                            break;
                        } else {
                            layoutImageView(createImageView(i, url), i, url, false);
                        }
                    }

                } else {
                    //直接显示
                    layoutImageView(createImageView(i, url), i, url, false);
                }

            }
        }


    }

    /**
     * 设置布局的宽高
     */
    private void layoutParams() {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // Rows times the cell size plus the gaps between rows; for 2 rows, cell 98 and spacing 3
        // the height is 196 + 3 = 199.
        layoutParams.height = (int) (mSingleWidth * mRows + mSpacing * (mRows - 1));
        setLayoutParams(layoutParams);
    }

    /**
     * 创建并初始化ImageView
     */
    private RatioImageView createImageView(final int position, final String url) {
        RatioImageView imageView = new RatioImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Each cell keeps its own position and URL, and the click passes along the whole live URL
        // list.
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NineGridLayout.this.onClickImage(position, url, mUrlList);
            }
        });
        return imageView;

    }

    private void layoutImageView(RatioImageView imageView, int i, final String url, boolean isShowNum) {
        // Computed the same way as mSingleWidth, from the current width and spacing.
        int singleWidth = (int) ((mTotalWidth - 2 * mSpacing) / 3);
        int[] position = findPosition(i);
        // Each cell steps one cell plus one gap per column or row; column 2 with cell 98 and gap 3
        // gives left = 202.
        int left = (int) ((singleWidth + mSpacing) * position[1]);
        int top = (int) ((singleWidth + mSpacing) * position[0]);
        int right = left + singleWidth;
        int bottom = top + singleWidth;
        imageView.layout(left, top, right, bottom);
        addView(imageView);
        if (isShowNum) {
            // The count of URLs left out of the nine shown; 12 URLs give "+3".
            int number = getListSize(mUrlList) - MAX_COUNT;
            if (number > 0) {
                TextView textView = new TextView(mContext);
                textView.setText("+" + String.valueOf(number));
                textView.setTextColor(0xffffffff);
                // The top padding is half the cell minus the height of a size-30 font, which moves
                // the text toward the middle of the cell.
                textView.setPadding(0, singleWidth / 2 - getFontHeight(30), 0, 0);
                textView.setTextSize(30);
                textView.setGravity(Gravity.CENTER);
                textView.setBackgroundColor(0xff000000);
                // Alpha 120 of 255 makes the black cover translucent over the last image.
                textView.getBackground().setAlpha(120);
                textView.layout(left, top, right, bottom);
                addView(textView);
            }

        }
        //显示图像
        displayImage(imageView, url);

    }

    /**
     * 加载图片
     */
    protected abstract void displayImage(RatioImageView imageView, String url);

    /**
     * 显示单张照片
     *
     * @return 如果为true则使用displayImage方法重新加载图片
     */
    protected abstract boolean displayOneImage(final RatioImageView imageView, final String url, final int parentWidth);

    /**
     * 处理点击事件
     */
    protected abstract void onClickImage(int i, String url, List<String> urlList);


    /**
     * 通过图片的位置确定row和column
     *
     *
     * @return int[0]为row，int[1]为column
     */
    private int[] findPosition(int childNum) {
        // Searches row-major indexes for childNum; break leaves only the inner loop. With 2
        // columns, child 3 gives row 1, column 1, and an index outside the grid gives row 0,
        // column 0.
        int[] position = new int[2];
        for (int i = 0; i < mRows; i++) {
            for (int j = 0; j < mColumns; j++) {
                if ((i * mColumns + j) == childNum) {
                    position[0] = i;//行
                    position[1] = j;//列
                    break;
                }
            }
        }
        return position;
    }

    /**
     * 确定每行每列的数目
     *
     *
     */
    private void generateChildrenLayout(int length) {
        // 1–3 images give one row; 4 gives 2×2; 5–6 give 2×3; 7 or more give 3 columns with 3
        // rows, or ceil(n/3) rows when show-all is on (10 gives 4).
        if (length <= 3) {
            //只有一行
            mRows = 1;
            mColumns = length;
        } else if (length <= 6) {
            mRows = 2;


            mColumns = 3;
            if (length == 4) {
                mColumns = 2;
            }

        } else {
            mColumns = 3;
            if (mIsShowAll) {
                mRows = length / 3;
                if (length % 3 > 0) {
                    mRows++;
                }
            } else {
                mRows = 3;
            }
        }
    }

    /**
     * 设置一张图片时的布局参数
     */
    protected void setOneImageLayoutParams(final RatioImageView imageView, int width, int height) {
        // For use from displayOneImage: sizes and places the single image, then makes this view's
        // height match it.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, height);
        imageView.setLayoutParams(params);
        imageView.layout(0, 0, width, height);
        ViewGroup.LayoutParams laParams = getLayoutParams();
        laParams.height = height;
        setLayoutParams(laParams);
    }


    private int getListSize(List<String> list) {


        // Treats null the same as an empty list.
        return list == null || list.size() == 0 ? 0 : list.size();
    }


    private int getFontHeight(float fontSize) {
        Paint paint = new Paint();
        paint.setTextSize(fontSize);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Ascent is negative, so descent - ascent is the full text height, rounded up.
        return (int) Math.ceil(fm.descent - fm.ascent);
    }
}
