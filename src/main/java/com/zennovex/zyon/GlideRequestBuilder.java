package com.zennovex.zyon;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.n_2;
import com.bumptech.glide.o_2;
import com.bumptech.glide.p_2;

import j.g0_2;
import j.j_2;
import j.p0_2;
import j.r0_2;
import j.w0_2;
import j.x_2;

import java.io.File;
import java.net.URL;
import java.util.List;

import nd.m_2;

import xd.r_2;

/**
 * Each override only narrows the return type to GlideRequestBuilder, keeping TranscodeType through
 * chained calls. The casts are raw, so they hold only while the superclass returns a
 * GlideRequestBuilder instance. Otherwise the call throws ClassCastException.
 */
public class GlideRequestBuilder<TranscodeType> extends n_2<TranscodeType> implements Cloneable {

    /**
     * Builds a request for transcodeClass, starting from another builder. n1 uses this constructor
     * to get a File request.
     */
    public GlideRequestBuilder(@p0_2 Class<TranscodeType> transcodeClass,
                               @p0_2 n_2<?> other) {
        super(transcodeClass, other);
    }

    @Override
    @j_2
    @p0_2
    public GlideRequestBuilder<TranscodeType> u(@r0_2 String string) {
        // String, URL, File and Object models all go through I1 rather than a super override, so
        // they share one path. byte[], Uri, Bitmap, Drawable and Integer models use the superclass
        // methods instead.
        return (GlideRequestBuilder) I1(string);
    }

    @Override
    @Deprecated
    @j_2
    public GlideRequestBuilder<TranscodeType> c(@r0_2 URL url) {
        return (GlideRequestBuilder) I1(url);
    }

    @Override
    @j_2
    @p0_2
    public GlideRequestBuilder<TranscodeType> h(@r0_2 byte[] model) {
        return (GlideRequestBuilder) super.h(model);
    }

    @Override
    @p0_2
    public GlideRequestBuilder<TranscodeType> s0() {
        super.s0();
        // Returns this after super.s0() instead of casting super's result, so the same instance
        // always comes back.
        return this;
    }

    @Override
    @j_2
    @p0_2
    public GlideRequestBuilder<TranscodeType> t0(boolean flag) {
        return (GlideRequestBuilder) super.t0(flag);
    }

    @Override
    @j_2
    @p0_2
    public GlideRequestBuilder<TranscodeType> u0() {
        return (GlideRequestBuilder) super.u0();
    }

    @Override
    @j_2
    @p0_2
    public GlideRequestBuilder<TranscodeType> v0() {
        return (GlideRequestBuilder) super.v0();
    }

    @Override
    @j_2
    @p0_2
    public GlideRequestBuilder<TranscodeType> w0() {
        return (GlideRequestBuilder) super.w0();
    }

    @Override
    @j_2
    @p0_2
    public GlideRequestBuilder<TranscodeType> x0() {
        return (GlideRequestBuilder) super.x0();
    }

    @Override
    @j_2
    @p0_2
    public <Y> GlideRequestBuilder<TranscodeType> z0(@p0_2 Class<Y> resourceClass, @p0_2 m_2<Y> transformation) {
        // z0 and S0 differ only in the flag passed to T0: false here, true in S0.
        return (GlideRequestBuilder) T0(resourceClass, transformation, false);
    }

    @Override
    @j_2
    @p0_2
    public GlideRequestBuilder<TranscodeType> A0(@p0_2 m_2<Bitmap> transformation) {
        // A0 and U0 differ only in the flag passed to V0: false here, true in U0.
        return (GlideRequestBuilder) V0(transformation, false);
    }

    @Override
    @j_2
    @p0_2
    public GlideRequestBuilder<TranscodeType> C0(int size) {
        // The cast to ge.a_2 does not change dispatch, so this class's D0 runs. Example: C0(32)
        // becomes D0(32, 32).
        return (GlideRequestBuilder) ((ge.a_2) this).D0(size, size);
    }

    @Override
    @j_2
    @p0_2
    public GlideRequestBuilder<TranscodeType> D0(int width, int height) {
        return (GlideRequestBuilder) super.D0(width, height);
    }

    @Override
    @j_2
    @p0_2
    public GlideRequestBuilder<TranscodeType> E0(@j.v_2 int resourceId) {
        return (GlideRequestBuilder) super.E0(resourceId);
    }

    @Override
    @j_2
    @p0_2
    public GlideRequestBuilder<TranscodeType> F0(@r0_2 Drawable drawable) {
        return (GlideRequestBuilder) super.F0(drawable);
    }

    @Override
    @j_2
    @p0_2
    public GlideRequestBuilder<TranscodeType> G0(@p0_2 com.bumptech.glide.j_2 priority) {
        return (GlideRequestBuilder) super.G0(priority);
    }

    @Override
    @j_2
    @p0_2
    public <Y> GlideRequestBuilder<TranscodeType> M0(@p0_2 nd.h_2<Y> option, @p0_2 Y value) {
        return (GlideRequestBuilder) super.M0(option, value);
    }

    @Override
    @j_2
    @p0_2
    public GlideRequestBuilder<TranscodeType> N0(@p0_2 nd.f_2 signature) {
        return (GlideRequestBuilder) super.N0(signature);
    }

    @Override
    @j_2
    @p0_2
    public GlideRequestBuilder<TranscodeType> O0(@x_2(from = 0.0, to = 1.0) float sizeMultiplier) {
        return (GlideRequestBuilder) super.O0(sizeMultiplier);
    }

    @Override
    @j_2
    @p0_2
    public GlideRequestBuilder<TranscodeType> P0(boolean skipMemoryCache) {
        return (GlideRequestBuilder) super.P0(skipMemoryCache);
    }

    @Override
    @j_2
    @p0_2
    public GlideRequestBuilder<TranscodeType> b1(@r0_2 ge.h_2<TranscodeType> requestListener) {
        return (GlideRequestBuilder) super.b1(requestListener);
    }

    @Override
    @j_2
    @p0_2
    public GlideRequestBuilder<TranscodeType> Q0(@r0_2 Resources.Theme theme) {
        return (GlideRequestBuilder) super.Q0(theme);
    }

    @Override
    @j_2
    @p0_2
    public GlideRequestBuilder<TranscodeType> l(@p0_2 ge.a_2<?> requestOptions) {
        return (GlideRequestBuilder) super.l(requestOptions);
    }

    @Override
    @Deprecated
    @j_2
    @p0_2
    public GlideRequestBuilder<TranscodeType> P1(float sizeMultiplier) {
        return (GlideRequestBuilder) super.P1(sizeMultiplier);
    }

    @Override
    @p0_2
    public GlideRequestBuilder<TranscodeType> m() {
        return (GlideRequestBuilder) super.m();
    }

    @Override
    @j_2
    @p0_2
    public GlideRequestBuilder<TranscodeType> Q1(@r0_2 n_2<TranscodeType> thumbnailRequest) {
        return (GlideRequestBuilder) super.Q1(thumbnailRequest);
    }

    @Override
    @j_2
    @p0_2
    public GlideRequestBuilder<TranscodeType> n() {
        return (GlideRequestBuilder) super.n();
    }

    @Override
    @j_2
    @p0_2
    public GlideRequestBuilder<TranscodeType> R1(@r0_2 List<n_2<TranscodeType>> thumbnailRequests) {
        return (GlideRequestBuilder) super.R1(thumbnailRequests);
    }

    @Override
    @j_2
    @p0_2
    public GlideRequestBuilder<TranscodeType> o() {
        return (GlideRequestBuilder) super.o();
    }

    @Override
    @SafeVarargs
    @j_2
    @p0_2
    public final GlideRequestBuilder<TranscodeType> S1(@r0_2 n_2<TranscodeType>... thumbnailRequests) {
        return (GlideRequestBuilder) super.S1(thumbnailRequests);
    }

    @Override
    @j_2
    @p0_2
    public GlideRequestBuilder<TranscodeType> t() {
        return (GlideRequestBuilder) super.t();
    }

    @Override
    @j_2
    @p0_2
    public GlideRequestBuilder<TranscodeType> R0(@g0_2(from = 0L) int timeoutMs) {
        return (GlideRequestBuilder) super.R0(timeoutMs);
    }

    @Override
    @j_2
    public GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder) super.clone();
    }

    @Override
    @j_2
    @p0_2
    public <Y> GlideRequestBuilder<TranscodeType> S0(@p0_2 Class<Y> resourceClass, @p0_2 m_2<Y> transformation) {
        return (GlideRequestBuilder) T0(resourceClass, transformation, true);
    }

    @Override
    @j_2
    @p0_2
    public GlideRequestBuilder<TranscodeType> w(@p0_2 Class<?> clazz) {
        return (GlideRequestBuilder) super.w(clazz);
    }

    @Override
    @j_2
    @p0_2
    public GlideRequestBuilder<TranscodeType> U0(@p0_2 m_2<Bitmap> transformation) {
        return (GlideRequestBuilder) V0(transformation, true);
    }

    @Override
    @j_2
    @p0_2
    public GlideRequestBuilder<TranscodeType> x() {
        return (GlideRequestBuilder) super.x();
    }

    @Override
    @j_2
    @p0_2
    public GlideRequestBuilder<TranscodeType> X0(@p0_2 m_2<Bitmap>... transformations) {
        return (GlideRequestBuilder) super.X0(transformations);
    }

    @Override
    @j_2
    @p0_2
    public GlideRequestBuilder<TranscodeType> y(@p0_2 pd.j_2 diskCacheStrategy) {
        return (GlideRequestBuilder) super.y(diskCacheStrategy);
    }

    @Override
    @Deprecated
    @j_2
    @p0_2
    public GlideRequestBuilder<TranscodeType> Y0(@p0_2 m_2<Bitmap>... transformations) {
        return (GlideRequestBuilder) super.Y0(transformations);
    }

    @Override
    @j_2
    @p0_2
    public GlideRequestBuilder<TranscodeType> z() {
        return (GlideRequestBuilder) super.z();
    }

    @Override
    @j_2
    @p0_2
    public GlideRequestBuilder<TranscodeType> T1(@p0_2 p_2<?, ? super TranscodeType> transitionOptions) {
        return (GlideRequestBuilder) super.T1(transitionOptions);
    }

    @Override
    @j_2
    @p0_2
    public GlideRequestBuilder<TranscodeType> A() {
        return (GlideRequestBuilder) super.A();
    }

    @Override
    @j_2
    @p0_2
    public GlideRequestBuilder<TranscodeType> Z0(boolean flag) {
        return (GlideRequestBuilder) super.Z0(flag);
    }

    @Override
    @j_2
    @p0_2
    public GlideRequestBuilder<TranscodeType> B(@p0_2 r_2 strategy) {
        return (GlideRequestBuilder) super.B(strategy);
    }

    @Override
    @j_2
    @p0_2
    public GlideRequestBuilder<TranscodeType> a1(boolean flag) {
        return (GlideRequestBuilder) super.a1(flag);
    }

    @Override
    @j_2
    @p0_2
    public GlideRequestBuilder<TranscodeType> C(@p0_2 Bitmap.CompressFormat format) {
        return (GlideRequestBuilder) super.C(format);
    }

    @Override
    @j_2
    @p0_2
    public GlideRequestBuilder<TranscodeType> D(@g0_2(from = 0L, to = 100L) int quality) {
        return (GlideRequestBuilder) super.D(quality);
    }

    @Override
    @j_2
    @p0_2
    public GlideRequestBuilder<TranscodeType> E(@j.v_2 int resourceId) {
        return (GlideRequestBuilder) super.E(resourceId);
    }

    @Override
    @j_2
    @p0_2
    public GlideRequestBuilder<TranscodeType> F(@r0_2 Drawable drawable) {
        return (GlideRequestBuilder) super.F(drawable);
    }

    @Override
    @p0_2
    public GlideRequestBuilder<TranscodeType> l1(@r0_2 n_2<TranscodeType> errorRequest) {
        return (GlideRequestBuilder) super.l1(errorRequest);
    }

    @Override
    @j_2
    @p0_2
    public GlideRequestBuilder<TranscodeType> m1(Object model) {
        return (GlideRequestBuilder) super.m1(model);
    }

    @Override
    @j_2
    @p0_2
    public GlideRequestBuilder<TranscodeType> G(@j.v_2 int resourceId) {
        return (GlideRequestBuilder) super.G(resourceId);
    }

    @Override
    @j_2
    @p0_2
    public GlideRequestBuilder<TranscodeType> H(@r0_2 Drawable drawable) {
        return (GlideRequestBuilder) super.H(drawable);
    }

    @Override
    @j_2
    @p0_2
    public GlideRequestBuilder<TranscodeType> I() {
        return (GlideRequestBuilder) super.I();
    }

    @Override
    @j_2
    @p0_2
    public GlideRequestBuilder<TranscodeType> J(@p0_2 nd.b_2 format) {
        return (GlideRequestBuilder) super.J(format);
    }

    @Override
    @j_2
    @p0_2
    public GlideRequestBuilder<TranscodeType> K(@g0_2(from = 0L) long frameTimeMicros) {
        return (GlideRequestBuilder) super.K(frameTimeMicros);
    }

    // Builds a File request on top of this one using the library's shared download options.
    @Override
    @j_2
    @p0_2
    public GlideRequestBuilder<File> n1() {
        // The result always has transcode class File, whatever TranscodeType is. n_2.H1 is applied
        // to the new builder through l, not to this one.
        return new GlideRequestBuilder<>(File.class, this).l(n_2.H1);
    }

    @Override
    @j_2
    @p0_2
    public GlideRequestBuilder<TranscodeType> y1(@r0_2 ge.h_2<TranscodeType> requestListener) {
        return (GlideRequestBuilder) super.y1(requestListener);
    }

    @Override
    @j_2
    @p0_2
    public GlideRequestBuilder<TranscodeType> p(@r0_2 Bitmap bitmap) {
        return (GlideRequestBuilder) super.p(bitmap);
    }

    @Override
    @j_2
    @p0_2
    public GlideRequestBuilder<TranscodeType> j(@r0_2 Drawable drawable) {
        return (GlideRequestBuilder) super.j(drawable);
    }

    @Override
    @j_2
    @p0_2
    public GlideRequestBuilder<TranscodeType> f(@r0_2 Uri uri) {
        return (GlideRequestBuilder) super.f(uri);
    }

    @Override
    @j_2
    @p0_2
    public GlideRequestBuilder<TranscodeType> i(@r0_2 File file) {
        return (GlideRequestBuilder) I1(file);
    }

    @Override
    @j_2
    @p0_2
    public GlideRequestBuilder<TranscodeType> s(@r0_2 @j.v_2 @w0_2 Integer resourceId) {
        // The Integer may be null.
        return (GlideRequestBuilder) super.s(resourceId);
    }

    @Override
    @j_2
    @p0_2
    public GlideRequestBuilder<TranscodeType> r(@r0_2 Object model) {
        return (GlideRequestBuilder) I1(model);
    }

    /**
     * Builds a request from c_2, o_2 and a Context rather than from an existing builder.
     */
    public GlideRequestBuilder(@p0_2 com.bumptech.glide.c_2 glide,
                               @p0_2 o_2 requestManager,
                               @p0_2 Class<TranscodeType> transcodeClass,
                               @p0_2 Context context) {
        super(glide, requestManager, transcodeClass, context);
    }
}
