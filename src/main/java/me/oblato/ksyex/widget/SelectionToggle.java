/*
 * Wraps a clickable label, an optional extra view and a panel so one boolean call shows or hides
 * the panel and sets the activated state of the label and extra view together.
 */
package me.oblato.ksyex.widget;

import android.view.View;
import android.widget.TextView;

public class SelectionToggle {
    private TextView label;
    private View extraView;
    private View panel;

    /**
     * The listener goes only on the label, so taps on the extra view or panel are not routed
     * through it. A null label skips the listener, but setActiveState still needs label and panel
     * to be non-null.
     */
    public SelectionToggle(TextView label, View extraView, View panel, View.OnClickListener listener){
        this.label = label;
        this.extraView = extraView;
        this.panel = panel;
        if(this.label!=null){
            this.label.setOnClickListener(listener);
        }
    }


    public void setActiveState(boolean activityState){
        if(activityState){
            panel.setVisibility(View.VISIBLE);
            label.setActivated(true);
            if(extraView!=null){
                extraView.setActivated(true);
            }

        }else{
            panel.setVisibility(View.GONE);
            label.setActivated(false);
            if(extraView!=null){
                extraView.setActivated(false);
            }
        }
    }
}
