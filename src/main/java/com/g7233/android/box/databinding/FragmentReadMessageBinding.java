/*
 * Holds the fragment_read_message layout's sendMessage TextView and a MessageItem item for that
 * layout. Subclasses supply the view through the protected constructor and must implement setItem,
 * while getItem reads the protected field back. The static inflate and bind methods end in
 * ViewDataBinding calls keyed by R.layout.fragment_read_message and cast the result to this type,
 * with the short overloads passing DataBindingUtil.getDefaultComponent().
 */
package com.g7233.android.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.g7233.android.box.R;

public abstract class FragmentReadMessageBinding extends ViewDataBinding {
    @NonNull
    public final TextView sendMessage;

    /**
     * Written by subclasses in setItem and returned by getItem.
     */
    @Bindable
    protected com.g7233.android.box.model.MessageItem mItem;

    protected FragmentReadMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView sendMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sendMessage = sendMessage;
    }

    public abstract void setItem(@Nullable com.g7233.android.box.model.MessageItem Item);

    @Nullable
    public com.g7233.android.box.model.MessageItem getItem() {
        // Returns null until a subclass stores an item, and afterwards whatever was stored last.
        return mItem;
    }

    @NonNull
    public static FragmentReadMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentReadMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, so the caller attaches the returned root itself.
        return ((FragmentReadMessageBinding)androidx.databinding.ViewDataBinding.<FragmentReadMessageBinding>inflateInternal(inflater, R.layout.fragment_read_message, null, false, bindingComponent));
    }
    @NonNull
    public static FragmentReadMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentReadMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true the tree is added to root, which must then be non-null.
        return ((FragmentReadMessageBinding)androidx.databinding.ViewDataBinding.<FragmentReadMessageBinding>inflateInternal(inflater, R.layout.fragment_read_message, root, attachToRoot, bindingComponent));
    }
    public static FragmentReadMessageBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentReadMessageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks up the binding for an existing view tree using this layout id.
        return (FragmentReadMessageBinding)bind(bindingComponent, view, R.layout.fragment_read_message);
    }
}
