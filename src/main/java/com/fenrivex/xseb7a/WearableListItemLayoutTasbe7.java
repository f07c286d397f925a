/*
 * List item layout that swaps its image by closeness to the list center. The image view is found
 * once inflation finishes. WearableListView's proximity callbacks then set the button drawable
 * when the item is centered and the sebha drawable otherwise.
 */
package com.fenrivex.xseb7a;

import android.content.Context;
import android.support.wearable.view.WearableListView;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class WearableListItemLayoutTasbe7 extends LinearLayout implements WearableListView.OnCenterProximityListener {

    private ImageView mCircle;

    public WearableListItemLayoutTasbe7(Context context) {
        this(context, null);
    }

    public WearableListItemLayoutTasbe7(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WearableListItemLayoutTasbe7(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // This lookup must happen before any proximity callback, since both callbacks use mCircle.
        mCircle = findViewById(R.id.image);
    }

    @Override
    public void onCenterPosition(boolean animate) {
        mCircle.setImageResource(R.drawable.button);
    }

    @Override
    public void onNonCenterPosition(boolean animate) {
        mCircle.setImageResource(R.drawable.sebha);
    }
}
