/*
 * Provides a title bar with a back button, a title, optional left and right icons, right-hand text
 * and an underline. The three-argument constructor reads the XML attributes into fields.
 * onFinishInflate then inflates the bar's layout into this view, looks up the children and calls
 * applyStyle to push those fields onto them. The children exist only after onFinishInflate, which
 * Android calls when the bar is inflated from XML, so setters without a null check must not run
 * before it. The getters hand out the children so callers can change them directly.
 */
package com.syvetor.business.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syvetor.base.utils.TextPaintUtils;
import com.syvetor.business.R;
import com.syvetor.business.utils.DeviceUtils;

public class SuperCommonActionbar extends RelativeLayout {

	private View rootView;
	private LinearLayout backLayout;
	private ImageView backImage;//返回图标
	private TextView titleText;//标题文本
	private RelativeLayout titleBar;//标题
	private View titleUnderline;//标题下方分割线
	private View topSpace;//顶部空白
	private LinearLayout leftImageLayout;//点击区域
	private ImageView leftImage;//左侧图标
	private LinearLayout rightImageLayout;//点击区域
	private ImageView rightImage;//右侧图标
	private LinearLayout rightTextLayout;//右侧文本点击区域
	private TextView rightText;//右侧文本
	private ImageView rightTextArrow;//右侧文本的图标


	private String title;//标题文本
	private int titleColor;//标题文本颜色
	/**
	 * This holds a resource id, not a color value; applyStyle passes it to setBackgroundResource.
	 */
	private int titleBarBackground;//标题栏背景色
	private int backImageColor;//返回箭头颜色
	private boolean defaultTopMargin ;//是否使用默认顶部边距（状态栏高度）
	/**
	 * Set to -1 when the attribute is absent, which tells applyStyle to keep the layout's own
	 * height.
	 */
	private float titleBarHeight;//Title 高度
	private boolean hideTitleUnderline;//是否隐藏title底部分割线
	private boolean hideBack;//是否隐藏返回箭头



	/**
	 * Passes null attributes, so every field takes the default given in the three-argument
	 * constructor.
	 */
	public SuperCommonActionbar(Context context) {
		this(context, null);
	}

	/**
	 * 获取返回按钮布局
	 * @return
	 */
	public LinearLayout getBackLayout() {
		return backLayout;
	}
	/**
	 * 获取左侧布局
	 * @return
	 */
	public LinearLayout getLeftImageLayout() {
		return leftImageLayout;
	}

	/**
	 * 获取左侧图标
	 * @return
	 */
	public ImageView getLeftImage() {
		return leftImage;
	}
	
	/**
	 * 获取右侧图标布局
	 * @return
	 */
	public LinearLayout getRightImageLayout() {
		return rightImageLayout;
	}

	public ImageView getRightImage() {
		return rightImage;
	}

	public ImageView getRightTextArrow() {
		return rightTextArrow;
	}

	public LinearLayout getRightTextLayout() {
		return rightTextLayout;
	}

	public TextView getRightText() {
		return rightText;
	}

	public TextView getTitleText() {
		return titleText;
	}

	public View getTopSpace() {
		return topSpace;
	}

	public View getTitleUnderline() {
		return titleUnderline;
	}


	/**
	 * 隐藏下方的line
	 */
	public void hideTitleUnderlineView() {
		titleUnderline.setVisibility(GONE);
	}

	public void applyStyle() {
		titleText.setText(title);
		titleText.setTextColor(titleColor);
		// A color of 0 means no tint was configured, so the icon keeps its own colors.
		if(this.backImageColor != 0){
			backImage.setColorFilter(backImageColor);
		}
		this.setBackgroundResource(titleBarBackground);
		// When called from onFinishInflate, this edits the layout params before the first layout
		// pass, so the bar is first laid out at this height.
		if (titleBarHeight != -1f) {
			titleBar.getLayoutParams().height = (int) titleBarHeight;
		}
		if (defaultTopMargin) {
			this.applyDefaultTopMargin();
		}
		if (hideTitleUnderline) {
			titleUnderline.setVisibility(View.GONE);
		} else {
			titleUnderline.setVisibility(View.VISIBLE);
		}
		setBackHidden(hideBack);
	}

	public void setBackHidden(boolean hideBack) {
		if(hideBack){
			backLayout.setVisibility(GONE);

		}else{
			backLayout.setVisibility(VISIBLE);
		}
	}

	public void applyDefaultTopMargin() {
		// This and setTopMargin both write the same spacer height, so whichever runs last wins.
		topSpace.getLayoutParams().height = DeviceUtils.getReflectedDimension(this.getContext());
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// With a non-null root, inflate attaches the layout to this view and returns that root, so
		// rootView is this bar and the lookups below search its new children.
		rootView = LayoutInflater.from(getContext()).inflate(R.layout.super_commom_action_bar_layout, this);
		backLayout = rootView.findViewById(R.id.back_img);
		backImage = rootView.findViewById(R.id.back_iv);
		titleText = rootView.findViewById(R.id.title_tx);
		titleBar = rootView.findViewById(R.id.title_bar_layout);
		titleUnderline = rootView.findViewById(R.id.title_bar_under_line);
		topSpace = rootView.findViewById(R.id.top_space);
		leftImageLayout = rootView.findViewById(R.id.left_image_layout);
		leftImage = rootView.findViewById(R.id.title_bar_left_view);
		rightImageLayout = rootView.findViewById(R.id.right_image_layout);
		rightImage = rootView.findViewById(R.id.title_bar_right_view);
		rightTextLayout = rootView.findViewById(R.id.right_text_layout);
		rightText = rootView.findViewById(R.id.right_text);
		rightTextArrow = rootView.findViewById(R.id.right_text_arrow);
		// Styling runs here rather than in the constructor because the children exist only once
		// the layout above is inflated.
		applyStyle();
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
	}

	public void setLeftIcon(int localRes){
		if(leftImage != null){
			// A left icon replaces the back button by hiding the back layout and showing the left
			// one. The null check makes calls before inflation do nothing.
			backLayout.setVisibility(GONE);
			leftImageLayout.setVisibility(VISIBLE);
			leftImage.setImageResource(localRes);
		}
	}

	public void setBackClickListener(OnClickListener onBackClickListener) {
		backLayout.setOnClickListener(onBackClickListener);
	}

	public void setRightIcon(int localRes){
		if(rightImage != null){
			// Unlike setLeftIcon, this leaves the back button visible.
			rightImageLayout.setVisibility(VISIBLE);
			rightImage.setImageResource(localRes);
		}
	}

	public void setRightText(String text){
		// There is no null check here, so this needs the children created in onFinishInflate.
		rightTextLayout.setVisibility(VISIBLE);
		rightText.setText(text);
	}

	public void setRootBackgroundColor(int backgroundColor){
		if(rootView != null){
			try{
				// rootView is this bar, so this replaces the background that applyStyle set from
				// the title_bar_background_color attribute.
				rootView.setBackgroundColor(backgroundColor);
			}catch (Exception e){
				e.printStackTrace();
			}
		}
	}

	public void setRootBackground(Drawable backgroundDrawable){
		if(rootView != null){
			try{
				rootView.setBackground(backgroundDrawable);
			}catch (Exception e){
				e.printStackTrace();
			}
		}
	}

	public void setTitleBarHeight(int height){
		if(titleBar != null){
			// This only edits the layout params and requests no layout itself.
			titleBar.getLayoutParams().height = height;
		}
	}

	public void applyTitleTypeface() {
		if(titleText != null){
			TextPaintUtils.setThinStroke(titleText);
		}
	}

	public void setTitle(String title) {
		if(titleText != null){
			titleText.setText(title);
		}
	}

	public void setTopMargin(int topMargin) {
		topSpace.getLayoutParams().height = topMargin;
	}

	public SuperCommonActionbar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SuperCommonActionbar(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
		// With null attrs, each read below returns its default value.
		TypedArray custom = context.obtainStyledAttributes(attrs, R.styleable.SuperCommonActionbar);
		title = custom.getString(R.styleable.SuperCommonActionbar_title);
		titleColor = custom.getColor(R.styleable.SuperCommonActionbar_title_color, 0xff000000);
		titleBarBackground = custom.getResourceId(R.styleable.SuperCommonActionbar_title_bar_background_color, R.color.action_bar_bg);
		backImageColor = custom.getColor(R.styleable.SuperCommonActionbar_common_action_bar_back_img_color, 0);
		defaultTopMargin = custom.getBoolean(R.styleable.SuperCommonActionbar_tb_is_default_top_margin, false);
		titleBarHeight = custom.getDimension(R.styleable.SuperCommonActionbar_tb_height, -1f);
		hideTitleUnderline = custom.getBoolean(R.styleable.SuperCommonActionbar_hide_under_line, false);
		hideBack = custom.getBoolean(R.styleable.SuperCommonActionbar_hide_back, false);
		// The values are copied into fields before recycle, because the TypedArray must not be
		// used after it is recycled.
		custom.recycle();
	}
}
