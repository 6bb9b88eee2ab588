/*
 * Gives typed, non-null references to each view of the forum detail layout and holds a bindable
 * ForumItem for it. Callers get an instance in one of two ways: the static inflate methods build a
 * new view tree from R.layout.fragment_forum_detail, and bind wraps a tree already inflated from
 * that layout. Both routes pass a data-binding component, possibly the default one, to the
 * ViewDataBinding base. The view fields are final and assigned once in the constructor, while the
 * item is set later through the subclass's setItem and read back through getItem.
 */
package com.g7233.android.box.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.g7233.android.box.R;
import com.g7233.android.box.model.ForumItem;
import com.g7233.android.box.widget.HomeRankTitle;
import com.g7233.android.box.widget.HomeRankTitleSmall;
import com.vanniktech.emoji.EmojiEditText;

/**
 * Abstract because setItem has no body here; this class only stores view references and offers the
 * factory methods, and a concrete subclass supplies the item handling.
 */
public abstract class FragmentForumDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final AppCompatImageView cancel;

  @NonNull
  public final TextView commit;

  @NonNull
  public final TextView commitReply;

  @NonNull
  public final ConstraintLayout container1;

  @NonNull
  public final ConstraintLayout container2;

  @NonNull
  public final ConstraintLayout container3;

  @NonNull
  public final WebView content;

  @NonNull
  public final AppCompatTextView deleteForum;

  @NonNull
  public final AppCompatTextView donate;

  @NonNull
  public final LinearLayout donateRecords;

  @NonNull
  public final LinearLayout donateUsers;

  @NonNull
  public final AppCompatTextView editForum;

  @NonNull
  public final AppCompatImageView emoji;

  @NonNull
  public final AppCompatImageView emoji2;

  @NonNull
  public final FrameLayout emptyLayout;

  @NonNull
  public final EmojiEditText etContent;

  @NonNull
  public final EmojiEditText etReplyContent;

  @NonNull
  public final HomeRankTitle filterAll;

  @NonNull
  public final HomeRankTitle filterOwner;

  @NonNull
  public final RadioGroup filterRadios;

  @NonNull
  public final TextView forumTitle;

  @NonNull
  public final TextView gameAdLabel;

  @NonNull
  public final AppCompatImageView goTop;

  @NonNull
  public final AppCompatTextView good;

  @NonNull
  public final View guideline;

  @NonNull
  public final View guideline2;

  @NonNull
  public final ImageView head;

  @NonNull
  public final AppCompatTextView jhForum;

  @NonNull
  public final AppCompatTextView like;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final AppCompatTextView lockForum;

  @NonNull
  public final TextView name;

  @NonNull
  public final HomeRankTitleSmall orderAsc;

  @NonNull
  public final HomeRankTitleSmall orderDesc;

  @NonNull
  public final RadioGroup orderRadios;

  @NonNull
  public final AppCompatTextView permisson;

  @NonNull
  public final LinearLayout permissonButtons;

  @NonNull
  public final AppCompatImageView pickGame;

  @NonNull
  public final AppCompatImageView pickImage;

  @NonNull
  public final AppCompatImageView pickImage2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View replyBackground;

  @NonNull
  public final ConstraintLayout replyCommentLayout;

  @NonNull
  public final ConsecutiveScrollerLayout scrollLayout;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tongji;

  @NonNull
  public final AppCompatTextView topForum;

  @NonNull
  public final View whiteBackground;

  @NonNull
  public final TextView writeComment;

  @NonNull
  public final ConstraintLayout writeCommentLayout;

  @Bindable
  protected ForumItem mItem;

  /**
   * Receives every view already found in the root, in the same order as the fields are declared;
   * the base class keeps the component, the root view and the count of observable local fields.
   */
  protected FragmentForumDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomBar, AppCompatImageView cancel, TextView commit, TextView commitReply,
      ConstraintLayout container1, ConstraintLayout container2, ConstraintLayout container3,
      WebView content, AppCompatTextView deleteForum, AppCompatTextView donate,
      LinearLayout donateRecords, LinearLayout donateUsers, AppCompatTextView editForum,
      AppCompatImageView emoji, AppCompatImageView emoji2, FrameLayout emptyLayout,
      EmojiEditText etContent, EmojiEditText etReplyContent, HomeRankTitle filterAll,
      HomeRankTitle filterOwner, RadioGroup filterRadios, TextView forumTitle, TextView gameAdLabel,
      AppCompatImageView goTop, AppCompatTextView good, View guideline, View guideline2,
      ImageView head, AppCompatTextView jhForum, AppCompatTextView like, FrameLayout loadingLayout,
      AppCompatTextView lockForum, TextView name, HomeRankTitleSmall orderAsc,
      HomeRankTitleSmall orderDesc, RadioGroup orderRadios, AppCompatTextView permisson,
      LinearLayout permissonButtons, AppCompatImageView pickGame, AppCompatImageView pickImage,
      AppCompatImageView pickImage2, RecyclerView recyclerView, View replyBackground,
      ConstraintLayout replyCommentLayout, ConsecutiveScrollerLayout scrollLayout, View separator,
      TextView time, TextView tongji, AppCompatTextView topForum, View whiteBackground,
      TextView writeComment, ConstraintLayout writeCommentLayout) {
    // Java requires the base constructor first, so the root and component are registered with
    // ViewDataBinding before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // Each reference is copied into its final field with no null check, so the @NonNull promise on
    // the fields depends entirely on the caller passing real views.
    this.bottomBar = bottomBar;
    this.cancel = cancel;
    this.commit = commit;
    this.commitReply = commitReply;
    this.container1 = container1;
    this.container2 = container2;
    this.container3 = container3;
    this.content = content;
    this.deleteForum = deleteForum;
    this.donate = donate;
    this.donateRecords = donateRecords;
    this.donateUsers = donateUsers;
    this.editForum = editForum;
    this.emoji = emoji;
    this.emoji2 = emoji2;
    this.emptyLayout = emptyLayout;
    this.etContent = etContent;
    this.etReplyContent = etReplyContent;
    this.filterAll = filterAll;
    this.filterOwner = filterOwner;
    this.filterRadios = filterRadios;
    this.forumTitle = forumTitle;
    this.gameAdLabel = gameAdLabel;
    this.goTop = goTop;
    this.good = good;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.head = head;
    this.jhForum = jhForum;
    this.like = like;
    this.loadingLayout = loadingLayout;
    this.lockForum = lockForum;
    this.name = name;
    this.orderAsc = orderAsc;
    this.orderDesc = orderDesc;
    this.orderRadios = orderRadios;
    this.permisson = permisson;
    this.permissonButtons = permissonButtons;
    this.pickGame = pickGame;
    this.pickImage = pickImage;
    this.pickImage2 = pickImage2;
    this.recyclerView = recyclerView;
    this.replyBackground = replyBackground;
    this.replyCommentLayout = replyCommentLayout;
    this.scrollLayout = scrollLayout;
    this.separator = separator;
    this.time = time;
    this.tongji = tongji;
    this.topForum = topForum;
    this.whiteBackground = whiteBackground;
    this.writeComment = writeComment;
    this.writeCommentLayout = writeCommentLayout;
  }

  /**
   * Accepts null, so callers can hand over an absent item; what the views show in that case is
   * decided by the implementing subclass.
   */
  public abstract void setItem(@Nullable ForumItem item);

  @Nullable
  public ForumItem getItem() {
    return mItem;
  }

  @NonNull
  public static FragmentForumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the app-wide default component from DataBindingUtil, which may be null, and
    // delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // params. For example, inflate(inflater, parent, false) inside a fragment's onCreateView
    // returns an unattached tree that the fragment hands back as its view.
    return ViewDataBinding.<FragmentForumDetailBinding>inflateInternal(inflater, R.layout.fragment_forum_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentForumDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so the resulting tree has no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the tree gets no parent and no layout params from one; a
    // caller must attach it and supply params itself.
    return ViewDataBinding.<FragmentForumDetailBinding>inflateInternal(inflater, R.layout.fragment_forum_detail, null, false, component);
  }

  public static FragmentForumDetailBinding bind(@NonNull View view) {
    // Wraps a view tree that already exists, for example one built by setContentView, instead of
    // inflating a new one, and uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentForumDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for the given layout id and returns a plain
    // ViewDataBinding, so the cast narrows it to this type for access to the view fields.
    return (FragmentForumDetailBinding)bind(component, view, R.layout.fragment_forum_detail);
  }
}
