/*
 * Makes a Glide request manager hand out ImageRequestBuilder instances and keep its default
 * options as ImageRequestOptions. as() creates every builder, and asDrawable and load(Integer) go
 * through it, so their casts hold.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class ImageRequests extends RequestManager {

    public ImageRequests(com.bumptech.glide.Glide glide, Lifecycle lifecycle,
                               RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public <ResourceType> RequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        // Every builder is an ImageRequestBuilder, which lets asBitmap(), asDrawable() and load(Integer) cast their
        // results.
        return new ImageRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    public RequestBuilder<Bitmap> asBitmap() {
        // super.asBitmap() builds through the overridden as(), which is why this cast holds.
        return (ImageRequestBuilder<Bitmap>)super.asBitmap();
    }

    @Override
    public RequestBuilder<Drawable> asDrawable() {
        return (ImageRequestBuilder<Drawable>)as(Drawable.class);
    }

    @Override
    public void setRequestOptions(RequestOptions options) {
        if (options instanceof ImageRequestOptions) {
            super.setRequestOptions(options);
        } else {
            // Plain RequestOptions are applied onto a fresh ImageRequestOptions, so the options
            // the manager stores are always of that subtype, whichever kind the caller passes.
            super.setRequestOptions(new ImageRequestOptions().apply(options));
        }
    }

    @Override
    public RequestBuilder<Drawable> load(Integer resourceId)
    {
        return (ImageRequestBuilder<Drawable>)asDrawable().load(resourceId);
    }
}
