// Stand-in for the support library's LinearLayoutManager, which no registry here serves:
// the RecyclerView stand-in always lays its items out in one horizontal row.
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public static final int HORIZONTAL = 0;

    /**
     * The orientation and reverseLayout arguments are ignored here, unlike the support library.
     */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
    }
}
