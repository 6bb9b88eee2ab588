/*
 * Holds the ad row's single view, a BannerViewPager, and provides static inflate and bind
 * factories for R.layout.item_home_ad. The short overloads pass the default binding component, and
 * every overload ends in ViewDataBinding and casts the result to this type. No variable is
 * declared, so callers work with the banner directly through its field.
 */
package com.g7233.android.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.g7233.android.box.R;
import com.zhpan.bannerview.BannerViewPager;

public abstract class ItemHomeAdBinding extends ViewDataBinding {
    @NonNull
    public final BannerViewPager banner;

    /**
     * The local field count is passed on as given; the banner arrives already looked up.
     */
    protected ItemHomeAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BannerViewPager banner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
    }

    public static ItemHomeAdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemHomeAdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the tree is added to root; with false, root only supplies layout
        // parameters if given.
        return ViewDataBinding.<ItemHomeAdBinding>inflateInternal(inflater, R.layout.item_home_ad, root, attachToRoot, component);
    }

    public static ItemHomeAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemHomeAdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the tree gets no parent layout parameters and is not attached.
        return ViewDataBinding.<ItemHomeAdBinding>inflateInternal(inflater, R.layout.item_home_ad, null, false, component);
    }

    public static ItemHomeAdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemHomeAdBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of a tree inflated from item_home_ad for the cast to hold.
        return (ItemHomeAdBinding)bind(component, view, R.layout.item_home_ad);
    }
}
