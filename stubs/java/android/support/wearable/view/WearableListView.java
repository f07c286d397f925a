package android.support.wearable.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Wearable Support Library's WearableListView, which is not served here. A
 * vertical list that shows the centred item with its neighbour above and below; a scroll ends
 * on the next turn of the main looper.
 */
public class WearableListView extends LinearLayout {

    /** The shown items: above, centre, below. */
    private final ViewHolder[] mShown = new ViewHolder[3];
    private final List<OnScrollListener> mScrollListeners = new ArrayList<OnScrollListener>();
    private Adapter mAdapter;
    private ClickListener mClickListener;

    public WearableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setAdapter(Adapter adapter) {
        mAdapter = adapter;
        removeAllViews();
        // Only three item views are ever made, and they are rebound as the centre moves; the
        // library's list builds on RecyclerView and recycles views from a pool.
        for (int i = 0; i < mShown.length; i++) {
            final ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mClickListener.onClick(holder);
                }
            });
            addView(holder.itemView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
            mShown[i] = holder;
        }
        smoothScrollToPosition(0);
    }

    public void addOnScrollListener(OnScrollListener listener) {
        mScrollListeners.add(listener);
    }

    public void setClickListener(ClickListener listener) {
        mClickListener = listener;
    }

    /**
     * Here the scroll is a jump posted to the main looper, applied all at once on its next turn;
     * the library's list animates through the items between.
     */
    public void smoothScrollToPosition(final int position) {
        post(new Runnable() {
            @Override
            public void run() {
                centre(position);
            }
        });
    }

    private void centre(int position) {
        if (position < 0 || position >= mAdapter.getItemCount()) {
            return;
        }
        for (int i = 0; i < mShown.length; i++) {
            ViewHolder holder = mShown[i];
            holder.mPosition = position + i - 1;
            boolean shown = holder.mPosition >= 0 && holder.mPosition < mAdapter.getItemCount();
            holder.itemView.setVisibility(shown ? VISIBLE : INVISIBLE);
            if (!shown) {
                continue;
            }
            mAdapter.onBindViewHolder(holder, holder.mPosition);
            if (holder.itemView instanceof OnCenterProximityListener) {
                OnCenterProximityListener item = (OnCenterProximityListener) holder.itemView;
                if (holder.mPosition == position) {
                    item.onCenterPosition(false);
                } else {
                    item.onNonCenterPosition(false);
                }
            }
        }
        // Only onCentralPositionChanged is ever called in this stub; the library's list also
        // reports onScroll, onAbsoluteScrollChange and onScrollStateChanged while it scrolls.
        for (OnScrollListener listener : mScrollListeners) {
            listener.onCentralPositionChanged(position);
        }
    }

    /** Takes the taps that no shown item took: above the first item, they go to the listener. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && mShown[1].mPosition == 0
                && event.getY() < mShown[1].itemView.getTop()) {
            mClickListener.onTopEmptyRegionClick();
        }
        return true;
    }

    public abstract static class Adapter {
        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public abstract int getItemCount();
    }

    public static class ViewHolder {
        public final View itemView;
        private int mPosition = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public int getPosition() {
            return mPosition;
        }
    }

    public interface OnScrollListener {
        void onScroll(int scroll);

        void onAbsoluteScrollChange(int scroll);

        void onScrollStateChanged(int scrollState);

        void onCentralPositionChanged(int centralPosition);
    }

    public interface ClickListener {
        void onClick(ViewHolder viewHolder);

        void onTopEmptyRegionClick();
    }

    public interface OnCenterProximityListener {
        void onCenterPosition(boolean animate);

        void onNonCenterPosition(boolean animate);
    }
}
