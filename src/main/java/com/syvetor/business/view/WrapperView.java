/*
 * Lays out one content view under an optional header view, or under a divider drawable when there
 * is no header. setContentAndHeader swaps the children in, and onMeasure adds up their heights
 * from top to bottom. onLayout stacks the header or the divider space above the content and
 * records that offset in headerHeight, and dispatchDraw paints the divider into the top strip.
 * Content must be set before measuring or layout, since both read it without a null check.
 */
package com.syvetor.business.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.syvetor.vipgift.StringDecoder;

public class WrapperView extends ViewGroup {
	View header;
	View content;
	/**
	 * The content's top offset after the last layout: the header height, the divider height or 0.
	 */
	int headerHeight;
	private Drawable divider;
	private int dividerHeight;

	WrapperView(Context context) {
		super(context);
	}
	
	public View getHeader(){
		return header;
	}

	public View getContent() {
		return content;
	}

	public boolean hasHeader() {
		return header != null;
	}

	void setContentAndHeader(View content, View header, Drawable drawable, int height) {
		// Content is required; a null content throws NullPointerException before any child is
		// changed.
		if (content == null)
			throw new NullPointerException(StringDecoder.decode(new byte[]{-14, 73, -51, 84, -98, 86, -41, 69, -55, 0, -41, 84, -37, 77, -98, 77, -53, 83, -54, 0, -48, 79, -54, 0, -36, 69, -98, 78, -53, 76, -46, 14},new byte[]{-66, 32}));
		if (this.content != content) {
			removeView(this.content);
			this.content = content;
			// A view can have only one parent, so the content is removed from any other ViewGroup
			// before addView.
			ViewParent parent = content.getParent();
			if (parent != null && parent != this && parent instanceof ViewGroup)
				((ViewGroup) parent).removeView(content);
			addView(content);
		}
		
		if (this.header != header) {
			if (this.header != null)
				removeView(this.header);
			this.header = header;
			if (header != null)
				addView(header);
		}
		
		// The height is taken only when the drawable changes, so passing the same drawable with a
		// new height keeps the old height.
		if (this.divider != drawable) {
			this.divider = drawable;
			this.dividerHeight = height;
			invalidate();
		}
	}

	@Override protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		
		// The divider is drawn after the children, into the top strip that onLayout left above the
		// content, using the bounds set there.
		if (header == null && divider != null && content.getVisibility() != View.GONE) {
			//Area for the divider height
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
				canvas.clipRect(0, 0, getWidth(), dividerHeight);
			divider.draw(canvas);
		}
	}
	
	@Override protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		int wrapperWidth = getWidth();
		int wrapperHeight = getHeight();
		
		if (header != null) {
			int headerHeight = header.getMeasuredHeight();

			header.layout(0, 0, wrapperWidth, headerHeight);
			this.headerHeight = headerHeight;
			
			content.layout(0, headerHeight, wrapperWidth, wrapperHeight);
		} else {
			if (divider != null) {
				divider.setBounds(0, 0, wrapperWidth, dividerHeight);
				headerHeight = dividerHeight;
				content.layout(0, dividerHeight, wrapperWidth, wrapperHeight);
			} else {
				headerHeight = 0;
				content.layout(0, 0, wrapperWidth, wrapperHeight);
			}
		}
	}

	@Override protected void onMeasure(int widthSize, int heightSize) {
		widthSize = View.MeasureSpec.getSize(widthSize);

		// Children always get exactly the offered width, whatever this view's own width mode is.
		int width = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY);
		int wrapperHeight = 0;

		if (header != null) {
			LayoutParams headerLayoutParams = header.getLayoutParams();
			// A fixed positive header height is measured exactly; wrap and match heights are
			// measured without a limit.
			if (headerLayoutParams != null && headerLayoutParams.height > 0)
				header.measure(width, MeasureSpec.makeMeasureSpec(headerLayoutParams.height, MeasureSpec.EXACTLY));
			else
				header.measure(width, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			wrapperHeight += header.getMeasuredHeight();
		} else if (divider != null && content.getVisibility() != View.GONE) {
			wrapperHeight += dividerHeight;
		}
		
		LayoutParams contentLayoutParams = content.getLayoutParams();
		// Gone content is measured at zero, adds nothing, and also drops the divider space above.
		// Otherwise, for example, a 40-pixel header over 100-pixel fixed content gives 140.
		if (content.getVisibility() == View.GONE) {
			content.measure(width, MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY));
		} else if (contentLayoutParams != null && contentLayoutParams.height >= 0) {
			content.measure(width, MeasureSpec.makeMeasureSpec(contentLayoutParams.height, MeasureSpec.EXACTLY));
			wrapperHeight += content.getMeasuredHeight();
		} else {
			content.measure(width, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			wrapperHeight += content.getMeasuredHeight();
		}

		setMeasuredDimension(widthSize, wrapperHeight);
	}
}
