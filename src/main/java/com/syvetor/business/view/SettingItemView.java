/*
 * Builds one settings row on top of RippleView. The constructor reads the si_ attributes into
 * fields, and onFinishInflate inflates the row layout into the view and applies them to an icon, a
 * title, an arrow and a switch. The switch reports changes to this view, which forwards them
 * together with the row to an OnToggleListener. switchView and extraTextView are assigned only in
 * onFinishInflate, which the framework calls after inflating the view from XML, so setChecked,
 * setExtraText and toggle depend on that call having run.
 */
package com.syvetor.business.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvetor.business.R;

public class SettingItemView extends RippleView implements SwitchView.OnCheckedChangeListener {

    private int iconRes;
    private String title;
    private float titleSize;
    private int titleColor;
    private int titleMarginLeft;

    private SwitchView switchView;
    private TextView extraTextView;

    private boolean showArrow;
    private boolean showSwitch;

    private OnToggleListener onCheckedChangeListener;

    public SettingItemView(Context context) {
        this(context, null);
    }

    public void setChecked(final boolean checked) {
        switchView.setChecked(checked);
    }

    public void setExtraText(final String text) {
        extraTextView.setText(text);
    }

    public void setOnCheckedChangeListener(final OnToggleListener listener) {
        onCheckedChangeListener = listener;
    }

    public void toggle() {
        switchView.toggle();
    }

    @Override
    public void onCheckedChanged(final SwitchView view, final boolean isChecked) {
        // Forwarded only when a listener is set, and the row is passed instead of the switch.
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onToggle(this, isChecked);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Inflating with this view as root attaches the row's children to it, so the findViewById
        // calls below search them.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.mine_setting_item_layout,
                this);
        // 行最左侧 icon
        ImageView iconView = view.findViewById(R.id.business_common_setting_icon);
        // A resource id of 0, the attribute default, hides the icon instead of leaving an empty
        // gap.
        if (iconRes != 0) {
            iconView.setImageResource(iconRes);
        } else {
            iconView.setVisibility(GONE);
        }
        // 行标题
        TextView titleTextView = view.findViewById(R.id.business_common_setting_item_title);
        // With no si_title, the title keeps whatever text the row layout gives it.
        if (this.title != null) {
            titleTextView.setText(title);
        }
        titleTextView.setTextColor(titleColor);
        // titleSize comes from getDimension and is already in pixels, so the PX unit keeps it from
        // being scaled a second time.
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);

        // The cast expects the title's parent in the row layout to be a LinearLayout; the left
        // margin is applied only when layout params exist.
        LinearLayout.LayoutParams paramsLeft =
                (LinearLayout.LayoutParams) titleTextView.getLayoutParams();
        if (paramsLeft != null) {
            paramsLeft.leftMargin = titleMarginLeft;
            titleTextView.setLayoutParams(paramsLeft);
        }

        View arrowView = findViewById(R.id.business_common_item_arrow);
        arrowView.setVisibility(showArrow ? View.VISIBLE : View.GONE);

        switchView = findViewById(R.id.business_common_setting_switch);
        if (showSwitch) {
            ViewUtils.show(switchView);
        } else {
            ViewUtils.hide(switchView);
        }
        // Registered whether or not the switch is shown.
        switchView.setOnCheckedChangeListener(this);

        extraTextView = findViewById(R.id.business_common_setting_extraText);
    }

    public SettingItemView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingItemView(final Context context, final AttributeSet attrs, final int defStyle) {
        // super runs RippleView's attribute setup first, so the row ripples according to the rv_
        // attributes in the same XML.
        super(context, attrs, defStyle);

        Resources resources = context.getResources();
        TypedArray typeArray = context.obtainStyledAttributes(attrs, R.styleable.SettingItemView);
        iconRes = typeArray.getResourceId(
                R.styleable.SettingItemView_si_icon, 0);
        title = typeArray.getString(R.styleable.SettingItemView_si_title);
        // Each fallback comes from the app's resources: the title size and margin from dimens, and
        // the color from a color resource.
        titleSize = typeArray.getDimension(R.styleable.SettingItemView_si_title_size,
                resources.getDimensionPixelOffset(R.dimen.business_common_setting_item_title_text_size));
        titleColor = typeArray.getColor(R.styleable.SettingItemView_si_title_text_color,
                resources.getColor(R.color.common_action_title_text_color));
        titleMarginLeft = (int) typeArray.getDimension(R.styleable.SettingItemView_si_title_margin_left,	/* 行标题左侧 margin */
                resources.getDimensionPixelOffset(R.dimen.business_common_setting_item_title_margin_right));
        // Unless the attributes say otherwise, the arrow is shown and the switch is hidden.
        showArrow = typeArray.getBoolean(R.styleable.SettingItemView_si_show_arrow, true);
        showSwitch = typeArray.getBoolean(R.styleable.SettingItemView_si_show_switch, false);
        typeArray.recycle();
    }

    public interface OnToggleListener {
        void onToggle(SettingItemView view, boolean isChecked);
    }

}
