/*
 * A Glide RequestBuilder subclass that adds no behaviour of its own. Its constructor passes the
 * Glide instance, request manager, result class and context straight to the parent.
 */
package app.image;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * The app's typed image request, as ImageRequests creates it.
 */
public class ImageRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {
    public ImageRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass,
                               Context context) {
        super(glide, requestManager, transcodeClass, context);
    }
}
