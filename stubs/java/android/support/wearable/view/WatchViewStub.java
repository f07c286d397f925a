package android.support.wearable.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

/**
 * Stand-in for the Wearable Support Library's WatchViewStub, which is not served here. Once
 * attached to its window it inflates its roundLayout on a round screen and its rectLayout
 * otherwise, then tells its listener.
 */
public class WatchViewStub extends FrameLayout {

    private final int mRectLayout;
    private final int mRoundLayout;
    private OnLayoutInflatedListener mListener;

    public WatchViewStub(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The library cannot see the app's R, so it finds its attributes by name.
        Resources res = context.getResources();
        String pkg = context.getPackageName();
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {
                res.getIdentifier("rectLayout", "attr", pkg),
                res.getIdentifier("roundLayout", "attr", pkg)});
        mRectLayout = a.getResourceId(0, 0);
        mRoundLayout = a.getResourceId(1, 0);
        a.recycle();
    }

    public void setOnLayoutInflatedListener(OnLayoutInflatedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getChildCount() > 0) {
            return;
        }
        // Roundness is read from the configuration at attach time here; the library's
        // WatchViewStub instead decides from the WindowInsets passed to onApplyWindowInsets.
        boolean round = getResources().getConfiguration().isScreenRound();
        LayoutInflater.from(getContext()).inflate(round ? mRoundLayout : mRectLayout, this);
        if (mListener != null) {
            mListener.onLayoutInflated(this);
        }
    }

    public interface OnLayoutInflatedListener {
        void onLayoutInflated(WatchViewStub stub);
    }
}
