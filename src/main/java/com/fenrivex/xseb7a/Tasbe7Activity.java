/*
 * Shows a list of 1000 image items on a watch screen, with a heading from the launching intent's
 * "text" extra and a count view that shows the index of the centered item. Views are looked up
 * only inside the WatchViewStub inflation callback, which also wires every listener. Taps on the
 * heading, the main view, the count view or the list's top empty region advance one item past the
 * stored central position. A tap on an item advances from that item's own position.
 */
package com.fenrivex.xseb7a;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.wearable.view.WatchViewStub;
import android.support.wearable.view.WearableListView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class Tasbe7Activity extends Activity {

    private WearableListView listView;
    /**
     * Index of the item last reported at the list center. The scroll listener writes it and
     * goToNext() reads it; it stays 0 until the first central-position change.
     */
    private int currentPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tasbe7);

        // The views below exist only after the stub has inflated its layout, so they are looked up
        // inside this listener rather than right after setContentView.
        final WatchViewStub stub = findViewById(R.id.watch_view_stub);
        stub.setOnLayoutInflatedListener(new WatchViewStub.OnLayoutInflatedListener() {
            @Override
            public void onLayoutInflated(WatchViewStub stub) {
                listView = findViewById(R.id.wearable_list);
                String text = getIntent().getExtras().getString("text");

                final TextView tvName = findViewById(R.id.name);
                Typeface tf = Typeface.createFromAsset(getAssets(),"fonts/DroidKufi.ttf");
                tvName.setTypeface(tf);
                tvName.setText(text);

                // One shared listener so taps on the heading, main view and count view all do the
                // same thing: step one item past the current center.
                View.OnClickListener goToNext = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        goToNext();
                    }
                };
                tvName.setOnClickListener(goToNext);
                View mainView = findViewById(R.id.main);
                mainView.setOnClickListener(goToNext);


                final TextView tvCount = findViewById(R.id.count);
                tvCount.setOnClickListener(goToNext);

                MyAdapter myAdapter = new MyAdapter(Tasbe7Activity.this);
                listView.setAdapter(myAdapter);
                listView.addOnScrollListener(new WearableListView.OnScrollListener() {
                    @Override
                    public void onScroll(int i) {

                    }

                    @Override
                    public void onAbsoluteScrollChange(int i) {

                    }

                    @Override
                    public void onScrollStateChanged(int i) {

                    }

                    @Override
                    public void onCentralPositionChanged(int centralPosition) {
                        tvCount.setText(String.valueOf(centralPosition));
                        currentPosition = centralPosition;
                    }
                });

                listView.setClickListener(new WearableListView.ClickListener() {
                    @Override
                    public void onClick(WearableListView.ViewHolder viewHolder) {
                        // Starts from the tapped item rather than the center, so tapping item 7
                        // scrolls to 8 even while 6 is centered.
                        int position = viewHolder.getPosition();
                        goToNext(position);
                    }

                    @Override
                    public void onTopEmptyRegionClick() {
                        goToNext();
                    }
                });
            }
        });


    }

    void goToNext() {
        goToNext(currentPosition);
    }

    /**
     * The parameter shadows the field; the list smooth-scrolls to the given index plus one.
     */
    void goToNext(int currentPosition) {
        listView.smoothScrollToPosition(currentPosition + 1);
    }

    private class MyAdapter extends WearableListView.Adapter {
        private final LayoutInflater mInflater;

        private MyAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
        }

        // Create new views for list items
        // (invoked by the WearableListView's layout manager)
        @Override
        public WearableListView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new WearableListView.ViewHolder(mInflater.inflate(R.layout.item_tasbe7, parent, false));
        }


        @Override
        public void onBindViewHolder(WearableListView.ViewHolder holder, int position) {
            ImageView view = holder.itemView.findViewById(R.id.image);
            // Only position 0 gets the sebha image; every other position gets the button image.
            switch (position) {
                case 0:
                    view.setImageResource(R.drawable.sebha);
                    break;
                default:
                    view.setImageResource(R.drawable.button);
                    break;
            }
        }

        // Return the size of your dataset
        // (invoked by the WearableListView's layout manager)
        @Override
        public int getItemCount() {
            // Fixed size with no backing data: positions run from 0 to 999.
            return 1000;
        }
    }
}
