package app.image;

import c.c.a.h;
import c.c.a.o.b_2;
import c.c.a.o.f;
import c.c.a.o.m.k;
import c.c.a.o.o.c.l;
import c.c.a.s.a_2;
import c.c.a.s.e;

/**
 * Each override casts the result of super to this class, so chained calls keep returning
 * ImageRequestOptions.
 */
public final class ImageRequestOptions extends e implements Cloneable {

    public ImageRequestOptions a(a_2<?> requestOptions) {
        return (ImageRequestOptions)super.a(requestOptions);
    }

    /**
	 * @param strategy
	 * @return ImageRequestOptions
	 */
	@Override
	public a_2 a(k strategy) {
		return (ImageRequestOptions)super.a(strategy);
	}

	/**
	 * @param isLocked
	 * @return ImageRequestOptions
	 */
	@Override
	public a_2 b(boolean isLocked) {
		return (ImageRequestOptions)super.b(isLocked);
	}

	/**
	 * @return ImageRequestOptions
	 */
	@Override
	public a_2 c() {
		// Sets the flag directly and returns this instead of delegating to super.
		u = true;
		return this;
	}

	/**
	 * @return ImageRequestOptions
	 */
	@Override
	public a_2 clone() {
		// Object.clone keeps the runtime class, so this cast holds for copies.
		return (ImageRequestOptions) super.clone();
	}

	/**
	 * @return ImageRequestOptions
	 */
	@Override
	public a_2 d() {
		return (ImageRequestOptions)super.d();
	}

	/**
	 * @return ImageRequestOptions
	 */
	@Override
	public a_2 e() {
		return (ImageRequestOptions)super.e();
	}

	/**
	 * @return ImageRequestOptions
	 */
	@Override
	public a_2 f() {
		return (ImageRequestOptions)super.f();
	}

	/**
	 * @param priority
	 * @return ImageRequestOptions
	 */
	@Override
	public a_2 a(h priority) {
		return (ImageRequestOptions)super.a(priority);
	}

	/**
	 * @return ImageRequestOptions
	 */
	@Override
	public a_2 b() {
		return (ImageRequestOptions)super.b();
	}

	/**
	 * @param useAnimationPool
	 * @return ImageRequestOptions
	 */
	@Override
	public a_2 a(boolean useAnimationPool) {
		return (ImageRequestOptions)super.a(useAnimationPool);
	}

	/**
	 * @param width
	 * @param height
	 * @return ImageRequestOptions
	 */
	@Override
	public a_2 a(int width, int height) {
		return (ImageRequestOptions)super.a(width, height);
	}

	/**
	 * @param signature
	 * @return ImageRequestOptions
	 */
	@Override
	public a_2 a(c.c.a.o.e signature) {
		return (ImageRequestOptions)super.a(signature);
	}

	/**
	 * @param option
	 * @param value
	 * @return ImageRequestOptions
	 */
	@Override
	public <T> a_2 a(f<T> option, T value) {
		return (ImageRequestOptions)super.a(option, value);
	}

	/**
	 * @param resourceClass
	 * @return ImageRequestOptions
	 */
	@Override
	public a_2 a(Class<?> resourceClass) {
		return (ImageRequestOptions)super.a(resourceClass);
	}

	/**
	 * @param transformation
	 * @return ImageRequestOptions
	 */
	@Override
	public a_2 a(b_2 transformation) {
		return (ImageRequestOptions)super.a(transformation);
	}

	/**
	 * @param downsampleStrategy
	 * @return ImageRequestOptions
	 */
	@Override
	public a_2 a(l downsampleStrategy) {
		return (ImageRequestOptions)super.a(downsampleStrategy);
	}

	/**
	 * @param size
	 * @return ImageRequestOptions
	 */
	@Override
	public a_2 a(int size) {
		// Requests a square size: a(n) is the same as a(n, n).
		return (ImageRequestOptions)a(size, size);
	}

}
