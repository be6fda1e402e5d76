/*
 * Holds the rows behind an Android list and answers count, item and id from them. Subclasses only
 * need to draw rows in getView.
 */
package unnamed;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected Context mContext;
    private List<T> list = new ArrayList<T>();

    public BaseListAdapter(Context context) {
        this.mContext = context;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        // Copies the argument, so later changes to the caller's list don't reach the adapter. A
        // null argument throws.
        this.list = new ArrayList<T>(list);
    }

    public void addAll(List<T> items) {
        // Appends in place. Calling notifyDataSetChanged afterwards is left to the caller.
        list.addAll(items);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever rows move.
        return position;
    }
}
