/*
 * Wraps each subclass layout in a shared frame with status-bar spacers and a toolbar, and keeps
 * live activities in a static list. onCreate installs the frame layout, styles the status bar,
 * locks portrait and registers the instance. A later setContentView call from the subclass then
 * adds the spacer views and places its content under root_layout. The toolbar setters look views
 * up by id and cache some of them in fields that later toggles reuse, so those toggles need a
 * setter or setContentView to run first. Click listeners are read when a click happens, so they
 * may be set in any order.
 */
package com.example.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.example.taiji.R;
import com.gyf.immersionbar.ImmersionBar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public abstract class BaseActivity3 extends FragmentActivity {
	public interface setHuidiao{
		 void hui();
	}
	public void setHuidiao2(setHuidiao huidiao){
		this.huidiao=huidiao;
	}
	public  setHuidiao huidiao;
	/**
	 * Set to this instance in onCreate and used by addActivity and removeActivity to register and
	 * unregister, so it is null until onCreate runs.
	 */
	public BaseActivity3 oContext;
	private Toolbar toolbar;
	private LinearLayout rootLayout,lin11;
	private TextView tvCountDown, lefttext;// 右侧文字
	private TextView tvTitle;
	private ImageView ivRightIcon;
	
	// 监听
	private OnLeftIconClick leftIconClick; // 左边点击事件
	private OnRightIconClick rightIconClick; // 右边点击事件
	private Toolbar supportActionBar; // toolBar
	private ONCenterTextClick onCenterTextClick; // 中间点击事件
	private OnRightTextClick rightTextClick; // 右边点击事件
	// 回调时间接口
	public static interface OnLeftIconClick {
		public abstract void leftIconClick(View v);
	}
	public static interface OnRightIconClick {
		public abstract void rightIconClick(View v);
	}
	public static interface ONCenterTextClick {
		public abstract void centerTextClick(View v);
	}
	public static interface OnRightTextClick {
		public abstract void rightTextClick(View v);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Calls the superclass version because this class's setContentView(int) override would
		// treat the frame layout as subclass content instead of installing it.
		super.setContentView(R.layout.activity_base3);
		ImmersionBar.with(this)
				.statusBarDarkFont(true)
				.statusBarDarkFont(true, 0.2f)
				.statusBarDarkFont(false)
				.statusBarColor("#1FAB89")
				.init();
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);// 只能竖屏
		// Must come before addActivity, which registers oContext rather than this.
		oContext = this;
		addActivity();
	}

	/**
	 * Each call adds another pair of spacer views to lin11 and lin22, so it is meant to run once
	 * per activity. If root_layout is absent, the content is not added and initToolbar is skipped.
	 */
	@Override
	public void setContentView(View view) {
		lin11=findViewById(R.id.lin11);
		LinearLayout lin22=findViewById(R.id.lin22);
		lin11.addView(createStatusView(this,
				ContextCompat.getColor(this, R.color.white)));
		lin22.addView(createStatusView2(this));

		rootLayout = findViewById(R.id.root_layout);
		if (rootLayout == null)
			return;
		rootLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));

		initToolbar();
	}
		// 计算状态栏高度
private View createStatusView(Activity activity, int color) {
	// 获得状态栏高度
	int resourceId = activity.getResources().getIdentifier("status_bar_height",
			"dimen", "android");

	// Reads the platform status_bar_height dimension so the spacer matches the real status bar on
	// each device.
	int statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
	// 绘制一个和状态栏一样高的矩形
		View statusView = new View(activity);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
			statusBarHeight);
		statusView.setLayoutParams(params);
		statusView.setBackgroundColor(color);
		return statusView;
	}

	/**
	 * Builds the same spacer as createStatusView but with no background, so whatever is behind
	 * lin22 shows through.
	 */
	private View createStatusView2(Activity activity) {
		// 获得状态栏高度
		int resourceId = activity.getResources().getIdentifier("status_bar_height",
				"dimen", "android");
		int statusBarHeight = activity.getResources()
				.getDimensionPixelSize(resourceId);
		// 绘制一个和状态栏一样高的矩形
		View statusView = new View(activity);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				statusBarHeight);
		statusView.setLayoutParams(params);
		return statusView;
	}

	// 初始化标题栏
	private void initToolbar() {
		// The toolbar goes to this class's own setSupportActionBar, which only stores it in the
		// supportActionBar field.
		this.toolbar = findViewById(R.id.toolbar);
		this.toolbar.setTitle("");
		if (this.toolbar != null) {
			setSupportActionBar(this.toolbar);
		}
	}

	/**
	 * Shows the toolbar, its background strip and the lin22 spacer together; setbackbrondgone
	 * hides the same three views.
	 */
	public void setbackbrond(){
		this.toolbar =findViewById(R.id.toolbar);
		toolbar.setVisibility(View.VISIBLE);
		LinearLayout toolarBatd=findViewById(R.id.toolar_batd);
		toolarBatd.setBackgroundResource(R.mipmap.ic_launcher);
		toolarBatd.setVisibility(View.VISIBLE);
		LinearLayout lin22=findViewById(R.id.lin22);
		lin22.setVisibility(View.VISIBLE);
	}

	public void setbackbrondgone(){
		this.toolbar =findViewById(R.id.toolbar);
		toolbar.setVisibility(View.GONE);
		LinearLayout toolarBatd=findViewById(R.id.toolar_batd);
		toolarBatd.setBackgroundResource(R.mipmap.ic_launcher);
		toolarBatd.setVisibility(View.GONE);
		LinearLayout lin22=findViewById(R.id.lin22);
		lin22.setVisibility(View.GONE);
	}

	//获取状态栏高度
	public int getStatusBarHeight() {
		int result = 0;
		int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
		// getIdentifier returns 0 when the dimension does not exist, and in that case the method
		// returns 0 without reading a resource.
		if (resourceId > 0) {
			result = getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}

	@Override
	public void setContentView(int layoutResID) {
		// Inflating with a null parent drops the layout root's own parameters.
		// setContentView(View) then gives the view MATCH_PARENT on both axes inside root_layout.
		setContentView(View.inflate(this, layoutResID, null));
	}
	/**
	 * 设置标题栏中间文字内容
	 *
	 * @param title
	 */
	public void setTitle(String title) {
		this.tvCountDown = findViewById(R.id.tv_count_down);
		this.tvTitle = findViewById(R.id.tv_title);
		this.toolbar =findViewById(R.id.toolbar);
		this.lefttext =findViewById(R.id.left_text);
		// Hides both the left text and the right text, and caches tvCountDown and toolbar for the
		// toggles below.
		this.lefttext.setVisibility(View.GONE);
		this.tvTitle.setVisibility(View.VISIBLE);
		this.tvTitle.setText(title);
		this.tvCountDown.setVisibility(View.GONE);
	}

	public void settigone(){
		View view=findViewById(R.id.view_line);
		// Uses the cached toolbar field, so setContentView, setTitle or setbackbrond must have run
		// before this.
		toolbar.setVisibility(View.GONE);
		view.setVisibility(View.GONE);
	}
	public void settivist(){
		toolbar.setVisibility(View.VISIBLE);
	}

	/**
	 * 设置背景颜色
	 *
	 * @param color
	 */
	public void setHeadColor(int color) {
		toolbar.setBackgroundColor(color);
	}
	/**
	 * 设置标题栏左侧图标
	 *
	 * @param iconId
	 */
	public void setLeftIcon(int iconId) {
		toolbar.setNavigationIcon(iconId);
		lefttext =findViewById(R.id.left_text);
		if(lefttext !=null){
			lefttext.setVisibility(View.GONE);
		}
		// A back click sets result code 17 with an empty Intent and requests finish before calling
		// the left listener. finish does not end the handler, so the listener still runs.
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent data = new Intent();
				setResult(17, data);
				finish();
				if (leftIconClick != null) {
					leftIconClick.leftIconClick(v);
				}
			}
		});
	}
	//左边按钮为文字设置
	public void setLefttext(String left) {
		// Removes the navigation icon and shows left_text, which swaps the left slot from icon to
		// text; setLeftIcon hides the text again.
		toolbar.setNavigationIcon(null);
		lefttext =findViewById(R.id.left_text);
		lefttext.setVisibility(View.VISIBLE);
		lefttext.setText(left);
	}
	//右边控件获取文字内容
	public String gettext(){
		// Looks the view up again on every call, so it works even when no setter has cached
		// tvCountDown.
		tvCountDown = findViewById(R.id.tv_count_down);
		return tvCountDown.getText().toString();
	}

	public void setcontertext(){
		this.tvTitle  = findViewById(R.id.tv_title);
		if(tvTitle!=null){
			this.tvTitle.setVisibility(View.GONE);
		}
	}
	/**
	 * 设置标题栏右侧图标
	 *
	 * @param iconId
	 */
	public void setRightIcon(int iconId) {
		this.ivRightIcon = findViewById(R.id.iv_right_icon);
		this.tvCountDown = findViewById(R.id.tv_count_down);
		// The right slot shows either the icon or the text. This shows the icon and hides
		// tv_count_down, and setRightText does the reverse.
		this.ivRightIcon.setVisibility(View.VISIBLE);
		if (tvCountDown != null) {
			tvCountDown.setVisibility(View.GONE);
		}
		this.ivRightIcon.setImageResource(iconId);
		this.ivRightIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener is read at click time, so setOnRightIconClick may be called before
				// or after this method.
				if (rightIconClick != null) {
					rightIconClick.rightIconClick(v);
				}
			}
		});
	}
	/**
	 * 设置右边内容&右边点击效果
	 *
	 * @param RightTextString
	 */
	public void setRightText(String RightTextString) {
		this.tvCountDown = findViewById(R.id.tv_count_down);
		this.ivRightIcon = findViewById(R.id.iv_right_icon);
		this.tvCountDown.setVisibility(View.VISIBLE);
		if (ivRightIcon != null) {
			ivRightIcon.setVisibility(View.GONE);
		}
		this.tvCountDown.setText(RightTextString);
		this.tvCountDown.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (rightTextClick != null) {
					rightTextClick.rightTextClick(v);
				}
			}
		});
	}
	//右边控件获取文字内容
	public String getRighttext(){
		tvCountDown = findViewById(R.id.tv_count_down);
		return tvCountDown.getText().toString();
	}

	public void setRightTextGone(boolean flag) {
		if (flag) {
			// Uses the cached tvCountDown, so setTitle, setRightIcon, setRightText, gettext or
			// getRighttext must have run first.
			tvCountDown.setVisibility(View.GONE);
		} else {
			tvCountDown.setVisibility(View.VISIBLE);
		}
	}
	//隐藏头部标题
	public void setToolbarGone(){
		toolbar.setVisibility(View.GONE);
	}
	
	public void setOnRightIconClick(OnRightIconClick rightIconClick) {
		this.rightIconClick = rightIconClick;
	}
	public void setOnCenterTextClick(ONCenterTextClick onCenterTextClick) {
		this.onCenterTextClick = onCenterTextClick;
	}
	public void setSupportActionBar(Toolbar supportActionBar) {
		this.supportActionBar = supportActionBar;
	}
	public void setOnRightTextClick(OnRightTextClick rightTextClick) {
		this.rightTextClick = rightTextClick;
	}


	public void setshow(Boolean flag){
		// A null flag throws when it is unboxed. This needs setContentView first so that
		// lin11 is set.
		if(flag==false){
			lin11.setVisibility(View.GONE);
		}else{
			lin11.setVisibility(View.VISIBLE);
		}
	}
	
	public void setOnLeftIconClick(OnLeftIconClick leftIconClick) {
		this.leftIconClick = leftIconClick;
	}
	public void goToActivity(Class<?> class1) {
		Intent intent = new Intent();
		intent.setClass(this, class1);
		startActivity(intent);
	}
	public void goToActivityFinish(Class<?> class1) {
		Intent intent = new Intent();
		intent.setClass(this, class1);
		// Starts the target and then finishes this activity, so this one leaves the back stack.
		startActivity(intent);
		finish();
	}
	private void hideKeyboard(IBinder token) {
		if (token != null) {
			InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			// A null token is skipped. HIDE_NOT_ALWAYS leaves the keyboard open if it was shown in
			// forced mode.
			im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
	/**
	 * Static, so it spans every instance of every subclass in the process. Entries are added in
	 * onCreate and removed in onDestroy.
	 */
	private static ArrayList<Activity> oList;

	public BaseActivity3() {
		// The list is shared by every instance: the first one builds it.
		if (oList == null)
			oList = new ArrayList<Activity>();
	}

	public void addActivity_(Activity activity) {
		// The contains check keeps an activity from being listed twice.
		if (!oList.contains(activity)) {
			oList.add(activity);
		}
	}

	public void addActivity() {
		addActivity_(oContext);
	}
	public void removeActivity() {
		removeActivity_(oContext);
	}

	public void removeALLActivity() {
		removeALLActivity_();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters after the superclass teardown. Activities that are finished but not yet
		// destroyed stay in the list until then.
		removeActivity();
	}
	
	public void removeActivity_(Activity activity) {
		if (oList.contains(activity)) {
			oList.remove(activity);
		}
	}
	public void removeALLActivity_() {
		for (Activity activity : oList) {
			// finish only requests closing, and each activity leaves the list later in its own
			// onDestroy, so this loop does not change the list while it iterates.
			activity.finish();
		}
	}
	private boolean isTimeRange() throws ParseException {
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
		String desiredTimeString = sdf.format(new Date());

		// Formatting the current time as HH:mm and parsing it back drops the date. All three
		// values then fall on the same base day, so only clock times are compared.
		Date desiredTime = sdf.parse(desiredTimeString);
		Date startTime = sdf.parse("7:00");
		Date endTime = sdf.parse("23:00");

		Calendar calendarDesired = Calendar.getInstance();
		calendarDesired.setTime(desiredTime);

		Calendar calendarEnd = Calendar.getInstance();
		calendarEnd.setTime(endTime);
		Calendar calendarStart = Calendar.getInstance();
		calendarStart.setTime(startTime);

		// Both bounds are exclusive: 12:30 gives true, while 07:00, 23:00, 06:59 and 23:30 all
		// give false.
		return calendarDesired.after(calendarStart) && calendarDesired.before(calendarEnd);
	}
	
	private static boolean isWifi(Context mContext) {
		ConnectivityManager connectivityManager = (ConnectivityManager) mContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
		// With no active network the info is null and the result is false; only an active Wi-Fi
		// network gives true.
		if (activeNetInfo != null && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
			return true;
		}
		return false;
	}
}
