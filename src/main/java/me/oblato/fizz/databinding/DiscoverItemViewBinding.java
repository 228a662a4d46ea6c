/*
 * Binds one discover list item to a DiscoverItemPresenter. The presenter's observable DiscoverItem
 * supplies the name, the like count and two images. Two reusable click listeners forward taps to
 * onPlayClick and onSaveClick. An item change sets bit 0 and redoes only the texts and images.
 * Setting a presenter or a full rebind also rebuilds the listeners. Image loading is handed to
 * ViewBinders.
 */
package me.oblato.fizz.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import me.oblato.fizz.BR;
import me.oblato.fizz.R;
import me.oblato.fizz.api.model.DiscoverImage;
import me.oblato.fizz.api.model.DiscoverItem;
import me.oblato.fizz.presentation.discover.DiscoverItemPresenter;
import me.oblato.fizz.widget.ScaleImageView;
import me.oblato.fizz.widget.ViewBinders;

public class DiscoverItemViewBinding extends ViewDataBinding
{

  /**
   * Every bound view is found through a binding tag, so neither an include table nor an id table
   * is needed.
   */
  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  private final FrameLayout rootLayout;
  private final ImageView clickableImage;
  private final TextView titleText;
  private final TextView countText;
  public final ScaleImageView photoImage;
  // bit 0: item changed, bit 1: presenter set, bit 2: rebind everything
  private long mDirtyFlags = -1;
  private DiscoverItemPresenter presenter;
  private ItemClickListener imageClickListener;
  private ItemSecondClickListener layoutClickListener;

  public DiscoverItemViewBinding(DataBindingComponent bindingComponent, View root)
  {
    // One observable field, presenter.item, at local id 0.
    super(bindingComponent, root, 1);
    // Fills 5 slots, all found by tag: 0 is the root, 1 the photo, 2 the clickable image, and 3
    // and 4 the title and count texts.
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.rootLayout = ((FrameLayout) bindings[0]);
    this.rootLayout.setTag(null);
    this.clickableImage = ((ImageView) bindings[2]);
    this.clickableImage.setTag(null);
    this.titleText = ((TextView) bindings[3]);
    this.titleText.setTag(null);
    this.countText = ((TextView) bindings[4]);
    this.countText.setTag(null);
    this.photoImage = ((ScaleImageView) bindings[1]);
    this.photoImage.setTag(null);
    // Attaches this binding to the root view so it can be looked up from the view later.
    setRootTag(root);
    invalidateAll();
  }

  public static DiscoverItemViewBinding bind(View view, DataBindingComponent bindingComponent)
  {
    // A root inflated from discover_item_view carries this tag. Any other view, including one with
    // a null tag, makes bind throw.
    if (!"layout/discover_item_view_0".equals(view.getTag()))
    {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new DiscoverItemViewBinding(bindingComponent, view);
  }

  /**
   * Field id 0, the whole-value change of an ObservableField, sets bit 0; other ids return false.
   */
  private boolean onChangeItem(ObservableField<DiscoverItem> observable, int fieldId)
  {
    switch (fieldId)
    {
      case 0:
        synchronized (this)
        {
          this.mDirtyFlags |= 0x1;
        }
        return true;
    }
    return false;
  }

  public static DiscoverItemViewBinding inflate(LayoutInflater inflater)
  {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DiscoverItemViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent)
  {
    return bind(inflater.inflate(R.layout.discover_item_view, null, false), bindingComponent);
  }

  public static DiscoverItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
  {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DiscoverItemViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent)
  {
    return (DiscoverItemViewBinding)DataBindingUtil.inflate(inflater, R.layout.discover_item_view, root, attachToRoot, bindingComponent);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // Local id 0 is the item field registered in executeBindings; any other id is not handled.
    switch (localFieldId)
    {
      case 0:
        return onChangeItem((ObservableField<DiscoverItem>) object, fieldId);
    }
    return false;
  }

  @Override
  protected void executeBindings()
  {
    long dirtyFlags = 0;
    // Reads and resets the bits under the setters' lock, so a change arriving during this pass is
    // kept for the next one.
    synchronized (this)
    {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0;
    }
    String itemName = null;
    String itemCount = null;
    ObservableField<DiscoverItem> presenterItem = null;
    DiscoverItemPresenter Presenter = this.presenter;
    DiscoverImage itemDetailImage = null;
    ItemClickListener presenterOnItemAndroidViewViewOnClickAndroidViewViewOnClickListener = null;
    String itemImage = null;
    int itemLikeCount = 0;
    DiscoverItem itemGet = null;
    ItemSecondClickListener presenterOnGoto_AndroidViewViewOnClickAndroidViewViewOnClickListener = null;
    // Any bit redoes the item views, but the listeners are rebuilt only under 0x6. Example: a new
    // item alone gives flags 1; 0x6 & 1 is 0, so the listeners keep their current presenter.
    if ((dirtyFlags & 0x7) != 0)
    {
      if (((dirtyFlags & 0x6) != 0) && (Presenter != null))
      {
        if (this.imageClickListener == null)
        {
          this.imageClickListener = new ItemClickListener();
        }
        // Created once and reused; with repoints each listener at the current presenter.
        presenterOnItemAndroidViewViewOnClickAndroidViewViewOnClickListener = this.imageClickListener.with(Presenter);
        if (this.layoutClickListener == null)
        {
          this.layoutClickListener = new ItemSecondClickListener();
        }
        presenterOnGoto_AndroidViewViewOnClickAndroidViewViewOnClickListener = this.layoutClickListener.with(Presenter);
      }
      if (Presenter != null)
      {
        presenterItem = Presenter.item;
      }
      // Moves the observer for local id 0 to this field, or drops it when the presenter or field
      // is null.
      updateRegistration(0, presenterItem);
      if (presenterItem != null)
      {
        itemGet = presenterItem.get();
      }
      // With no item the name and both images stay null, and the like count stays 0.
      if (itemGet != null)
      {
        itemName = itemGet.getName();
        itemDetailImage = itemGet.getDetailImage();
        itemLikeCount = itemGet.getLikeCount();
        itemImage = itemGet.getImage();
      }
      // Never null on this path: a like count of 12 gives "12", and a missing item gives "0".
      itemCount = "" + itemLikeCount;
    }
    if ((dirtyFlags & 0x6) != 0)
    {
      // The clickable image gets the second listener (onSaveClick) and the photo the first
      // (onPlayClick). A null presenter clears both.
      this.clickableImage.setOnClickListener(presenterOnGoto_AndroidViewViewOnClickAndroidViewViewOnClickListener);
      this.photoImage.setOnClickListener(presenterOnItemAndroidViewViewOnClickAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0x7) != 0)
    {
      // Called on every pass that has a bit set, including with null values when the item is
      // missing.
      ViewBinders.loadImageCropped(this.clickableImage, itemImage);
      TextViewBindingAdapter.setText(this.titleText, itemName);
      TextViewBindingAdapter.setText(this.countText, itemCount);
      ViewBinders.loadScaledImage(this.photoImage, itemDetailImage);
    }
  }

  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      return mDirtyFlags != 0L;
    }
  }

  public void invalidateAll()
  {
    synchronized (this)
    {
      // Overwrites all bits with 0x4, which both masks in executeBindings include.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  /**
   * Stores the presenter before setting bit 1, so the requested rebind reads the new item and
   * rebuilds both listeners.
   */
  public void setPresenter(DiscoverItemPresenter Presenter)
  {
    this.presenter = Presenter;
    synchronized (this)
    {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.presenter);
    super.requestRebind();
  }

  /**
   * Sends clicks on the clickable image to onSaveClick. with returns null for a null presenter, so
   * the handler is removed then.
   */
  public static class ItemSecondClickListener implements View.OnClickListener
  {
    private DiscoverItemPresenter presenter;

    public ItemSecondClickListener with(DiscoverItemPresenter value)
    {
      this.presenter = value;
      return value == null ? null : this;
    }

    @Override
    public void onClick(View arg0)
    {
      this.presenter.onSaveClick(arg0);
    }
  }

  /**
   * Sends clicks on the photo to onPlayClick, with the same null handling in with.
   */
  public static class ItemClickListener implements View.OnClickListener
  {
    private DiscoverItemPresenter presenter;

    public ItemClickListener with(DiscoverItemPresenter value)
    {
      this.presenter = value;
      return value == null ? null : this;
    }

    @Override
    public void onClick(View arg0)
    {
      this.presenter.onPlayClick(arg0);
    }
  }
}
