package app.image;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Each override casts the result of super to this class, so chained calls keep returning
 * ImageRequestOptions.
 */
public final class ImageRequestOptions extends RequestOptions implements Cloneable {

    public ImageRequestOptions apply(BaseRequestOptions<?> requestOptions) {
        return (ImageRequestOptions)super.apply(requestOptions);
    }

    /**
	 * @param strategy
	 * @return ImageRequestOptions
	 */
	@Override
	public ImageRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
		return (ImageRequestOptions)super.diskCacheStrategy(strategy);
	}

	/**
	 * @param isLocked
	 * @return ImageRequestOptions
	 */
	@Override
	public ImageRequestOptions skipMemoryCache(boolean isLocked) {
		return (ImageRequestOptions)super.skipMemoryCache(isLocked);
	}

	/**
	 * @return ImageRequestOptions
	 */
	@Override
	public ImageRequestOptions lock() {
		// Locks through super but returns this, typed as ImageRequestOptions.
		super.lock();
		return this;
	}

	/**
	 * @return ImageRequestOptions
	 */
	@Override
	public ImageRequestOptions clone() {
		// Object.clone keeps the runtime class, so this cast holds for copies.
		return (ImageRequestOptions) super.clone();
	}

	/**
	 * @return ImageRequestOptions
	 */
	@Override
	public ImageRequestOptions optionalCenterCrop() {
		return (ImageRequestOptions)super.optionalCenterCrop();
	}

	/**
	 * @return ImageRequestOptions
	 */
	@Override
	public ImageRequestOptions optionalCenterInside() {
		return (ImageRequestOptions)super.optionalCenterInside();
	}

	/**
	 * @return ImageRequestOptions
	 */
	@Override
	public ImageRequestOptions optionalFitCenter() {
		return (ImageRequestOptions)super.optionalFitCenter();
	}

	/**
	 * @param priority
	 * @return ImageRequestOptions
	 */
	@Override
	public ImageRequestOptions priority(Priority priority) {
		return (ImageRequestOptions)super.priority(priority);
	}

	/**
	 * @return ImageRequestOptions
	 */
	@Override
	public ImageRequestOptions autoClone() {
		return (ImageRequestOptions)super.autoClone();
	}

	/**
	 * @param useAnimationPool
	 * @return ImageRequestOptions
	 */
	@Override
	public ImageRequestOptions useAnimationPool(boolean useAnimationPool) {
		return (ImageRequestOptions)super.useAnimationPool(useAnimationPool);
	}

	/**
	 * @param width
	 * @param height
	 * @return ImageRequestOptions
	 */
	@Override
	public ImageRequestOptions override(int width, int height) {
		return (ImageRequestOptions)super.override(width, height);
	}

	/**
	 * @param signature
	 * @return ImageRequestOptions
	 */
	@Override
	public ImageRequestOptions signature(com.bumptech.glide.load.Key signature) {
		return (ImageRequestOptions)super.signature(signature);
	}

	/**
	 * @param option
	 * @param value
	 * @return ImageRequestOptions
	 */
	@Override
	public <T> ImageRequestOptions set(Option<T> option, T value) {
		return (ImageRequestOptions)super.set(option, value);
	}

	/**
	 * @param resourceClass
	 * @return ImageRequestOptions
	 */
	@Override
	public ImageRequestOptions decode(Class<?> resourceClass) {
		return (ImageRequestOptions)super.decode(resourceClass);
	}

	/**
	 * @param transformation
	 * @return ImageRequestOptions
	 */
	@Override
	public ImageRequestOptions format(DecodeFormat transformation) {
		return (ImageRequestOptions)super.format(transformation);
	}

	/**
	 * @param downsampleStrategy
	 * @return ImageRequestOptions
	 */
	@Override
	public ImageRequestOptions downsample(DownsampleStrategy downsampleStrategy) {
		return (ImageRequestOptions)super.downsample(downsampleStrategy);
	}

	/**
	 * @param size
	 * @return ImageRequestOptions
	 */
	@Override
	public ImageRequestOptions override(int size) {
		// Requests a square size: override(n) is the same as override(n, n).
		return override(size, size);
	}

}
