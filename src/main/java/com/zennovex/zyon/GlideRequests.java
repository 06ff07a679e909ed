/*
 * Specializes Glide's RequestManager so request-building calls return the app's
 * GlideRequestBuilder and GlideRequests types instead of the library's base types. The as method
 * creates each GlideRequestBuilder. asBitmap, asFile, asGif, the load methods and the download
 * methods cast what the superclass returns, which works only while the superclass builds through
 * that overridden as. Option setters, clearOnStop and listener registration delegate to the
 * superclass and return this, so chained calls keep the narrower type.
 */
package com.zennovex.zyon;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.RequestManager;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import java.io.File;
import java.net.URL;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;

public class GlideRequests extends RequestManager {

    /**
     * Passes every argument unchanged to RequestManager, which binds this manager to the given
     * lifecycle and request-manager tree.
     */
    public GlideRequests(
            @NonNull Glide glide,
            @NonNull Lifecycle lifecycle,
            @NonNull RequestManagerTreeNode requestManagerTreeNode,
            @NonNull Context context
    ) {
        super(glide, lifecycle, requestManagerTreeNode, context);
    }

    @NonNull
    @Override
    public GlideRequests addDefaultRequestListener(RequestListener<Object> requestListener) {
        // The superclass registers the listener for requests this manager starts; returning this
        // rather than the superclass result keeps chains typed as GlideRequests.
        super.addDefaultRequestListener(requestListener);
        return this;
    }

    @CheckResult
    @NonNull
    @Override
    public <ResourceType> GlideRequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // Uses the glide and context fields inherited from RequestManager and passes this as the
        // owning manager; each call returns a new builder instance.
        return new GlideRequestBuilder<>(glide, this, resourceClass, context);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<Bitmap> asBitmap() {
        // The cast holds only if super.asBitmap got its builder from the overridden as; otherwise
        // it throws ClassCastException at runtime.
        return (GlideRequestBuilder<Bitmap>) super.asBitmap();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<Drawable> asDrawable() {
        // Built directly through as instead of casting the superclass result.
        return as(Drawable.class);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<File> asFile() {
        return (GlideRequestBuilder<File>) super.asFile();
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<GifDrawable> asGif() {
        return (GlideRequestBuilder<GifDrawable>) super.asGif();
    }

    // Plain request options are wrapped so the app's own options type is always stored
    @Override
    public void setRequestOptions(@NonNull RequestOptions options) {
        // instanceof is false for null, so a null argument takes the else branch; options already
        // of the app type are stored as given.
        if (options instanceof GlideRequestOptions) {
            super.setRequestOptions(options);
        } else {
            // Applying onto a fresh GlideRequestOptions carries the caller's settings over without
            // storing the caller's own object.
            super.setRequestOptions(new GlideRequestOptions().apply(options));
        }
    }

    /**
     * setDefaultRequestOptions, applyDefaultRequestOptions and clearOnStop only narrow the return type. Each one delegates and then returns this.
     */
    @NonNull
    @Override
    public synchronized GlideRequests setDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        // synchronized locks this instance, so default-option changes made through these three
        // overrides run one at a time.
        super.setDefaultRequestOptions(requestOptions);
        return this;
    }

    @NonNull
    @Override
    public synchronized GlideRequests applyDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        // Unlike setDefaultRequestOptions, the superclass merges these options into the current
        // defaults rather than replacing them.
        super.applyDefaultRequestOptions(requestOptions);
        return this;
    }

    @NonNull
    @Override
    public synchronized GlideRequests clearOnStop() {
        super.clearOnStop();
        return this;
    }



    /**
     * Each load method below casts the superclass builder under the same rule as asBitmap.
     */
    @CheckResult
    @Override
    @NonNull
    public GlideRequestBuilder<Drawable> load(@Nullable @DrawableRes @RawRes Integer resourceId) {
        // The id may name a drawable or a raw resource, as the annotations allow; null is accepted
        // and passed on.
        return (GlideRequestBuilder<Drawable>) super.load(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<Drawable> load(@Nullable Uri uri) {
        return (GlideRequestBuilder<Drawable>) super.load(uri);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<Drawable> load(@Nullable File file) {
        return (GlideRequestBuilder<Drawable>) super.load(file);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<Drawable> load(@Nullable String string) {
        return (GlideRequestBuilder<Drawable>) super.load(string);
    }

    @CheckResult
    @Deprecated
    @Override
    public GlideRequestBuilder<Drawable> load(@Nullable URL url) {
        return (GlideRequestBuilder<Drawable>) super.load(url);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<Drawable> load(@Nullable byte[] model) {
        return (GlideRequestBuilder<Drawable>) super.load(model);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<Drawable> load(@Nullable Object object) {
        return (GlideRequestBuilder<Drawable>) super.load(object);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<Drawable> load(@Nullable Drawable object) {
        return (GlideRequestBuilder<Drawable>) super.load(object);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<Drawable> load(@Nullable Bitmap object) {
        return (GlideRequestBuilder<Drawable>) super.load(object);
    }

    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<File> download(@Nullable Object object) {
        // Same cast rule as asBitmap, but the builder yields a File for the given model instead of
        // a Drawable.
        return (GlideRequestBuilder<File>) super.download(object);
    }


    @CheckResult
    @NonNull
    @Override
    public GlideRequestBuilder<File> downloadOnly() {
        return (GlideRequestBuilder<File>) super.downloadOnly();
    }

}
