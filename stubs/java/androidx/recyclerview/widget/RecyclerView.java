// Stand-in for RecyclerView: a vertical LinearLayout that makes and binds one holder per item, again when notified.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import recycler.ItemAnimatorBase;

public class RecyclerView extends LinearLayout {
    public ItemAnimatorBase mItemAnimator;
    public boolean mPostedAnimatorRunner;
    public Adapter adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Ignored; items are always stacked vertically.
     */
    public void setLayoutManager(LayoutManager layoutManager) {
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        adapter.recyclerView = this;
        refresh();
    }

    public final void refresh() {
        removeAllViews();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            // viewType is always 0 and holders are never recycled.
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            holder.position = position;
            adapter.onBindViewHolder(holder, position);
            addView(holder.itemView);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                // Rebuilds at once, while RecyclerView defers it to its next layout pass.
                recyclerView.refresh();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        public int position;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getPosition() {
            return position;
        }
    }

    public abstract static class LayoutManager {
    }
}
