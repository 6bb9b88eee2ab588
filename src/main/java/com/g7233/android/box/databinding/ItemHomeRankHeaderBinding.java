/*
 * Exposes the rank header's views as final fields: three HomeRankTitle entries, a RadioGroup and a
 * separator View. It also provides static inflate and bind factories tied to
 * R.layout.item_home_rank_header. No variable or Bindable field is declared, so the header binds
 * no data and callers drive these views directly. Every factory overload ends in ViewDataBinding,
 * and the short forms pass the default component.
 */
package com.g7233.android.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.g7233.android.box.R;
import com.g7233.android.box.widget.HomeRankTitle;

public abstract class ItemHomeRankHeaderBinding extends ViewDataBinding {
    @NonNull
    public final HomeRankTitle gameDRank;
    @NonNull
    public final RadioGroup gameRankRadios;
    @NonNull
    public final View gameSeparator;
    @NonNull
    public final HomeRankTitle gameWRank;
    @NonNull
    public final HomeRankTitle gameZRank;

    /**
     * The subclass fills these from its slot array in this parameter order, which differs from
     * slot order, so adding a view means changing both in step.
     */
    protected ItemHomeRankHeaderBinding(Object _bindingComponent, View _root,
        int _localFieldCount, HomeRankTitle gameDRank, RadioGroup gameRankRadios, View gameSeparator,
        HomeRankTitle gameWRank, HomeRankTitle gameZRank) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gameDRank = gameDRank;
        this.gameRankRadios = gameRankRadios;
        this.gameSeparator = gameSeparator;
        this.gameWRank = gameWRank;
        this.gameZRank = gameZRank;
    }

    public static ItemHomeRankHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemHomeRankHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the tree is added to root; with false, root only supplies layout
        // parameters if given.
        return ViewDataBinding.<ItemHomeRankHeaderBinding>inflateInternal(inflater, R.layout.item_home_rank_header, root, attachToRoot, component);
    }

    public static ItemHomeRankHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemHomeRankHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the tree gets no parent layout parameters and is not attached.
        return ViewDataBinding.<ItemHomeRankHeaderBinding>inflateInternal(inflater, R.layout.item_home_rank_header, null, false, component);
    }

    public static ItemHomeRankHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemHomeRankHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of a tree inflated from item_home_rank_header for the cast to
        // hold.
        return (ItemHomeRankHeaderBinding)bind(component, view, R.layout.item_home_rank_header);
    }
}
