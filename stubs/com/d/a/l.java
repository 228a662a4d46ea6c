// Stand-in for Glide 4's RequestManager under the obfuscated name the code subclasses; extends
// com.bumptech.glide.RequestManager and routes the real entry points (as, setRequestOptions)
// through the obfuscated ones a subclass overrides.
package com.d.a;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

public class l extends RequestManager {
    /** the Glide this manager belongs to */
    protected final e_2 a;

    public l(e_2 glide, com.d.a.d.h lifecycle, com.d.a.d.m treeNode) {
        super(glide.glide, lifecycle, treeNode, glide.glide.getContext());
        this.a = glide;
    }

    /** load(Object) */
    public k<Drawable> a(Object model) { return g().a(model); }

    /** load(Object), second name */
    public k<Drawable> b(Object model) { return a(model); }

    /** as(Class): builds the request builder */
    public <ResourceType> k<ResourceType> a(Class<ResourceType> resourceClass) {
        return new k<>(a, this, resourceClass);
    }

    /** asBitmap() */
    public k<Bitmap> f() {
        k<Bitmap> builder = a(Bitmap.class);
        builder.apply(RequestOptions.decodeTypeOf(Bitmap.class));
        return builder;
    }

    /** asDrawable() */
    public k<Drawable> g() { return a(Drawable.class); }

    /** setRequestOptions */
    protected void a(com.d.a.g.d_2 requestOptions) { super.setRequestOptions(requestOptions); }

    @Override
    protected void setRequestOptions(RequestOptions toSet) {
        a(toSet instanceof com.d.a.g.d_2 ? (com.d.a.g.d_2) toSet : (com.d.a.g.d_2) new com.d.a.g.d_2().apply(toSet));
    }

    @Override
    public <ResourceType> RequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        return a(resourceClass);
    }
}
