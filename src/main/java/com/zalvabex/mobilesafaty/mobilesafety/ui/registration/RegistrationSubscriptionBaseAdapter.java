/*
 * Shows subscriptions from a live Realm collection and tracks which one the user has picked.
 * Binding fills each SubscriptionView, marks the row at the stored selected position, and sets
 * edge shadows by how far each row sits from that selection. A click, unless the adapter is
 * locked, moves the selection, rebinds every row and emits the chosen Subscription on a
 * PublishSubject that callers get through getSelectedIdPublisher. The selection lives only in the
 * adapter, so a rebound row always reflects the latest selectedPos.
 */
package com.zalvabex.mobilesafaty.mobilesafety.ui.registration;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.entity.Subscription;
import com.zalvabex.mobilesafaty.mobilesafety.ui.subscriptions.SubscriptionView;
import com.zalvabex.mobilesafaty.mobilesafety.utils.logging.log;

import io.reactivex.subjects.PublishSubject;
import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

public class RegistrationSubscriptionBaseAdapter extends RealmRecyclerViewAdapter<Subscription, RegistrationSubscriptionBaseAdapter.SubscriptionViewHolder> {

    private static final String TAG = RegistrationSubscriptionBaseAdapter.class.getSimpleName();

    /**
     * Index of the highlighted row; the constructor argument replaces the default 0, and nothing
     * here checks it against the collection size.
     */
    private int selectedPos = 0;
    /**
     * Being a PublishSubject, it gives subscribers only selections made after they subscribe; the
     * starting selection is never emitted.
     */
    private PublishSubject<Subscription> selectedId = PublishSubject.create();
    /**
     * While true, row clicks are ignored and the selection stays where it is.
     */
    private boolean mLocked;

    public RegistrationSubscriptionBaseAdapter(OrderedRealmCollection<Subscription> postList, int selectedPost) {
        // The true flag lets the Realm adapter refresh itself when the underlying collection
        // changes.
        super(postList, true);
        log.dt(TAG, "size >>> %d", postList.size());
        this.selectedPos = selectedPost;
    }


    public PublishSubject<Subscription> getSelectedIdPublisher() {
        return this.selectedId;
    }

    @NonNull
    @Override
    public SubscriptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        log.dt(TAG, "onCreateViewHolder >>> %d", viewType);
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        return new SubscriptionViewHolder(inflater.inflate(R.layout.item_subscription_entity, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SubscriptionViewHolder holder, int position) {
        log.dt(TAG, "onBindViewHolder >>> %d", position);
        SubscriptionView mItemView = holder.mItemView;
        mItemView.init(getItem(position));
        mItemView.setSelected(selectedPos == position);
        mItemView.setTag(R.id.layout_position, position);
        // Delta is position minus selection: with row 2 selected, row 4 gets 2 (left shadow), row
        // 0 gets -2 (right shadow) and row 2 gets 0 (none).
        holder.setShadow(position - selectedPos);
        mItemView.setOnClickListener(view -> {
            if (mLocked) return;
            // Uses the position recorded on the view at bind time, then rebinds all rows so the
            // old and new selection and every shadow are redrawn before the choice is published.
            this.selectedPos = (int) view.getTag(R.id.layout_position);
            notifyDataSetChanged();
            selectedId.onNext(getItem(this.selectedPos));
        });
    }


    public void setLocked(boolean locked) {
        this.mLocked = locked;
    }

    public class SubscriptionViewHolder extends RecyclerView.ViewHolder {
        private SubscriptionView mItemView;
        private View mLeftShadow;
        private View mRightShadow;

        SubscriptionViewHolder(View view) {
            super(view);
            mItemView = view.findViewById(R.id.subscription);
            mLeftShadow = view.findViewById(R.id.left_shadow);
            mRightShadow = view.findViewById(R.id.right_shadow);
        }

        /**
         * A positive delta shows only the left shadow, a negative one only the right, and zero
         * hides both.
         */
        public void setShadow(int delta) {
            mLeftShadow.setVisibility(delta > 0 ? View.VISIBLE : View.GONE);
            mRightShadow.setVisibility(delta < 0 ? View.VISIBLE : View.GONE);
        }
    }

}
