/*
 * RecyclerView adapter over a Realm collection of subscriptions. Rows are laid out as optional
 * header slots followed by the subscriptions other than the user's own. Every positional call
 * recomputes mySubscription and newSubscriptions from the stored collection and asks EHeaders
 * which slots apply, so counts, view types and items follow the current profile. While attached,
 * it listens to the profile and asks its OnUpdateAdapter to refresh on the watched property.
 * Static helpers build the query for the current subscription plus the active, non-freemium plans
 * that weigh more than it.
 */
package com.zalvabex.mobilesafaty.mobilesafety.ui.subscriptions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Observable;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.zalvabex.mobilesafaty.mobilesafety.R;
import com.zalvabex.mobilesafaty.mobilesafety.entity.Auth;
import com.zalvabex.mobilesafaty.mobilesafety.entity.Subscription;
import com.zalvabex.mobilesafaty.mobilesafety.entity.UserProfile;
import com.zalvabex.mobilesafaty.mobilesafety.entity.enums.EStatus;
import com.zalvabex.mobilesafaty.mobilesafety.ui.registration.OnSelectSubscriptions;
import com.zalvabex.mobilesafaty.mobilesafety.utils.logging.log;

import io.reactivex.subjects.PublishSubject;
import io.realm.OrderedRealmCollection;
import io.realm.Realm;
import io.realm.RealmRecyclerViewAdapter;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

public class SubscriptionBaseAdapter extends RealmRecyclerViewAdapter<Subscription, RecyclerView.ViewHolder> {

    private static final String TAG = SubscriptionBaseAdapter.class.getSimpleName();

    /**
     * TYPE_HEADER rows show a text label and TYPE_ITEM rows show a SubscriptionView.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    private Realm mRealm;
    private SubscriptionFragment.OnUpdateAdapter mOnUpdateAdapter;

    PublishSubject<Long> subjectIdle = PublishSubject.create();
    private final UserProfile mProfile;
    private OrderedRealmCollection<Subscription> mRealmResults;
    private final OnSelectSubscriptions mOnSelectSubscriptions;

    private final UserProfile mUserProfile;
    private final Observable.OnPropertyChangedCallback mStatusCallback;

    public SubscriptionBaseAdapter(OrderedRealmCollection<Subscription> data, Realm pRealm, SubscriptionFragment.OnUpdateAdapter pOnUpdateAdapter) {
        // The second argument asks RealmRecyclerViewAdapter to update automatically when the Realm
        // data changes.
        super(data, true);

        mRealm = pRealm;
        mOnUpdateAdapter = pOnUpdateAdapter;

        mProfile = Auth.get().getUserProfile();
        mRealmResults = data;
        log.dt(TAG, "size >>> %d", data.size());

        // Any selection simply triggers the refresh callback; the selected subscription is
        // ignored.
        mOnSelectSubscriptions = pSubscription -> pOnUpdateAdapter.onUpdateAdapter();

        mUserProfile = Auth.get().getUserProfile();

        // Created once, so the same instance can be removed on detach.
        mStatusCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // generated data binding property id of the profile status
                if (propertyId == 33) {
                    pOnUpdateAdapter.onUpdateAdapter();
                }
            }
        };
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Registering here and removing in onDetachedFromRecyclerView ties the listener to
        // attachment, so a detached adapter stops asking for refreshes.
        mUserProfile.addOnPropertyChangedCallback(mStatusCallback);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        mUserProfile.removeOnPropertyChangedCallback(mStatusCallback);
    }

    public void update(RealmResults<Subscription> results) {
        updateData(results);

    }

    /**
     * Returns the profile's subscription id, or 0 when there is no profile or the id is not
     * positive.
     */
    public static long getMySubscriptionId() {
        UserProfile userProfile = Auth.get().getUserProfile();
        if (Auth.get() != null && userProfile != null && userProfile.getSubscriptionId() > 0) {
            return userProfile.getSubscriptionId();
        }
        return 0;
    }

    /**
     * Returns every subscription except the user's own. When EStatus.isDeactive() holds, the
     * excluded id is 0, so the user's own plan stays in this list.
     */
    public RealmResults<Subscription> newSubscriptions() {
        RealmResults<Subscription> results =  mRealmResults
                .where()
                .notEqualTo("id", EStatus.isDeactive() ? 0L : getMySubscriptionId())
                .findAll();
        log.dt(TAG, "subscription >> %s", Stream.of(results).map(Subscription::getSysname).collect(Collectors.joining()));
        return results;
    }

    public Subscription mySubscription() {
        // Null while the status is deactive, which drops the "my subscription" slots in EHeaders.
        return EStatus.isDeactive() ? null : mRealmResults.where().equalTo("id", getMySubscriptionId()).findFirst();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        log.dt(TAG, "onCreateViewHolder >>> %d", viewType);

        LayoutInflater layoutInflater =
                (LayoutInflater) parent.getContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (viewType == TYPE_HEADER) {
            View view = layoutInflater.inflate(R.layout.item_subscription_header, parent, false);
            return new SubscriptionHeaderViewHolder(view);
        } else {
            SubscriptionView itemView = (SubscriptionView) layoutInflater
                    .inflate(R.layout.item_subscription_entity, parent, false);
            return new SubscriptionViewHolder(itemView);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header positions whose slot is a string resource get that label and return early; other
        // positions bind a subscription.
        List<EHeaders> headers = EHeaders.getHeaders(mySubscription(), newSubscriptions().size());
        if (position < headers.size() && headers.get(position).mIsStringRes) {
            ((SubscriptionHeaderViewHolder) holder).mHeaderText.setText(headers.get(position).mStringRes);
            return;
        }
        final Subscription item = getItem(position);
        log.dt(TAG, "onBindViewHolder >>> %d >>> %s", position, item.getSysname());
        ((SubscriptionViewHolder) holder).mItemView.init(item);
    }

    @Override
    public Subscription getItem(int position) {
        // Positions before headersCount map to the user's own subscription, and later positions
        // index newSubscriptions after subtracting that count. Example: with an own plan and 3
        // others there are 3 header slots, so position 4 maps to newSubscriptions().get(1).
        int headersCount = EHeaders.count(mySubscription(), newSubscriptions().size());
        return position < headersCount ? mySubscription() : newSubscriptions().get(position - headersCount);
    }

    @Override
    public int getItemCount() {
        // The total is header slots plus new subscriptions, for example 3 + 3 = 6 rows.
        return EHeaders.count(mySubscription(), newSubscriptions().size()) + newSubscriptions().size();
    }

    @Override
    public int getItemViewType(int position) {
        // Inside the header area, EHeaders.values() is indexed by position: slots flagged as
        // string resources are headers, and MY_SUBS is an item row.
        if (position < EHeaders.count(mySubscription(), newSubscriptions().size())) {
            if (EHeaders.values()[position].mIsStringRes) {
                return TYPE_HEADER;
            } else {
                return TYPE_ITEM;
            }
        } else {
            return TYPE_ITEM;
        }
    }


    /**
     * Header slots in display order: a label, the user's own subscription row, and a label for the
     * rest. mIsMy marks slots that need the user's subscription, and mIsStringRes marks slots
     * rendered as text.
     */
    enum EHeaders {
        MY_SUBS_HEADER(R.string.card_subscription_header_my, true, true),
        MY_SUBS(0, true, false),
        ALL_SUBS_HEADER(R.string.card_subscription_header_new, false, true),;

        private int mStringRes;
        private boolean mIsMy;
        private boolean mIsStringRes;

        EHeaders(int pStringRes, boolean pIsMy, boolean pIsStringRes) {
            this.mStringRes = pStringRes;
            this.mIsMy = pIsMy;
            this.mIsStringRes = pIsStringRes;
        }

        public static List<EHeaders> getHeaders(Subscription mySubscription, int count) {
            // The first filter drops the "my" slots when there is no own subscription, and the
            // second drops ALL_SUBS_HEADER when count is 0. Example: no own plan and 2 others
            // gives only ALL_SUBS_HEADER; an own plan and 0 others gives MY_SUBS_HEADER and
            // MY_SUBS.
            return Stream.of(values())
                    .filter(eHeaders -> mySubscription != null || !eHeaders.mIsMy)
                    .filter(eHeaders -> eHeaders.mIsMy || count > 0)
                    .collect(Collectors.toList());
        }

        public static int count(Subscription mySubscription, int count) {
            return getHeaders(mySubscription, count).size();
        }
    }


    public class SubscriptionHeaderViewHolder extends RecyclerView.ViewHolder {

        private TextView mHeaderText;

        SubscriptionHeaderViewHolder(View itemView) {
            super(itemView);
            mHeaderText = (TextView) itemView.findViewById(R.id.tv_subscription_header);
        }

    }

    public class SubscriptionViewHolder extends RecyclerView.ViewHolder {

        private SubscriptionView mItemView;

        SubscriptionViewHolder(SubscriptionView itemView) {
            super(itemView);
            mItemView = itemView;
        }

    }

    public static RealmResults<Subscription> getAll(Realm pRealm) {
        // Inactive when the profile status's isState is false; getSubscriptions then lowers its
        // weight threshold to -1.
        boolean inactive = !Auth.get().getUserProfile().getStatus().isState();

        long subscriptionId = getSubscriptionId();
        int subscriptionWeight = 0;
        // The current plan's weight is looked up only for a positive id; otherwise the threshold
        // stays 0.
        if (subscriptionId > 0) {
            Subscription subscription = Auth.getSubscription(pRealm);
            if (subscription != null) {
                subscriptionWeight = subscription.getWeight();
            }
        }
        return getSubscriptions(pRealm, subscriptionId, subscriptionWeight, inactive);
    }

    public static long getSubscriptionId() {
        // Applies the same rule as getMySubscriptionId: a positive profile id, otherwise 0.
        if (Auth.get() != null && Auth.get().getUserProfile() != null && Auth.get().getUserProfile().getSubscriptionId() > 0) {
            return Auth.get().getUserProfile().getSubscriptionId();
        } else {
            return 0;
        }
    }

    public static RealmResults<Subscription> getSubscriptions(Realm mRealm, long subscriptionId, int subscriptionWeight, boolean inactive) {
        // Matches the current subscription by id, or any other active, non-freemium plan heavier
        // than the threshold, sorted heaviest first. Example: current weight 20 and not inactive
        // gives plans weighing 30 and 40 plus the current one; weight 10 is excluded.
        return mRealm
                .where(Subscription.class)
                .equalTo("id", subscriptionId)
                .or()
                .beginGroup()
                .equalTo("isActive", true)
                .equalTo("isFreemium", false)
                .greaterThan("weight", inactive ? -1 : subscriptionWeight)
                .notEqualTo("id", subscriptionId)
                .endGroup()
                .sort("weight", Sort.DESCENDING)
                .findAll();
    }
}
