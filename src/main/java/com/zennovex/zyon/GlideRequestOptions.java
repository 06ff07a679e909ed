package com.zennovex.zyon;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import ge.i_2;

import j.g0_2;
import j.j_2;
import j.p0_2;
import j.r0_2;
import j.x_2;

import nd.m_2;

import xd.r_2;

/**
 * Each override only narrows the return type to GlideRequestOptions, so chained calls keep this
 * type. Each cast holds only while the superclass returns an instance of this class. Otherwise the
 * call throws ClassCastException.
 */
public final class GlideRequestOptions extends i_2 implements Cloneable {

    // Shared locked instances, created lazily on first use.
    private static GlideRequestOptions centerCropOptions;
    private static GlideRequestOptions centerInsideOptions;
    private static GlideRequestOptions fitCenterOptions;
    private static GlideRequestOptions circleCropOptions;
    private static GlideRequestOptions noTransformOptions;
    private static GlideRequestOptions noAnimationOptions;

    public GlideRequestOptions() {
        super(0);
    }

    @j_2
    @p0_2
    public static GlideRequestOptions placeholderOf(@j.v_2 int resourceId) {
        // Non-cached factories build a new instance on every call. A caller can go on changing the
        // result without affecting anyone else.
        return new GlideRequestOptions().E0(resourceId);
    }

    @j_2
    @p0_2
    public static GlideRequestOptions placeholderOf(@r0_2 Drawable drawable) {
        return new GlideRequestOptions().F0(drawable);
    }

    @j_2
    @p0_2
    public static GlideRequestOptions withTransformation(@p0_2 m_2<Bitmap> transformation) {
        return new GlideRequestOptions().U0(transformation);
    }

    @j_2
    @p0_2
    public static GlideRequestOptions priorityOf(@p0_2 com.bumptech.glide.j_2 priority) {
        return new GlideRequestOptions().G0(priority);
    }

    @j_2
    @p0_2
    public static GlideRequestOptions withCenterCrop() {
        // Built on the first call and returned unchanged afterwards, so every caller gets this
        // same object. m() runs once, at creation. Any later change made through the returned
        // object is seen by all later callers.
        if (centerCropOptions == null) {
            centerCropOptions = new GlideRequestOptions().n().m();
        }
        return centerCropOptions;
    }

    @j_2
    @p0_2
    public static GlideRequestOptions withCenterInside() {
        // Same shared-instance pattern as withCenterCrop, built from o().
        if (centerInsideOptions == null) {
            centerInsideOptions = new GlideRequestOptions().o().m();
        }
        return centerInsideOptions;
    }

    @j_2
    @p0_2
    public static GlideRequestOptions signatureOf(@p0_2 nd.f_2 signature) {
        return new GlideRequestOptions().N0(signature);
    }

    @j_2
    @p0_2
    public static GlideRequestOptions withCircleCrop() {
        // Same shared-instance pattern as withCenterCrop, built from t().
        if (circleCropOptions == null) {
            circleCropOptions = new GlideRequestOptions().t().m();
        }
        return circleCropOptions;
    }

    @j_2
    @p0_2
    public static GlideRequestOptions sizeMultiplierOf(@x_2(from = 0.0, to = 1.0) float sizeMultiplier) {
        return new GlideRequestOptions().O0(sizeMultiplier);
    }

    @j_2
    @p0_2
    public static GlideRequestOptions skipMemoryCacheOf(boolean skipMemoryCache) {
        return new GlideRequestOptions().P0(skipMemoryCache);
    }

    @j_2
    @p0_2
    public static GlideRequestOptions decodeTypeOf(@p0_2 Class<?> clazz) {
        return new GlideRequestOptions().w(clazz);
    }

    @j_2
    @p0_2
    public static GlideRequestOptions timeoutOf(@g0_2(from = 0L) int timeout) {
        return new GlideRequestOptions().R0(timeout);
    }

    @j_2
    @p0_2
    public static GlideRequestOptions diskCacheStrategyOf(@p0_2 pd.j_2 diskCacheStrategy) {
        return new GlideRequestOptions().y(diskCacheStrategy);
    }

    @j_2
    @p0_2
    public static GlideRequestOptions downsampleOf(@p0_2 r_2 strategy) {
        return new GlideRequestOptions().B(strategy);
    }

    @j_2
    @p0_2
    public static GlideRequestOptions encodeFormatOf(@p0_2 Bitmap.CompressFormat format) {
        return new GlideRequestOptions().C(format);
    }

    @j_2
    @p0_2
    public static GlideRequestOptions withEncodeQuality(@g0_2(from = 0L, to = 100L) int quality) {
        // quality is declared for the range 0 to 100 and is handed to D unchanged.
        return new GlideRequestOptions().D(quality);
    }

    @j_2
    @p0_2
    public static GlideRequestOptions errorOf(@j.v_2 int resourceId) {
        return new GlideRequestOptions().E(resourceId);
    }

    @j_2
    @p0_2
    public static GlideRequestOptions errorOf(@r0_2 Drawable drawable) {
        return new GlideRequestOptions().F(drawable);
    }

    @j_2
    @p0_2
    public static GlideRequestOptions withFitCenter() {
        // Same shared-instance pattern as withCenterCrop, built from I().
        if (fitCenterOptions == null) {
            fitCenterOptions = new GlideRequestOptions().I().m();
        }
        return fitCenterOptions;
    }

    @j_2
    @p0_2
    public static GlideRequestOptions formatOf(@p0_2 nd.b_2 format) {
        return new GlideRequestOptions().J(format);
    }

    @j_2
    @p0_2
    public static GlideRequestOptions frameOf(@g0_2(from = 0L) long value) {
        // value is declared non-negative and reaches K as a long with no conversion.
        return new GlideRequestOptions().K(value);
    }

    @j_2
    @p0_2
    public static GlideRequestOptions withNoAnimation() {
        // Same shared-instance pattern as withCenterCrop, built from z().
        if (noAnimationOptions == null) {
            noAnimationOptions = new GlideRequestOptions().z().m();
        }
        return noAnimationOptions;
    }

    @j_2
    @p0_2
    public static GlideRequestOptions withNoTransformation() {
        // Same shared-instance pattern as withCenterCrop, built from A().
        if (noTransformOptions == null) {
            noTransformOptions = new GlideRequestOptions().A().m();
        }
        return noTransformOptions;
    }

    @j_2
    @p0_2
    public static <T> GlideRequestOptions withOption(
            @p0_2 nd.h_2<T> key,
            @p0_2 T value) {
        return new GlideRequestOptions().M0(key, value);
    }

    @j_2
    @p0_2
    public static GlideRequestOptions overrideOf(int size) {
        // A single size goes through C0, which uses it as both width and height.
        return new GlideRequestOptions().C0(size);
    }

    @j_2
    @p0_2
    public static GlideRequestOptions overrideOf(int width, int height) {
        return new GlideRequestOptions().D0(width, height);
    }

    @Override
    @j_2
    @p0_2
    public GlideRequestOptions F0(@r0_2 Drawable drawable) {
        return (GlideRequestOptions) super.F0(drawable);
    }

    @Override
    @j_2
    @p0_2
    public GlideRequestOptions l(@p0_2 ge.a_2<?> requestOptions) {
        return (GlideRequestOptions) super.l(requestOptions);
    }

    @Override
    @p0_2
    public GlideRequestOptions m() {
        return (GlideRequestOptions) super.m();
    }

    @Override
    @j_2
    @p0_2
    public GlideRequestOptions G0(@p0_2 com.bumptech.glide.j_2 priority) {
        return (GlideRequestOptions) super.G0(priority);
    }

    @Override
    @j_2
    @p0_2
    public GlideRequestOptions n() {
        return (GlideRequestOptions) super.n();
    }

    @Override
    @j_2
    @p0_2
    public <Y> GlideRequestOptions M0(@p0_2 nd.h_2<Y> option, @p0_2 Y value) {
        return (GlideRequestOptions) super.M0(option, value);
    }

    @Override
    @j_2
    @p0_2
    public GlideRequestOptions o() {
        return (GlideRequestOptions) super.o();
    }

    @Override
    @j_2
    @p0_2
    public GlideRequestOptions N0(@p0_2 nd.f_2 key) {
        return (GlideRequestOptions) super.N0(key);
    }

    @Override
    @j_2
    @p0_2
    public GlideRequestOptions t() {
        return (GlideRequestOptions) super.t();
    }

    @Override
    @j_2
    @p0_2
    public GlideRequestOptions O0(@x_2(from = 0.0, to = 1.0) float sizeMultiplier) {
        return (GlideRequestOptions) super.O0(sizeMultiplier);
    }

    @Override
    @j_2
    public GlideRequestOptions clone() {
        return (GlideRequestOptions) super.clone();
    }

    @Override
    @j_2
    @p0_2
    public GlideRequestOptions P0(boolean skip) {
        return (GlideRequestOptions) super.P0(skip);
    }

    @Override
    @j_2
    @p0_2
    public GlideRequestOptions w(@p0_2 Class<?> clazz) {
        return (GlideRequestOptions) super.w(clazz);
    }

    @Override
    @j_2
    @p0_2
    public GlideRequestOptions Q0(@r0_2 Resources.Theme theme) {
        return (GlideRequestOptions) super.Q0(theme);
    }

    @Override
    @j_2
    @p0_2
    public GlideRequestOptions x() {
        return (GlideRequestOptions) super.x();
    }

    @Override
    @j_2
    @p0_2
    public GlideRequestOptions R0(@g0_2(from = 0L) int timeout) {
        return (GlideRequestOptions) super.R0(timeout);
    }

    @Override
    @j_2
    @p0_2
    public GlideRequestOptions y(@p0_2 pd.j_2 diskCacheStrategy) {
        return (GlideRequestOptions) super.y(diskCacheStrategy);
    }

    @Override
    @j_2
    @p0_2
    public <Y> GlideRequestOptions S0(@p0_2 Class<Y> resourceClass, @p0_2 m_2<Y> transformation) {
        // S0 and z0 differ only in the flag passed to T0: true here, false in z0.
        return (GlideRequestOptions) T0(resourceClass, transformation, true);
    }

    @Override
    @j_2
    @p0_2
    public GlideRequestOptions z() {
        return (GlideRequestOptions) super.z();
    }

    @Override
    @j_2
    @p0_2
    public GlideRequestOptions U0(@p0_2 m_2<Bitmap> transformation) {
        // U0 and A0 differ only in the flag passed to V0: true here, false in A0.
        return (GlideRequestOptions) V0(transformation, true);
    }

    @Override
    @j_2
    @p0_2
    public GlideRequestOptions A() {
        return (GlideRequestOptions) super.A();
    }

    @Override
    @SafeVarargs
    @j_2
    @p0_2
    public final GlideRequestOptions X0(@p0_2 m_2<Bitmap>... transformations) {
        return (GlideRequestOptions) super.X0(transformations);
    }

    @Override
    @j_2
    @p0_2
    public GlideRequestOptions B(@p0_2 r_2 strategy) {
        return (GlideRequestOptions) super.B(strategy);
    }

    @Override
    @Deprecated
    @SafeVarargs
    @j_2
    @p0_2
    public final GlideRequestOptions Y0(@p0_2 m_2<Bitmap>... transformations) {
        return (GlideRequestOptions) super.Y0(transformations);
    }

    @Override
    @j_2
    @p0_2
    public GlideRequestOptions Z0(boolean flag) {
        return (GlideRequestOptions) super.Z0(flag);
    }

    @Override
    @j_2
    @p0_2
    public GlideRequestOptions C(@p0_2 Bitmap.CompressFormat format) {
        return (GlideRequestOptions) super.C(format);
    }

    @Override
    @j_2
    @p0_2
    public GlideRequestOptions a1(boolean flag) {
        return (GlideRequestOptions) super.a1(flag);
    }

    @Override
    @j_2
    @p0_2
    public GlideRequestOptions D(@g0_2(from = 0L, to = 100L) int quality) {
        return (GlideRequestOptions) super.D(quality);
    }

    @Override
    @j_2
    @p0_2
    public GlideRequestOptions E(@j.v_2 int resourceId) {
        return (GlideRequestOptions) super.E(resourceId);
    }

    @Override
    @j_2
    @p0_2
    public GlideRequestOptions F(@r0_2 Drawable drawable) {
        return (GlideRequestOptions) super.F(drawable);
    }

    @Override
    @j_2
    @p0_2
    public GlideRequestOptions G(@j.v_2 int resourceId) {
        return (GlideRequestOptions) super.G(resourceId);
    }

    @Override
    @j_2
    @p0_2
    public GlideRequestOptions H(@r0_2 Drawable drawable) {
        return (GlideRequestOptions) super.H(drawable);
    }

    @Override
    @j_2
    @p0_2
    public GlideRequestOptions I() {
        return (GlideRequestOptions) super.I();
    }

    @Override
    @j_2
    @p0_2
    public GlideRequestOptions J(@p0_2 nd.b_2 format) {
        return (GlideRequestOptions) super.J(format);
    }

    @Override
    @j_2
    @p0_2
    public GlideRequestOptions K(@g0_2(from = 0L) long frameTimeMicros) {
        return (GlideRequestOptions) super.K(frameTimeMicros);
    }

    @Override
    @p0_2
    public GlideRequestOptions s0() {
        // Unlike the other overrides, this ignores the value super.s0() returns and hands back
        // this. No cast is needed, and the caller always gets the same instance back.
        super.s0();
        return this;
    }

    @Override
    @j_2
    @p0_2
    public GlideRequestOptions t0(boolean flag) {
        return (GlideRequestOptions) super.t0(flag);
    }

    @Override
    @j_2
    @p0_2
    public GlideRequestOptions u0() {
        return (GlideRequestOptions) super.u0();
    }

    @Override
    @j_2
    @p0_2
    public GlideRequestOptions v0() {
        return (GlideRequestOptions) super.v0();
    }

    @Override
    @j_2
    @p0_2
    public GlideRequestOptions w0() {
        return (GlideRequestOptions) super.w0();
    }

    @Override
    @j_2
    @p0_2
    public GlideRequestOptions x0() {
        return (GlideRequestOptions) super.x0();
    }

    @Override
    @j_2
    @p0_2
    public <Y> GlideRequestOptions z0(@p0_2 Class<Y> resourceClass, @p0_2 m_2<Y> transformation) {
        // Same T0 call as S0 except for the false flag.
        return (GlideRequestOptions) T0(resourceClass, transformation, false);
    }

    @Override
    @j_2
    @p0_2
    public GlideRequestOptions A0(@p0_2 m_2<Bitmap> transformation) {
        // Same V0 call as U0 except for the false flag.
        return (GlideRequestOptions) V0(transformation, false);
    }

    @Override
    @j_2
    @p0_2
    public GlideRequestOptions C0(int size) {
        // The cast to ge.a_2 does not change dispatch, so D0 still runs this class's override and
        // returns this type. Example: C0(64) becomes D0(64, 64).
        return (GlideRequestOptions) ((ge.a_2) this).D0(size, size);
    }

    @Override
    @j_2
    @p0_2
    public GlideRequestOptions D0(int width, int height) {
        return (GlideRequestOptions) super.D0(width, height);
    }

    @Override
    @j_2
    @p0_2
    public GlideRequestOptions E0(@j.v_2 int resourceId) {
        return (GlideRequestOptions) super.E0(resourceId);
    }
}
