/*
 * Holds the help row's eight views as final public fields, plus the bound HelpItem. The concrete
 * subclass supplies setItem and all value writing. Every static inflate and bind overload ends in
 * ViewDataBinding with R.layout.item_help, and the shorter forms pass the default binding
 * component. Each result is cast to this type.
 */
package com.g7233.android.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.g7233.android.box.R;

public abstract class ItemHelpBinding extends ViewDataBinding {
    @NonNull
    public final EditText content;
    @NonNull
    public final EditText email;
    @NonNull
    public final LinearLayout feedback;
    @NonNull
    public final ImageView helpArrow;
    @NonNull
    public final TextView helpDesc;
    @NonNull
    public final TextView helpTitle;
    @NonNull
    public final View separator;
    @NonNull
    public final TextView submit;
    /**
     * Marked Bindable so changes can be announced through notifyPropertyChanged; the subclass
     * writes it in setItem and getItem reads it.
     */
    @Bindable
    protected com.g7233.android.box.model.HelpItem mItem;

    /**
     * _localFieldCount is the number of observable fields the subclass watches; the views arrive
     * already looked up.
     */
    protected ItemHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText content, EditText email, LinearLayout feedback, ImageView helpArrow,
        TextView helpDesc, TextView helpTitle, View separator, TextView submit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.email = email;
        this.feedback = feedback;
        this.helpArrow = helpArrow;
        this.helpDesc = helpDesc;
        this.helpTitle = helpTitle;
        this.separator = separator;
        this.submit = submit;
    }

    /**
     * Implementations store the item, mark it dirty and schedule a rebind; null is allowed.
     */
    public abstract void setItem(@Nullable com.g7233.android.box.model.HelpItem item);

    @Nullable
    public com.g7233.android.box.model.HelpItem getItem() {
        return mItem;
    }

    public static ItemHelpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemHelpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout parameters if given.
        return ViewDataBinding.<ItemHelpBinding>inflateInternal(inflater, R.layout.item_help, root, attachToRoot, component);
    }

    public static ItemHelpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemHelpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the tree gets no parent layout parameters and is not attached.
        return ViewDataBinding.<ItemHelpBinding>inflateInternal(inflater, R.layout.item_help, null, false, component);
    }

    public static ItemHelpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemHelpBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of a tree inflated from item_help for the cast to hold.
        return (ItemHelpBinding)bind(component, view, R.layout.item_help);
    }
}
