/*
 * Supplies FAQ rows to a list: it loads entries from the repository using the current search
 * filter and remembers which rows are expanded. getView inflates a new row for every call and
 * passes the saved expand state, keyed by item id, into FaqView.init. FaqView reports each toggle
 * back through onExpand, which records it and forwards it to the listener given at construction.
 * setFilter reloads the list and tells the list view to redraw.
 */
package com.zalvabex.mobilesafaty.mobilesafety.ui.faq;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalvabex.mobilesafaty.mobilesafety.App;
import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.entity.Faq;
import com.zalvabex.mobilesafaty.mobilesafety.repository.Repository;
import com.zalvabex.mobilesafaty.mobilesafety.utils.logging.log;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class FaqBaseAdapter extends BaseAdapter implements FaqView.OnExpand {

    /**
     * Keyed by the FAQ id cast to int, not by position, so an entry stays expanded when filtering
     * moves it to another position; a missing key means collapsed.
     */
    private ConcurrentHashMap<Integer, Boolean> mExpandMap = new ConcurrentHashMap<>();

    private final Repository mRepository;

    private List<Faq> mList;
    private String mFilter;
    private FaqView.OnExpand mOnExpand;
    private Context mContext;
    private final LayoutInflater mInflator;

    public FaqBaseAdapter(Context context, FaqView.OnExpand onExpand, String filter) {
        mExpandMap.clear();
        mContext = context;
        mInflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mOnExpand = onExpand;
        mFilter = filter;
        mRepository = App.getAppRxHelpers(mContext).getRepository();
        updateList();
    }

    private void updateList() {
        // Replaces the whole list; a null result is treated as empty by getCount, getItem and
        // getItemId.
        mList = mRepository.getFaq(mFilter);
    }

    public void setFilter(String filter) {
        mFilter = filter;
        updateList();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList == null ? null : mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return mList == null ? -1 : mList.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Faq faq = (Faq) getItem(position);
        // convertView is not reused, so each call builds a fresh row and FaqView starts with no
        // listener.
        View view = mInflator.inflate(R.layout.item_faq_list, parent, false);
        FaqView faqView = view.findViewById(R.id.faq_view);
        int key = (int) getItemId(position);
        // The containsKey check comes first so ids that were never toggled do not unbox a null
        // Boolean.
        faqView.init(faq, position, mExpandMap.containsKey(key) && mExpandMap.get(key), this, mFilter);
        return view;
    }

    @Override
    public void onExpand(boolean expanded, int position, FaqView view) {
        int key = (int) getItemId(position);
        mExpandMap.put(key, expanded);
        log.dt("expand", "%d >>> %b", key, expanded);
        if (mOnExpand != null) {
            mOnExpand.onExpand(expanded, position, view);
        }
    }
}
