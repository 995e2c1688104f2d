/*
 * Transparent dialog with two selectable text options and a cancel view, which reports each choice
 * to a listener. The layout is set in the constructor, so the views exist as soon as the object
 * does. setTexts stores the labels and writes them to the views. No click dismisses the dialog
 * itself; the listener decides what happens.
 */
package com.syvetor.business.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.syvetor.business.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class InfoUpdateDialog extends Dialog {
     /**
      * Holds the top label at index 0 and the bottom label at index 1; both are null until
      * setTexts is called.
      */
     private String[] texts = new String[2];
     private InfoUpdateListener listener;
     private TextView topView;
    public InfoUpdateDialog(@NonNull Context context) {
        super(context,R.style.TransparentDialog);
        setContentView(R.layout.business_dialog_info_update);
        initViews();
    }


    private void initViews() {
        topView=findViewById(R.id.topView);
        topView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if(listener!=null){
                    // Passes the label as it is currently displayed, not the stored array entry.
                    listener.onTopClick(topView.getText().toString());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        bottomView=findViewById(R.id.bottomView);
        bottomView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if(listener!=null){
                    listener.onBottomClick(bottomView.getText().toString());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // With no listener set, a click on any of the three views is only tracked and does nothing
        // else.
        findViewById(R.id.cancelView).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                if(listener!=null){
                    listener.onCancel();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

    }

    private TextView bottomView;

    public String[] getTexts() {
        // Returns the internal array itself, so writing to it changes the stored labels but not
        // the views.
        return texts;
    }

    public InfoUpdateListener getListener() {
        return listener;
    }

    public void setTexts(String top, String bottom) {
        this.texts[0] = top;
        this.texts[1] = bottom;
        if(topView!=null&&bottomView!=null){
            topView.setText(top);
            bottomView.setText(bottom);
        }
    }

    public void setListener(InfoUpdateListener listener) {
        this.listener = listener;
    }

    public interface InfoUpdateListener{
        void onCancel();
        void onTopClick(String content);
        void onBottomClick(String content);
    }
}
