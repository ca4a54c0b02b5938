// Stand-in for the support library's RecyclerView, which no registry here serves: a scrolling row
// of the adapter's item views, rebuilt whole on notifyDataSetChanged, that offers each of its touches to
// its item touch listeners first (one that answers true keeps the touch). It recycles nothing; only the
// members that the app calls are here.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends HorizontalScrollView {

    private final LinearLayout row;
    private final List<OnItemTouchListener> itemTouchListeners = new ArrayList<>();

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        addView(row);
    }

    public void setHasFixedSize(boolean hasFixedSize) {
    }

    /**
     * The layout manager is ignored here; the support library's RecyclerView lays its items out
     * through it.
     */
    public void setLayoutManager(LayoutManager layoutManager) {
    }

    /**
     * A null adapter throws here, while the support library's RecyclerView accepts null and shows
     * no items.
     */
    public void setAdapter(Adapter<?> adapter) {
        adapter.row = row;
        adapter.notifyDataSetChanged();
    }

    public void addOnItemTouchListener(OnItemTouchListener listener) {
        itemTouchListeners.add(listener);
    }

    /** The item view under a point in this view's own coordinates, or null. */
    public View findChildViewUnder(float x, float y) {
        for (int i = 0; i < row.getChildCount(); i++) {
            View child = row.getChildAt(i);
            float left = child.getLeft() - getScrollX();
            if (x >= left && x < left + child.getWidth() && y >= child.getTop() && y < child.getBottom()) {
                return child;
            }
        }
        return null;
    }

    public int getChildAdapterPosition(View child) {
        return row.indexOfChild(child);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        for (OnItemTouchListener listener : itemTouchListeners) {
            if (listener.onInterceptTouchEvent(this, e)) {
                return true;
            }
        }
        return super.dispatchTouchEvent(e);
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private LinearLayout row;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        /** Makes the row anew, one item view for each position. */
        public final void notifyDataSetChanged() {
            if (row == null) {
                return;
            }
            row.removeAllViews();
            for (int i = 0; i < getItemCount(); i++) {
                VH holder = onCreateViewHolder(row, 0);
                onBindViewHolder(holder, i);
                row.addView(holder.itemView);
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e);
    }

    public abstract static class LayoutManager {
    }
}
