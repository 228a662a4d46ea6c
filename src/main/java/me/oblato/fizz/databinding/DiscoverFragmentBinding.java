/*
 * Binds the discover screen layout to a DiscoverPresenter. The presenter's observable
 * item-presenter class is read and passed, together with the list view, to c_2.a. Taps on the
 * cover image go to onRecordClick. Setting a presenter, or a change to the observable class, only
 * sets dirty bits and requests a rebind. executeBindings then updates just the parts those bits
 * cover.
 */
package me.oblato.fizz.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jude.easyrecyclerview.EasyRecyclerView;

import me.ele.jarvis_core.expansion.list.c_2;
import me.oblato.fizz.BR;
import me.oblato.fizz.R;
import me.oblato.fizz.presentation.discover.DiscoverItemPresenter;
import me.oblato.fizz.presentation.discover.DiscoverPresenter;

public class DiscoverFragmentBinding extends ViewDataBinding
{

  /**
   * Every bound view is found through a binding tag, so neither an include table nor an id table
   * is needed.
   */
  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  private final LinearLayout rootLayout;
  private final ImageView coverImage;
  public final EasyRecyclerView discoverList;
  // bit 0: items changed, bit 1: presenter set, bit 2: rebind everything
  private long mDirtyFlags = -1;
  private DiscoverPresenter presenter;
  private DiscoverPresenterClickListener clickListener;

  public DiscoverFragmentBinding(DataBindingComponent bindingComponent, View root)
  {
    // One observable field, itemPresenterClass, at local id 0.
    super(bindingComponent, root, 1);
    // Fills 3 slots (root, cover image and list), each found by tag and then cleared.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.rootLayout = ((LinearLayout) bindings[0]);
    this.rootLayout.setTag(null);
    this.coverImage = ((ImageView) bindings[1]);
    this.coverImage.setTag(null);
    this.discoverList = ((EasyRecyclerView) bindings[2]);
    this.discoverList.setTag(null);
    // Attaches this binding to the root view so it can be looked up from the view later.
    setRootTag(root);
    invalidateAll();
  }

  public static DiscoverFragmentBinding bind(View view, DataBindingComponent bindingComponent)
  {
    // A root inflated from discover_fragment carries this tag. Any other view, including one with
    // a null tag, makes bind throw.
    if (!"layout/discover_fragment_0".equals(view.getTag()))
    {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new DiscoverFragmentBinding(bindingComponent, view);
  }

  /**
   * Field id 0, the whole-value change of an ObservableField, sets bit 0; other ids return false.
   */
  private boolean onChangeItems(ObservableField<Class<DiscoverItemPresenter>> observable, int fieldId)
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

  public static DiscoverFragmentBinding inflate(LayoutInflater inflater)
  {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DiscoverFragmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent)
  {
    return bind(inflater.inflate(R.layout.discover_fragment, null, false), bindingComponent);
  }

  public static DiscoverFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
  {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DiscoverFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent)
  {
    return (DiscoverFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.discover_fragment, root, attachToRoot, bindingComponent);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    switch (localFieldId)
    {
      case 0:
        return onChangeItems((ObservableField<Class<DiscoverItemPresenter>>) object, fieldId);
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
    ObservableField<Class<DiscoverItemPresenter>> presenterItems = null;
    DiscoverPresenter Presenter = this.presenter;
    Class JavaLangClassJavaLangClassDiscoverItemPresenterPresenterItemsGet = null;
    DiscoverPresenterClickListener presenterOnItemAndroidViewViewOnClickAndroidViewViewOnClickListener = null;
    // 0x7 covers all bits: the class is re-read and its registration moved on any change, while
    // the click listener waits for mask 0x6. Example: a set on itemPresenterClass gives flags 1;
    // 0x6 & 1 is 0, so only the c_2.a call runs.
    if ((dirtyFlags & 0x7) != 0)
    {
      if (Presenter != null)
      {
        presenterItems = Presenter.itemPresenterClass;
      }
      // Moves the observer for local id 0 to this field, or drops it when the presenter or field
      // is null.
      updateRegistration(0, presenterItems);
      if (presenterItems != null)
      {
        JavaLangClassJavaLangClassDiscoverItemPresenterPresenterItemsGet = presenterItems.get();
      }
      if (((dirtyFlags & 0x6) != 0) && (Presenter != null))
      {
        if (this.clickListener == null)
        {
          this.clickListener = new DiscoverPresenterClickListener();
        }
        // Created once and reused; with repoints it at the current presenter.
        presenterOnItemAndroidViewViewOnClickAndroidViewViewOnClickListener = this.clickListener.with(Presenter);
      }
    }
    if ((dirtyFlags & 0x6) != 0)
    {
      // A null Presenter leaves the listener null, which removes the cover image's click handler.
      this.coverImage.setOnClickListener(presenterOnItemAndroidViewViewOnClickAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0x7) != 0)
    {
      // Runs on every pass that has a bit set. It receives a null class when the presenter or the
      // field is missing.
      c_2.a(this.discoverList, JavaLangClassJavaLangClassDiscoverItemPresenterPresenterItemsGet);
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
   * Stores the presenter before setting bit 1, so the requested rebind reads the new one and
   * rebuilds both the list and the listener.
   */
  public void setPresenter(DiscoverPresenter Presenter)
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
   * Sends cover image clicks to onRecordClick. with returns null for a null presenter, so the
   * handler is removed then.
   */
  public static class DiscoverPresenterClickListener implements View.OnClickListener
  {
    private DiscoverPresenter presenter;

    public DiscoverPresenterClickListener with(DiscoverPresenter value)
    {
      this.presenter = value;
      return value == null ? null : this;
    }

    @Override
    public void onClick(View arg0)
    {
      this.presenter.onRecordClick(arg0);
    }
  }
}
