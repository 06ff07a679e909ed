package com.zennovex.zyon;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.o_2;

import de.j_2;
import de.q_2;

import ge.h_2;
import ge.i_2;

import j.p0_2;
import j.r0_2;
import j.w0_2;

import java.io.File;
import java.net.URL;

/**
 * Typed request entry point. Its overrides return GlideRequests and GlideRequestBuilder so chained
 * calls keep these types.
 */
public class GlideRequests extends o_2 {

    /**
     * Hands all four arguments to the superclass unchanged.
     */
    public GlideRequests(
            @p0_2 com.bumptech.glide.c_2 glide,
            @p0_2 j_2 lifecycle,
            @p0_2 q_2 requestManagerTreeNode,
            @p0_2 Context context
    ) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    @p0_2
    @Override
    public GlideRequests e(h_2<Object> requestListener) {
        // Delegates and then returns this, so a chained call keeps the GlideRequests type.
        super.e(requestListener);
        return this;
    }

    @j.j_2
    @p0_2
    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> w(@p0_2 Class<ResourceType> resourceClass) {
        // Builders made here are always GlideRequestBuilder, and the casts in the load methods
        // below depend on that.
        return new GlideRequestBuilder<>(X, this, resourceClass, Y);
    }

    @j.j_2
    @p0_2
    @Override
    public GlideRequestBuilder<Bitmap> x() {
        // The cast succeeds only when the superclass result is a GlideRequestBuilder. Any other
        // builder throws ClassCastException.
        return (com.zennovex.zyon.GlideRequestBuilder<Bitmap>) super.x();
    }

    @j.j_2
    @p0_2
    @Override
    public GlideRequestBuilder<Drawable> y() {
        // Built directly through w instead of casting the superclass result.
        return w(Drawable.class);
    }

    @j.j_2
    @p0_2
    @Override
    public GlideRequestBuilder<File> z() {
        return (com.zennovex.zyon.GlideRequestBuilder<File>) super.z();
    }

    @j.j_2
    @p0_2
    @Override
    public GlideRequestBuilder<be.c_2> A() {
        return (com.zennovex.zyon.GlideRequestBuilder<be.c_2>) super.A();
    }

    // Plain request options are wrapped so the app's own options type is always stored
    @Override
    public void c0(@p0_2 i_2 options) {
        // Options already of the app's type pass through unchanged, so they are never wrapped
        // twice.
        if (options instanceof GlideRequestOptions) {
            super.c0(options);
        } else {
            super.c0(new GlideRequestOptions().l(options));
        }
    }

    /**
     * a0, v and D only narrow the return type. Each one delegates and then returns this.
     */
    @p0_2
    @Override
    public synchronized GlideRequests a0(@p0_2 i_2 requestOptions) {
        super.a0(requestOptions);
        return this;
    }

    @p0_2
    @Override
    public synchronized GlideRequests v(@p0_2 i_2 requestOptions) {
        super.v(requestOptions);
        return this;
    }

    @p0_2
    @Override
    public synchronized GlideRequests D() {
        super.D();
        return this;
    }



    /**
     * Each load method below casts the superclass builder under the same rule as x.
     */
    @j.j_2
    @Override
    @p0_2
    public GlideRequestBuilder<Drawable> s(@r0_2 @j.v_2 @w0_2 Integer resourceId) {
        return (com.zennovex.zyon.GlideRequestBuilder<Drawable>) super.s(resourceId);
    }

    @j.j_2
    @p0_2
    @Override
    public GlideRequestBuilder<Drawable> f(@r0_2 Uri uri) {
        return (com.zennovex.zyon.GlideRequestBuilder<Drawable>) super.f(uri);
    }

    @j.j_2
    @p0_2
    @Override
    public GlideRequestBuilder<Drawable> i(@r0_2 File file) {
        return (com.zennovex.zyon.GlideRequestBuilder<Drawable>) super.i(file);
    }

    @j.j_2
    @p0_2
    @Override
    public GlideRequestBuilder<Drawable> u(@r0_2 String string) {
        return (com.zennovex.zyon.GlideRequestBuilder<Drawable>) super.u(string);
    }

    @j.j_2
    @Deprecated
    @Override
    public GlideRequestBuilder<Drawable> c(@r0_2 URL url) {
        return (com.zennovex.zyon.GlideRequestBuilder<Drawable>) super.c(url);
    }

    @j.j_2
    @p0_2
    @Override
    public GlideRequestBuilder<Drawable> h(@r0_2 byte[] model) {
        return (com.zennovex.zyon.GlideRequestBuilder<Drawable>) super.h(model);
    }

    @j.j_2
    @p0_2
    @Override
    public GlideRequestBuilder<Drawable> r(@r0_2 Object object) {
        return (com.zennovex.zyon.GlideRequestBuilder<Drawable>) super.r(object);
    }

    @j.j_2
    @p0_2
    @Override
    public GlideRequestBuilder<Drawable> j(@r0_2 Drawable object) {
        return (com.zennovex.zyon.GlideRequestBuilder<Drawable>) super.j(object);
    }

    @j.j_2
    @p0_2
    @Override
    public GlideRequestBuilder<Drawable> p(@r0_2 Bitmap object) {
        return (com.zennovex.zyon.GlideRequestBuilder<Drawable>) super.p(object);
    }

    @j.j_2
    @p0_2
    @Override
    public GlideRequestBuilder<File> F(@r0_2 Object object) {
        return (com.zennovex.zyon.GlideRequestBuilder<File>) super.F(object);
    }


    @j.j_2
    @p0_2
    @Override
    public GlideRequestBuilder<File> G() {
        return (com.zennovex.zyon.GlideRequestBuilder<File>) super.G();
    }

}
