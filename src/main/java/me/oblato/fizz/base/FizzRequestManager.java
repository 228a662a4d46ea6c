/*
 * Manager subclass that hands out FizzRequestBuilder instances: a(Class) builds one directly,
 * while load, asBitmap and asDrawable cast the base results to it. Options given to a(d_2) are
 * turned into FizzRequestOptions before they reach the base class.
 */
package me.oblato.fizz.base;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.d.a.d.m;
import com.d.a.l;

/**
 * fizz 对外暴露接口
 */

public class FizzRequestManager extends l {

    public FizzRequestManager(
            com.d.a.e_2 glide,
            com.d.a.d.h lifecycle,
            m treeNode) {
        super(glide, lifecycle, treeNode);
    }

    @Override
    public com.d.a.k a(Object obj) {
        return load(obj);
    }

    @Override
    public com.d.a.k a(Class resourceClass) {
        return createBuilder(resourceClass);
    }

    @Override
    protected void a(com.d.a.g.d_2 requestOptions) {
        // A plain options object is copied into a fresh FizzRequestOptions via applyOptions, so
        // through this method the base only ever receives the subtype.
        if (requestOptions instanceof FizzRequestOptions) {
            super.a(requestOptions);
        } else {
            super.a(new FizzRequestOptions().applyOptions(requestOptions));
        }
    }

    public FizzRequestBuilder<Drawable> load(Object obj) {
        return (FizzRequestBuilder<Drawable>) super.a(obj);
    }

    public <ResourceType> FizzRequestBuilder<ResourceType> createBuilder(Class<ResourceType> resourceClass) {
        // Passes the inherited field a and this manager; this is the only FizzRequestBuilder
        // constructor call in this code.
        return new FizzRequestBuilder<>(a, this, resourceClass);
    }

    @Override
    public com.d.a.k f() {
        return asBitmap();
    }

    @Override
    public com.d.a.k g() {
        return asDrawable();
    }

    public FizzRequestBuilder<Bitmap> asBitmap() {
        return (FizzRequestBuilder<Bitmap>) super.f();
    }

    public FizzRequestBuilder<Drawable> asDrawable() {
        return (FizzRequestBuilder<Drawable>) super.g();
    }

}
