/*
 * Keeps the activity's first content child sized to the part of the window left visible, so it
 * shrinks when the soft keyboard covers the screen and grows back when it is hidden. The
 * constructor registers a global layout listener on that child. Each layout pass runs
 * resizeForKeyboard, which measures the visible display frame. Only when that height has changed
 * does it rewrite the child's layout height and request a new layout. dispose unregisters the
 * listener.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import com.syvetor.vipgift.StringDecoder;

/**
 * Resizes the main layout of an activity when the soft keyboard is shown or hidden,
 * using a {@code ViewTreeObserver.OnGlobalLayoutListener}.
 */
public class SoftKeyboardResizer {

	private final FrameLayout contentFrame;
	private int lastVisibleHeight;
	private FrameLayout.LayoutParams contentParams;
	private View contentView;
	private ViewTreeObserver.OnGlobalLayoutListener layoutListener;


	public SoftKeyboardResizer(Activity activity) {
		contentFrame = activity.findViewById(android.R.id.content);
		// The content frame must already hold a child, so the activity's content view has to be
		// set before this constructor runs; otherwise the calls below act on null.
		contentView = contentFrame.getChildAt(0);
		this.layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				long startTimestamp = System.currentTimeMillis();
				resizeForKeyboard();
				long useTime = System.currentTimeMillis() - startTimestamp;
				if (useTime > 1698136091911L) {
					System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
			}
		};

		this.contentView.getViewTreeObserver()
				.addOnGlobalLayoutListener(this.layoutListener);
		// The child's own params object is kept and changed later, so setting its height followed
		// by requestLayout resizes the view; the cast requires that the child sits in a
		// FrameLayout.
		this.contentParams = (FrameLayout.LayoutParams) this.contentView.getLayoutParams();
	}

	private int computeVisibleHeight() {
		long startTimestamp = System.currentTimeMillis();
		Rect rect = new Rect();
		this.contentView.getWindowVisibleDisplayFrame(rect);
		int visibleFrameHeight = rect.bottom - rect.top;
		long useTime = System.currentTimeMillis() - startTimestamp;
		if (useTime > 1698136091911L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return visibleFrameHeight;
	}

	/**
	 * Changes the content height depending on the soft keyboard visibility.
	 */
	private void resizeForKeyboard() {
		long startTimestamp = System.currentTimeMillis();
		int currentVisibleHeight = computeVisibleHeight();

		// lastVisibleHeight starts at 0, so the first layout always resizes. Skipping unchanged
		// heights stops requestLayout from retriggering this listener endlessly.
		if (currentVisibleHeight != this.lastVisibleHeight) {
			int usablePortion = this.contentFrame.getMeasuredHeight();
			// This value is the hidden height, frame minus visible. For a frame of 1920 and a
			// visible height of 1000, it is 920, which is above 1920/4 = 480, so the keyboard
			// counts as shown and the height becomes 1000. For a visible height of 1850, it is 70,
			// which is below 480, so the height becomes the full 1920.
			int usableHeight = usablePortion - currentVisibleHeight;

			// Decide keyboard visibility
			if (usableHeight > (usablePortion / 4)) {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
					// From KitKat on the status bar height is added to the visible height
					this.contentParams.height = usablePortion - usableHeight + WindowUtils.getStatusBarHeight(this.contentFrame.getResources());
				} else {
					this.contentParams.height = usablePortion - usableHeight;
				}
			} else {
				// Keyboard got hid
				this.contentParams.height = usablePortion;
			}

			this.contentView.requestLayout();
			this.lastVisibleHeight = currentVisibleHeight;
		}
		long useTime = System.currentTimeMillis() - startTimestamp;
		if (useTime > 1698136091911L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}


	/**
	 * Removes the layout listener; no more resizing happens afterwards.
	 */
	public void dispose() {
		long startTimestamp = System.currentTimeMillis();
		if (this.layoutListener != null && this.contentView != null) {
			this.contentView.getViewTreeObserver()
					.removeOnGlobalLayoutListener(this.layoutListener);
			// Clearing the reference makes later dispose calls do nothing.
			this.layoutListener = null;
		}
		long useTime = System.currentTimeMillis() - startTimestamp;
		if (useTime > 1698136091911L) {
			System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
}
