package android.support.v7.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListAdapter;

/** Stand-in for the support library's RecyclerView, handing on to the framework's GridView. */
public class RecyclerView extends GridView implements AbsListView.OnScrollListener {
    public boolean w;
    public LayoutManager m_2;
    private l scrollListener;
    private int scrollOffset;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOnScrollListener(this);
    }

    public LayoutManager getLayoutManager() {
        return m_2;
    }

    public void setLayoutManager(LayoutManager layout) {
        m_2 = layout;
        setNumColumns(((GridLayoutManager) layout).b_5);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        ((a) adapter).recyclerView = this;
        super.setAdapter(adapter);
    }

    public void a(ItemDecoration decoration) {
        Rect offsets = new Rect();
        decoration.getItemOffsets(offsets);
        setPadding(offsets.left, offsets.top, offsets.right, offsets.bottom);
        setHorizontalSpacing(offsets.left + offsets.right);
        setVerticalSpacing(offsets.top + offsets.bottom);
    }

    public void a(l listener) {
        scrollListener = listener;
    }

    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setItemViewCacheSize(int size) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollListener != null) scrollListener.b(this, scrollState);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        int offset = computeVerticalScrollOffset();
        if (offset != scrollOffset && scrollListener != null) scrollListener.a(this, offset - scrollOffset);
        scrollOffset = offset;
    }

    public abstract static class LayoutManager {
        public void a(RecyclerView recyclerView, int position) {
            recyclerView.smoothScrollToPosition(position);
        }
    }

    public abstract static class ItemDecoration {
        public abstract void getItemOffsets(Rect outRect);
    }

    /** The scroll listener: a(rv, dy) while the grid scrolls, b(rv, state) on a state change. */
    public abstract static class l {
        public void a(RecyclerView recyclerView, int dy) {
        }

        public void b(RecyclerView recyclerView, int newState) {
        }
    }

    /** The adapter: a() counts the items; a(start, count), a.a(...) tell of inserted, changed ones. */
    public abstract static class a extends BaseAdapter {
        public final a a = this;
        private RecyclerView recyclerView;

        public abstract int a();

        public final void a(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        public final void a(int positionStart, int itemCount, Object payload) {
            int first = recyclerView.getFirstVisiblePosition();
            for (int i = 0; i < recyclerView.getChildCount() && first + i < a(); i++) {
                getView(first + i, recyclerView.getChildAt(i), recyclerView);
            }
        }

        @Override
        public int getCount() {
            return a();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
    }
}
